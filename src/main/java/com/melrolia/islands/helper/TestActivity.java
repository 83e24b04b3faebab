/*
 * Shows a single-column list of two header rows, each followed by five channel rows, that the user
 * can reorder by long-press drag. The row order is copied when a row is reported selected. When
 * the drag ends with a channel row at the top, the copy is put back and an error toast is shown.
 */
package com.melrolia.islands.helper;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity {
    private RecyclerView recyclerView;
    /**
     * Copy of the adapter's rows taken when a drag begins, used to undo a drag that leaves a
     * non-header row first.
     */
    private List<ChannelEntity> entities=new ArrayList<>();
    @Override
    protected void initBinding(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test);
    }

    @Override
    protected void initView() {
        // initData uses this field, so it must run after initView.
        recyclerView=findViewById(R.id.id_recycler);
    }

    @Override
    protected void initData() {
        List<ChannelEntity> items=new ArrayList<ChannelEntity>();
        ChannelEntity item=new ChannelEntity();
        item.setName("分类1");
        item.setType(ClassManagerAdapter.type_item);
        items.add(item);
        // Builds 12 rows in all: a header, five channels, a second header, and five more channels.
        for (int i = 0; i < 5; i++) {
            ChannelEntity item2=new ChannelEntity();
            item2.setType(ClassManagerAdapter.type_foot);
            item2.setName("频道1"+i);
            items.add(item2);
        }
        ChannelEntity item1=new ChannelEntity();
        item1.setName("分类2");
        item1.setType(ClassManagerAdapter.type_item);
        items.add(item1);
        for (int i = 0; i < 5; i++) {
            ChannelEntity item2=new ChannelEntity();
            item2.setType(ClassManagerAdapter.type_foot);
            item2.setName("频道2"+i);
            items.add(item2);
        }
        // A span count of 1 gives a single column, so the rows stack as a plain list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(manager);
        // Long-press dragging is switched on here, and the rest of the drag handling comes from
        // ItemDragHelperCallback.
        ItemDragHelperCallback callback = new ItemDragHelperCallback(){
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        };
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        ClassManagerAdapter adapter;
        recyclerView.setAdapter( adapter=new ClassManagerAdapter(items));

        adapter.setOnDragVHListener(new OnDragVHListener() {
            @Override
            public void onItemSelected() {
                // Clearing the list first means the copy holds only the current order, not rows
                // left over from an earlier drag.
                entities.clear();
                entities.addAll(adapter.getData());
            }

            @Override
            public void onItemFinish() {
                // Only position 0 is checked, so a drag counts as wrong only when the list no
                // longer starts with a header.
                if (adapter.getData().get(0).getItemType()!=ClassManagerAdapter.type_item) {
                    CustomToast.showToast("排序错误");
                    // Refills items from the saved copy, then redraws every row to show the
                    // restored order.
                    items.clear();
                    items.addAll(entities);
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }
}
