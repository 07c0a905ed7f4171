/*
 * Drives the settings screen. On construction it binds the layout's views, hides the right side of
 * the title bar, sets the title and routes the back, change-password, about and logout controls to
 * one click listener. onViewClick then dispatches by view id: it closes the screen, opens another
 * activity or shows a confirmation dialog. Confirming logout wipes the shared config except for
 * two agreement flags, opens the phone login screen and finishes the current activity.
 */
package com.college.standby.project.activity.holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.activity.AboutMyActivity;
import com.college.standby.project.activity.UpdateSetPwdActivity;
import com.college.standby.project.activity.login.LoginPhoneActivity;
import com.college.standby.project.base.BaseApplication;
import com.college.standby.project.base.BaseViewController;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.DebouncedClickListener;

/**
 * 类名：MySettingHolder
 * 描述：我的设置
 */
public class MySettingHolder extends BaseViewController {

    /**
     * Holds the views of the settings layout; the binding call in its constructor fills the
     * fields, so they are usable only after construction.
     */
    static class MySettingViewHolder {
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
        @BindView(R.id.relative_set_update_pwd)
        RelativeLayout relativeSetUpdatePwd;
        @BindView(R.id.relative_set_about_my)
        RelativeLayout relativeSetAboutMy;
        @BindView(R.id.text_set_log_off)
        TextView textSetLogOff;

        MySettingViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private MySettingViewHolder viewHolder;

    public MySettingHolder(Context context, View view) {
        super(context, view);
        // The holder must be created before the following lines, since each of them reads its
        // fields.
        viewHolder = new MySettingViewHolder(view);

        // INVISIBLE rather than GONE keeps the right container's space, so the title bar layout
        // does not shift.
        viewHolder.linearMainTitleRight.setVisibility(View.INVISIBLE);

        // All four controls share clickListener, and onViewClick below tells them apart by view
        // id.
        viewHolder.linearMainTitleLeft.setOnClickListener(clickListener);
        viewHolder.textMainTopTitle.setText(this.context.getResources().getString(R.string.text_my_set));

        viewHolder.relativeSetUpdatePwd.setOnClickListener(clickListener);
        viewHolder.relativeSetAboutMy.setOnClickListener(clickListener);
        viewHolder.textSetLogOff.setOnClickListener(clickListener);

    }


    /**
     * 退出登录提示框的控件
     */
    static class ExitTipsViewHolder {
        @BindView(R.id.text_exit_tips_content)
        TextView textExitTipsContent;
        @BindView(R.id.text_exit_tips_cancel)
        TextView textExitTipsCancel;
        @BindView(R.id.text_tips_exit)
        TextView textTipsExit;

        ExitTipsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 显示退出登录提示框
     *
     */
    private void showExitDialog() {
        // Inflated without a parent; the dialog becomes its container through setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_exit_tips_dailog, null);
        ExitTipsViewHolder holder = new ExitTipsViewHolder(view);
        // The dialog is final so both click listeners below can capture it; tapping outside it
        // also dismisses it.
        final Dialog dialog = new Dialog(context, R.style.RegisterSuccessDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        holder.textExitTipsContent.setText("确定要退出登录吗?");
        holder.textExitTipsCancel.setText("取消");

        //取消
        holder.textExitTipsCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                dialog.dismiss();
            }
        });

        //退出登录
        holder.textTipsExit.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Clearing first and then writing the two agreement flags back as "1" keeps them
                // set after logout; reversing the order would erase them again.
                BaseApplication.getSharedConfig().clear();
                BaseApplication.getSharedConfig().putString("is_agree_rule", "1");
                BaseApplication.getSharedConfig().putString("is_agree_login_rule", "1");
                // Starts the login screen, then finishes the current one; the finish call casts
                // context to Activity, so the holder must be built with an Activity context.
                CommonUtils.startContextActivityByClass(MySettingHolder.this.context, LoginPhoneActivity.class);
                ((Activity) MySettingHolder.this.context).finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onViewClick(View v) {
        // The inherited handler runs first for every click, before the id switch.
        super.onViewClick(v);
        // Ids not listed here fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.linear_main_title_left://返回
                finishActivity();
                break;

            case R.id.relative_set_update_pwd:
            //修改密码
            CommonUtils.startContextActivityByClass(context,UpdateSetPwdActivity.class);
            break;

            case R.id.relative_set_about_my:
                //关于我们
                CommonUtils.startContextActivityByClass(context, AboutMyActivity.class);
                break;

            case R.id.text_set_log_off:
                //退出登录
                showExitDialog();
                break;
        }
    }

}
