package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for Glide's GlideContext (obfuscated name): the Context a Transformation is given.
 */
public class f_2 extends ContextWrapper {
    public f_2(Context base) {
        super(base);
    }
}
