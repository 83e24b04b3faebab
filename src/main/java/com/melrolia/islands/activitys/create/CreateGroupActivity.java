/*
 * Shows two choices for the kind of group to create, then continues in CreateGroupStepOneActivity
 * with a shared CreateGroupModel whose type is set to 0 or 1. It closes itself once that step
 * reports success.
 */
package com.melrolia.islands.activitys.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.R;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityCreateGroupBinding;
import com.melrolia.islands.models.CreateGroupModel;
import com.melrolia.islands.utils.StatusBarUtil;

/**
 * 创建群组
 */
public class CreateGroupActivity extends BaseActivity {
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CreateGroupActivity.class));
    }

    private ActivityCreateGroupBinding binding;

    /**
     * One model instance serves both buttons, so each press overwrites its group type before it is
     * passed on.
     */
    private CreateGroupModel groupModel = new CreateGroupModel();
    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_create_group);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this,true);
    }

    @Override
    protected void initData() {
        binding.btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                groupModel.setGroupType(0);
                CreateGroupStepOneActivity.startActivityForResult(CreateGroupActivity.this, groupModel);
            }
        });
        binding.btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                groupModel.setGroupType(1);
                CreateGroupStepOneActivity.startActivityForResult(CreateGroupActivity.this, groupModel);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when step one returns RESULT_OK under its request code. If step one is
        // cancelled, the user stays here and can choose again.
        if (resultCode == RESULT_OK && requestCode == CreateGroupStepOneActivity.REQUEST_CODE_CREATE_GROUP)
            finish();

    }
}
