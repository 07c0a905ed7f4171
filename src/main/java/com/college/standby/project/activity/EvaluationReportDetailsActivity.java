/*
 * Shows a single evaluation report as a web page. The course name and report URL come from the
 * intent extras "curriculumName" and "evalReport" that EvaluationReportActivity puts in. The
 * WebView is set to allow pinch zoom without on-screen buttons and to fit the page to its width
 * before the URL is loaded.
 */
package com.college.standby.project.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.base.BaseActivity;
import com.college.standby.project.utils.DebouncedClickListener;

/**
 * 报告详情页面
 */
public class EvaluationReportDetailsActivity extends BaseActivity {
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
    @BindView(R.id.web_images)
    WebView webImages;

    /**
     * Taken from the "evalReport" extra. It is only used for the single loadUrl call.
     */
    private String reportUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_report_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        //初始化顶部标题栏
        linearMainTitleLeft.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        linearMainTitleRight.setVisibility(View.INVISIBLE);
        // Java string concatenation turns a missing extra into the text "null" in front of the
        // suffix.
        textMainTopTitle.setText(getIntent().getStringExtra("curriculumName") + "入学测评报告");
        // Null when the extra is absent.
        reportUrl = getIntent().getStringExtra("evalReport");
        webImages.getSettings().setSupportZoom(true);
        // 设置出现缩放工具
        webImages.getSettings().setBuiltInZoomControls(true);
        // 不显示webview缩放按钮
        webImages.getSettings().setDisplayZoomControls(false);
        // 自适应屏幕  将图片调整到适合webView的大小
        webImages.getSettings().setUseWideViewPort(true);
        // SINGLE_COLUMN works together with the wide viewport and overview mode set around it to
        // fit content to the screen width.
        webImages.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 排版适应屏幕
        webImages.getSettings().setLoadWithOverviewMode(true);
        // Must come after the settings calls, so the first load already uses them.
        webImages.loadUrl(reportUrl);
    }
}
