/*
 * Lists every channel of a group as a single-choice list and saves the chosen one as the user's
 * default channel. initData reads groupId and loads the group detail. The channels of all its
 * classes are flattened into list, with the current default pre-checked and its id kept in
 * channelId. Tapping a row moves the check to it and updates channelId. The title bar's right
 * action posts channelId and groupId, and on success the screen closes.
 */
package com.melrolia.islands.activitys.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.adapters.ChannelDefAdapter;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.models.ChannelInfoModel;
import com.melrolia.islands.models.GroupInfoModel;
import com.melrolia.islands.models.response.BaseResp;
import com.melrolia.islands.models.response.GroupDetailResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.CoreUtils;
import com.melrolia.islands.view.CustomTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 设置默认频道
 *
 */

public class ChannelDefActivity extends BaseActivity {
    private CustomTitleBar titleBar;
    private RecyclerView recyclerView;
    private ChannelDefAdapter adapter;
    /**
     * Flattened channels from every class, shared with the adapter, so changes must be made in
     * place followed by notifyDataSetChanged.
     */
    private List<ChannelInfoModel> list = new ArrayList<>();
    private int groupId;
    /**
     * Id of the checked channel and the value setDefaultChannel sends; it stays 0 until the detail
     * load or a tap sets it.
     */
    private int channelId;

    /**
     * @param context 上下文
     * @param groupId 群组Id
     */
    public static void startActivity(Context context, int groupId) {
        Intent intent = new Intent(context, ChannelDefActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        setContentView(R.layout.activity_channel_def);
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChannelDefAdapter(list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every row is unchecked and then the tapped one checked, keeping exactly one
                // selection: tapping position 2 of 4 leaves only index 2 checked and sets
                // channelId to that row's id.
                for (int i = 0; i < list.size(); i++) {
                    ChannelInfoModel channelInfoModel = list.get(i);
                    channelInfoModel.setChecked(false);
                    if (i == position) {
                        channelId = channelInfoModel.getId();
                        channelInfoModel.setChecked(true);
                    }
                    list.set(i, channelInfoModel);
                }
                adapter.notifyDataSetChanged();
            }
        });

        titleBar = findViewById(R.id.titlebar);
        titleBar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefaultChannel();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra yields -1, and the request below is still made with that value.
        groupId = getIntent().getIntExtra("groupId", -1);
        getGroupDetail();
    }


    /**
     * 组ID获取群组数据
     */
    private void getGroupDetail() {
        HashMap<String, String> param = new HashMap<>();
        // The dialog is dismissed in both callbacks, so it closes on success and on error.
        showDialog();
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/group/" + groupId, param, new LoadCallBack<GroupDetailResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupDetailResp groupDetailResp) {
                dismissDialog();
                if (groupDetailResp.getCode() == 0) {
                    GroupInfoModel groupInfoModel = groupDetailResp.getData();

                    // A null detail or an empty class list leaves the list and the adapter
                    // untouched.
                    if (null != groupInfoModel && !CoreUtils.isEmpty(groupInfoModel.getClassList())) {

                        for (int i = 0; i < groupInfoModel.getClassList().size(); i++) {
                            ArrayList<ChannelInfoModel> channelList = groupInfoModel.getClassList().get(i).getChannelList();
                            if (!CoreUtils.isEmpty(channelList)) {
                                for (int j = 0; j < channelList.size(); j++) {
                                    ChannelInfoModel channelInfoModel = channelList.get(j);
                                    // getDefaultChannel is unboxed with intValue, so it must be
                                    // non-null; if several channels are flagged 1, channelId ends
                                    // as the last one in class-then-channel order.
                                    if (channelInfoModel.getDefaultChannel().intValue() == 1) {
                                        channelId = channelInfoModel.getId();
                                        channelInfoModel.setChecked(true);
                                    } else {
                                        channelInfoModel.setChecked(false);
                                    }
                                    // Channels are appended in class order and, within each class,
                                    // in channel order, which is the order the rows appear in.
                                    list.add(channelInfoModel);
                                }
                            }
                        }

                        // Notified once after all classes are flattened, rather than per row.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (!TextUtils.isEmpty(groupDetailResp.getMessage())) {
                        showToast(groupDetailResp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int errorNum, Exception e) {
                dismissDialog();
                showToast("服务接口异常，请重试。");
            }
        });
    }


    /**
     * 设置默认频道
     */
    private void setDefaultChannel() {
        // The body is an empty JSON object; both ids travel in the request path.
        JSONObject param = new JSONObject();
        showDialog();
        // The path carries channelId first and groupId second.
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.10:8080/userDefaultChannel/setDefaultChannel/" + channelId + "/" + groupId, "json", new LoadCallBack<BaseResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseResp baseResp) {
                dismissDialog();
                if (baseResp.getCode() == 0) {
                    showToast("设置成功");
                    // The screen closes only when the server returns code 0; on an error it stays
                    // open so the user can retry.
                    finish();
                } else {
                    if (!TextUtils.isEmpty(baseResp.getMessage())) {
                        showToast(baseResp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int errorNum, Exception e) {
                dismissDialog();
                showToast("服务接口异常，请重试。");
            }
        }, param);
    }

}
