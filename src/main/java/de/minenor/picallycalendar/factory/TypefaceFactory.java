/*
 * Loads one of two bundled font assets by index: 0 gives the thin face and 1 the bold face. Any
 * other index returns null. Each call creates a new Typeface from the assets.
 */
package de.minenor.picallycalendar.factory;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;

public class TypefaceFactory {

    public Typeface getTypeface(@NonNull Context context, int i) {
        if (i == 0) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Thin.ttf");
        } else if (i == 1) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        }
        return null;
    }
}
