package cyvizo.worker;

import util.Util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.GeneratedAppGlideModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

import checks.Cropper;

import bitmap.FilterModelSerializer;

/**
 * Static entry points that forward to Glide. The class has no instances.
 */
public final class GlideApp {
   @Nullable
   public static File getPhotoCacheDir(@NonNull Context context) {
      // Uses Glide's default disk cache directory name. The overload below takes a custom name.
      return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
   }

   @Nullable
   public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
      return Glide.getPhotoCacheDir(context, cacheName);
   }

   /**
    * Replaces the global instance with the one given. Any previous instance is torn down first,
    * inside the same lock.
    */
   @Deprecated
   @VisibleForTesting
   @SuppressLint({"VisibleForTests"})
   public static void init(Glide glide) {
      synchronized (Glide.class) {
         if (Glide.glide != null) {
            Glide.tearDown();
         }

         Glide.glide = glide;
      }
   }

   @VisibleForTesting
   @SuppressLint({"VisibleForTests"})
   public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
      // The generated module is looked up before the lock is taken, so the lock is held only for
      // the teardown and the rebuild.
      GeneratedAppGlideModule module = Glide.getAnnotationGeneratedGlideModules(context);
      synchronized (Glide.class) {
         // Tearing down first means the new instance is never built while an old one is still
         // registered.
         if (Glide.glide != null) {
            Glide.tearDown();
         }

         Glide.initializeGlide(context, builder, module);
      }
   }

   @VisibleForTesting
   @SuppressLint({"VisibleForTests"})
   public static void isInitialized() {
      // Only takes and releases the Glide class lock; no state is read.
      synchronized (Glide.class) {
      }
   }

   /**
    * Loads go through the application context, so they are not tied to this activity's lifecycle.
    */
   @Deprecated
   @NonNull
   public static GlideRequests with(@NonNull Activity activity) {
      return (GlideRequests)Glide.with(activity.getApplicationContext());
   }

   @NonNull
   public static GlideRequests with(@NonNull Context context) {
      return (GlideRequests)Glide.with(context);
   }

   @NonNull
   public static GlideRequests with(@NonNull Fragment fragment) {
      // getContext() is null before the fragment is attached or after it is detached. The check
      // below fails with the given message in that case.
      Context context = fragment.getContext();
      Cropper.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
      // The retriever is given the fragment itself, so requests follow the fragment's lifecycle.
      return (GlideRequests)Glide.get(context).requestManagerRetriever.get(fragment);
   }

   @Deprecated
   @NonNull
   public static GlideRequests with(@NonNull android.app.Fragment fragment) {
      // For framework fragments the activity serves as the context, and loads then use its
      // application context.
      Context context = fragment.getActivity();
      Cropper.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
      return (GlideRequests)Glide.with(context.getApplicationContext());
   }

   @NonNull
   public static GlideRequests with(@NonNull FragmentActivity activity) {
      Context context = (Context)activity;
      // The activity is checked after the cast. The cast does not dereference it, so a null
      // activity still fails here with this message.
      Cropper.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
      return (GlideRequests)Glide.get(context).requestManagerRetriever.get(activity);
   }

   @NonNull
   public static GlideRequests with(@NonNull View view) {
      return (GlideRequests)Glide.with(view);
   }

   private GlideApp() {
   }

   @VisibleForTesting
   @SuppressLint({"VisibleForTests"})
   public static void enableHardwareBitmaps() {
      // The instance is obtained before the main-thread assertion, so that lookup runs on any
      // thread.
      FilterModelSerializer instance = FilterModelSerializer.getInstance();
      Util.assertMainThread();
      instance.hardwareConfigAllowed.set(true);
   }

   @VisibleForTesting
   @SuppressLint({"VisibleForTests"})
   public static void tearDown() {
      Glide.tearDown();
   }

   @NonNull
   public static Glide get(@NonNull Context context) {
      return Glide.get(context);
   }
}
