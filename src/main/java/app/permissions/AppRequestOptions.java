package app.permissions;

import android.content.res.Resources;

public final class AppRequestOptions extends x1.f_2 {
    @Override
    public final x1.a_2 A(p1.e_2 value) {
        return (AppRequestOptions)super.y(value, true);
    }

    @Override
    public final x1.a_2 C() {
        return (AppRequestOptions)super.C();
    }

    public final AppRequestOptions withBaseOptions(x1.f_2 baseOptions) {
        return (AppRequestOptions)super.a(baseOptions);
    }

    @Override
    public final x1.a_2 a(x1.a_2 baseOptions) {
        return (AppRequestOptions)super.a(baseOptions);
    }

    @Override
    public final x1.a_2 b() {
        return (AppRequestOptions)super.b();
    }

    @Override
    public final x1.a_2 c_3() {
        return (AppRequestOptions)super.c_3();
    }

    @Override
    public final Object clone() {
        return (AppRequestOptions)super.c_3();
    }

    @Override
    public final x1.a_2 d(Class clazz) {
        return (AppRequestOptions)super.d(clazz);
    }

    @Override
    public final x1.a_2 e(i1.m_2 strategy) {
        return (AppRequestOptions) super.e(strategy);
    }

    @Override
    public final x1.a_2 f(p1.o_2 option) {
        return (AppRequestOptions) u(p1.o_2.g, option);
    }

    @Override
    public final x1.a_2 j() {
        this.D = true;
        return this;
    }

    @Override
    public final x1.a_2 k() {
        return (AppRequestOptions)super.k();
    }

    @Override
    public final x1.a_2 l() {
        return (AppRequestOptions)super.l();
    }

    @Override
    public final x1.a_2 m() {
        return (AppRequestOptions)super.m();
    }

    @Override
    public final x1.a_2 o(int width, int height) {
        return (AppRequestOptions)super.o(width, height);
    }

    @Override
    public final x1.a_2 p(int resId) {
        return (AppRequestOptions)super.p(resId);
    }

    @Override
    public final x1.a_2 q(com.bumptech.glide.g priority) {
        return (AppRequestOptions)super.q(priority);
    }

    @Override
    public final x1.a_2 u(g1.i_2 option, Object obj) {
        return (AppRequestOptions)super.u(option, obj);
    }

    @Override
    public final x1.a_2 v(g1.g encodeFormat) {
        return (AppRequestOptions) super.v(encodeFormat);
    }

    @Override
    public final x1.a_2 w() {
        return (AppRequestOptions)super.w();
    }

    @Override
    public final x1.a_2 x(Resources.Theme theme) {
        return (AppRequestOptions) super.x(theme);
    }
}
