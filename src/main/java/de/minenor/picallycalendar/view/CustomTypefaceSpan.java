/*
 * Text span that forces a given Typeface for both drawing and measuring. When the previous
 * typeface had bold or italic and the new one lacks it, the span imitates that style with fake
 * bold or a skew.
 */
package de.minenor.picallycalendar.view;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyStyle(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyStyle(paint, typeface);
    }

    private static void applyStyle(Paint paint, Typeface typeface) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();

        // Fake the styles of the old typeface that the new one lacks
        int revertedStyle = oldStyle & ~typeface.getStyle();
        // For example, an old BOLD_ITALIC (3) under a new ITALIC (2) gives 3 & ~2 = 1, so only
        // bold is faked.
        if ((revertedStyle & Typeface.BOLD) != 0) paint.setFakeBoldText(true);
        if ((revertedStyle & Typeface.ITALIC) != 0) paint.setTextSkewX(-0.25f);

        paint.setTypeface(typeface);
    }
}
