package com.exceptionalideas.fbpasswordhacker.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces the screens set on their app heading, made from the app's font assets.
 */
public class FontUtils {

    public static Typeface getFasterOneTypeFace(Context context) {
        return Typeface.createFromAsset(context.getAssets(),
                "fonts/FasterOne-Regular.ttf");
    }
}
