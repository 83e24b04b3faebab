/*
 * Shows a full-screen grid of groups, five per row, where each tap toggles an item's show flag. On
 * confirm it passes the ids of every item whose flag is 0 to the listener. The list held here is
 * new, but its elements are the caller's GroupInfoModel objects, so the toggles also change the
 * models the caller passed in. The listener is not a constructor argument: setOnItemClickListener
 * must be called before confirm is tapped.
 */
package com.melrolia.islands.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.adapters.OpenGroupAdapter;
import com.melrolia.islands.models.GroupInfoModel;

import java.util.ArrayList;

public class GroupListPopWindow extends PopupWindow {
    private ArrayList<GroupInfoModel> mGroupDatas = new ArrayList<>();
    private RecyclerView rcvList;
    private Button btn_confirm;
    private OpenGroupAdapter openGroupAdapter;

    //声明接口变量
    private GroupListPopWindow.OnItemClickListener listener;
    public GroupListPopWindow(Context context, ArrayList<GroupInfoModel> datas) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popwindow_group_list, null);
        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Uses the app's popup animation style for show and dismiss.
        setAnimationStyle(R.style.popwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        rcvList =  view.findViewById(R.id.rcv_drug_list);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        mGroupDatas.addAll(datas);
        openGroupAdapter = new OpenGroupAdapter(context,mGroupDatas);
        openGroupAdapter.setOnItemClickListener(new OpenGroupAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(OpenGroupAdapter adapter, int position) {
                // Flips the flag: 0 becomes 1, and any value other than 0 becomes 0. The whole
                // grid is then rebound.
                int show = mGroupDatas.get(position).getShow()==0?1:0;
                mGroupDatas.get(position).setShow(show);
                openGroupAdapter.notifyDataSetChanged();
            }
        });
        rcvList.setLayoutManager(new GridLayoutManager(context,5));
        rcvList.setAdapter(openGroupAdapter);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects ids in list order where show is 0: flags 0, 1, 0 on ids 5, 6, 7 give
                // [5, 7]. If every flag is non-zero, an empty list is still passed on.
                ArrayList<Integer> param = new ArrayList<>();
                for (GroupInfoModel item:mGroupDatas){
                    if(item.getShow()==0){
                        param.add(item.getId());
                    }
                }
                listener.onItemClicked(param);
            }
        });
    }
    //添加接口 让外部设置
    //   接口使用的步骤
    //1.定义接口
    public interface OnItemClickListener{
        void onItemClicked(ArrayList<Integer> ids);
    }

    //3.让外部设置接口对象
    public void setOnItemClickListener(GroupListPopWindow.OnItemClickListener listener){
        this.listener = listener;
    }

}
