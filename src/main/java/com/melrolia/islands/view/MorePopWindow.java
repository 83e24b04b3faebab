/*
 * Shows a small content-sized menu with create group, add friend and scan rows, each forwarding
 * the constructor's Context to the matching callback. No listener is taken in the constructor, so
 * setOnMorePopClickListener must be called before the menu is shown and tapped. The popup does not
 * dismiss itself on a tap.
 */
package com.melrolia.islands.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.melrolia.islands.R;

public class MorePopWindow extends PopupWindow {
    private OnMorePopClickListener listener;
    private LinearLayout lly_create_group,lly_add_friend,lly_scan;
    public MorePopWindow(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popwindow_more, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        lly_create_group =  view.findViewById(R.id.lly_create_group);
        lly_add_friend = view.findViewById(R.id.lly_add_friend);
        lly_scan = view.findViewById(R.id.lly_scan);
        view.findViewById(R.id.lly_create_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so the one set most recently is the one
                // called. The context is the one passed to the constructor.
                listener.onCreateGroup(context);
            }
        });
        view.findViewById(R.id.lly_add_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddFriend(context);
            }
        });
        view.findViewById(R.id.lly_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onScan(context);
            }
        });

    }

    /**
     * Replaces the listener for all three rows at once.
     */
    public void setOnMorePopClickListener(OnMorePopClickListener listener){
        this.listener = listener;
    }

    /**
     * Each callback receives the Context the popup was built with, not the tapped view.
     */
    public interface OnMorePopClickListener {
        void onCreateGroup(Context mContext);
        void onAddFriend(Context mContext);
        void onScan(Context mContext);
    }

}
