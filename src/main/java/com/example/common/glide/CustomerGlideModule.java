/*
 * An empty AppGlideModule marked @GlideModule so Glide's annotation processor generates the app's
 * module.
 */
package com.example.common.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class CustomerGlideModule extends AppGlideModule {
}
