/*
 * Loading dialog built entirely in the constructor: a translucent dark rounded panel holding a
 * spinner, with a message line beneath it. Until setMessage is called, the message view is visible
 * with no text and still keeps its 10 dp top padding. setMessage sets the text and hides the line
 * when the text is empty.
 */
package com.melrolia.islands.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 加载中对话框：转圈与可选的提示文字。
 */
public class CustomProgressDialog extends Dialog {
    private final TextView tvMessage;

    public CustomProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int pad = SizeUtils.dp2px(20);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // The 0xCC alpha gives the panel roughly 80% opacity over the transparent window.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(SizeUtils.dp2px(8));
        panel.setBackground(bg);
        panel.addView(new ProgressBar(context));
        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setTextSize(14);
        tvMessage.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        panel.addView(tvMessage);
        setContentView(panel);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside do not close the dialog; the back key still can, since cancelable is left
        // at its default.
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String msg) {
        tvMessage.setText(msg);
        // A null or empty message hides the line with GONE, so the panel shrinks to the spinner
        // alone.
        tvMessage.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}
