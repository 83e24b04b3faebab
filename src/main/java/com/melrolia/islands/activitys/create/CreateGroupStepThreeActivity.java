/*
 * Final step of a group create/edit flow. It receives a CreateGroupModel through the intent and
 * lets the user pick one of four join options. It then checks the fields that option needs and
 * submits the group. The work runs as one asynchronous chain: ossToken fetches temporary storage
 * credentials and uploads the image; groupCreate or groupUpdate posts the model as JSON;
 * getChannelDetail then opens the group's default channel in ChatActivity. Every step reads and
 * writes the shared groupModel, and applyJoinOption is always mirrored into it as a string.
 */
package com.melrolia.islands.activitys.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.R;
import com.melrolia.islands.activitys.chat.ChatActivity;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.base.event.GroupCreateBean;
import com.melrolia.islands.constant.Constants;
import com.melrolia.islands.databinding.ActivityCreateGroupStepThreeBinding;
import com.melrolia.islands.models.ChannelInfoModel;
import com.melrolia.islands.models.CreateGroupModel;
import com.melrolia.islands.models.response.ChannelDetailResp;
import com.melrolia.islands.models.response.CreateGroupResp;
import com.melrolia.islands.models.response.OssTokenResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.MySessionCredentialProvider;
import com.melrolia.islands.utils.StatusBarUtil;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, so the four option rows and the confirm button all land
 * in onClick and are told apart by view id.
 */
public class CreateGroupStepThreeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code passed by startActivityForResult; a caller that checks it will see RESULT_OK,
     * which groupCreate and groupUpdate set just before they finish.
     */
    public static final int REQUEST_CODE_CREATE_GROUP = 2001;

    private ActivityCreateGroupStepThreeBinding binding;
    /**
     * Read from the "model" extra in initData and then changed in place: it gains the join
     * settings, question, answer, secret or tips, and the uploaded image URL, and every request
     * body is built from it.
     */
    private CreateGroupModel groupModel;
    /**
     * Both fields are replaced with new instances each time an ossToken response succeeds; nothing
     * else reads them.
     */
    private QCloudCredentialProvider myCredentialProvider;
    private CosXmlService cosXmlService;

    /**
     * Holds 0, 1, 2 or 3 according to the row last tapped; the confirm branch uses it to decide
     * which text fields must be filled.
     */
    private int applyJoinOption = 0;

    /**
     * Plain launch with no result; any Context works here, unlike startActivityForResult.
     */
    public static void startActivity(Context context, CreateGroupModel model) {
        Intent intent = new Intent(context, CreateGroupStepThreeActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException.
     */
    public static void startActivityForResult(Context context, CreateGroupModel model) {
        Intent intent = new Intent(context, CreateGroupStepThreeActivity.class);
        intent.putExtra("model", model);
        ((BaseActivity) context).startActivityForResult(intent, REQUEST_CODE_CREATE_GROUP);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        // initView and initData both use binding, so they depend on this having run first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_group_step_three);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        binding.llyOne.setOnClickListener(this);
        binding.llyTwo.setOnClickListener(this);
        binding.llyThree.setOnClickListener(this);
        binding.llyFour.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The key must match the "model" key used by both launch helpers; if the extra is missing
        // this returns null and the setter below throws NullPointerException.
        groupModel = (CreateGroupModel) getIntent().getSerializableExtra("model");
        // The option is set to 0 and written into the model whatever value the model arrived with,
        // so an edited group is submitted with option 0 unless another row is tapped.
        applyJoinOption = 0;
        groupModel.setApplyJoinOption(applyJoinOption + "");
        // The same isUpdate flag later decides between the update path and the create path when
        // confirm is pressed.
        if (groupModel.isUpdate()) {
            binding.btnConfirm.setText("修改");
        }
    }

    @Override
    public void onClick(View v) {
        // Each row first calls initAll and then marks only itself; row two also shows the link
        // section and sets option 3, and row three shows the question section and sets option 1.
        switch (v.getId()) {
            case R.id.lly_one:
                initAll();
                binding.ivOne.setImageResource(R.mipmap.checkbox_circle);
                applyJoinOption = 0;
                groupModel.setApplyJoinOption(applyJoinOption + "");
                break;
            case R.id.lly_two:
                initAll();
                binding.ivTwo.setImageResource(R.mipmap.checkbox_circle);
                binding.llyLinkParent.setVisibility(View.VISIBLE);
                applyJoinOption = 3;
                groupModel.setApplyJoinOption(applyJoinOption + "");
                break;
            case R.id.lly_three:
                initAll();
                binding.ivThree.setImageResource(R.mipmap.checkbox_circle);
                binding.llyQuestionParent.setVisibility(View.VISIBLE);
                applyJoinOption = 1;
                groupModel.setApplyJoinOption(applyJoinOption + "");
                break;
            case R.id.lly_four:
                initAll();
                binding.ivFour.setImageResource(R.mipmap.checkbox_circle);
                applyJoinOption = 2;
                groupModel.setApplyJoinOption(applyJoinOption + "");
                break;
            case R.id.btn_confirm:
                // Only options 1 and 3 are checked; 0 and 2 go straight to submission. A field
                // that is empty after trimming stops the handler with a toast before the dialog
                // opens.
                if (applyJoinOption == 1) {
                    if (TextUtils.isEmpty(binding.etQuestion.getText().toString().trim())) {
                        showToast("请输入问题");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.etAnswer.getText().toString().trim())) {
                        showToast("请输入答案");
                        return;
                    }
                    groupModel.setQuestion(binding.etQuestion.getText().toString().trim());
                    groupModel.setAnswer(binding.etAnswer.getText().toString().trim());
                    // Tips are never checked, so an empty string can be stored.
                    groupModel.setTips(binding.etQuestionTips.getText().toString().trim());
                } else if (applyJoinOption == 3) {
                    if (TextUtils.isEmpty(binding.etSecret.getText().toString().trim())) {
                        showToast("请输入暗号");
                        return;
                    }
                    groupModel.setSecret(binding.etSecret.getText().toString().trim());
                    groupModel.setTips(binding.etSecretTips.getText().toString().trim());
                }
                // The dialog opens before any network call; each path that ends the chain (bad
                // token code, upload failure, create or update reply) dismisses it.
                showDialog();
                //获取临时密钥
                if (groupModel.isUpdate()) {
                    // A URL that starts with "http" is taken as already remote: it is copied to
                    // internetUrl and the upload is skipped. Any other value, for example a device
                    // file path, is uploaded first. Creation always uploads.
                    if(groupModel.getUrl().startsWith("http")){
                        groupModel.setInternetUrl(groupModel.getUrl());
                        groupUpdate();
                    }else{
                        ossToken(true);
                    }
                } else {
                    ossToken(false);
                }
                break;
        }
    }

    /**
     * Hides both optional input sections and unchecks all four rows, so only the row tapped next
     * appears selected.
     */
    private void initAll() {
        binding.llyQuestionParent.setVisibility(View.GONE);
        binding.llyLinkParent.setVisibility(View.GONE);
        binding.ivOne.setImageResource(R.drawable.check_box_unselected);
        binding.ivTwo.setImageResource(R.drawable.check_box_unselected);
        binding.ivThree.setImageResource(R.drawable.check_box_unselected);
        binding.ivFour.setImageResource(R.drawable.check_box_unselected);
    }

    /**
     * 获取oss密钥
     */
    private void ossToken(boolean isUpdate) {
        Map<String, String> map = new HashMap<>();
        // Asks for one key; only keyList.get(0) is used for the upload.
        map.put("count", "1");
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/oss/tencent/token", map, new LoadCallBack<OssTokenResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, OssTokenResp resp) {
                // Code 0 means success; any other code shows the server message, or a default text
                // if the message is empty.
                if (resp.getCode() == 0) {
                    OssTokenResp.DataBean.CredentialsBean credentials = resp.getData().getCredentials();
                    // Wraps the temporary secret id, key, session token and validity window so the
                    // COS client can sign requests.
                    myCredentialProvider = new MySessionCredentialProvider(credentials.getTmpSecretId(),
                            credentials.getTmpSecretKey(), credentials.getSessionToken(), credentials.getExpiredTime(), credentials.getStartTime());
                    String region = resp.getData().getRegion();
                    CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                            .setRegion(region)
                            .isHttps(true) // 使用 HTTPS 请求
                            .builder();
                    // The storage region comes from the same response, so the client is built to
                    // match the bucket the server chose.
                    cosXmlService = new CosXmlService(CreateGroupStepThreeActivity.this, serviceConfig, myCredentialProvider);
                    TransferConfig transferConfig = new TransferConfig.Builder().build();
                    TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
                    // Uploads the local file at groupModel.getUrl() to the returned bucket under
                    // the first key; the fourth argument is null.
                    COSXMLUploadTask cosxmlUploadTask = transferManager.upload(resp.getData().getBucket(), resp.getData().getKeyList().get(0),
                            groupModel.getUrl(), null);
                    // The progress listener is empty, so no progress is shown beyond the dialog.
                    cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                        @Override
                        public void onProgress(long complete, long target) {

                        }
                    });
                    cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                        @Override
                        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                            // The generic result is cast to the upload task result to read
                            // accessUrl, which is later sent as the "url" field.
                            COSXMLUploadTask.COSXMLUploadTaskResult uploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                            String url = uploadTaskResult.accessUrl;
                            groupModel.setInternetUrl(url);
                            // isUpdate is the ossToken parameter captured by this callback, and it
                            // selects which request follows the upload.
                            if (isUpdate) {
                                groupUpdate();
                            } else {
                                groupCreate();
                            }
                        }

                        @Override
                        public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                            // Prints whichever of the client or service exception is present; the
                            // client exception is checked first.
                            dismissDialog();
                            showToast("服务接口异常，请重试。");
                            if (exception != null) {
                                exception.printStackTrace();
                            } else {
                                serviceException.printStackTrace();
                            }
                        }
                    });
                } else {
                    dismissDialog();
                    if (TextUtils.isEmpty(resp.getMessage())) {
                        showToast("请求失败");
                    } else {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                // A failed token request dismisses the dialog so the user can press confirm again.
                dismissDialog();
                showToast("验证码发送失败,请稍后尝试");
            }
        });
    }

    /**
     * 创建群
     */
    private void groupCreate() {
        // A JSONException is only logged, and the request is still sent with whatever fields were
        // put before it.
        JSONObject object = new JSONObject();
        try {
            object.put("name", groupModel.getName());
            object.put("introduction", groupModel.getIntroduction());
            object.put("url", groupModel.getInternetUrl());
            object.put("applyJoinOption", groupModel.getApplyJoinOption());
            object.put("searchOption", groupModel.getSearchOption());
            object.put("longitude", groupModel.getLongitude());
            object.put("latitude", groupModel.getLatitude());
            object.put("city", groupModel.getCityCode());
            object.put("address", groupModel.getAddress());
            object.put("groupType", groupModel.getGroupType());
            // getApplyJoinOption is never null here because initData always sets it. Question,
            // answer and tips go only with "1", and secret and tips only with "3"; options "0" and
            // "2" send none of them.
            if (groupModel.getApplyJoinOption().equals("1")) {
                object.put("question", groupModel.getQuestion());
                object.put("answer", groupModel.getAnswer());
                object.put("tips", groupModel.getTips());
            } else if (groupModel.getApplyJoinOption().equals("3")) {
                object.put("secret", groupModel.getSecret());
                object.put("tips", groupModel.getTips());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.10:8080/group/create", "json",
                new LoadCallBack<CreateGroupResp>(this) {
                    @Override
                    protected void onSuccess(Call call, Response response, CreateGroupResp obj) {
                        dismissDialog();
                        if (obj.getCode() == 0) {
                            showToast("创建成功");
                            // The channel lookup starts before finish(); its callback later opens
                            // ChatActivity using this activity as the context.
                            getChannelDetail(obj.getData().getId(), obj.getData().getDefaultChannelId());
                            setResult(RESULT_OK);
                            // After setting the result, posts a GroupCreateBean through EventBus
                            // so other subscribers can react to the new group.
                            EventBus.getDefault().post(new GroupCreateBean());
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(obj.getMessage())) {
                                showToast(obj.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e) {
                        dismissDialog();
                        showToast("服务接口异常，请重试。");
                    }
                }, object);
    }

    /**
     * 修改群
     */
    private void groupUpdate() {
        // Builds the same body as groupCreate; only the endpoint, the events posted and the toast
        // text differ.
        JSONObject object = new JSONObject();
        try {
            object.put("name", groupModel.getName());
            object.put("introduction", groupModel.getIntroduction());
            object.put("url", groupModel.getInternetUrl());
            object.put("applyJoinOption", groupModel.getApplyJoinOption());
            object.put("searchOption", groupModel.getSearchOption());
            object.put("longitude", groupModel.getLongitude());
            object.put("latitude", groupModel.getLatitude());
            object.put("city", groupModel.getCityCode());
            object.put("address", groupModel.getAddress());
            object.put("groupType", groupModel.getGroupType());
            if (groupModel.getApplyJoinOption().equals("1")) {
                object.put("question", groupModel.getQuestion());
                object.put("answer", groupModel.getAnswer());
                object.put("tips", groupModel.getTips());
            } else if (groupModel.getApplyJoinOption().equals("3")) {
                object.put("secret", groupModel.getSecret());
                object.put("tips", groupModel.getTips());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The group id from the model selects which group is changed.
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.10:8080/group/" + groupModel.getId(), "json",
                new LoadCallBack<CreateGroupResp>(this) {
                    @Override
                    protected void onSuccess(Call call, Response response, CreateGroupResp obj) {
                        dismissDialog();
                        if (obj.getCode() == 0) {
                            showToast("修改成功");
                            // Posts a new, empty ChatInfo on EventBus before the channel lookup
                            // starts.
                            EventBus.getDefault().post(new ChatInfo());
                            getChannelDetail(obj.getData().getId(), obj.getData().getDefaultChannelId());
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(obj.getMessage())) {
                                showToast(obj.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e) {
                        dismissDialog();
                        showToast("服务接口异常，请重试。");
                    }
                }, object);
    }

    /**
     * 获取群默认频道
     */
    private void getChannelDetail(int groupId, int channelUniqueId) {
        // The request has no query parameters; the channel is chosen only by the id in the path.
        Map<String, String> map = new HashMap<>();
        // channelUniqueId is the defaultChannelId from the create or update response, and groupId
        // is passed through to the chat screen.
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/channel/" + channelUniqueId, map, new LoadCallBack<ChannelDetailResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, ChannelDetailResp obj) {
                if (obj.getCode() == 0) {
                    ChannelInfoModel model = obj.getData();
                    // Opens a group chat with the channel's IM id, its own id and its name, along
                    // with the group id.
                    ChatActivity.startActivity(CreateGroupStepThreeActivity.this, model.getImChannelId(),
                            model.getId(), Constants.CHAT_TYPE_GROUP, model.getName(), groupId);
                } else {
                    if (!TextUtils.isEmpty(obj.getMessage())) {
                        showToast(obj.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                // The dialog is not dismissed here because the create or update callback already
                // did so before this request began.
                showToast("服务接口异常，请重试。");
            }
        });
    }
}
