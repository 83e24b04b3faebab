/*
 * Lets the user pick members of one channel and hands the picks back to the screen that launched
 * it. The launcher passes a channel id; initData reads it and getChannelMember loads the members
 * into mChannelUserList, the same list the adapter draws from. A tap flips a member's check flag.
 * The title bar's right text gathers the checked members' IM ids and nicknames into two matching
 * lists and returns them with RESULT_OK, together with the launching intent's extras.
 */
package com.melrolia.islands.activitys.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.adapters.ChannelNumberAdapter;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.GroupMemberListResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.CoreUtils;
import com.melrolia.islands.utils.CustomToast;
import com.melrolia.islands.view.CustomTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GroupMemberSelectActivity extends BaseActivity {

    private CustomTitleBar titleBar;
    private RecyclerView recyclerView;
    private ChannelNumberAdapter adapter;

    /**
     * Read from the launching intent and 0 when the extra is missing; it is sent in the request
     * either way.
     */
    private int channelId;
    //用于存储频道成员数据
    private ArrayList<UserModel> mChannelUserList = new ArrayList<>();

    /**
     * Launches with startActivityForResult and request code 0, so the caller must be an Activity
     * and gets the "ids" and "names" lists in its onActivityResult.
     */
    public static void startActivity(Activity context, int channelId) {
        Intent intent = new Intent(context, GroupMemberSelectActivity.class);
        intent.putExtra("channelId", channelId);
        context.startActivityForResult(intent, 0);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_number_select);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.titlebar);
        recyclerView = findViewById(R.id.recyclerview);
        // The adapter is built on the same list instance that getChannelMember later clears and
        // refills, so notifyDataSetChanged is enough to show new data; assigning a new list to the
        // field would leave the adapter showing the old one.
        adapter = new ChannelNumberAdapter(mChannelUserList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position is used directly as an index into mChannelUserList, which is valid
                // because that list is the adapter's own data.
                UserModel model = mChannelUserList.get(position);
                model.setCheck(!model.isCheck());
                mChannelUserList.set(position, model);
                // Redraws every row so the toggled check state shows at once.
                adapter.notifyDataSetChanged();
            }
        });
        titleBar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                ArrayList<String> ids = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();
                // ids and names stay parallel: entry i of each belongs to the same member, in list
                // order. For example, if only rows 1 and 3 are checked, both lists get two
                // entries, row 1's first.
                for (UserModel model : mChannelUserList) {
                    if (model.isCheck()) {
                        ids.add(model.getImUserId());
                        names.add(model.getNickname());
                    }
                }
                // When nothing is checked, a toast is shown and the screen stays open without
                // setting a result.
                if (CoreUtils.isEmpty(ids)) {
                    CustomToast.showToast("请选择群成员");
                    return;
                }
                intent.putStringArrayListExtra("ids", ids);
                intent.putStringArrayListExtra("names", names);
                // Copies the launching intent's extras, including channelId, into the result so
                // the caller can tell which channel the picks came from.
                intent.putExtras(getIntent());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        channelId = getIntent().getIntExtra("channelId", 0);
        getChannelMember();
    }

    private void getChannelMember() {
        Map<String, String> params = new HashMap<>();
        params.put("channelId", channelId + "");

        // The progress dialog opened here is closed in both the success and the error callback.
        showDialog();
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/channel/member/list", params, new LoadCallBack<GroupMemberListResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupMemberListResp resp) {
                dismissDialog();
                // A code of 0 means success; any other code shows the server message, and only
                // when it is not empty.
                if (resp.getCode() == 0) {

                    //群成员
                    mChannelUserList.clear();
                    // The list is cleared first, so a reload replaces the members instead of
                    // adding duplicates.
                    mChannelUserList.addAll(resp.getData().getUserList());
                    adapter.notifyDataSetChanged();
                } else {
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                dismissDialog();
                // On a network or status error the list is left unchanged and a generic retry
                // toast is shown.
                showToast("服务接口异常，请重试。");
            }
        });
    }

}
