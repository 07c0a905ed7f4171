package com.college.standby.project.utils.webviewjs;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the page screen. WebContentHolder uses only what WebView itself offers, so this
 * class adds nothing but the constructor the layout inflater needs.
 */
public class BridgeWebView extends WebView {

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
