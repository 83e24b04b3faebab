/*
 * Manages the classes and channels of one group as a single reorderable list. getGroupDetail
 * flattens the server's class list into channelEntities: each class row (type_item) is followed by
 * its channel rows (type_foot), and the adapter renders that list directly. The header button
 * toggles edit mode, which enables long-press dragging. A second press checks the first row and
 * posts the whole ordering, including each channel's parent class, through updateChannel. Classes
 * are created through a pop-up window and classCreate, channels through CreateChannelActivity for
 * a result, and rows are deleted through their child buttons. Every successful change ends by
 * calling getGroupDetail again to rebuild the list.
 */
package com.melrolia.islands.activitys.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.helper.ChannelEntity;
import com.melrolia.islands.helper.ClassManagerAdapter;
import com.melrolia.islands.helper.ItemDragHelperCallback;
import com.melrolia.islands.helper.OnDragVHListener;
import com.melrolia.islands.models.ChannelClassificationModel;
import com.melrolia.islands.models.ChannelInfoModel;
import com.melrolia.islands.models.KeyValueModel;
import com.melrolia.islands.models.response.BaseResp;
import com.melrolia.islands.models.response.CreateClassResp;
import com.melrolia.islands.models.response.GroupDetailResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.CustomToast;
import com.melrolia.islands.utils.StatusBarUtil;
import com.melrolia.islands.view.CreateClassPopWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.clans.fab.FloatingActionMenu;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 频道管理界面
public class ChannelManagerActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private ClassManagerAdapter adapter;
    private TextView tv_header_more;
    /**
     * This is the same list instance the adapter holds, so getGroupDetail clears and refills it in
     * place, in the order class row then that class's channels.
     */
    private List<ChannelEntity> channelEntities = new ArrayList<>();
    /**
     * Refilled with a copy of the adapter data each time a drag starts.
     */
    private List<ChannelEntity> items = new ArrayList<>();
    /**
     * Read by the drag callback on each long press, and decides whether the header button enters
     * edit mode or saves.
     */
    private boolean isEdit = false;
    /**
     * Holds the class models from the last load; used to build the class choices passed to the
     * create-channel screen.
     */
    private ArrayList<ChannelClassificationModel> classList = new ArrayList<>();
    private int groupId;
    private RelativeLayout relativeLayout;
    private CreateClassPopWindow classPopWindow;
    private FloatingActionMenu addButton;

    public static void startActivity(Context context, int groupId) {
        Intent intent = new Intent(context, ChannelManagerActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        setContentView(R.layout.activity_channel_manager);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        recyclerView = findViewById(R.id.id_recycler);
        relativeLayout = findViewById(R.id.rly_parent);
        tv_header_more = findViewById(R.id.tv_header_more);
        addButton = findViewById(R.id.addButton);

        adapter = new ClassManagerAdapter(channelEntities);
        // With a single column, the grid behaves as a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        // isLongPressDragEnabled reads isEdit live, so flipping the field turns dragging on or off
        // without reattaching the helper.
        ItemTouchHelper.Callback callback = new ItemDragHelperCallback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return isEdit;
            }
        };

        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);

        recyclerView.setAdapter(adapter);

        adapter.setOnDragVHListener(new OnDragVHListener() {
            @Override
            public void onItemSelected() {
                items.clear();
                items.addAll(adapter.getData());
            }

            @Override
            public void onItemFinish() {

            }
        });

        // A child click on a class row deletes the class, and on any other row deletes the
        // channel. An out-of-range position or any other exception is swallowed, so the tap then
        // does nothing.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    ChannelEntity channelEntity = ChannelManagerActivity.this.adapter.getData().get(position);

                    if(channelEntity.getItemType()==ClassManagerAdapter.type_item){
                        deleteSort(channelEntity.getId());
                    }else{
                        deleteChannel(channelEntity.getId());
                    }
                } catch (Exception e) {
                }
            }
        });

        findViewById(R.id.create_channel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Classes are converted to id/name pairs for the create-channel screen; its result
                // comes back through onActivityResult.
                ArrayList<KeyValueModel> list = new ArrayList<>();
                for (ChannelClassificationModel classdata : classList) {
                    KeyValueModel keyValueModel = new KeyValueModel(classdata.getId(), classdata.getName());
                    list.add(keyValueModel);
                }

                CreateChannelActivity.startActivityForResult(ChannelManagerActivity.this, groupId, list);

            }
        });

        findViewById(R.id.create_class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });

        tv_header_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press enters edit mode. The floating add menu stays hidden until a
                // save succeeds.
                if (!isEdit) {
                    isEdit = true;
                    tv_header_more.setText("完成");
                    addButton.setVisibility(View.GONE);
                    adapter.setIsUpdate(true);
                } else {
                    // A save is refused when the first row is a channel, because updateChannel
                    // gives each channel the nearest class row above it as parent, and a channel
                    // at the top would have none. With an empty list, get(0) throws, the exception
                    // is swallowed, and an empty batch is still sent.
                    try {
                        ChannelEntity channelEntity = adapter.getData().get(0);

                        if(channelEntity.getItemType() != ClassManagerAdapter.type_item){
                            CustomToast.showToast("当前排序错误");
                            return;
                        }
                    }catch (Exception e){

                    }

                    updateChannel();
                }

            }
        });

        findViewById(R.id.rly_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        groupId = getIntent().getIntExtra("groupId", 0);

        getGroupDetail();
    }

    /**
     * Serialises the adapter's current order, so it reflects any drags. Each row gets its id, its
     * name and its position as order. classId follows the latest class row seen, and every channel
     * row after it gets that class as parent. For example, rows [A class, c1, B class, c2] give
     * orders 0 to 3, with c1 under A and c2 under B. If building the JSON throws, the error is
     * printed and whatever was built so far is still posted.
     */
    private void updateChannel() {
        JSONObject params = new JSONObject();

        try {
            List<ChannelEntity> datas = adapter.getData();
            JSONArray channels = new JSONArray();
            String classId = null;
            for (int i = 0; i < datas.size(); i++) {
                ChannelEntity channelEntity = datas.get(i);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", channelEntity.getId());
                jsonObject.put("name", channelEntity.getName());
                jsonObject.put("order", i);
                if (channelEntity.getItemType() == ClassManagerAdapter.type_item) {
                    classId = channelEntity.getId();
                }
                if (classId != null && channelEntity.getItemType() == ClassManagerAdapter.type_foot) {
                    jsonObject.put("parent", classId);
                }
                channels.put(jsonObject);
            }
            // The whole list goes in one batch, so every class and channel position is rewritten
            // together.
            params.put("channels", channels);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The loading dialog is dismissed in both callbacks.
        showDialog();
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.1:8080/channel/updateBatch/channel",
                "json",
                new LoadCallBack<BaseResp>(this) {

                    @Override
                    protected void onSuccess(Call call, Response response, BaseResp baseResp) {
                        dismissDialog();
                        // Only a successful save leaves edit mode; on failure the screen stays in
                        // edit mode with the dragged order intact.
                        if (baseResp.getCode() == 0) {
                            isEdit = false;
                            tv_header_more.setText("编辑");
                            addButton.setVisibility(View.VISIBLE);
                            adapter.setIsUpdate(false);

                            // Posts an empty ChatInfo on the default EventBus so that subscribers
                            // to that type are notified of the change.
                            EventBus.getDefault().post(new ChatInfo());
                        } else if (!TextUtils.isEmpty(baseResp.getMessage())) {
                            showToast(baseResp.getMessage());
                        }
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e) {
                        dismissDialog();
                        showToast("服务接口异常，请重试。");
                    }
                }, params);
    }

    private void getGroupDetail() {
        HashMap<String, String> params = new HashMap<>();

        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.1:8080/group/" + groupId, params, new LoadCallBack<GroupDetailResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupDetailResp groupDetailResp) {
                // The lists are cleared before the code is checked, so a non-zero code leaves an
                // empty list on screen after the notify below.
                classList.clear();
                channelEntities.clear();
                if (groupDetailResp.getCode() == 0) {
                    if (groupDetailResp.getData().getClassList() != null) {
                        for (ChannelClassificationModel channelClassificationModel : groupDetailResp.getData().getClassList()) {
                            ChannelEntity channelEntity = new ChannelEntity();

                            // The class row is added before its channels; updateChannel relies on
                            // this to derive parents.
                            channelEntity.setType(ClassManagerAdapter.type_item);
                            channelEntity.setName(channelClassificationModel.getName());
                            channelEntity.setId(channelClassificationModel.getId());
                            channelEntities.add(channelEntity);

                            classList.add(channelClassificationModel);

                            if (channelClassificationModel.getChannelList() != null) {
                                for (ChannelInfoModel channelInfoModel : channelClassificationModel.getChannelList()) {
                                    ChannelEntity entity = new ChannelEntity();
                                    entity.setType(ClassManagerAdapter.type_foot);
                                    entity.setName(channelInfoModel.getName());
                                    // Channel ids are converted to strings so that class and
                                    // channel rows share one id type.
                                    entity.setId(channelInfoModel.getId() + "");
                                    channelEntities.add(entity);
                                }
                            }
                        }
                    }
                } else if (!TextUtils.isEmpty(groupDetailResp.getMessage())) {
                    showToast(groupDetailResp.getMessage());
                }

                // Runs for every successful response, including error codes, so the adapter always
                // matches the cleared or rebuilt list.
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        });
    }

    /**
     * A new pop-up is built on each call. Confirming requires a non-empty name, and the background
     * stays dimmed to 0.5 until the dismiss listener restores it.
     */
    private void showPopWindow() {
        hideSoftInput();
        classPopWindow = new CreateClassPopWindow(this, new CreateClassPopWindow.OnItemClickListener() {
            @Override
            public void onConfirm() {
                if (TextUtils.isEmpty(classPopWindow.getClassName())) {
                    showToast("请输入分类名");
                } else {
                    classCreate(classPopWindow.getClassName());
                }
            }
        });

        //弹窗消失的监听，进行背景的设置
        classPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复背景的不透明度
                setBackgroundAlpha(1.0f);
            }
        });
        // Lets the window resize when the soft keyboard opens, so the pop-up at the bottom is not
        // covered.
        classPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        classPopWindow.showAtLocation(relativeLayout, Gravity.BOTTOM, 0, 0);

        setBackgroundAlpha(0.5f);
    }

    /**
     * The new class is attached to this group through parent. On success the pop-up closes and the
     * list reloads; a non-zero code leaves the pop-up open with no message.
     */
    private void classCreate(String className) {
        JSONObject params = new JSONObject();
        try {
            params.put("parent", groupId);
            params.put("name", className);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.1:8080/channel/class/create",
                "json",
                new LoadCallBack<CreateClassResp>(this) {

                    @Override
                    protected void onSuccess(Call call, Response response, CreateClassResp groupCreateResp) {
                        if (groupCreateResp.getCode() == 0) {
                            if (classPopWindow != null && classPopWindow.isShowing()) {
                                classPopWindow.dismiss();
                            }
                            getGroupDetail();
                        }
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e) {
                        showToast("服务接口异常，请重试。");
                    }
                }, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the create-channel screen returns RESULT_OK for its own
        // request code.
        if (resultCode == Activity.RESULT_OK && requestCode == CreateChannelActivity.REQUEST_CODE_CREATE_CHANNEL) {
            getGroupDetail();
        }
    }

    /**
     * The class id travels in the path with an empty body; on success the list is rebuilt from the
     * server instead of removing the row locally.
     */
    private void deleteSort(String sortId){
        JSONObject params = new JSONObject();

        showDialog();

        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.1:8080/channel/class/delete/" + sortId,
                "json",
                new LoadCallBack<CreateClassResp>(this) {

                    @Override
                    protected void onSuccess(Call call, Response response, CreateClassResp groupCreateResp) {
                        dismissDialog();
                        if (groupCreateResp.getCode() == 0) {
                            getGroupDetail();
                        } else {
                            showToast(groupCreateResp.getMessage());
                        }
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e) {
                        dismissDialog();
                        showToast("服务接口异常，请重试。");
                    }
                }, params);
    }

    /**
     * Deletes one channel by id in the path, the same request that ChannelDetailActivity sends.
     * Only the code and message of the response are read.
     */
    private void deleteChannel(String channelId){
        JSONObject params = new JSONObject();

        showDialog();

        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.1:8080/channel/delete/" + channelId,
                "json",
                new LoadCallBack<CreateClassResp>(this) {

                    @Override
                    protected void onSuccess(Call call, Response response, CreateClassResp groupCreateResp) {
                        dismissDialog();
                        if (groupCreateResp.getCode() == 0) {
                            getGroupDetail();
                        } else {
                            showToast(groupCreateResp.getMessage());
                        }
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e) {
                        dismissDialog();
                        showToast("服务接口异常，请重试。");
                    }
                }, params);
    }
}
