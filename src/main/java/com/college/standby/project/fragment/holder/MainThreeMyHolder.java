/*
 * Drives the profile page of the main screen. onInit binds the header views, builds a fixed
 * four-entry menu list and registers the two header panels whose ids onViewClick handles.
 * loadMyInfo fetches the student's details and, on success, fills in the name, masked account,
 * avatar and counters; showDefaultInfo resets the same views to the logged-out text and zero
 * counts. Both methods write a status flag into the shared config, and both need onInit to have
 * run first because they use centerViewHolder. The chat entry reads the profile kept in
 * studentDetails and stays closed until a load has succeeded.
 */
package com.college.standby.project.fragment.holder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.R;
import com.college.standby.project.activity.EvaluationReportActivity;
import com.college.standby.project.activity.MyProcjectActivity;
import com.college.standby.project.activity.MySettingActivity;
import com.college.standby.project.activity.PersonalDataActivity;
import com.college.standby.project.adapter.MainMyCutProjectAdapter;
import com.college.standby.project.adapter.MyCenterSetListAdapter;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.base.BaseApplication;
import com.college.standby.project.base.BaseRecyclerAdapter;
import com.college.standby.project.base.BaseViewController;
import com.college.standby.project.entitty.SetListBean;
import com.college.standby.project.entitty.StudentDetailsData;
import com.college.standby.project.utils.ClickThrottle;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.DebouncedClickListener;
import com.college.standby.project.utils.FrescoUtils;
import com.college.standby.project.view.CustomLinearLayoutManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.moor.imkf.requesturl.RequestUrl;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MainThreeMyHolder extends BaseViewController {

    /**
     * Menu entries in display order; onInit creates this list just before initSetList fills it.
     */
    private List<SetListBean> setList;

    /**
     * Adapter of the menu list; its item positions follow the order of setList.
     */
    private MyCenterSetListAdapter setListAdapter;

    /**
     * Last parsed profile. It stays null until loadMyInfo succeeds, and openKefuChat checks for
     * that before using it.
     */
    StudentDetailsData studentDetails;
    /**
     * Header view holder bound in onInit; every other method here reads its views, so it must
     * exist before they run.
     */
    MyCenterViewHolder centerViewHolder;

    public MainThreeMyHolder(Context context, View rootView) {
        super(context, rootView);
    }


    private void initSetList() {
        // Each pass of the loop takes exactly one case, so four entries are added at indexes 0 to
        // 3. The click handler below relies on this order: for example, a tap at position 2 is the
        // service entry, which calls startKefu.
        for (int i = 0; i < 4; i++) {
            SetListBean setListBean = new SetListBean();
            switch (i) {
                case 0: {
                    setListBean.setName(context.getResources().getString(R.string.text_evaluation_report));
                    setListBean.setImages_url(R.mipmap.icon_my_set_report_project);
                    setList.add(setListBean);
                    break;
                }
                case 1: {
                    setListBean.setName(context.getResources().getString(R.string.text_my_project));
                    setListBean.setImages_url(R.mipmap.icon_my_set_project);
                    setList.add(setListBean);
                    break;
                }
                case 2: {
                    setListBean.setName(context.getResources().getString(R.string.text_goto_service));
                    setListBean.setImages_url(R.mipmap.icon_my_set_goto_kf);
                    setList.add(setListBean);
                    break;
                }
                case 3: {
                    setListBean.setName(context.getResources().getString(R.string.text_my_set));
                    setListBean.setImages_url(R.mipmap.icon_my_set);
                    setList.add(setListBean);
                    break;
                }
            }
        }

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        centerViewHolder.recyclerMySetList.setLayoutManager(layoutManager);
        setListAdapter = new MyCenterSetListAdapter(context);
        centerViewHolder.recyclerMySetList.setAdapter(setListAdapter);

        setListAdapter.addData(setList);
        setListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Taps that ClickThrottle reports as coming too quickly after the last one are
                // dropped before any other work.
                if (ClickThrottle.isRapidClick())
                    return;
                // With a non-empty token the flag is written before the login check; without a
                // token the stored value is left untouched.
                if (CommonUtils.isNonEmpty(BaseApplication.getSharedConfig().getToken())) {
                    BaseApplication.getSharedConfig().putString("no_login_status", "3");
                }
                // Navigation happens only when ensureLoggedIn returns true; otherwise the tap does
                // nothing more here.
                if (CommonUtils.ensureLoggedIn(context)) {
                    switch (position) {
                        case 0: {
                            CommonUtils.startContextActivityByClass(context, EvaluationReportActivity.class);
                            break;
                        }
                        case 1: {
                            CommonUtils.startContextActivityByClass(context, MyProcjectActivity.class);
                            break;
                        }
                        case 2: {
                            startKefu();
                            break;
                        }
                        case 3: {
                            CommonUtils.startContextActivityByClass(context, MySettingActivity.class);
                            break;
                        }
                    }
                }
            }
        });
    }

    /***
     * 切换项目弹窗
     */
    private void showCutProjectDialog() {
        View view;
        // Inflated with no parent, so the root's size comes from the window layout set further
        // down rather than from its own layout params.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_cut_main_my_lauout, null);
        DialogCutViewHolder viewHolder = new DialogCutViewHolder(view);
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.recyclerDialogCutMy.setLayoutManager(layoutManager);
        MainMyCutProjectAdapter adapter = new MainMyCutProjectAdapter(context);
        viewHolder.recyclerDialogCutMy.setAdapter(adapter);
        // The list shows six fixed labels, made of three labels that each appear twice.
        List<String> strings = new ArrayList<>();
        strings.add("小学教师——语文");
        strings.add("小学教师——数学");
        strings.add("小学教师——英语");
        strings.add("小学教师——语文");
        strings.add("小学教师——数学");
        strings.add("小学教师——英语");
        adapter.addData(strings);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (ClickThrottle.isRapidClick())
                    return;
                // Shows a toast with the label at the tapped position, read back from the
                // adapter's data.
                ToastUtils.showToast(context, adapter.getData().get(position));
            }
        });
        viewHolder.textDialogCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);  //设置弹出位置
        // Full width and content height; together with bottom gravity this gives a sheet along the
        // screen's lower edge.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets only the inflated layout's own background show.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // With bottom gravity, y is the offset from the bottom edge, so 0 keeps the sheet flush
        // against it.
        p.y = 0;
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * 我的信息Item
     */
    static class MyCenterViewHolder {
        @BindView(R.id.text_main_my_name)
        TextView textMainMyName;
        @BindView(R.id.text_main_my_type)
        TextView textMainMyType;
        @BindView(R.id.simple_main_my_head)
        SimpleDraweeView simpleMainMyHead;
        @BindView(R.id.relative_main_my_info)
        RelativeLayout relativeMainMyInfo;
        @BindView(R.id.text_join_qb_num_days)
        TextView textJoinQbNumDays;
        @BindView(R.id.text_join_qb_days)
        TextView textJoinQbDays;
        @BindView(R.id.text_study_content_num)
        TextView textStudyContentNum;
        @BindView(R.id.relative_study_status)
        RelativeLayout relativeStudyStatus;
        @BindView(R.id.recycler_my_set_list)
        MyRecyclerView recyclerMySetList;

        /**
         * Binding throws if the view lacks any of the nine ids, so the layout must contain them
         * all.
         */
        MyCenterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holds the list and the cancel label of the project-switch dialog, bound from the inflated
     * dialog view.
     */
    static class DialogCutViewHolder {
        @BindView(R.id.recycler_dialog_cut_my)
        MyRecyclerView recyclerDialogCutMy;
        @BindView(R.id.text_dialog_cancel)
        TextView textDialogCancel;

        DialogCutViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void onViewClick(View v) {
        // The base class handles the click first; the switch then acts on the two header panels
        // registered in onInit.
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.relative_main_my_info: {
                // This is the same flag write as for the menu taps, done before ensureLoggedIn is
                // consulted.
                if (CommonUtils.isNonEmpty(BaseApplication.getSharedConfig().getToken())) {
                    BaseApplication.getSharedConfig().putString("no_login_status", "3");
                }
                if (CommonUtils.ensureLoggedIn(context))
                    CommonUtils.startContextActivityByClass(context, PersonalDataActivity.class);
                break;
            }
            case R.id.relative_study_status: {
                // For the study panel only the login check runs; its result is not used and no
                // screen is opened here.
                CommonUtils.ensureLoggedIn(context);
                break;
            }
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        // Order matters: the holder must be bound and setList created before initSetList runs,
        // because it reads both.
        centerViewHolder = new MyCenterViewHolder(rootView);
        setList = new ArrayList<>();
        initSetList();
        // Both panels share the inherited clickListener, and their ids are the cases that
        // onViewClick handles.
        centerViewHolder.relativeMainMyInfo.setOnClickListener(clickListener);
        centerViewHolder.relativeStudyStatus.setOnClickListener(clickListener);
    }

    /***
     * 请求
     */
    public void loadMyInfo() {
        // Writes 2 under this key, where showDefaultInfo writes 1.
        BaseApplication.getSharedConfig().putString("no_my_login_status", "2");
        // params is the inherited request map; clearing it keeps entries from earlier requests out
        // of this one.
        params.clear();
        ProjectApi.getInstance().getStudentDetail(context, params, ProjectApi.getInstance().new SimpleCallback() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String result) {
                // The raw response is parsed into studentDetails and also saved unchanged under
                // my_info in the shared config.
                studentDetails = JSON.parseObject(result, StudentDetailsData.class);
                BaseApplication.getSharedConfig().putString("my_info", result);
                // Without a data object nothing on screen changes; each text field is replaced
                // only when its source value is non-empty.
                if (studentDetails.getData() != null) {
                    if (CommonUtils.isNonEmpty(studentDetails.getData().getNickName()))
                        centerViewHolder.textMainMyName.setText(studentDetails.getData().getNickName());
                    if (CommonUtils.isNonEmpty(studentDetails.getData().getAccount()))
                        centerViewHolder.textMainMyType.setText("学习ID: " + CommonUtils.maskPhoneNumber(studentDetails.getData().getAccount()));
                    // A missing avatar falls back to a res: URI whose path is the default header
                    // image's resource id, and the image view loads that from the app's resources.
                    if (CommonUtils.isNonEmpty(studentDetails.getData().getAvatar()))
                        FrescoUtils.displayImage(studentDetails.getData().getAvatar(), centerViewHolder.simpleMainMyHead);
                    else
                        centerViewHolder.simpleMainMyHead.setImageURI(new Uri.Builder().scheme("res").path(String.valueOf(R.mipmap.icon_normal_header_icon)).build());

                    // The counters are written even when zero; for instance, a join count of 12 is
                    // shown as 12 followed by the day unit.
                    centerViewHolder.textJoinQbNumDays.setText(studentDetails.getData().getJoinDays() + "天");
                    centerViewHolder.textStudyContentNum.setText(studentDetails.getData().getVideoMasteredCount() + "个");
                }

            }

        });

    }


    /***
     * 初始化是未登录状态
     */

    public void showDefaultInfo() {
        // Resets the header to the logged-out text, the default avatar and zero counters, using
        // the same views that loadMyInfo fills.
        centerViewHolder.textMainMyName.setText(context.getResources().getString(R.string.text_my_tips));
        centerViewHolder.textMainMyType.setText(context.getResources().getString(R.string.text_my_type_join_tips));
        centerViewHolder.simpleMainMyHead.setImageURI(new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.mipmap.icon_normal_header_icon))
                .build());
        BaseApplication.getSharedConfig().putString("no_my_login_status", "1");
        centerViewHolder.textJoinQbNumDays.setText("0天");
        centerViewHolder.textStudyContentNum.setText("0个");
    }

    /**
     * Runs for the third menu entry: asks for the storage-write and phone-state permissions and
     * continues only through requestSuccess.
     */
    private void startKefu() {
        // The context must be an AppCompatActivity, or this cast throws. The callback's
        // requestSuccess() opens the chat.
        PermissionXUtil.checkPermission((AppCompatActivity) context, new OnRequestCallback() {

            @Override
            public void requestSuccess() {
                openKefuChat();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Opens nothing until loadMyInfo has brought the profile, whose nickname and id it passes.
     */
    private void openKefuChat() {
        if (studentDetails == null || studentDetails.getData() == null) return;
        KfStartHelper imKfRequestModel = new KfStartHelper((AppCompatActivity) context);
        // The request base is set before initSdkChat, so the chat session starts against that
        // endpoint.
        RequestUrl.setRequestBasic(RequestUrl.ALIYUN_REQUEST);
        imKfRequestModel.setChatActivityLeftText("返回");
        imKfRequestModel.setChatActivityEmoji(true);
        // The numeric id is turned into a string by joining it to an empty string, and it is
        // passed along with the nickname.
        imKfRequestModel.initSdkChat("YOUR_KF_ACCESS_ID", studentDetails.getData().getNickName(), "" + studentDetails.getData().getId());
    }

}
