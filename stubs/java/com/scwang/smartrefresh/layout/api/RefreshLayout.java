// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (what a refresh listener is handed).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();
}
