/*
 * Radio button that draws a red badge near its top right, after the normal button drawing.
 * setNumberDot and setShowSmallDot only store flags and invalidate; onDraw reads them. When both
 * flags are set, the number badge wins over the small dot.
 */
package com.melrolia.islands.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 底部导航按钮：右上角可显示未读数红点或不带数字的小红点。
 */
public class MainRadioButton extends RadioButton {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showNumberDot;
    private String number = "";
    private boolean showSmallDot;

    public MainRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(0xFFFF3B30);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(SizeUtils.sp2px(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNumberDot(boolean show, String number) {
        this.showNumberDot = show;
        this.number = number;
        invalidate();
    }

    public void setShowSmallDot(boolean show) {
        this.showSmallDot = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The badge centre is 14 dp right of the horizontal middle and 10 dp from the top, so it
        // stays beside a centered icon whatever the button width.
        float cx = getWidth() / 2f + SizeUtils.dp2px(14);
        float cy = SizeUtils.dp2px(10);
        if (showNumberDot) {
            String text = number;
            try {
                // Counts above 99 are shown as "99+"; text that does not parse as an integer,
                // including the empty default, is drawn as given.
                if (Integer.parseInt(number) > 99) {
                    text = "99+";
                }
            } catch (NumberFormatException ignored) {
            }
            float radius = SizeUtils.dp2px(8);
            // The pill widens only when the text is wider than one radius, and half is the extra
            // width on each side. For example, with an 8 px radius and 20 px wide text, half = 10
            // - 4 = 6, which gives a pill 28 px wide and 16 px tall. Short text gives half 0 and a
            // plain circle.
            float half = Math.max(0, textPaint.measureText(text) / 2 - radius / 2);
            canvas.drawRoundRect(cx - radius - half, cy - radius, cx + radius + half, cy + radius, radius, radius, dotPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Shifting the baseline by the mean of ascent and descent centres the glyphs
            // vertically on cy.
            canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        } else if (showSmallDot) {
            canvas.drawCircle(cx, cy, SizeUtils.dp2px(4), dotPaint);
        }
    }
}
