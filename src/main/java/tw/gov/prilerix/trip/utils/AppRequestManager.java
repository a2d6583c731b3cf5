package tw.gov.prilerix.trip.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * 自定义的AppRequestManager
 */
public class AppRequestManager extends com.bumptech.glide.k_2 {

    public AppRequestManager(com.bumptech.glide.c glide, com.bumptech.glide.o.h_2 lifecycle, com.bumptech.glide.o.m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType>
    c(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(e, this, resourceClass, f);
    }

    @Override
    public AppRequestBuilder<Bitmap> g() {
        return (AppRequestBuilder<Bitmap>) super.g();
    }

    @Override
    public AppRequestBuilder<Drawable> n() {
        return (AppRequestBuilder<Drawable>) super.n();
    }

    public AppRequestBuilder<Drawable> loadUrl(String url) { return (AppRequestBuilder<Drawable>) super.s(url); }

    @Override
    protected void x(com.bumptech.glide.r.f_2 options) {
        super.x(!(options instanceof AppRequestOptions)
                ? new AppRequestOptions().c(options)
                : options);
    }

}
