/*
 * Shows a content-sized popup with three member actions, one per listener method: onInitRole,
 * onAddBlackClicked and onRemoveClicked. The constructor inflates the layout and wires each row to
 * its method. A tap never dismisses the popup, so the listener must do that when needed.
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

public class GroupMemberOperaPopWindow extends PopupWindow {
    private TextView tv_add_black,tv_remove,tv_init_role;
    //声明接口变量
    private GroupMemberOperaPopWindow.OnItemClickListener listener;
    public GroupMemberOperaPopWindow(Context context,GroupMemberOperaPopWindow.OnItemClickListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the WRAP_CONTENT sizes set below decide the window size, not
        // the layout root's own parameters.
        View view = inflater.inflate(R.layout.popwindow_group_member_opera, null);
        setContentView(view);
        this.listener = listener;
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // Transparent, so only the inflated layout draws.
        setBackgroundDrawable(dw);
        tv_add_black =  view.findViewById(R.id.tv_add_black);
        tv_remove = view.findViewById(R.id.tv_remove);
        tv_init_role = view.findViewById(R.id.tv_init_role);
        // Every handler here calls the listener field, so setOnItemClickListener changes what a
        // tap calls. A null listener throws on tap.
        tv_init_role.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupMemberOperaPopWindow.this.listener.onInitRole();
            }
        });
        tv_add_black.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GroupMemberOperaPopWindow.this.listener.onAddBlackClicked();
            }
        });
        tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               GroupMemberOperaPopWindow.this.listener.onRemoveClicked();
            }
        });

    }
    //添加接口 让外部设置
    //   接口使用的步骤
    //1.定义接口
    public interface OnItemClickListener{
        /**
         * Each method maps to exactly one row. Adding a row means adding a method here and a
         * handler in the constructor, and every implementer must then supply it.
         */
        void onInitRole();
        void onAddBlackClicked();
        void onRemoveClicked();
    }

    //3.让外部设置接口对象
    public void setOnItemClickListener(GroupMemberOperaPopWindow.OnItemClickListener listener){
        this.listener = listener;
    }

}
