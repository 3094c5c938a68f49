/*
 * Sizes a ListView so it shows every row at once. It builds and measures each adapter row, then
 * sets the layout height to their sum plus the dividers between them.
 */
package com.sydalio.nonghuobang.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 测量ListView所有子项的高度，并将ListView的高度设置为全部内容的高度
 *
 */

public class ListViewHelper {
	
	public static int measureListViewHeight(ListView listView) {
        int totalHeight = 0;
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        
        int size = adapter.getCount();
        for (int i = 0; i < size; i++) {
        	View view = adapter.getView(i, null, listView);
            // measure(0,0) measures with no size limit in either direction; each row is built with
            // a null convertView, so none are reused.
            view.measure(0, 0);
            totalHeight += view.getMeasuredHeight();
        }
        
        ViewGroup.LayoutParams params = listView.getLayoutParams();     
        // E.g. three rows of 50px with a 2px divider give 150 + 2*2 = 154; the returned value,
        // 150, leaves the dividers out.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
        return totalHeight;
    }

}
