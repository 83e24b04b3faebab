// Stand-in for Huawei Scan Kit's HmsScan: one decoded code, its text and where it sits in the image.
package com.huawei.hms.ml.scan;

import android.graphics.Rect;

public class HmsScan {
    private final String originalValue;
    private final Rect borderRect;

    public HmsScan(String originalValue, Rect borderRect) {
        this.originalValue = originalValue;
        this.borderRect = borderRect;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public Rect getBorderRect() {
        return borderRect;
    }
}
