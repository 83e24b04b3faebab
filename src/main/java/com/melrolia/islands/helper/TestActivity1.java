/*
 * Sets up a test screen showing channel items in a four-column grid with drag support. initBinding
 * loads the layout, initView finds the RecyclerView, and initData fills two lists of named entries
 * (18 "频道" items and 20 "其他" items). initData then wires an ItemTouchHelper built on
 * ItemDragHelperCallback into a ChannelAdapter and shows a toast with the clicked item's name.
 * initData relies on recyclerView already being set by initView.
 */
package com.melrolia.islands.helper;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TestActivity1 extends BaseActivity {

    private RecyclerView recyclerView;
    @Override
    protected void initBinding(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test);
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.id_recycler);
    }

    @Override
    protected void initData() {
        final List<ChannelEntity> items = new ArrayList<>();

        for (int i = 0; i < 18; i++) {
            ChannelEntity entity = new ChannelEntity();
            entity.setName("频道" + i);
            items.add(entity);
        }
        final List<ChannelEntity> otherItems = new ArrayList<>();

        for (int i = 0; i < 20; i++) {
            ChannelEntity entity = new ChannelEntity();
            entity.setName("其他" + i);
            otherItems.add(entity);
        }


        // The grid has 4 spans, so the lookup below returns either 1 for a single cell or 4 for a
        // whole row.
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        final ItemDragHelperCallback callback = new ItemDragHelperCallback();
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
        // The adapter gets both lists and the touch helper that is already attached to
        // recyclerView.
        final ChannelAdapter adapter = new ChannelAdapter(this, helper, items, otherItems);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                // Channel items take one column, everything else spans the full row
                return (viewType == 1 || viewType == 3) ? 1 : 4;
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnMyChannelItemClickListener(new ChannelAdapter.OnMyChannelItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The position is used directly as an index into items, so the name shown comes
                // from the first list only.
                Toast.makeText(TestActivity1.this, items.get(position).getName(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
