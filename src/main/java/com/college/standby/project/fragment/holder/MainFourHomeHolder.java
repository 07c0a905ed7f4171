/*
 * Drives the fourth home-screen section, which holds a banner carousel, a vertical short-video
 * list and a pull-to-refresh container. onInit binds the views, sets up the list and its adapter,
 * requests banners and videos through ProjectApi, and then installs the refresh listeners. Each
 * request's callback ends the refresh animation and then either fills the banner or replaces the
 * adapter's data; an empty video result hides the list and shows the no-video text. Refresh
 * repeats both requests, while load-more never fetches and only ends the animation with a message.
 */
package com.college.standby.project.fragment.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.college.standby.project.R;
import com.college.standby.project.activity.ShortVideoPlayActicity;
import com.college.standby.project.adapter.MainHomeVideoListAdapter;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.base.BaseRecyclerAdapter;
import com.college.standby.project.base.BaseViewController;
import com.college.standby.project.entitty.AppBannerResultData;
import com.college.standby.project.entitty.ShortVideoResultData;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.view.CustomLinearLayoutManager;
import com.college.standby.project.view.MoreFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import library.common.utils.log.LogUtils;

/**
 * 首页第四项布局
 */
public class MainFourHomeHolder extends BaseViewController {

    /**
     * Null until onInit runs; both callbacks, the item click listener and the refresh listener
     * dereference it.
     */
    FourHomeViewHolder views;


    //视频adapter
    MainHomeVideoListAdapter videoAdapter;

    /**
     * 构造方法初始化
     */
    public MainFourHomeHolder(Context context, View rootView) {
        super(context, rootView);
    }

    /**
     * Field holder that ButterKnife fills through the generated binding class; a missing or
     * mistyped view makes the constructor throw.
     */
    static class FourHomeViewHolder {

        @BindView(R.id.banner_main_home)
        Banner bannerMainHome;//头部广告

        @BindView(R.id.recycler_main_four_home_list)
        MyRecyclerView recyclerMainFourHomeList;//视频列表

        @BindView(R.id.spring_main_home_list)
        SpringView springMainHomeList;//刷新

        @BindView(R.id.text_no_have_video)
        TextView text_no_have_video;//无视频

        FourHomeViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }


    @Override
    public void onInit() {
        super.onInit();
        // This must come first because everything after it reads views. initRecyclerView also runs
        // before loadVideoList, so videoAdapter exists when the video callback arrives; without it
        // the callback would skip filling the list.
        views = new FourHomeViewHolder(rootView);

        //初始化列表
        initRecyclerView();


        //首页广告
        loadBanner();

        //首页视频
        loadVideoList();



        initSpringView();
    }



    /**
     * 首页广告获取
     */
    class VideoBannerCallback extends ProjectApi.SimpleCallback{
        /**
         * SimpleCallback is an inner class of ProjectApi, so api.super() supplies the enclosing
         * ProjectApi instance it needs.
         */
        VideoBannerCallback(ProjectApi api) {
            api.super();
        }

        @Override
        public void onSuccess(String result) {

            //刷新控件停止刷新
            if(views.springMainHomeList!=null){
                // The refresh animation is stopped before parsing, so it ends even when the result
                // holds no banners.
                views.springMainHomeList.onFinishFreshAndLoad();
            }
            //解析广告
            AppBannerResultData appBannerResultData=JSON.parseObject(result,AppBannerResultData.class);
            // Only a non-empty list replaces the banner's adapter, indicator and click listener;
            // an empty or missing list leaves whatever the banner showed before.
            if (appBannerResultData.getData()!=null&&appBannerResultData.getData().size()>=1){
                //头部轮播数据设置
                List<String> datas = new ArrayList<>();
                for (int i=0;i<appBannerResultData.getData().size();i++){
                    // Only each item's image string is kept, in server order; for example, three
                    // entries give a three-element list that the adapter shows as three pages.
                    datas.add(appBannerResultData.getData().get(i).getBanner());
                }
                BannerImageAdapter2 bannerImageAdapter=new BannerImageAdapter2(datas);
                views.bannerMainHome.setAdapter(bannerImageAdapter);
                views.bannerMainHome.setIndicator(new CircleIndicator(context));
                views.bannerMainHome.setOnBannerListener(new BannerClickListener());
            }
        }
    }
    class BannerClickListener implements OnBannerListener {
        @Override
        public void OnBannerClick(Object o, int position) {
            // Clicks are only logged with their position, and nothing is opened.
            LogUtils.e("zl","点击顺序:"+position);
        }
    }
    class BannerImageAdapter2 extends BannerImageAdapter<String> {
        public BannerImageAdapter2(List<String> datas) {
            super(datas);
        }
        @Override
        public void onBindView(BannerImageHolder holder, String data, int position, int size) {
            // FIT_XY stretches each image to fill the page regardless of aspect ratio, and
            // RoundedCorners(1) rounds the corners with a 1-pixel radius.
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(holder.itemView)
                    .load(data)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(1)))
                    .into(holder.imageView);
        }
    }




    /**
     * 视频列表获取
     */
    class VideoListCallback extends ProjectApi.SimpleCallback{
        VideoListCallback(ProjectApi api) {
            api.super();
        }

        @Override
        public void onSuccess(String result) {

            //刷新控件停止刷新
            if(views.springMainHomeList!=null){
                views.springMainHomeList.onFinishFreshAndLoad();
            }

            //解析视频
            ShortVideoResultData shortVideoResultData= JSON.parseObject(result, ShortVideoResultData.class);
            // A non-empty result shows the list and swaps in the adapter's new data; an empty or
            // missing result shows the no-video text instead.
            if (shortVideoResultData.getData()!=null&&shortVideoResultData.getData().size()>=1){
                views.text_no_have_video.setVisibility(View.GONE);
                views.recyclerMainFourHomeList.setVisibility(View.VISIBLE);
                if (videoAdapter!=null){
                    // Old rows are cleared and the list is notified before addData, so a refresh
                    // replaces the list instead of appending to it.
                    videoAdapter.getData().clear();
                    videoAdapter.notifyDataSetChanged();
                    videoAdapter.addData(shortVideoResultData.getData());
                }
            }else {
                views.text_no_have_video.setVisibility(View.VISIBLE);
                views.recyclerMainFourHomeList.setVisibility(View.GONE);
            }
        }
    }





    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        CustomLinearLayoutManager layoutManager=new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(CustomLinearLayoutManager.VERTICAL);
        views.recyclerMainFourHomeList.setLayoutManager(layoutManager);
        videoAdapter=new MainHomeVideoListAdapter(context);
        views.recyclerMainFourHomeList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View mView) {
                // The item's local count is bumped and only that row is redrawn; for example, a
                // count of 5 shows 6 at once.
                int newNub=videoAdapter.getData().get(position).getNub()+1;
                videoAdapter.getData().get(position).setNub(newNub);
                videoAdapter.notifyItemChanged(position);

                //列表数据
                params.clear();
                // params is cleared first so that keys from earlier requests are not carried
                // along; the play screen receives only the tapped position.
                params.put("select_position",position);
                CommonUtils.startContextActivityWithExtras(context, ShortVideoPlayActicity.class,params);
            }
        });

    }


    /**
     * 首页广告获取
     */
    private void loadBanner() {
        //加载广告
        params.clear();
        // params is the map shared with loadVideoList and the item click, so it is emptied before
        // the banner request.
        ProjectApi.getInstance().getAppBanner(context,params,new VideoBannerCallback(ProjectApi.getInstance()));
    }


    /**
     * 首页视频列表获取
     */
    private void loadVideoList() {
        //加载视频
        params.clear();
        ProjectApi.getInstance().getShortVideo(context,params,new VideoListCallback(ProjectApi.getInstance()));
    }


    /**
     * 初始化刷新和加载监听
     */
    private void initSpringView() {
            views.springMainHomeList.setHeader(new DefaultHeader(context));
            views.springMainHomeList.setFooter(new MoreFooter());
            views.springMainHomeList.setType(SpringView.Type.FOLLOW);
            views.springMainHomeList.setListener(new SpringView.OnFreshListener() {
                @Override
                public void onRefresh() {
                    // When offline, this branch must end the animation itself, because no request
                    // is made and no callback will arrive.
                    if (CommonUtils.isNetworkAvailable()){

                        //加载banner
                        loadBanner();
                        //加载视频
                        loadVideoList();
                    }else {
                        //刷新控件停止刷新
                        if(views.springMainHomeList!=null){
                            views.springMainHomeList.onFinishFreshAndLoad();
                            //提示网络错误

                            CommonUtils.showToastByText(context,context.getResources().getString(R.string.no_net_msg));
                        }
                    }
                }
                @Override
                public void onLoadmore() {

                    // Load-more never requests data. When online it only reports that there are no
                    // more videos, and in both branches the animation is ended here.
                    if (CommonUtils.isNetworkAvailable()){

                            //提示没有更多视频
                            ToastUtils.show(context,"没有更多视频了哦");

                        //刷新控件停止刷新
                        if(views.springMainHomeList!=null){
                            views.springMainHomeList.onFinishFreshAndLoad();
                        }

                    }else {
                        //刷新控件停止刷新
                        if(views.springMainHomeList!=null){
                            views.springMainHomeList.onFinishFreshAndLoad();
                            //提示网络错误
                            CommonUtils.showToastByText(context,context.getResources().getString(R.string.no_net_msg));
                        }
                    }
                }
            });
    }
}
