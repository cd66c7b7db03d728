/*
 * Narrows Glide's request builder so that every chained configuration call hands back an
 * AppRequestBuilder rather than a plain builder. Each override calls the superclass and casts the
 * result, so a chain such as load(uri), then override(w, h), then placeholder(id) stays on this
 * type from start to finish. Instances are made by AppRequestManager.as(), which passes in its own
 * Glide instance, itself as the manager, and its context.
 */
package app.permissions;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Every cast below throws ClassCastException if the superclass returns an object of another
 * runtime class. The chain therefore stays typed only while the returned object is this builder or
 * a copy of the same class.
 */
public final class AppRequestBuilder extends RequestBuilder {
    @Override
    public final BaseRequestOptions transform(Transformation value) {
        return (AppRequestBuilder)super.transform(value);
    }

    @Override
    public final BaseRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestBuilder)super.useAnimationPool(flag);
    }

    @Override
    public final RequestBuilder getDownloadOnlyRequest() {
        return (AppRequestBuilder)super.getDownloadOnlyRequest();
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions baseOptions) {
        return (AppRequestBuilder)super.apply(baseOptions);
    }

    @Override
    public final RequestBuilder clone() {
        return (AppRequestBuilder)super.clone();
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (AppRequestBuilder)super.load(uri);
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder load(String string) {
        return (AppRequestBuilder) super.load(string);
    }

    @Override
    public final BaseRequestOptions decode(Class clazz) {
        return (AppRequestBuilder)super.decode(clazz);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy option) {
        // Routes through this class's own set() with DownsampleStrategy.OPTION instead of
        // super.downsample. The value is then stored the same way as any other option and comes
        // back already cast by set().
        return (AppRequestBuilder) set(DownsampleStrategy.OPTION, option);
    }

    @Override
    public final BaseRequestOptions fitCenter() {
        return (AppRequestBuilder)super.fitCenter();
    }

    @Override
    public final BaseRequestOptions lock() {
        // Returns this directly instead of casting the superclass result, so the caller always
        // gets back the same builder instance it locked.
        super.lock();
        return this;
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder)super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder)super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder)super.optionalFitCenter();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (AppRequestBuilder)super.override(width, height);
    }

    @Override
    public final BaseRequestOptions placeholder(int resId) {
        return (AppRequestBuilder)super.placeholder(resId);
    }

    @Override
    public final BaseRequestOptions priority(Priority priority) {
        return (AppRequestBuilder)super.priority(priority);
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (AppRequestBuilder)super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key signature) {
        return (AppRequestBuilder) super.signature(signature);
    }

    @Override
    public final BaseRequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestBuilder)super.skipMemoryCache(skip);
    }

    @Override
    public final BaseRequestOptions theme(Resources.Theme theme) {
        return (AppRequestBuilder) super.theme(theme);
    }

    /**
     * Passes the Glide instance, the owning manager, the resource class to decode to (such as
     * Drawable) and a context straight to the superclass. AppRequestManager.as() is the caller in
     * this code.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }
}
