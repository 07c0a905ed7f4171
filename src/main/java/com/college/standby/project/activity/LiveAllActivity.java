/*
 * Lists the user's live sessions as swipeable tabs, one page per category returned by the server.
 * initViews reads the optional "study_live_id" extra and calls loadLiveList, which sends the
 * request. LiveListCallback then passes a non-empty category list to setupTabs. setupTabs builds
 * one LiveListFragment per category, connects TabLayout and ViewPager, and puts a custom view on
 * each tab. Its listener switches the tab colors, moves the pager and reloads the first category
 * when its tab is chosen.
 */
package com.college.standby.project.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.adapter.TabPagerAdapter;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.base.BaseActivity;
import com.college.standby.project.entitty.MyLiveListData;
import com.college.standby.project.fragment.LiveListFragment;
import com.college.standby.project.utils.DebouncedClickListener;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 项目模块
 * 我的直播
 */
public class LiveAllActivity extends BaseActivity {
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
    @BindView(R.id.tabLayout_project)
    TabLayout tabLayoutProject;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Request parameters. They are cleared before each list request.
     */
    public HashMap<String, Object> params = new HashMap<>();
    /**
     * 第一个分类的列表，用作刷新数据
     */
    private LiveListFragment liveListFragment;
    /**
     * Scratch holder reassigned each time a tab view is created or a tab changes state. It holds
     * no lasting selection.
     */
    private LiveListItemTabView currentTabView;
    /**
     * May be null when the starting intent carries no "study_live_id" extra.
     */
    private String studyLiveId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_all;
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
        textMainTopTitle.setText(this.getResources().getString(R.string.text_live_project));
        studyLiveId = getIntent().getStringExtra("study_live_id");
        loadLiveList();
    }

    private void loadLiveList() {
        // Clearing first stops a filter left from an earlier call from being sent when the current
        // id is null.
        params.clear();
        // A missing extra sends no filter: a null query value would throw.
        if (studyLiveId != null) params.put("certificateName", studyLiveId);
        loadingDialog.show();
        // Dismissed in LiveListCallback.onSuccess, which also calls setupTabs on a non-empty
        // result.
        ProjectApi.getInstance()
                .getLiveList(this, params, new LiveListCallback(this, Objects.requireNonNull(ProjectApi.getInstance())));
    }

    /**
     * 设置分类选项卡
     */
    final void setupTabs(final List<MyLiveListData.DataBean> liveList) {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < liveList.size(); i++) {
            // Only the first category's fragment is kept in the field, so the tab listener can ask
            // it to reload. The other fragments exist only inside the adapter.
            if (i == 0) {
                liveListFragment = new LiveListFragment().getInstance();
                liveListFragment.setLiveData(liveList.get(i));
                liveListFragment.setTabInfo(tabLayoutProject, i);
                tabPagerAdapter.addFragment(liveListFragment, liveList.get(i).getName());
            } else {
                // This local shadows the field of the same name, so the field keeps pointing at
                // the first fragment.
                LiveListFragment liveListFragment = new LiveListFragment().getInstance();
                liveListFragment.setLiveData(liveList.get(i));
                liveListFragment.setTabInfo(tabLayoutProject, i);
                tabPagerAdapter.addFragment(liveListFragment, liveList.get(i).getName());
            }
        }
        // setupWithViewPager comes before setAdapter. TabLayout then rebuilds its tabs from the
        // adapter's page titles when the adapter is set, which gives bindTabViews existing tabs to
        // decorate.
        tabLayoutProject.setupWithViewPager(viewpager);
        viewpager.setAdapter(tabPagerAdapter);
        // Must run after the adapter is set. Otherwise getTabAt returns null for tabs not yet
        // created.
        bindTabViews(liveList);//绑定高亮样式
        tabLayoutProject.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Re-binds the holder to the custom view that bindTabViews attached to this tab.
                currentTabView = new LiveListItemTabView(tab.getCustomView());
                currentTabView.tabLiveListItemName.setSelected(true);
                currentTabView.tabLiveListItemName.setTextColor(getResources().getColor(R.color.font_color_6578ff));
                currentTabView.tabLiveListItemNum.setTextColor(getResources().getColor(R.color.font_color_6578ff));
                viewpager.setCurrentItem(tab.getPosition());
                // 点击请求
                if (tab.getText().toString().equals(liveList.get(0).getName())
                        && liveListFragment != null)
                    liveListFragment.loadLiveDetails();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Resets the tab being left to the grey unselected colors.
                currentTabView = new LiveListItemTabView(tab.getCustomView());
                currentTabView.tabLiveListItemName.setSelected(false);
                currentTabView.tabLiveListItemName.setTextColor(getResources().getColor(R.color.font_color_99));
                currentTabView.tabLiveListItemNum.setTextColor(getResources().getColor(R.color.font_color_99));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void bindTabViews(List<MyLiveListData.DataBean> tabData) {
        for (int i = 0; i < tabData.size(); i++) {
            // One tab per category is assumed here, matching the one page per category added in
            // setupTabs.
            tabLayoutProject.getTabAt(i).setCustomView(createTabView(tabData, i));
        }
    }

    private View createTabView(List<MyLiveListData.DataBean> listBeans, int position) {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.tab_live_list_item, null);
        currentTabView = new LiveListItemTabView(view);
        currentTabView.tabLiveListItemName.setText(listBeans.get(position).getName());
        // Index 0 starts highlighted because the pager first shows page 0, before any selection
        // event has run.
        if (position == 0) {
            currentTabView.tabLiveListItemName.setTextColor(getResources().getColor(R.color.font_color_6578ff));
            currentTabView.tabLiveListItemNum.setTextColor(getResources().getColor(R.color.font_color_6578ff));
        } else {
            currentTabView.tabLiveListItemName.setTextColor(getResources().getColor(R.color.font_color_99));
            currentTabView.tabLiveListItemNum.setTextColor(getResources().getColor(R.color.font_color_99));
        }
        return view;
    }

    /**
     * Holds the two text views of one inflated tab layout, bound by ButterKnife when constructed.
     */
    public static class LiveListItemTabView {
        @BindView(R.id.tab_live_list_item_name)
        public TextView tabLiveListItemName;
        @BindView(R.id.tab_live_list_item_num)
        public TextView tabLiveListItemNum;

        public LiveListItemTabView(View view) {
            // Binds the fields against the given view through the generated
            // LiveAllActivity$LiveListItemTabView_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
