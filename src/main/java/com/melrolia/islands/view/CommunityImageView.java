/*
 * Image view whose content is clipped to a rounded rectangle with an 8 dp corner radius, using a
 * view outline provider set up in the constructor.
 */
package com.melrolia.islands.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 群封面图片，圆角裁剪。
 */
public class CommunityImageView extends AppCompatImageView {

    public CommunityImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is built from the view's current width and height, so it covers the
                // whole view at whatever size it is laid out.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), SizeUtils.dp2px(8));
            }
        });
        // Without this flag the outline would only shape the shadow; clipping to it is what rounds
        // the image corners.
        setClipToOutline(true);
    }
}
