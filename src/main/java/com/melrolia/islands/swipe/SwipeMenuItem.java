/*
 * Holds how one menu item looks. Each setter returns the same object, so calls can be chained.
 * MenuLayout reads the package-private fields when it builds the item's TextView.
 */
package com.melrolia.islands.swipe;

import android.content.Context;
import android.graphics.Color;

/**
 * 菜单项：文字、字号（sp）、文字颜色与背景资源。
 */
public class SwipeMenuItem {
    String text;
    /**
     * Passed to TextView.setTextSize, so the unit is sp.
     */
    int textSize = 14;
    int textColor = Color.WHITE;
    /**
     * Drawable resource id; 0 leaves the TextView without a background.
     */
    int background;

    public SwipeMenuItem(Context context) {
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SwipeMenuItem setBackground(int resId) {
        this.background = resId;
        return this;
    }
}
