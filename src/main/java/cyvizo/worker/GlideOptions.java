/*
 * Extends Glide's RequestOptions so that chained option calls keep the GlideOptions type.
 * Overrides cast the superclass result, which is this instance or a clone of it. Methods suffixed
 * _2 or _3 build an option through base-class helpers such as transformWith, scaleOnlyTransform,
 * set and applyTransformation, and the unsuffixed forwarders call them while returning
 * BaseRequestOptions. Static factories start a new instance and apply one option; six of them
 * instead hand out a single cached, auto-cloning instance kept in a static field.
 */
package cyvizo.worker;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.gif.GifOptions;

import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

public final class GlideOptions extends RequestOptions implements Cloneable {
   /**
    * Each field is filled on the first call of its factory and never reassigned afterwards, so
    * every later call returns that same object.
    */
   private static GlideOptions centerCropTransform2;
   private static GlideOptions centerInsideTransform1;
   private static GlideOptions circleCropTransform3;
   private static GlideOptions fitCenterTransform0;
   private static GlideOptions noAnimation5;
   private static GlideOptions noTransformation4;

   @CheckResult
   @NonNull
   public static GlideOptions centerCropTransform() {
      if (centerCropTransform2 == null) {
         // autoClone makes any later option call on the cached object work on a copy, so a caller
         // chaining override(100) onto centerCropTransform() gets a new instance while the shared
         // one keeps only the center crop.
         centerCropTransform2 = ((GlideOptions)(new GlideOptions()).centerCrop_2()).autoClone();
      }

      return centerCropTransform2;
   }

   @CheckResult
   @NonNull
   public static GlideOptions centerInsideTransform() {
      if (centerInsideTransform1 == null) {
         centerInsideTransform1 = ((GlideOptions)(new GlideOptions()).centerInside_2()).autoClone();
      }

      return centerInsideTransform1;
   }

   @CheckResult
   @NonNull
   public static GlideOptions circleCropTransform() {
      if (circleCropTransform3 == null) {
         circleCropTransform3 = ((GlideOptions)(new GlideOptions()).circleCrop_2()).autoClone();
      }

      return circleCropTransform3;
   }

   @CheckResult
   @NonNull
   public static GlideOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
      // Unlike the cached factories, each call like this returns a fresh instance without
      // auto-clone, so further calls on it change that instance in place.
      return (GlideOptions)(new GlideOptions()).decode(resourceClass);
   }

   @CheckResult
   @NonNull
   public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
      return (GlideOptions)(new GlideOptions()).diskCacheStrategy(strategy);
   }

   @CheckResult
   @NonNull
   public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
      return (GlideOptions)(new GlideOptions()).downsample(strategy);
   }

   @CheckResult
   @NonNull
   public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
      // Goes through encodeFormat_2, so a null format fails its checkNotNull before anything is
      // stored.
      return (GlideOptions)(new GlideOptions()).encodeFormat_2(format);
   }

   @CheckResult
   @NonNull
   public static GlideOptions encodeQualityOf(@IntRange int quality) {
      // The quality is stored as given; this class checks no bound on it.
      return (GlideOptions)(new GlideOptions()).encodeQuality_2(quality);
   }

   @CheckResult
   @NonNull
   public static GlideOptions errorOf(@DrawableRes int resourceId) {
      return (GlideOptions)(new GlideOptions()).error(resourceId);
   }

   @CheckResult
   @NonNull
   public static GlideOptions errorOf(@Nullable Drawable drawable) {
      return (GlideOptions)(new GlideOptions()).error(drawable);
   }

   @CheckResult
   @NonNull
   public static GlideOptions fitCenterTransform() {
      if (fitCenterTransform0 == null) {
         fitCenterTransform0 = ((GlideOptions)(new GlideOptions()).fitCenter_2()).autoClone();
      }

      return fitCenterTransform0;
   }

   @CheckResult
   @NonNull
   public static GlideOptions formatOf(@NonNull DecodeFormat format) {
      return (GlideOptions)(new GlideOptions()).format_2(format);
   }

   @CheckResult
   @NonNull
   public static GlideOptions frameOf(@IntRange long frameTimeMicros) {
      // The time is in microseconds and is stored under VideoDecoder.TARGET_FRAME, which chooses
      // the video frame to decode.
      return (GlideOptions)(new GlideOptions()).frame_2(frameTimeMicros);
   }

   @CheckResult
   @NonNull
   public static GlideOptions noAnimation() {
      if (noAnimation5 == null) {
         noAnimation5 = ((GlideOptions)(new GlideOptions()).dontAnimate_2()).autoClone();
      }

      return noAnimation5;
   }

   @CheckResult
   @NonNull
   public static GlideOptions noTransformation() {
      if (noTransformation4 == null) {
         noTransformation4 = ((GlideOptions)(new GlideOptions()).dontTransform()).autoClone();
      }

      return noTransformation4;
   }

   @CheckResult
   @NonNull
   public static <T> GlideOptions option(@NonNull Option option, @NonNull T value) {
      // Generic entry for any Option key; the encode format, encode quality, frame, GIF animation
      // and hardware-config setters below all end in this same set call.
      return (GlideOptions)(new GlideOptions()).set(option, value);
   }

   @CheckResult
   @NonNull
   public static GlideOptions overrideOf(int size) {
      // One size means a square target: overrideOf(200) becomes override(200, 200) through
      // override_2.
      return (GlideOptions)(new GlideOptions()).override_2(size);
   }

   @CheckResult
   @NonNull
   public static GlideOptions overrideOf(int width, int height) {
      return (GlideOptions)(new GlideOptions()).override(width, height);
   }

   @CheckResult
   @NonNull
   public static GlideOptions placeholderOf(@DrawableRes int resourceId) {
      return (GlideOptions)(new GlideOptions()).placeholder(resourceId);
   }

   @CheckResult
   @NonNull
   public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
      return (GlideOptions)(new GlideOptions()).placeholder(drawable);
   }

   @CheckResult
   @NonNull
   public static GlideOptions priorityOf(@NonNull Priority priority) {
      return (GlideOptions)(new GlideOptions()).priority(priority);
   }

   @CheckResult
   @NonNull
   public static GlideOptions signatureOf(@NonNull Key signature) {
      return (GlideOptions)(new GlideOptions()).signature(signature);
   }

   @CheckResult
   @NonNull
   public static GlideOptions sizeMultiplierOf(@FloatRange float sizeMultiplier) {
      return (GlideOptions)(new GlideOptions()).sizeMultiplier(sizeMultiplier);
   }

   @CheckResult
   @NonNull
   public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
      return (GlideOptions)(new GlideOptions()).skipMemoryCache(skipMemoryCache);
   }

   @CheckResult
   @NonNull
   public static GlideOptions timeoutOf(@IntRange int timeout) {
      return (GlideOptions)(new GlideOptions()).timeout(timeout);
   }

   @CheckResult
   @NonNull
   public static GlideOptions bitmapTransform(@NonNull Transformation transformation) {
      // Applies the transformation as required, by the same path as transform(Transformation).
      return (GlideOptions)(new GlideOptions()).transform(transformation);
   }

   /**
    * This method and the unsuffixed ones after it, through transforms, each forward to a suffixed
    * counterpart but declare BaseRequestOptions as the return type, so chaining through them loses
    * the GlideOptions type unless the caller casts.
    */
   @CheckResult
   @NonNull
   public BaseRequestOptions centerCrop() {
      return this.centerCrop_2();
   }

   @CheckResult
   @NonNull
   public BaseRequestOptions centerInside() {
      return this.centerInside_2();
   }

   @CheckResult
   @NonNull
   public BaseRequestOptions circleCrop() {
      return this.circleCrop_2();
   }

   @CheckResult
   @NonNull
   public BaseRequestOptions disallowHardwareConfig() {
      return this.disallowHardwareConfig_2();
   }

   @CheckResult
   @NonNull
   public BaseRequestOptions dontAnimate() {
      return this.dontAnimate_2();
   }

   @CheckResult
   @NonNull
   public BaseRequestOptions encodeFormat(@NonNull android.graphics.Bitmap.CompressFormat format) {
      return this.encodeFormat_2(format);
   }

   @CheckResult
   @NonNull
   public BaseRequestOptions encodeQuality(@IntRange int quality) {
      return this.encodeQuality_2(quality);
   }

   @CheckResult
   @NonNull
   public BaseRequestOptions fitCenter() {
      return this.fitCenter_2();
   }

   @CheckResult
   @NonNull
   public BaseRequestOptions format(@NonNull DecodeFormat format) {
      return this.format_2(format);
   }

   @CheckResult
   @NonNull
   public BaseRequestOptions frame(@IntRange long frameTimeMicros) {
      return this.frame_2(frameTimeMicros);
   }

   @CheckResult
   @NonNull
   public BaseRequestOptions optionalCircleCrop() {
      return this.optionalCircleCrop_2();
   }

   /**
    * Here the suffix runs the other way: optionalTransform_3 and optionalTransform_2 forward to
    * the unsuffixed optionalTransform overloads, which return GlideOptions.
    */
   @CheckResult
   @NonNull
   public BaseRequestOptions optionalTransform_3(@NonNull Transformation transformation) {
      return this.optionalTransform(transformation);
   }

   @CheckResult
   @NonNull
   public BaseRequestOptions optionalTransform_2(@NonNull Class resourceClass, @NonNull Transformation transformation) {
      return this.optionalTransform(resourceClass, transformation);
   }

   @CheckResult
   @NonNull
   public BaseRequestOptions override(int size) {
      return this.override_2(size);
   }

   @CheckResult
   @NonNull
   public BaseRequestOptions transform(@NonNull Transformation[] transformations) {
      // The array goes to transform_3, which chooses a combined, a single or no transformation by
      // its length.
      return this.transform_3(transformations);
   }

   /**
    * Forwards to the unsuffixed typed transform overload, which registers the transformation as
    * required for that class only.
    */
   @CheckResult
   @NonNull
   public BaseRequestOptions transform_2(@NonNull Class resourceClass, @NonNull Transformation transformation) {
      return this.transform(resourceClass, transformation);
   }

   @Deprecated
   @CheckResult
   @NonNull
   public BaseRequestOptions transforms(@NonNull Transformation[] transformations) {
      return this.transforms_2(transformations);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions apply(@NonNull BaseRequestOptions options) {
      // Options set on the argument are merged in over this instance's values; the cast holds
      // because the base class returns this object or its clone.
      return (GlideOptions)super.apply(options);
   }

   @Override
   @NonNull
   public GlideOptions autoClone() {
      return (GlideOptions)super.autoClone();
   }

   @Override
   @CheckResult
   public GlideOptions clone() {
      // Object cloning keeps the runtime class, so the copy is a GlideOptions and the cast
      // succeeds.
      return (GlideOptions)super.clone();
   }

   @CheckResult
   @NonNull
   public GlideOptions centerCrop_2() {
      // Downsampling keeps the image at least as large as the target, then CenterCrop scales and
      // trims it: a 400x200 source into 100x100 is scaled by 100/200 = 0.5 to 200x100, and 50
      // pixels are cut from each side.
      return (GlideOptions)this.transformWith(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
   }

   @CheckResult
   @NonNull
   public GlideOptions centerInside_2() {
      // The true flag makes the transformation required, and the scale-only path marks that it
      // only resizes. CenterInside only shrinks: 400x200 into 100x100 gives 100x50, while a 50x50
      // source stays 50x50.
      return (GlideOptions)this.scaleOnlyTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside(), true);
   }

   @CheckResult
   @NonNull
   public GlideOptions circleCrop_2() {
      // CENTER_INSIDE downsampling keeps the whole image inside the target before CircleCrop cuts
      // out the centered circle.
      return (GlideOptions)this.transformWith(DownsampleStrategy.CENTER_INSIDE, new CircleCrop());
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions decode(@NonNull Class<?> resourceClass) {
      return (GlideOptions)super.decode(resourceClass);
   }

   @CheckResult
   @NonNull
   public GlideOptions disallowHardwareConfig_2() {
      // Storing false under Downsampler.ALLOW_HARDWARE_CONFIG keeps decoded bitmaps out of the
      // hardware config, so their pixels remain readable by software.
      return (GlideOptions)this.set(Downsampler.ALLOW_HARDWARE_CONFIG, false);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
      return (GlideOptions)super.diskCacheStrategy(strategy);
   }

   @CheckResult
   @NonNull
   public GlideOptions dontAnimate_2() {
      // Only sets the GIF option; the cached noAnimation instance is built from this call.
      return (GlideOptions)this.set(GifOptions.DISABLE_ANIMATION, true);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions dontTransform() {
      return (GlideOptions)super.dontTransform();
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
      return (GlideOptions)super.downsample(strategy);
   }

   @CheckResult
   @NonNull
   public GlideOptions encodeFormat_2(@NonNull android.graphics.Bitmap.CompressFormat format) {
      Option compressionFormat = BitmapEncoder.COMPRESSION_FORMAT;
      Preconditions.checkNotNull(format, "Argument must not be null");
      // The null check runs before set, so a null format never reaches the stored options.
      return (GlideOptions)this.set(compressionFormat, format);
   }

   @CheckResult
   @NonNull
   public GlideOptions encodeQuality_2(@IntRange int quality) {
      // The int is boxed to Integer for the option map.
      return (GlideOptions)this.set(BitmapEncoder.COMPRESSION_QUALITY, quality);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions error(@DrawableRes int resourceId) {
      return (GlideOptions)super.error(resourceId);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions error(@Nullable Drawable drawable) {
      return (GlideOptions)super.error(drawable);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions fallback(@DrawableRes int resourceId) {
      return (GlideOptions)super.fallback(resourceId);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions fallback(@Nullable Drawable drawable) {
      return (GlideOptions)super.fallback(drawable);
   }

   @CheckResult
   @NonNull
   public GlideOptions fitCenter_2() {
      // The true flag makes the transformation required. FitCenter scales both ways: 400x200 into
      // 100x100 gives 100x50, and unlike centerInside a 50x50 source is enlarged to 100x100.
      return (GlideOptions)this.scaleOnlyTransform(DownsampleStrategy.FIT_CENTER, new FitCenter(), true);
   }

   @CheckResult
   @NonNull
   public GlideOptions format_2(@NonNull DecodeFormat format) {
      Preconditions.checkNotNull(format);
      // The same format is stored under two keys, one read by the bitmap Downsampler and one by
      // GIF decoding, so both decoding paths use it.
      return (GlideOptions)((GlideOptions)this.set(Downsampler.DECODE_FORMAT, format)).set(GifOptions.DECODE_FORMAT, format);
   }

   @CheckResult
   @NonNull
   public GlideOptions frame_2(@IntRange long frameTimeMicros) {
      // The long is boxed to Long for the option map.
      return (GlideOptions)this.set(VideoDecoder.TARGET_FRAME, frameTimeMicros);
   }

   @Override
   @NonNull
   public GlideOptions lock() {
      // Once locked, a further change throws IllegalStateException unless auto-clone is on, in
      // which case the change is applied to a copy.
      return (GlideOptions)super.lock();
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
      return (GlideOptions)super.onlyRetrieveFromCache(onlyRetrieveFromCache);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions optionalCenterCrop() {
      return (GlideOptions)super.optionalCenterCrop();
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions optionalCenterInside() {
      return (GlideOptions)super.optionalCenterInside();
   }

   @CheckResult
   @NonNull
   public GlideOptions optionalCircleCrop_2() {
      // Unlike circleCrop_2, this downsamples with CENTER_OUTSIDE and registers the crop as
      // optional.
      return (GlideOptions)this.optionalTransformWith(DownsampleStrategy.CENTER_OUTSIDE, new CircleCrop());
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions optionalFitCenter() {
      return (GlideOptions)super.optionalFitCenter();
   }

   @CheckResult
   @NonNull
   public GlideOptions optionalTransform(@NonNull Transformation transformation) {
      // The false flag marks the transformation optional, so resource types it cannot handle load
      // untransformed instead of failing the load.
      return (GlideOptions)this.applyTransformation(transformation, false);
   }

   @CheckResult
   @NonNull
   public <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation transformation) {
      return (GlideOptions)this.transformForType(resourceClass, transformation, false);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions override(int width, int height) {
      return (GlideOptions)super.override(width, height);
   }

   @CheckResult
   @NonNull
   public GlideOptions override_2(int size) {
      return this.override(size, size);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions placeholder(@DrawableRes int resourceId) {
      return (GlideOptions)super.placeholder(resourceId);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions placeholder(@Nullable Drawable drawable) {
      return (GlideOptions)super.placeholder(drawable);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions priority(@NonNull Priority priority) {
      return (GlideOptions)super.priority(priority);
   }

   @Override
   @CheckResult
   @NonNull
   public <Y> GlideOptions set(@NonNull Option option, @NonNull Y value) {
      // Every option stored by key, including the format, quality and frame setters above, passes
      // through this override, so its cast is where those chains regain the GlideOptions type.
      return (GlideOptions)super.set(option, value);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions signature(@NonNull Key signature) {
      return (GlideOptions)super.signature(signature);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions sizeMultiplier(@FloatRange float sizeMultiplier) {
      return (GlideOptions)super.sizeMultiplier(sizeMultiplier);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
      return (GlideOptions)super.skipMemoryCache(skipMemoryCache);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions theme(@Nullable Resources.Theme theme) {
      return (GlideOptions)super.theme(theme);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions timeout(@IntRange int timeout) {
      return (GlideOptions)super.timeout(timeout);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions transform(@NonNull Transformation transformation) {
      // The true flag makes the transformation required: a load whose resource type has no
      // matching transformation fails instead of skipping it.
      return (GlideOptions)this.applyTransformation(transformation, true);
   }

   @CheckResult
   @NonNull
   public <Y> GlideOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation transformation) {
      // Registers the transformation for the given resource class only; other decoded types are
      // not affected by it.
      return (GlideOptions)this.transformForType(resourceClass, transformation, true);
   }

   /**
    * With zero transformations nothing is applied: selfOrThrowIfLocked returns this instance, or
    * throws if it is locked. With three, they are wrapped in one MultiTransformation and applied
    * in order.
    */
   @SafeVarargs
   @CheckResult
   @NonNull
   public final GlideOptions transform_3(@NonNull Transformation... transformations) {
      // Several transformations are combined; a single one is applied directly.
      return (GlideOptions)(transformations.length > 1 ? this.applyTransformation(new MultiTransformation(transformations), true)
            : transformations.length == 1 ? this.transform(transformations[0]) : this.selfOrThrowIfLocked());
   }

   @Deprecated
   @SafeVarargs
   @CheckResult
   @NonNull
   public final GlideOptions transforms_2(@NonNull Transformation... transformations) {
      // Always wraps the array in a MultiTransformation, even when it holds a single element,
      // unlike transform_3.
      return (GlideOptions)this.applyTransformation(new MultiTransformation(transformations), true);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions useAnimationPool(boolean useAnimationPool) {
      // Passed through to the base class; the override only narrows the return type.
      return (GlideOptions)super.useAnimationPool(useAnimationPool);
   }

   @Override
   @CheckResult
   @NonNull
   public GlideOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
      return (GlideOptions)super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
   }
}
