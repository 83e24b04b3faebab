/*
 * Collects the settings for a new channel in a group and posts them to the server. The user types
 * a name, picks a category, an access rule and a speaking rule from bottom pickers, and may choose
 * members in SelectMemberActivity, whose id list comes back through onActivityResult. The title
 * bar's right text checks these fields in order and then calls channelCreate, which builds a JSON
 * body from the shared fields. On a zero response code the screen returns RESULT_OK and closes, so
 * a caller that started it for a result learns a channel was made.
 */
package com.melrolia.islands.activitys.channel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.R;
import com.melrolia.islands.activitys.chat.ChatActivity;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityCreateChannelBinding;
import com.melrolia.islands.models.KeyValueModel;
import com.melrolia.islands.models.response.BaseResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.StatusBarUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateChannelActivity extends BaseActivity {

    /**
     * Request code used by startActivityForResult below; a RESULT_OK under this code means
     * channelCreate succeeded.
     */
    public static final int REQUEST_CODE_CREATE_CHANNEL = 1001;
    private ActivityCreateChannelBinding binding;
    /**
     * Each picker is rebuilt on every tap of its row, so these fields only hold the most recently
     * built instance.
     */
    private OptionsPickerView speakPermissionPicker, accesspermissionPicker, classPicker;
    /**
     * Display labels for the pickers; each list is cleared and refilled before its picker opens,
     * and the picked index also indexes into it.
     */
    private List<String> mClassStr = new ArrayList<>();
    private List<String> mAccessPermissionStr = new ArrayList<>();
    private List<String> mSpeakPermissionStr = new ArrayList<>();
    private int groupId;
    /**
     * Category choices supplied only by startActivityForResult; entry i here matches label i in
     * mClassStr.
     */
    private ArrayList<KeyValueModel> classList = new ArrayList<>();
    /**
     * Ids of chosen members; sent as memberIdList and handed back to SelectMemberActivity so
     * earlier picks start ticked.
     */
    private ArrayList<Integer> memberList = new ArrayList<>();

    /**
     * Sent as the type field; nothing on this screen changes it from 0.
     */
    private int channelType = 0;
    /**
     * -1 means not chosen yet, and the submit handler refuses while either option is negative. A
     * pick stores the picker index itself, so the order of the labels decides the number sent.
     */
    private int joinOption = -1;
    private int messageOption = -1;
    /**
     * Holds a category id from KeyValueModel.getId, not a label; it is seeded in initBinding, so
     * the category check can pass without opening the picker.
     */
    private String classOption = "";

    /**
     * Starts the screen without expecting a result and without a category list.
     */
    public static void startActivity(Context context, int groupId) {
        Intent intent = new Intent(context, CreateChannelActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * The context must be a BaseActivity because of the cast below; the classList extra is what
     * initClassPicker offers.
     */
    public static void startActivityForResult(Context context, int groupId, ArrayList<KeyValueModel> classList) {
        Intent intent = new Intent(context, CreateChannelActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("classList", classList);
        ((BaseActivity) context).startActivityForResult(intent, REQUEST_CODE_CREATE_CHANNEL);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        // Pre-selects the category from ChatActivity's static channelSortId; if that is empty the
        // user must pick one before submitting.
        classOption = ChatActivity.channelSortId;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_channel);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true); //DarkTheme
        binding.llyGroupMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current memberList so the selection screen can pre-tick those ids;
                // its answer arrives in onActivityResult.
                SelectMemberActivity.startActivityForResult(CreateChannelActivity.this, groupId, memberList);
            }
        });
        binding.llyClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initClassPicker();
            }
        });

        binding.llyAccessPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initAccessPermissionPicker();
            }
        });

        binding.llySpeakPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initSpeakPermissionPicker();
            }
        });

        // Checks run in a fixed order and stop at the first missing value, so one tap shows at
        // most one toast: name (trimmed, so spaces alone count as empty), category, access rule,
        // speaking rule.
        binding.titlebar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // groupId falls back to 0 when the extra is absent; it is only used when the member screen
        // is opened.
        groupId = getIntent().getIntExtra("groupId", 0);
        classList = (ArrayList<KeyValueModel>) getIntent().getSerializableExtra("classList");
    }

    private void initAccessPermissionPicker() {
        // Clearing first keeps labels from piling up when the picker is opened again.
        mAccessPermissionStr.clear();
        mAccessPermissionStr.add("允许全员访问");
        mAccessPermissionStr.add("频道成员可访问");

        accesspermissionPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 0 or 1; choosing the second label sends joinOption 1.
                joinOption = options1;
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
                .setTitleBgColor(0xffe5e5e5)
                .setBgColor(Color.WHITE)
                .setContentTextSize(17)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        accesspermissionPicker.setPicker(mAccessPermissionStr);
        accesspermissionPicker.show();
    }

    private void initSpeakPermissionPicker() {
        mSpeakPermissionStr.clear();
        mSpeakPermissionStr.add("频道成员可发言");
        mSpeakPermissionStr.add("群主可发言");
        mSpeakPermissionStr.add("全员允许发言");

        speakPermissionPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 0, 1 or 2 in label order, sent unchanged as messageOption.
                messageOption = options1;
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
                .setTitleBgColor(0xffe5e5e5)
                .setBgColor(Color.WHITE)
                .setContentTextSize(17)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        speakPermissionPicker.setPicker(mSpeakPermissionStr);
        speakPermissionPicker.show();
    }

    private void initClassPicker() {
        mClassStr.clear();
        for (KeyValueModel model : classList) {
            mClassStr.add(model.getName());
        }

        classPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Reads the id at the same index as the chosen label, since mClassStr was built
                // from classList in order.
                classOption = classList.get(options1).getId();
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
                .setTitleBgColor(0xffe5e5e5)
                .setBgColor(Color.WHITE)
                .setContentTextSize(17)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        classPicker.setPicker(mClassStr);
        classPicker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed selection replaces memberList; backing out of the member screen keeps
        // the earlier choice.
        if (resultCode == RESULT_OK && requestCode == SelectMemberActivity.REQUEST_CODE_SELECT_MEMBER) {
            memberList.clear();
            // Replaces rather than merges, because the member screen returns the full set of
            // ticked ids, including those pre-ticked from memberList.
            memberList.addAll((ArrayList<Integer>) data.getSerializableExtra("list"));
            // The label shows the count, so three ids give "3人".
            binding.tvMemberCount.setText(memberList.size() + "人");
        }
    }

    private void channelCreate() {
        // Body fields: parent is the category id, name the trimmed text, memberIdList the chosen
        // ids (an empty array if none), plus the two option indexes and type.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (Integer item : memberList) {
            jsonArray.put(item);
        }
        try {
            jsonObject.put("parent", classOption);
            jsonObject.put("name", binding.etChannelName.getText().toString().trim());
            jsonObject.put("memberIdList", jsonArray);
            jsonObject.put("joinOption", joinOption);
            jsonObject.put("messageOption", messageOption);
            jsonObject.put("type", channelType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.10:8080/channel/create", "json", new LoadCallBack<BaseResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseResp resp) {
                // Code 0 means created: RESULT_OK plus finish hands control back to the caller.
                // Any other code keeps the form open and shows the server's message.
                if (resp.getCode() == 0) {
                    showToast("创建成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(resp.getMessage());
                }
            }

            @Override
            protected void onEror(Call call, int errorCode, Exception e) {
                // The form stays filled, so the user can retry by tapping submit again.
                showToast("服务接口异常，请重试。");
            }
        }, jsonObject);
    }
}
