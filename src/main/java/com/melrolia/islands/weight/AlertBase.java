/*
 * Shared builder for the app's alert dialogs. A subclass calls create first, then adds its texts
 * and inputs in order, then addButtonRow, and only after that addButton. Each helper appends to
 * the same vertical panel, so calling them before create, or adding a button before the row
 * exists, would hit a null field. The result is a plain Dialog with no title, a transparent window
 * and a white rounded panel at 80% of the screen width.
 */
package com.melrolia.islands.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 提示类对话框的公共部分：白色圆角面板，内容自上而下排列，底部一行按钮。
 */
abstract class AlertBase {
    protected final Context context;
    /**
     * Assigned in create, so it is null until a subclass's builder runs; show, dismiss and the
     * subclasses' cancelable setters depend on it.
     */
    protected Dialog dialog;
    private LinearLayout panel;
    private LinearLayout buttonRow;

    AlertBase(Context context) {
        this.context = context;
    }

    void create() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(SizeUtils.dp2px(10));
        panel.setBackground(bg);
        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        // The transparent window background lets only the panel's rounded white shape show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is 80% of the display width in pixels, for example 864 px on a 1080 px wide
        // screen; height wraps the panel.
        window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    TextView addText(String text, float sp, boolean bold) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(0xFF333333);
        tv.setGravity(Gravity.CENTER);
        if (bold) {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Each text view has 15 dp of padding above it and none below, so stacked texts are spaced
        // by their top padding alone.
        tv.setPadding(SizeUtils.dp2px(20), SizeUtils.dp2px(15), SizeUtils.dp2px(20), 0);
        panel.addView(tv);
        return tv;
    }

    EditText addEdit(String hint) {
        EditText et = new EditText(context);
        et.setHint(hint);
        et.setTextSize(15);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(SizeUtils.dp2px(20), SizeUtils.dp2px(10), SizeUtils.dp2px(20), 0);
        panel.addView(et, lp);
        return et;
    }

    /**
     * 内容之后调用一次，按钮都放在这一行里。
     */
    void addButtonRow() {
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // The divider height is one pixel, not one dp.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lp.topMargin = SizeUtils.dp2px(20);
        panel.addView(line, lp);
        buttonRow = new LinearLayout(context);
        panel.addView(buttonRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(45)));
    }

    /**
     * Buttons share the row equally through zero width and weight 1. With first set, a button goes
     * to the start of the row; otherwise it goes after the existing ones. So adding a positive
     * button and then a negative one still gives negative on the left and positive on the right.
     */
    void addButton(boolean first, String text, int color, View.OnClickListener listener, boolean dismiss) {
        TextView btn = new TextView(context);
        btn.setText(text);
        btn.setTextSize(16);
        btn.setTextColor(color);
        btn.setGravity(Gravity.CENTER);
        btn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            // The listener runs before the dialog closes, so it can still read the dialog's
            // inputs; with dismiss false the dialog stays open and the caller decides.
            if (dismiss) {
                dialog.dismiss();
            }
        });
        buttonRow.addView(btn, first ? 0 : buttonRow.getChildCount(),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    int color(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
