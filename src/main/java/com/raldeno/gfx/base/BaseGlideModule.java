package com.raldeno.gfx.base;

import modules.AppModule;

public final class BaseGlideModule extends AppModule {
}
