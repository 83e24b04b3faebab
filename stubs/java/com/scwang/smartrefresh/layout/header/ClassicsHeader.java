// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: gives the pull indicator its colour.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        super(context);
        setTextColor(Color.DKGRAY);
    }
}
