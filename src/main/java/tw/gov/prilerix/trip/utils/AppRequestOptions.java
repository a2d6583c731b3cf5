/*
 * RequestOptions subclass whose fluent methods return AppRequestOptions, so chained option calls
 * keep this type and AppRequestManager can store the result. Each override delegates to
 * RequestOptions and casts the result, relying on it being this object or a copy of the same
 * runtime class. lock is the exception: it returns this directly. The class is final, so instances
 * of this type always have exactly this runtime class.
 */
package tw.gov.prilerix.trip.utils;

import android.graphics.Bitmap;

/**
 * 自定义的AppRequestOptions
 */
public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    @Override
    public AppRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> AppRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions signature(com.bumptech.glide.load.Key obj) {
        return (AppRequestOptions) super.signature(obj);
    }

    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        // The multiplier is applied to the target size, for example 0.5 turns a 400x200 target
        // into 200x100.
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean isCacheable) {
        return (AppRequestOptions) super.skipMemoryCache(isCacheable);
    }

    @Override
    public AppRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean skip) {
        return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(skip);
    }

    @Override
    public AppRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        // Copies the fields set on the given options onto this one; AppRequestManager uses it to
        // convert plain RequestOptions.
        return (AppRequestOptions) super.apply(requestOptions);
    }

    @Override
    public AppRequestOptions autoClone() {
        // Locks these options, but later changes go to a copy and the locked original stays
        // unchanged, so callers must keep using the returned object.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public AppRequestOptions clone() {
        // The copy has its own state and is unlocked, so it can be changed even when this one is
        // locked.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions decode(Class<?> clazz) {
        return (AppRequestOptions) super.decode(clazz);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    public AppRequestOptions lock() {
        // Once options are locked, further changes throw unless autoClone was used; the superclass
        // result is ignored and this is returned.
        super.lock();
        return this;
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public AppRequestOptions override(int overrideWidth, int overrideHeight) {
        // Sets the target width and height in pixels, overriding the view's own size.
        return (AppRequestOptions) super.override(overrideWidth, overrideHeight);
    }

}
