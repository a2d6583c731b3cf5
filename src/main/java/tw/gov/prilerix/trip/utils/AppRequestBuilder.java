package tw.gov.prilerix.trip.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 自定义的AppRequestBuilder
 *
 * @param <TranscodeType> The type of resource that will be transcoded.
 */
public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.j_2<TranscodeType> implements Cloneable {

    AppRequestBuilder(com.bumptech.glide.c glide, com.bumptech.glide.k_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> k0(com.bumptech.glide.r.e_2<TranscodeType> requestListener) {
        super.k0(requestListener);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> c(com.bumptech.glide.r.a<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.c(requestOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> e() {
        return (AppRequestBuilder<TranscodeType>) super.e();
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> h(Class<?> clazz) {
        return (AppRequestBuilder<TranscodeType>) super.h(clazz);
    }

    @Override
    public AppRequestBuilder<TranscodeType> i(com.bumptech.glide.load.o.j_2 diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.i(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> k(com.bumptech.glide.load.q.d.m_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.k(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> x0(Object model) {
        super.x0(model);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> y0(String model) {
        super.y0(model);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> Q() {
        return (AppRequestBuilder<TranscodeType>) super.Q();
    }

    @Override
    public AppRequestBuilder<TranscodeType> R() {
        return (AppRequestBuilder<TranscodeType>) super.R();
    }

    @Override
    public AppRequestBuilder<TranscodeType> S() {
        return (AppRequestBuilder<TranscodeType>) super.S();
    }

    @Override
    public AppRequestBuilder<TranscodeType> V(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder<TranscodeType>) super.V(overrideWidth, overrideHeight);
    }

    @Override
    public AppRequestBuilder<TranscodeType> W(com.bumptech.glide.g_2 priority) {
        return (AppRequestBuilder<TranscodeType>) super.W(priority);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> b0(com.bumptech.glide.load.h_2<Y> option, Y value) {
        return (AppRequestBuilder<TranscodeType>) super.b0(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c0(com.bumptech.glide.load.g_2 obj) {
        return (AppRequestBuilder<TranscodeType>) super.c0(obj);
    }

    @Override
    public AppRequestBuilder<TranscodeType> d0(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.d0(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> e0(boolean isCacheable) {
        return (AppRequestBuilder<TranscodeType>) super.e0(isCacheable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> f0(com.bumptech.glide.load.m_2<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.f0(transformation);
    }

    public AppRequestBuilder<TranscodeType> transition(com.bumptech.glide.l_2<?, ? super TranscodeType> transitionOptions) {
        super.B0(transitionOptions);
        return (AppRequestBuilder<TranscodeType>) this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> j0(boolean skip) {
        return (AppRequestBuilder<TranscodeType>) super.j0(skip);
    }

}
