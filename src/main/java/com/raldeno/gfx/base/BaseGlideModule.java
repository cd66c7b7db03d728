/*
 * Gives Glide an app module with no overrides, so its default options apply.
 */
package com.raldeno.gfx.base;

import com.bumptech.glide.module.AppGlideModule;

public final class BaseGlideModule extends AppGlideModule {
}
