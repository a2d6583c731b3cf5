/*
 * Glide RequestManager that hands out AppRequestBuilder instances and keeps its default options as
 * AppRequestOptions.
 */
package tw.gov.prilerix.trip.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * 自定义的AppRequestManager
 */
public class AppRequestManager extends com.bumptech.glide.RequestManager {

    public AppRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType>
    as(Class<ResourceType> resourceClass) {
        // The casts in asBitmap, asDrawable and loadUrl rely on the superclass building its
        // builders through this method.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * Loads a URL as a Drawable. super.load goes through asDrawable, so the result is an
     * AppRequestBuilder.
     */
    public AppRequestBuilder<Drawable> loadUrl(String url) { return (AppRequestBuilder<Drawable>) super.load(url); }

    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        // Options that are not already AppRequestOptions are copied into a new one with apply, so
        // the stored options are always of that type; an AppRequestOptions is stored as is.
        super.setRequestOptions(!(options instanceof AppRequestOptions)
                ? new AppRequestOptions().apply(options)
                : options);
    }

}
