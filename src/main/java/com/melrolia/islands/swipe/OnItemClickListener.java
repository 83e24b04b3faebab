/*
 * Callback for a tap on a row's content view, with its adapter position.
 */
package com.melrolia.islands.swipe;

import android.view.View;

/**
 * 列表行的点击。
 */
public interface OnItemClickListener {

    void onItemClick(View view, int adapterPosition);
}
