/*
 * Collects the settings for a channel in a group (name, category, access and speaking permission,
 * selected member ids) and submits them as one JSON POST to the channel creation endpoint.
 * initData prefills the name from the passed model and loads the group's categories. Each settings
 * row opens a freshly built wheel picker whose confirm callback stores the chosen index or id in a
 * field and shows the label. The member row round-trips through SelectMemberActivity and
 * onActivityResult. The title bar's right text validates the fields in order and only then calls
 * channelCreate, which finishes the screen with RESULT_OK on success.
 */
package com.melrolia.islands.activitys.channel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.R;
import com.melrolia.islands.activitys.chat.ChatActivity;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityChannelSettingBinding;
import com.melrolia.islands.models.ChannelClassificationModel;
import com.melrolia.islands.models.ChannelInfoModel;
import com.melrolia.islands.models.KeyValueModel;
import com.melrolia.islands.models.response.BaseResp;
import com.melrolia.islands.models.response.GroupDetailResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.StatusBarUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelUpdateActivity extends BaseActivity {
    private ActivityChannelSettingBinding binding;
    private int groupId;
    private int channelId;
    private ChannelInfoModel infoModel;
    private OptionsPickerView accesspermissionPicker;
    private OptionsPickerView speakPermissionPicker;
    private OptionsPickerView classPicker;
    /**
     * Label lists backing the three pickers; each is cleared and refilled whenever its picker
     * opens, so repeated opens do not stack duplicate entries.
     */
    private List<String> mClassStr = new ArrayList<>();
    private List<String> mAccessPermissionStr = new ArrayList<>();
    private List<String> mSpeakPermissionStr = new ArrayList<>();
    /**
     * Categories from the group detail request as id/name pairs; mClassStr is built from it in the
     * same order, so a picker index maps straight back to an id here.
     */
    private ArrayList<KeyValueModel> classList = new ArrayList<>();
    /**
     * User ids chosen in SelectMemberActivity; they are passed back to that screen as the current
     * selection and sent as memberIdList.
     */
    private ArrayList<Integer> memberList = new ArrayList<>();
    /**
     * Sent as the type field; nothing in this class changes it from 0.
     */
    private int channelType = 0;
    /**
     * -1 means no choice yet and blocks submission; a confirmed pick stores the picker index, 0 or
     * 1 for access and 0 to 2 for speaking.
     */
    private int joinOption = -1;
    private int messageOption = -1;
    /**
     * Category id sent as parent; an empty value blocks submission.
     */
    private String classOption = "";

    public static void startActivity(Context context, int groupId, int channelId, ChannelInfoModel infoModel) {
        Intent intent = new Intent(context, ChannelUpdateActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("channelId", channelId);
        intent.putExtra("infoModel", infoModel);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        // The category starts from ChatActivity.channelSortId, so the category check passes
        // without opening the picker whenever that value is non-empty.
        classOption = ChatActivity.channelSortId;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_setting);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.llyGroupMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectMemberActivity.startActivityForResult(ChannelUpdateActivity.this, groupId, memberList);
            }
        });
        binding.llyClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initClassPicker();
            }
        });
        binding.llyAccessPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAccessPermissionPicker();
            }
        });
        binding.llySpeakPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSpeakPermissionPicker();
            }
        });
        binding.titlebar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order and stop at the first failure, each with its own toast;
                // the name is trimmed, so whitespace alone counts as empty.
                if (TextUtils.isEmpty(binding.etChannelName.getText().toString().trim())) {
                    showToast("请填写频道名");
                    return;
                }
                if (TextUtils.isEmpty(classOption)) {
                    showToast("请选择分类");
                    return;
                }
                if (joinOption < 0) {
                    showToast("请选择访问权限");
                    return;
                }
                if (messageOption < 0) {
                    showToast("请选择发言权限");
                    return;
                }
                channelCreate();
            }
        });


    }

    @Override
    protected void initData() {
        groupId = getIntent().getIntExtra("groupId", 0);
        channelId = getIntent().getIntExtra("channelId", 0);
        // infoModel may be absent; when present, only its name is used, with the cursor placed
        // after the last character.
        infoModel = (ChannelInfoModel) getIntent().getSerializableExtra("infoModel");
        if (infoModel != null) {
            binding.etChannelName.setText(infoModel.getName());
            binding.etChannelName.setSelection(binding.etChannelName.getText().toString().length());
        }
        // Until this request succeeds classList stays empty, so a category picker opened before
        // then has no entries.
        getClassList();
    }

    /**
     * 获取群的分类，供分类选择
     */
    private void getClassList() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.1:8080/group/" + groupId, params, new LoadCallBack<GroupDetailResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupDetailResp groupDetailResp) {
                // classList is replaced only when the code is 0 and a category list is present;
                // otherwise the earlier entries stay and any server message is shown.
                if (groupDetailResp.getCode() == 0 && groupDetailResp.getData().getClassList() != null) {
                    classList.clear();
                    for (ChannelClassificationModel classdata : groupDetailResp.getData().getClassList()) {
                        classList.add(new KeyValueModel(classdata.getId(), classdata.getName()));
                    }
                } else if (!TextUtils.isEmpty(groupDetailResp.getMessage())) {
                    showToast(groupDetailResp.getMessage());
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        });
    }

    /**
     * 初始化访问权限
     */
    private void initAccessPermissionPicker() {
        // options1 indexes this list, so the order here defines the values sent as joinOption.
        mAccessPermissionStr.clear();
        mAccessPermissionStr.add("允许全员访问");
        mAccessPermissionStr.add("频道成员可访问");
        // setSelectOptions only positions the wheel when it opens; joinOption changes only when
        // the user confirms.
        accesspermissionPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                joinOption = options1;
                // Only the first wheel level is used: choosing the second entry, for example,
                // stores 1 in joinOption and shows that label.
                binding.tvAccessPermission.setText(mAccessPermissionStr.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择群类型")
                .setSubCalSize(15)
                .setTitleSize(17)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(0xFFE5E5E5)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setCyclic(false, false, false)
                .setSelectOptions(1, 0, 0)
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(2.5f)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        accesspermissionPicker.setPicker(mAccessPermissionStr);
        accesspermissionPicker.show();
    }

    /**
     * 初始化发言权限
     */
    private void initSpeakPermissionPicker() {
        // The order here defines messageOption as 0, 1 or 2 for the three labels, so picking the
        // owner-only entry sends 1.
        mSpeakPermissionStr.clear();
        mSpeakPermissionStr.add("频道成员可发言");
        mSpeakPermissionStr.add("群主可发言");
        mSpeakPermissionStr.add("全员允许发言");
        speakPermissionPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                messageOption = options1;
                // The label comes from the same list the picker was given, so the shown text and
                // the stored index always agree.
                binding.tvSpeakPermission.setText(mSpeakPermissionStr.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择群类型")
                .setSubCalSize(15)
                .setTitleSize(17)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(0xFFE5E5E5)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 1)
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(2.0f)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        speakPermissionPicker.setPicker(mSpeakPermissionStr);
        speakPermissionPicker.show();
    }

    /**
     * 初始化分类
     */
    private void initClassPicker() {
        // Labels are copied from classList each time the picker opens, so categories loaded after
        // an earlier open show up on the next one.
        mClassStr.clear();
        for (KeyValueModel model : classList) {
            mClassStr.add(model.getName());
        }
        classPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                classOption = classList.get(options1).getId();
                // The value stored in classOption is the category id at the same index, not the
                // label.
                binding.tvClass.setText(mClassStr.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择分类")
                .setSubCalSize(15)
                .setTitleSize(17)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(0xFFE5E5E5)
                .setBgColor(Color.WHITE)
                .setContentTextSize(17)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 1)
                .setOutSideCancelable(true)
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.0f)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        classPicker.setPicker(mClassStr);
        classPicker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selection screen returns the full chosen set under list, which replaces memberList
        // rather than merging with it; the count label shows its size, so three ids give 3人.
        if (resultCode == RESULT_OK && requestCode == SelectMemberActivity.REQUEST_CODE_SELECT_MEMBER) {
            memberList.clear();
            memberList.addAll((List<Integer>) data.getSerializableExtra("list"));
            binding.tvMemberCount.setText(memberList.size() + "人");

        }
    }

    private void channelCreate() {
        JSONObject obj = new JSONObject();
        // Member ids are copied into a JSON array in selection order, so a selection of 7 and 12
        // is sent as memberIdList [7,12].
        JSONArray jsonArray = new JSONArray();
        for (Integer item : memberList) {
            jsonArray.put(item);
        }
        try {
            obj.put("parent", classOption);
            obj.put("name", binding.etChannelName.getText().toString().trim());
            obj.put("memberIdList", jsonArray);
            obj.put("joinOption", joinOption);
            obj.put("messageOption", messageOption);
            obj.put("type", channelType);
        } catch (JSONException e) {
            // A JSONException is only printed; the request is still posted with the fields put so
            // far.
            e.printStackTrace();
        }
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.1:8080/channel/create", "json", new LoadCallBack<BaseResp>(ChannelUpdateActivity.this) {

            @Override
            protected void onSuccess(Call call, Response response, BaseResp resp) {
                // Success reports RESULT_OK and closes the screen; a non-zero code keeps the form
                // open and shows the server message if there is one.
                if (resp.getCode() == 0) {
                    showToast("操作成功");
                    setResult(RESULT_OK);
                    finish();
                } else if (!TextUtils.isEmpty(resp.getMessage())) {
                    showToast(resp.getMessage());
                }

            }

            @Override
            protected void onEror(Call call, int status, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        }, obj);
    }

}
