/*
 * Lists incoming friend requests and lets the user accept the ones still waiting. initData fetches
 * the records into mApplyDatas, which backs the adapter. Tapping a row opens that user's details,
 * and the apply button on a pending row posts an accept. On success the whole list is fetched
 * again, so each row's status comes from the server.
 */
package com.melrolia.islands.activitys.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrolia.islands.R;
import com.melrolia.islands.activitys.user.UserDetailActivity;
import com.melrolia.islands.adapters.ApplyAdapter;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityApplyListBinding;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.ApplyRecordListResp;
import com.melrolia.islands.models.response.BaseResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyListActivity extends BaseActivity {

    private ActivityApplyListBinding binding;
    /**
     * Shared by reference with the adapter and refilled in place, so the adapter always shows this
     * exact list.
     */
    private ArrayList<UserModel> mApplyDatas = new ArrayList<>();
    private ApplyAdapter mApplyAdapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ApplyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_list);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        mApplyAdapter = new ApplyAdapter(this, mApplyDatas);
        mApplyAdapter.setOnItemClickListener(new ApplyAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(ApplyAdapter adapter, int position) {
                // The position indexes mApplyDatas directly, which matches the adapter because the
                // list only changes together with notifyDataSetChanged.
                UserModel userModel = mApplyDatas.get(position);
                UserDetailActivity.startActivity(ApplyListActivity.this, userModel);
            }

            @Override
            public void onItemApplyClicked(ApplyAdapter adapter, int position) {
                UserModel userModel = mApplyDatas.get(position);
                // Only status 0 (waiting on me) sends a request; rows already accepted (1) or
                // rejected (2) ignore the button.
                if (userModel.getFriendAddStatus() == 0) {
                    //进行申请 status 0：待我操作 1：通过 2：拒绝
                    friendCommit(userModel);
                }
            }
        });
        binding.rcvListApply.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvListApply.setAdapter(mApplyAdapter);
    }

    @Override
    protected void initData() {
        // Loaded once each time the screen is created and not again on resume.
        getApply();
    }

    private void getApply() {
        String url = "http://203.0.113.1:8080/friend/record_list";
        HashMap<String, String> mParam = new HashMap<>();
        OkHttpManager.getInstance().getRequest(ApplyListActivity.this, url, mParam, new LoadCallBack<ApplyRecordListResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, ApplyRecordListResp resp) {
                if (resp.getCode() == 0) {//请求成功
                    mApplyDatas.clear();
                    // On code 0 the list is replaced with the server's user list, so any row the
                    // server no longer returns disappears.
                    mApplyDatas.addAll(resp.getData().getUserList());
                    mApplyAdapter.notifyDataSetChanged();
                } else {
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("服务接口异常，请重试。");
            }

        });
    }

    /**
     * 申请提交
     * status 0：待我操作 1：通过 2：拒绝
     */
    private void friendCommit(UserModel userModel) {
        String url = "http://203.0.113.1:8080/friend/commit";
        JSONObject jsonObject = new JSONObject();
        try {
            // The request is keyed by the requester's user id and always sends status "1" as a
            // string, which means accept, so this screen never rejects a request.
            jsonObject.put("fromUserId", userModel.getUserId());
            jsonObject.put("status", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpManager.getInstance().postRequest(ApplyListActivity.this, url, "json", new LoadCallBack<BaseResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseResp resp) {
                if (resp.getCode() == 0) {//请求成功
                    showToast("操作成功");
                    // Refetches instead of editing the row locally, so after success the row shows
                    // the status the server now holds.
                    getApply();
                } else {
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                // On failure the list is left unchanged.
                showToast("服务接口异常，请重试。");
            }

        }, jsonObject);
    }
}
