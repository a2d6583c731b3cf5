/*
 * Loads a URL into an ImageView through AppRequestManager with a cross-fade, optionally cropped to
 * a circle.
 */
package tw.gov.prilerix.trip.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageBindingKt {
    public static final void bindImage(ImageView imageView, String url) {
        // A null or empty URL starts no request, so the image the view already shows stays in
        // place.
        if (!(url == null || url.length() == 0)) {
            // Using the application context ties the request to the application rather than to a
            // screen's lifecycle.
            AppRequestBuilder<Drawable> request = GlideHelper.getRequestManager(imageView.getContext().getApplicationContext()).loadUrl(url);
            request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
            request.into(imageView);
        }
    }

    public static final void bindCircleImage(ImageView imageView, String url) {
        if (!(url == null || url.length() == 0)) {
            // circleCropTransform is merged into the request options, so the image is cropped to a
            // circle before it is shown.
            AppRequestBuilder<Drawable> request = GlideHelper.getRequestManager(imageView.getContext().getApplicationContext()).loadUrl(url).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform());
            request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
            request.into(imageView);
        }
    }
}
