/*
 * Loads the signed-in user's evaluation reports into a two-column grid and opens a detail screen
 * for the tapped one. initViews sets up the title bar, grid and adapter, then calls loadReport.
 * loadReport shows the loading dialog and sends the request, and EvaluationReportCallback later
 * fills the adapter or shows the empty tip. The params map is shared: loadReport empties it for
 * the request, and each item click empties and refills it before starting
 * EvaluationReportDetailsActivity.
 */
package com.college.standby.project.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.adapter.EvaluationReportAdapter;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.base.BaseActivity;
import com.college.standby.project.base.BaseRecyclerAdapter;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.DebouncedClickListener;
import com.college.standby.project.view.CustomGridLayoutManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import java.util.HashMap;
import java.util.Objects;

/**
 * 项目模块
 * 测评报告
 */
public class EvaluationReportActivity extends BaseActivity {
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
    @BindView(R.id.recycler_my_report)
    MyRecyclerView recyclerMyReport;
    @BindView(R.id.text_no_have_tips)
    TextView textNoHaveTips;

    /**
     * Package-private so EvaluationReportCallback can fill it. The callback only builds a new one
     * when this is still null.
     */
    EvaluationReportAdapter adapter;
    /**
     * One map reused for both the list request and the detail extras. Each user clears it first,
     * so no key from an earlier use is carried over.
     */
    public HashMap<String, Object> params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        params = new HashMap<>();
        //初始化顶部标题栏
        linearMainTitleLeft.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // INVISIBLE, unlike GONE, hides the right slot but keeps its space in the title bar
        // layout.
        linearMainTitleRight.setVisibility(View.INVISIBLE);
        textMainTopTitle.setText(getResources().getString(R.string.text_evaluation_report));

        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);//设置为垂直布局，这也是默认的
        gridLayoutManager.setCanScroll(false);
        recyclerMyReport.setLayoutManager(gridLayoutManager);
        // Built before loadReport runs, so the callback normally finds the adapter already
        // attached.
        adapter = new EvaluationReportAdapter(this);
        recyclerMyReport.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                //跳转至报告详情页面
                params.clear();
                // These two keys must match the getStringExtra names read by
                // EvaluationReportDetailsActivity. The position indexes straight into the
                // adapter's current data list.
                params.put("curriculumName", adapter.getData().get(position).getCurriculumName());
                params.put("evalReport", adapter.getData().get(position).getEvalReport());
                CommonUtils.startActivityWithExtras(EvaluationReportActivity.this,
                        EvaluationReportDetailsActivity.class, params);
            }
        });
        //加载数据
        loadReport();
    }

    private void loadReport() {
        // Dismissed at the start of EvaluationReportCallback.onSuccess.
        loadingDialog.show();
        // The list request is sent with no parameters. Clearing drops the name and URL left by an
        // earlier item click.
        params.clear();
        // The callback is an inner class of the API type and needs an enclosing instance.
        // requireNonNull makes a null singleton fail here with a NullPointerException.
        ProjectApi.getInstance().getEvalMine(this, params,
                new EvaluationReportCallback(this, Objects.requireNonNull(ProjectApi.getInstance())));
    }
}
