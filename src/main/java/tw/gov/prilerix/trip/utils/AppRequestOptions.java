package tw.gov.prilerix.trip.utils;

import android.graphics.Bitmap;

/**
 * 自定义的AppRequestOptions
 */
public final class AppRequestOptions extends com.bumptech.glide.r.f_2 implements Cloneable {

    @Override
    public AppRequestOptions W(com.bumptech.glide.g_2 priority) {
        return (AppRequestOptions) super.W(priority);
    }

    @Override
    public <Y> AppRequestOptions b0(com.bumptech.glide.load.h_2<Y> option, Y value) {
        return (AppRequestOptions) super.b0(option, value);
    }

    @Override
    public AppRequestOptions c0(com.bumptech.glide.load.g_2 obj) {
        return (AppRequestOptions) super.c0(obj);
    }

    @Override
    public AppRequestOptions d0(float sizeMultiplier) {
        return (AppRequestOptions) super.d0(sizeMultiplier);
    }

    @Override
    public AppRequestOptions e0(boolean isCacheable) {
        return (AppRequestOptions) super.e0(isCacheable);
    }

    @Override
    public AppRequestOptions f0(com.bumptech.glide.load.m_2<Bitmap> transformation) {
        return (AppRequestOptions) super.f0(transformation);
    }

    @Override
    public AppRequestOptions j0(boolean skip) {
        return (AppRequestOptions) super.j0(skip);
    }

    @Override
    public AppRequestOptions c(com.bumptech.glide.r.a<?> requestOptions) {
        return (AppRequestOptions) super.c(requestOptions);
    }

    @Override
    public AppRequestOptions d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public AppRequestOptions e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions h(Class<?> clazz) {
        return (AppRequestOptions) super.h(clazz);
    }

    @Override
    public AppRequestOptions i(com.bumptech.glide.load.o.j_2 diskCacheStrategy) {
        return (AppRequestOptions) super.i(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions k(com.bumptech.glide.load.q.d.m_2 strategy) {
        return (AppRequestOptions) super.k(strategy);
    }

    @Override
    public AppRequestOptions P() {
        super.P();
        return this;
    }

    @Override
    public AppRequestOptions Q() {
        return (AppRequestOptions) super.Q();
    }

    @Override
    public AppRequestOptions R() {
        return (AppRequestOptions) super.R();
    }

    @Override
    public AppRequestOptions S() {
        return (AppRequestOptions) super.S();
    }

    @Override
    public AppRequestOptions V(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.V(overrideWidth, overrideHeight);
    }

}
