package com.bumptech.glide;

// The app's generated Glide module, written by hand: the class Glide's annotation processor
// would emit for the app's AppGlideModule (cyvizo.worker.GlideImageLoader). Glide finds it by
// name at start-up; it forwards to GlideImageLoader and makes request managers GlideRequests,
// the type GlideApp.with(...) hands out.

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

import cyvizo.worker.GlideImageLoader;
import cyvizo.worker.GlideRequests;

@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
   private final GlideImageLoader appGlideModule;

   public GeneratedAppGlideModuleImpl(Context context) {
      appGlideModule = new GlideImageLoader();
   }

   @Override
   public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
      appGlideModule.applyOptions(context, builder);
   }

   @Override
   public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
      appGlideModule.registerComponents(context, glide, registry);
   }

   @Override
   public boolean isManifestParsingEnabled() {
      return appGlideModule.isManifestParsingEnabled();
   }

   @NonNull
   @Override
   Set<Class<?>> getExcludedModuleClasses() {
      return Collections.emptySet();
   }

   @NonNull
   @Override
   RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
      return new RequestManagerRetriever.RequestManagerFactory() {
         @NonNull
         @Override
         public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
               @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
            return new GlideRequests(glide, lifecycle, treeNode, context);
         }
      };
   }
}
