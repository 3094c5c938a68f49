/*
 * Adds nothing to CircleBorderTransform; it only passes the context to the parent constructor.
 */
package com.sydalio.nonghuobang.utils;

import android.content.Context;

/**
 * A round avatar: the name some adapters use for CircleBorderTransform.
 */
public class AvatarTransformation extends CircleBorderTransform {

    public AvatarTransformation(Context context) {
        super(context);
    }
}
