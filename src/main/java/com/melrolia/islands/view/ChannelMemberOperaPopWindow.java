/*
 * Shows a small popup with two actions on a channel member, add to blacklist and remove, and
 * forwards each tap to a caller-supplied listener. The constructor inflates the layout, sizes the
 * window to its content and wires both rows. The caller then shows the popup and handles the
 * callbacks, which do not dismiss it themselves.
 */
package com.melrolia.islands.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrolia.islands.R;

public class ChannelMemberOperaPopWindow extends PopupWindow {
    /**
     * Looked up once in the constructor; each gets a click handler that calls the listener.
     */
    private TextView tv_add_black,tv_remove;
    //声明接口变量
    private ChannelMemberOperaPopWindow.OnItemClickListener listener;
    /**
     * The click handlers call the listener field, so a listener passed in later through
     * setOnItemClickListener reaches them.
     */
    public ChannelMemberOperaPopWindow(Context context,ChannelMemberOperaPopWindow.OnItemClickListener listener) {
        super(context);
        // The layout is inflated with no parent, so the window size comes from the setWidth and
        // setHeight calls below rather than from the layout's root.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popwindow_channel_member_opera, null);
        setContentView(view);
        this.listener = listener;
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A transparent background leaves only the inflated layout's own drawing visible.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        tv_add_black =  view.findViewById(R.id.tv_add_black);
        tv_remove = view.findViewById(R.id.tv_remove);
        tv_add_black.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null listener throws here on tap.
                ChannelMemberOperaPopWindow.this.listener.onAddBlackClicked();
            }
        });
        tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               ChannelMemberOperaPopWindow.this.listener.onRemoveClicked();
            }
        });

    }
    //添加接口 让外部设置
    //   接口使用的步骤
    //1.定义接口
    public interface OnItemClickListener{
        void onAddBlackClicked();
        void onRemoveClicked();
    }

    //3.让外部设置接口对象
    public void setOnItemClickListener(ChannelMemberOperaPopWindow.OnItemClickListener listener){
        this.listener = listener;
    }

}
