// Stand-in for hjq ToastUtils' IToastStyle: where a toast sits and how it looks.
package com.hjq.toast;

public interface IToastStyle {
    int getGravity();

    int getXOffset();

    int getYOffset();

    int getZ();

    int getCornerRadius();

    int getBackgroundColor();

    int getTextColor();

    float getTextSize();

    int getMaxLines();

    int getPaddingStart();

    int getPaddingTop();

    int getPaddingEnd();

    int getPaddingBottom();
}
