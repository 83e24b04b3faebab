/*
 * Lists AddressSelectItem places in item_address_select rows, showing each name and its address
 * prefixed by a distance from the point set through setLatitude. One row is marked as chosen by
 * showing its check button. setIndex selects a row and redraws every row, which hides the previous
 * mark.
 */
package com.melrolia.islands.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.melrolia.islands.R;
import com.melrolia.islands.base.AddressSelectItem;
import com.melrolia.islands.utils.DistanceHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AddressSelectAdapter extends BaseQuickAdapter<AddressSelectItem, BaseViewHolder> {
    /**
     * Position of the selected row. It starts at 0, so the first row shows the check until
     * setIndex is called.
     */
    private int index;
    private double latitude, longitude;

    public void setLatitude(double lat, double lon) {
        this.latitude = lat;
        this.longitude = lon;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public AddressSelectAdapter() {
        super(R.layout.item_address_select);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddressSelectItem item) {
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvAddress = baseViewHolder.getView(R.id.tv_address);
        ImageButton imageButton = baseViewHolder.getView(R.id.iv_check);
        if (item != null) {
            tvName.setText(item.getName());
            // Only positive values count as a known position. At the default 0, 0 the address is
            // prefixed with a fixed placeholder label instead of a distance, and a negative
            // latitude or longitude takes the same branch.
            if (latitude > 0 && longitude > 0) {
                LatLng mLatLng = new LatLng(latitude, longitude);
                LatLng latLng = new LatLng(item.getLat(), item.getLon());
                int d = DistanceHelper.detDistance(mLatLng, latLng);
                String distance = DistanceHelper.distanceToString(d);
                tvAddress.setText(distance + " | " + item.getAddress());
            } else {
                tvAddress.setText("未知 | " + item.getAddress());
            }

            if (index == baseViewHolder.getLayoutPosition()) {
                imageButton.setVisibility(View.VISIBLE);
            } else {
                imageButton.setVisibility(View.INVISIBLE);
            }

        }
    }
}
