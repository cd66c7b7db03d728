package app.permissions;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

public final class AppRequestBuilder extends com.bumptech.glide.k_2 {
    @Override
    public final x1.a_2 A(p1.e_2 value) {
        return (AppRequestBuilder)super.y(value, true);
    }

    @Override
    public final x1.a_2 C() {
        return (AppRequestBuilder)super.C();
    }

    @Override
    public final com.bumptech.glide.k_2 D() {
        return (AppRequestBuilder)super.D();
    }

    @Override
    public final com.bumptech.glide.k_2 E_4(x1.a_2 baseOptions) {
        return (AppRequestBuilder)super.E_4(baseOptions);
    }

    @Override
    public final com.bumptech.glide.k_2 G_4() {
        return (AppRequestBuilder)super.G_4();
    }

    @Override
    public final com.bumptech.glide.k_2 J(Uri uri) {
        return (AppRequestBuilder)super.J(uri);
    }

    @Override
    public final com.bumptech.glide.k_2 K(f1.d_2 transitionOptions) {
        return (AppRequestBuilder) M(transitionOptions);
    }

    @Override
    public final com.bumptech.glide.k_2 L(String str) {
        return (AppRequestBuilder) M(str);
    }

    @Override
    public final x1.a_2 a(x1.a_2 baseOptions) {
        return (AppRequestBuilder)super.E_4(baseOptions);
    }

    @Override
    public final x1.a_2 c_3() {
        return (AppRequestBuilder)super.G_4();
    }

    @Override
    public final Object clone() {
        return (AppRequestBuilder)super.G_4();
    }

    @Override
    public final x1.a_2 d(Class clazz) {
        return (AppRequestBuilder)super.d(clazz);
    }

    @Override
    public final x1.a_2 e(i1.m_2 strategy) {
        return (AppRequestBuilder) super.e(strategy);
    }

    @Override
    public final x1.a_2 f(p1.o_2 option) {
        return (AppRequestBuilder) u(p1.o_2.g, option);
    }

    @Override
    public final x1.a_2 g() {
        return (AppRequestBuilder)super.g();
    }

    @Override
    public final x1.a_2 j() {
        this.D = true;
        return this;
    }

    @Override
    public final x1.a_2 k() {
        return (AppRequestBuilder)super.k();
    }

    @Override
    public final x1.a_2 l() {
        return (AppRequestBuilder)super.l();
    }

    @Override
    public final x1.a_2 m() {
        return (AppRequestBuilder)super.m();
    }

    @Override
    public final x1.a_2 o(int width, int height) {
        return (AppRequestBuilder)super.o(width, height);
    }

    @Override
    public final x1.a_2 p(int resId) {
        return (AppRequestBuilder)super.p(resId);
    }

    @Override
    public final x1.a_2 q(com.bumptech.glide.g priority) {
        return (AppRequestBuilder)super.q(priority);
    }

    @Override
    public final x1.a_2 u(g1.i_2 option, Object obj) {
        return (AppRequestBuilder)super.u(option, obj);
    }

    @Override
    public final x1.a_2 v(g1.g encodeFormat) {
        return (AppRequestBuilder) super.v(encodeFormat);
    }

    @Override
    public final x1.a_2 w() {
        return (AppRequestBuilder)super.w();
    }

    @Override
    public final x1.a_2 x(Resources.Theme theme) {
        return (AppRequestBuilder) super.x(theme);
    }

    public AppRequestBuilder(com.bumptech.glide.b_2 glide, com.bumptech.glide.m_2 requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }
}
