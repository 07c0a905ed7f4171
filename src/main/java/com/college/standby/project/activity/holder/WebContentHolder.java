/*
 * Shows a web page inside a BridgeWebView under a title bar. setParams must be called before
 * onInit, which binds the views, picks the title from type, configures the WebView and loads url.
 * A progress dialog follows page loads, shown on start and dismissed on finish. The back button in
 * the title bar walks the page history through handleBack before closing the screen.
 */
package com.college.standby.project.activity.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.base.BaseViewController;
import com.college.standby.project.utils.webviewjs.BridgeWebView;

public class WebContentHolder extends BaseViewController {
    private WebContentViewHolder viewHolder;
    private WebSettings webSettings;
    private String url;
    private String type;
    public WebContentHolder(Context context, View view) {
        super(context, view);
    }
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.linear_main_title_left:
                if (!handleBack()) {
                    finishActivity();
                }
                break;
        }
    }
    @Override
    public void onInit() {
        super.onInit();
        viewHolder = new WebContentViewHolder(view);
        viewHolder.linearMainTitleLeft.setOnClickListener(this.clickListener);
        viewHolder.linearMainTitleRight.setVisibility( View.INVISIBLE);
        // type must be non-null here, so setParams has to come first. "1" and "2" set fixed
        // titles, "3" takes the page's own title later in onReceivedTitle, and any other value
        // leaves the layout's title text.
        if(type.equals("1")){
            viewHolder.textMainTopTitle.setText("轻备课堂隐私协议");
        }else if(type.equals("2")){
            viewHolder.textMainTopTitle.setText("轻备课堂用户协议");
        }
        webSettings = this.viewHolder.webContent.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load come from the network, ignoring cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Appends a fixed suffix to the device's default user agent string for requests from this
        // view.
        String userAgentString = webSettings.getUserAgentString();
        webSettings.setUserAgentString(userAgentString+"qbjk");
        this.viewHolder.webContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only type "3" uses the page title. It is applied on each title change, so
                // navigating to another page updates the header too.
                if(type.equals("3")){
                    viewHolder.textMainTopTitle.setText(view.getTitle());
                }
            }
        });
        this.viewHolder.webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dialog.dismiss();
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                dialog.show();
            }
        });
        // Loading an empty HTML document first blanks the view before the real URL loads.
        this.viewHolder.webContent.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        this.viewHolder.webContent.loadUrl(url);
    }
    /**
     * Returns true when it moved back one page in the WebView history, meaning the back press was
     * consumed. It returns false when there is no history or webContent has been cleared, so the
     * caller closes the screen. It needs onInit to have run, because viewHolder is null until
     * then.
     */
    public boolean handleBack() {
        if (this.viewHolder.webContent == null) {
            return false;
        }
        if (this.viewHolder.webContent.canGoBack()) {
            this.viewHolder.webContent.goBack();
            return true;
        }
        return false;
    }
    /**
     * Only stores the values, which take effect in the next onInit, so calling it later does not
     * reload an already set-up view.
     */
    public void setParams(String url,String type){
        this.url=url;
        this.type=type;
    }
    static class WebContentViewHolder {
        @BindView(R.id.images_main_title_linear_left_images)
        ImageView imagesMainTitleLinearLeftImages;
        @BindView(R.id.text_main_title_linear_left_title)
        TextView textMainTitleLinearLeftTitle;
        @BindView(R.id.linear_main_title_left)
        LinearLayout linearMainTitleLeft;
        @BindView(R.id.text_main_top_title)
        TextView textMainTopTitle;
        @BindView(R.id.text_main_title_linear_right_title)
        TextView textMainTitleLinearRightTitle;
        @BindView(R.id.linear_main_title_right)
        RelativeLayout linearMainTitleRight;
        @BindView(R.id.web_content)
        BridgeWebView webContent;
        WebContentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
