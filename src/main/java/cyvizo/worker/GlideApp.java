/*
 * Static entry points that delegate straight to Glide's singleton: photo cache directory lookup,
 * test-time init, teardown, the hardware-bitmap switch, and with overloads that obtain a request
 * manager for a context, activity, fragment or view and cast it to GlideRequests. The class keeps
 * no state of its own.
 */
package cyvizo.worker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

import com.bumptech.glide.util.Preconditions;

public final class GlideApp {
   @Nullable
   public static File getPhotoCacheDir(@NonNull Context context) {
      // Uses Glide's default disk cache folder name; the two-argument overload lets callers pick
      // another folder name under the same cache directory.
      return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
   }

   @Nullable
   public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
      return Glide.getPhotoCacheDir(context, cacheName);
   }

   @Deprecated
   @VisibleForTesting
   @SuppressLint({"VisibleForTests"})
   public static void init(Glide glide) {
      // Any previous instance is torn down first, inside Glide's lock.
      Glide.init(glide);
   }

   @VisibleForTesting
   @SuppressLint({"VisibleForTests"})
   public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
      // Glide tears down any registered instance before building the new one.
      Glide.init(context, builder);
   }

   @VisibleForTesting
   @SuppressLint({"VisibleForTests"})
   public static void isInitialized() {
      // Only takes and releases the Glide class lock; no state is read.
      synchronized (Glide.class) {
      }
   }

   @Deprecated
   @NonNull
   public static GlideRequests with(@NonNull Activity activity) {
      // Passes the application context rather than the activity, so the returned requests follow
      // the application's lifetime, not this activity's.
      return (GlideRequests)Glide.with(activity.getApplicationContext());
   }

   @NonNull
   public static GlideRequests with(@NonNull Context context) {
      return (GlideRequests)Glide.with(context);
   }

   @NonNull
   public static GlideRequests with(@NonNull Fragment fragment) {
      Context context = fragment.getContext();
      // checkNotNull throws NullPointerException with this message when the fragment has no
      // context, as happens before it is attached or after it is detached.
      Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
      // The retriever ties the request manager to this fragment, so its loads are paused and
      // cleared along with the fragment's lifecycle.
      return (GlideRequests)Glide.get(context).getRequestManagerRetriever().get(fragment);
   }

   @Deprecated
   @NonNull
   public static GlideRequests with(@NonNull android.app.Fragment fragment) {
      // The framework fragment's activity is only checked for null and then, as in the Activity
      // overload, replaced by the application context.
      Context context = fragment.getActivity();
      Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
      return (GlideRequests)Glide.with(context.getApplicationContext());
   }

   @NonNull
   public static GlideRequests with(@NonNull FragmentActivity activity) {
      Context context = (Context)activity;
      // Only the activity itself is checked, so a non-null activity always passes; the request
      // manager is then bound to that activity's lifecycle.
      Preconditions.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
      return (GlideRequests)Glide.get(context).getRequestManagerRetriever().get(activity);
   }

   @NonNull
   public static GlideRequests with(@NonNull View view) {
      return (GlideRequests)Glide.with(view);
   }

   /**
    * Private so the class is used only through its static methods.
    */
   private GlideApp() {
   }

   @VisibleForTesting
   @SuppressLint({"VisibleForTests"})
   public static void enableHardwareBitmaps() {
      Glide.enableHardwareBitmaps();
   }

   @VisibleForTesting
   @SuppressLint({"VisibleForTests"})
   public static void tearDown() {
      Glide.tearDown();
   }

   @NonNull
   public static Glide get(@NonNull Context context) {
      // Returns Glide's singleton, building it from the context on first use.
      return Glide.get(context);
   }
}
