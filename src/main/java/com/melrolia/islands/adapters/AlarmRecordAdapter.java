/*
 * Builds item_alarm_record rows through data binding and forwards a tap on a row to the listener
 * as the adapter plus the row's adapter position. The holder wires the click once, when it is
 * created. The listener field is read at tap time, so it may be set or replaced after the rows
 * already exist.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemAlarmRecordBinding;

import java.util.ArrayList;

public class AlarmRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> mDatas;
    private Context mContext;
    private OnRecyclerItemClickListener listener;


    public AlarmRecordAdapter(Context context, ArrayList<String> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAlarmRecordBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_alarm_record, parent, false);
        return new AlarmRecordHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        return 30;
    }

    private class AlarmRecordHolder extends RecyclerView.ViewHolder {

        ItemAlarmRecordBinding binding;

        private AlarmRecordHolder(ItemAlarmRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from getAdapterPosition, which is
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    // setOnItemClickListener must be called before the first tap.
                    listener.onItemClicked(AlarmRecordAdapter.this, getAdapterPosition());
                }
            });
        }
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The callback receives the adapter itself, so one listener can tell which adapter the tap
     * came from.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClicked(AlarmRecordAdapter adapter, int position);
    }
}
