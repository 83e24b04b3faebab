/*
 * Report screen for a chat: the user picks a reason in a radio group, types a description, or
 * both. Submit shows a confirmation toast and closes the screen once at least one of the two is
 * given; otherwise it asks for a reason.
 */
package com.melrolia.islands.activitys.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.melrolia.islands.R;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.utils.CustomToast;

public class ChatReportActivity extends BaseActivity {
    private RadioGroup radioGroup;
    private EditText editText;
    /**
     * Set true on the first selection change and never set back to false within this activity.
     */
    private boolean isChecked = false;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ChatReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_report);
    }

    @Override
    protected void initView() {
        radioGroup = findViewById(R.id.rg_report);
        editText = findViewById(R.id.et_desc);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                isChecked = true;
            }
        });

        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // trim makes whitespace-only text count as empty, so with no radio choice a
                // description of three spaces still gets the prompt to choose a reason.
                if (isChecked || editText.getText().toString().trim().length() > 0) {
                    CustomToast.showToast("提交成功");
                    finish();
                } else {
                    CustomToast.showToast("请选择举报原因");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }
}
