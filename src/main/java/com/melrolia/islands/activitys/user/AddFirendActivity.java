/*
 * Shows a screen built only from the activity_add_firend layout, which is set directly in onCreate
 * after the base call; the binding, view and data hooks do nothing.
 */
package com.melrolia.islands.activitys.user;

import android.os.Bundle;

import com.melrolia.islands.R;
import com.melrolia.islands.base.BaseActivity;

public class AddFirendActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_firend);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }
}
