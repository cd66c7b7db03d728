/*
 * Subclasses Glide's RequestOptions so that option chains keep returning AppRequestOptions; each
 * override calls the superclass and casts the result. withBaseOptions adds a typed way to copy
 * another RequestOptions onto this one, which AppRequestManager uses when it wraps plain options.
 */
package app.permissions;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each cast throws ClassCastException if the superclass hands back an object of another runtime
 * class. lock() is the one override that returns this without a cast.
 */
public final class AppRequestOptions extends RequestOptions {
    @Override
    public final RequestOptions transform(Transformation<Bitmap> value) {
        return (AppRequestOptions)super.transform(value);
    }

    @Override
    public final RequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions)super.useAnimationPool(flag);
    }

    /**
     * Merges baseOptions onto this instance through super.apply and returns the result as
     * AppRequestOptions, so callers need no cast. It calls super directly, bypassing the apply
     * override below, whose only addition is the same cast.
     */
    public final AppRequestOptions withBaseOptions(RequestOptions baseOptions) {
        return (AppRequestOptions)super.apply(baseOptions);
    }

    @Override
    public final RequestOptions apply(BaseRequestOptions<?> baseOptions) {
        return (AppRequestOptions)super.apply(baseOptions);
    }

    @Override
    public final RequestOptions autoClone() {
        return (AppRequestOptions)super.autoClone();
    }

    @Override
    public final RequestOptions clone() {
        return (AppRequestOptions)super.clone();
    }

    @Override
    public final RequestOptions decode(Class clazz) {
        return (AppRequestOptions)super.decode(clazz);
    }

    @Override
    public final RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final RequestOptions downsample(DownsampleStrategy option) {
        // Goes through this class's set() with DownsampleStrategy.OPTION instead of
        // super.downsample. The value is stored like any other option and returned already cast.
        return (AppRequestOptions) set(DownsampleStrategy.OPTION, option);
    }

    @Override
    public final RequestOptions lock() {
        super.lock();
        // Returns the same instance the caller locked rather than the superclass result.
        return this;
    }

    @Override
    public final RequestOptions optionalCenterCrop() {
        return (AppRequestOptions)super.optionalCenterCrop();
    }

    @Override
    public final RequestOptions optionalCenterInside() {
        return (AppRequestOptions)super.optionalCenterInside();
    }

    @Override
    public final RequestOptions optionalFitCenter() {
        return (AppRequestOptions)super.optionalFitCenter();
    }

    @Override
    public final RequestOptions override(int width, int height) {
        return (AppRequestOptions)super.override(width, height);
    }

    @Override
    public final RequestOptions placeholder(int resId) {
        return (AppRequestOptions)super.placeholder(resId);
    }

    @Override
    public final RequestOptions priority(Priority priority) {
        return (AppRequestOptions)super.priority(priority);
    }

    @Override
    public final RequestOptions set(Option option, Object value) {
        return (AppRequestOptions)super.set(option, value);
    }

    @Override
    public final RequestOptions signature(Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    @Override
    public final RequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestOptions)super.skipMemoryCache(skip);
    }

    @Override
    public final RequestOptions theme(Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }
}
