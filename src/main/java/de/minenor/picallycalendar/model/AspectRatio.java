/*
 * Parses an "X:Y" string into the factor Y divided by X, and returns 1 for anything else.
 */
package de.minenor.picallycalendar.model;

import android.text.TextUtils;

import lombok.Data;

@Data
public final class AspectRatio {

    private float aspectRatioX = 1f;
    private float aspectRatioY = 1f;
    private static final String INTEGER_REG_EX = "^\\d+$";
    private String aspectRatio;

    public AspectRatio(String ratio) {
        this.aspectRatio = ratio;
    }

    /**
     * For example, "4:3" gives 3/4 = 0.75. Empty text, "4:3:2", "1.5:1" or "a:b" all return 1.
     * Only a valid ratio overwrites aspectRatioX and aspectRatioY.
     */
    public final float build() {
        if (!TextUtils.isEmpty(aspectRatio)) {
            String[] ratio = aspectRatio.split(":");
            if (ratio.length == 2 && ratio[0].matches(INTEGER_REG_EX) && ratio[1].matches(INTEGER_REG_EX)) {
                aspectRatioX = Float.parseFloat(ratio[0]);
                aspectRatioY = Float.parseFloat(ratio[1]);
                return aspectRatioY / aspectRatioX;
            }
        }
        return 1;
    }
}
