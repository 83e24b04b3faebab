/*
 * Subclass of the hdodenhof CircleImageView that adds nothing and offers only the XML inflation
 * constructor.
 */
package com.melrolia.islands.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片。
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
