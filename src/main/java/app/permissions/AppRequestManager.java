/*
 * Makes a Glide request manager whose builders and stored default options are the app's own
 * subclasses. as() is the single place that creates an AppRequestBuilder, and asDrawable() calls
 * it directly. setRequestOptions wraps any plain options in AppRequestOptions before storing them.
 */
package app.permissions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle,
            RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        // Uses the manager's own glide and context fields and passes this as the owning manager,
        // so every builder created here is tied to this manager.
        return new AppRequestBuilder(this.glide, this, resourceClass, this.context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        return (AppRequestBuilder)super.asBitmap();
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (AppRequestBuilder)as(Drawable.class);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    public final RequestBuilder load(String url) {
        return (AppRequestBuilder) super.load(url);
    }

    @Override
    public final void setRequestOptions(RequestOptions options) {
        // A plain RequestOptions is copied onto a fresh AppRequestOptions through withBaseOptions.
        // For example, options carrying override(100, 100) become an AppRequestOptions with the
        // same size. This method therefore only ever hands the superclass the app type.
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new AppRequestOptions().withBaseOptions(options));
        }
    }
}
