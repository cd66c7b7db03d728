package app.permissions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class AppRequestManager extends com.bumptech.glide.m_2 {

    public AppRequestManager(com.bumptech.glide.b_2 glide, com.bumptech.glide.manager.h_2 connectivityMonitor,
            com.bumptech.glide.manager.n_2 treeNode, Context context) {
        super(glide, connectivityMonitor, treeNode, context);
    }

    @Override
    public final com.bumptech.glide.k_2 k(Class resourceClass) {
        return new AppRequestBuilder(this.q, this, resourceClass, this.r);
    }

    @Override
    public final com.bumptech.glide.k_2 l() {
        return (AppRequestBuilder)super.l();
    }

    @Override
    public final com.bumptech.glide.k_2 m() {
        return (AppRequestBuilder)k(Drawable.class);
    }

    @Override
    public final com.bumptech.glide.k_2 p(Uri uri) {
        return (AppRequestBuilder) super.p(uri);
    }

    @Override
    public final com.bumptech.glide.k_2 q(String url) {
        return (AppRequestBuilder) super.q(url);
    }

    @Override
    public final void t(x1.f_2 options) {
        if (options instanceof AppRequestOptions) {
            super.t(options);
        } else {
            super.t(new AppRequestOptions().withBaseOptions(options));
        }
    }
}
