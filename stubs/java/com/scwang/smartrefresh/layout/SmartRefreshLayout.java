// Stand-in for SmartRefreshLayout 1.x, built on androidx SwipeRefreshLayout (pull to refresh; no load-more footer).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    /** This layout has no load-more footer: loading more is the list adapter's own work. */
    public void setEnableLoadMore(boolean enabled) {
    }

    public void setRefreshHeader(ClassicsHeader header) {
        // Only the header's text colour is used, as the spinner colour; the real layout shows the
        // header view itself as the pull indicator.
        setColorSchemeColors(header.getCurrentTextColor());
    }

    // Qualified: inside this class the simple name would be SwipeRefreshLayout's own listener type.
    public void setOnRefreshListener(final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }
}
