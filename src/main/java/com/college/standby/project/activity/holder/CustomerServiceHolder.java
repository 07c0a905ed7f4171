/*
 * Runs a customer-service screen with a WeChat code image. The constructor binds the views, titles
 * the bar with the app name, hides the right title area, and routes taps on the back area and the
 * code image to onViewClick. Tapping the image opens an action sheet with one save choice.
 * Choosing it saves the image through ImageSaver and then tries to open WeChat, or shows a toast
 * if WeChat's launcher cannot be found.
 */
package com.college.standby.project.activity.holder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.college.standby.project.R;
import com.college.standby.project.base.BaseViewController;
import com.college.standby.project.utils.ImageSaver;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.text.ParseException;

public class CustomerServiceHolder extends BaseViewController {
    private CustomerServiceViewHolder viewHolder;

    public CustomerServiceHolder(Context context, View parentView) {
        super(context, parentView);
        // The views must be bound before any of the calls below touch them.
        viewHolder=new CustomerServiceViewHolder(parentView);
        viewHolder.linearMainTitleLeft.setOnClickListener(clickListener);
        viewHolder.textMainTopTitle.setText(this.context.getResources().getString(R.string.app_name));
        viewHolder.linearMainTitleRight.setVisibility(View.INVISIBLE);
        // Only the back area and the code image are clickable. The other bound views are display
        // only.
        viewHolder.imagesWxCodeCopy.setOnClickListener(clickListener);
    }

    static class CustomerServiceViewHolder {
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
        @BindView(R.id.images_learning_instructor_delete_tips)
        ImageView imagesLearningInstructorDeleteTips;
        @BindView(R.id.images_wx_code_copy)
        SimpleDraweeView imagesWxCodeCopy;
        @BindView(R.id.text_copy_wx_bottom_tips)
        TextView textCopyWxBottomTips;

        CustomerServiceViewHolder(View parentView) {
            ButterKnife.bind(this, parentView);
        }
    }

    @Override
    public void onViewClick(View v) {
        // The base class sees the click first. The switch then handles only the two ids wired up
        // in the constructor.
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.linear_main_title_left:
                finishActivity();
                break;
            case R.id.images_wx_code_copy:
                showSaveDialog();
                break;
        }

    }

    private void showSaveDialog() {
        // An action sheet titled "选择操作" with a cancel button and a single option. Only position 0,
        // the save option, triggers any work.
        AlertView alertView = new AlertView("选择操作", null, context.getResources().getString(R.string.text_cancel), new String[]{
                context.getResources().getString(R.string.tetx_save_code_wx)}, null, context, AlertView.Style.ActionSheet, (o, position) -> {
            if (position == 0) {
                try {
                    // Saving and launching share one try block. If saveImage throws
                    // ParseException, the stack trace is printed and WeChat is not opened.
                    new ImageSaver(context).saveImage(viewHolder.imagesWxCodeCopy);
                    launchWeChat();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        alertView.show();
    }

    private void launchWeChat() {
        try {
            // The intent names WeChat's launcher activity explicitly as a main launcher entry and
            // starts it in a new task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The context is cast to Activity, so this holder must be created with an Activity
            // context.
            intent.setComponent(cmp);
            ((Activity) context).startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // An ActivityNotFoundException, raised when that component is missing, becomes a toast
            // telling the user to install WeChat from an app market.
            ToastUtils.showToast(context, "您没有安装微信，请前往应用市场安装微信");
        }
    }
}
