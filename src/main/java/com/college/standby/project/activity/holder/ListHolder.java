/*
 * Screen controller that keeps paging and text state for a list: initData records a title, a
 * content string, the page number and the page size, and starts an empty item list.
 */
package com.college.standby.project.activity.holder;

import android.content.Context;
import android.view.View;

import com.college.standby.project.base.BaseViewController;

import java.util.ArrayList;
import java.util.List;

public class ListHolder extends BaseViewController {
    private int pageNum;
    private int pageSize = 0;
    private String title;
    private String content;
    private List<String> items;
    private boolean loading = false;
    private boolean enabled = true;
    private boolean visible = true;
        public ListHolder(Context context, View view) {
            super(context, view);
        }
        /**
         * Calling initData again replaces all four values and drops any items gathered so far,
         * because items is always given a fresh list; the symbol argument is what ends up in
         * content.
         */
        public void initData(final String title, final String symbol, final int pageNum, final int pageSize) {
            this.title    = title;
            this.content     = symbol;
            this.pageNum  = pageNum;
            this.pageSize = pageSize;
            this.items    = new ArrayList<>();
        }
}
