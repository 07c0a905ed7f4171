/*
 * Drives the change-password screen. The constructor binds the views, fills in the title and the
 * masked stored phone number, and routes clicks to onViewClick. Tapping the code button starts a
 * countdown and sends an SMS code request. Tapping confirm validates the code and the new
 * password, then submits them. Both requests reuse the inherited params map and progress dialog,
 * and their callbacks, SendCodeCallback and UpdatePwdCallback, close the dialog and report the
 * result. The phone stored in the shared config serves as both the SMS target and the account.
 */
package com.college.standby.project.activity.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.base.BaseApplication;
import com.college.standby.project.base.BaseViewController;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.SmsCodeCountdownTimer;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.Objects;

public class UpdateSetPwdHolder extends BaseViewController {
    private UpdateSetViewHolder viewHolder;
    private SmsCodeCountdownTimer countDownTimer;
    @SuppressLint("SetTextI18n")
    public UpdateSetPwdHolder(Context context, View view) {
        super(context, view);
        viewHolder=new UpdateSetViewHolder(view);
        viewHolder.linearMainTitleLeft.setOnClickListener(this.clickListener);
        // INVISIBLE hides the right title area but keeps its layout space.
        viewHolder.linearMainTitleRight.setVisibility(View.INVISIBLE);
        viewHolder.textMainTopTitle.setText(this.context.getResources().getString(R.string.text_update_pwd));
        // When no phone is stored, the label keeps the text from the layout.
        if(CommonUtils.isNonEmpty(BaseApplication.getSharedConfig().getString("phone"))){
            viewHolder.textCourseBindPhone.setText(this.context.getResources().getString(R.string.text_of_course)+CommonUtils.maskPhoneNumber(BaseApplication.getSharedConfig().getString("phone")));
        }
        viewHolder.textUpdateSetCode.setOnClickListener(this.clickListener);
        viewHolder.textQdUpdate.setOnClickListener(this.clickListener);
    }
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.linear_main_title_left:
                finishActivity();
                break;
            case R.id.text_update_set_code:
                // Starts a 60 s countdown with 1 s ticks attached to the code button. The request
                // is sent right after the timer starts, and nothing in the callback touches the
                // timer.
                countDownTimer = new SmsCodeCountdownTimer(60000, 1000,  viewHolder.textUpdateSetCode,context);
                countDownTimer.start();
                sendSmsCode();
                break;
            case R.id.text_qd_update:
                // Checks run in order and only the first failure is reported: empty code, empty
                // password, length outside 6..16, then the letter-and-digit mix check. All of them
                // use trimmed text, so "  abc12  " counts as 5 characters and fails on length,
                // while "abc123" passes on to the mix check.
                if(!CommonUtils.isNonEmpty(viewHolder.editUpdateSetCode.getText().toString().trim())){
                    ToastUtils.show(context,context.getResources().getString(R.string.input_edit_code));
                }else if(!CommonUtils.isNonEmpty(viewHolder.editUpdateNewPassword.getText().toString().trim())){
                    ToastUtils.show(context,context.getResources().getString(R.string.input_edit_code_regis_new));
                }else if(viewHolder.editUpdateNewPassword.getText().toString().trim().length()>16||viewHolder.editUpdateNewPassword.getText().toString().trim().length()<6){
                    ToastUtils.show(context,context.getResources().getString(R.string.input_hint_password));
                }else if (!CommonUtils.isLowerAlphanumericMixed(viewHolder.editUpdateNewPassword.getText().toString().trim())){
                    ToastUtils.show(context,"请输入包含字符和数字的组合密码");
                }else{
                    submitNewPassword();
                }
                break;
        }
    }
    /**
     * clear() runs first because params is shared with submitNewPassword; without it, an earlier
     * account, code or password would be sent along. The dialog shown here is dismissed in
     * SendCodeCallback.onSuccess.
     */
    private void sendSmsCode() {
        dialog.show();
        params.clear();
        params.put("phone", BaseApplication.getSharedConfig().getString("phone"));
        params.put("type", "2");
        // The callback needs ProjectApi as its enclosing instance, and requireNonNull throws
        // NullPointerException if getInstance returns null.
        ProjectApi.getInstance().sendVerificationCode(context, params, new SendCodeCallback(this, Objects.requireNonNull(ProjectApi.getInstance())));
    }
    /**
     * Sends the same trimmed values that onViewClick validated. UpdatePwdCallback.onSuccess
     * dismisses the dialog and, on success, closes the screen.
     */
    private void submitNewPassword() {
        dialog.show();
        params.clear();
        params.put("account", BaseApplication.getSharedConfig().getString("phone"));
        params.put("code", viewHolder.editUpdateSetCode.getText().toString().trim());
        params.put("password", viewHolder.editUpdateNewPassword.getText().toString().trim());
        ProjectApi.getInstance().changePassword(context, params, new UpdatePwdCallback(this, Objects.requireNonNull(ProjectApi.getInstance())));
    }
    /**
     * ButterKnife.bind fills every field in the constructor, so the fields are set once the holder
     * exists, and a missing view throws there.
     */
    static class UpdateSetViewHolder {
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
        @BindView(R.id.text_course_bind_phone)
        TextView textCourseBindPhone;
        @BindView(R.id.edit_update_set_code)
        EditText editUpdateSetCode;
        @BindView(R.id.text_update_set_code)
        TextView textUpdateSetCode;
        @BindView(R.id.edit_update_new_password)
        EditText editUpdateNewPassword;
        @BindView(R.id.text_qd_update)
        TextView textQdUpdate;
        UpdateSetViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
