/*
 * Shows the message reminder screen with two SwitchButton toggles. Both toggles are set to checked
 * each time the view is built.
 */
package com.melrolia.islands.activitys.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.R;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityMessageRemindBinding;
import com.melrolia.islands.utils.StatusBarUtil;
import com.melrolia.islands.view.SwitchButton;

public class MessageRemindActivity extends BaseActivity {
    private ActivityMessageRemindBinding binding;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MessageRemindActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_remind);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // The two switches are found by id instead of through the binding. setChecked(true) runs
        // on every creation, and this class attaches no listener to either switch.
        SwitchButton sw_message =  findViewById(R.id.sw_msg);
        sw_message.setChecked(true);
        SwitchButton sw_message_s =  findViewById(R.id.sw_msg_s);
        sw_message_s.setChecked(true);
    }

    @Override
    protected void initData() {

    }
}
