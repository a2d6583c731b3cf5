/*
 * Empty AppGlideModule subclass with no options or registrations of its own.
 */
package tw.gov.prilerix.trip.utils;

public final class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {}
