/*
 * Drives a screen that either registers a phone account or resets its password, chosen by type
 * through setType. The constructor binds the views through RegistrationViewHolder and attaches the
 * inherited clickListener to six of them, and onViewClick then switches on the clicked id. Tapping
 * the code button validates the phone, starts a 60-second countdown and requests an SMS code.
 * Tapping the submit button validates phone, code and password before submitRegistration posts to
 * register or changePassword. Both requests reuse the inherited params map and progress dialog,
 * and close the activity only on a reply with code 200 and success true.
 */
package com.college.standby.project.activity.login.holder;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.R;
import com.college.standby.project.activity.WebContentActivity;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.base.BaseApplication;
import com.college.standby.project.base.BaseViewController;
import com.college.standby.project.entitty.SendCodeResultData;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.SmsCodeCountdownTimer;
import com.lannerio.sent.basic.utils.CheckUtils;
import com.lannerio.sent.basic.utils.ToastUtils;

public class RegistrationHolder extends BaseViewController {

    private RegistrationViewHolder viewHolder;
    /**
     * A new timer replaces this one on every accepted code tap, and only the latest timer is
     * referenced here.
     */
    private SmsCodeCountdownTimer codeTimer;
    /**
     * sendCode, submitRegistration and setType treat any value other than 1 as the password-reset
     * case.
     */
    private int type = 1;//1注册 2忘记密码

    public RegistrationHolder(Context context, View rootView) {
        super(context, rootView);
        viewHolder = new RegistrationViewHolder(rootView);


        // These are the ids that onViewClick handles; textTopTips and the three EditTexts get no
        // listener.
        viewHolder.linearLoginGotoBack.setOnClickListener(clickListener);
        viewHolder.textRegistrationCode.setOnClickListener(clickListener);
        viewHolder.textDescriptionGotoLogin.setOnClickListener(clickListener);
        viewHolder.textRegistrationAccount.setOnClickListener(clickListener);
        viewHolder.textLoginBottomTipsXieyi.setOnClickListener(clickListener);
        viewHolder.textLoginBottomTipsYinsi.setOnClickListener(clickListener);

    }

    /**
     * 发送短信验证码
     */
    private void sendCode() {
        dialog.show();
        // params is shared with submitRegistration and the web-link cases, so it is emptied first
        // to drop keys such as account or url left by an earlier use.
        params.clear();
        params.put("phone", viewHolder.editRegistrationPhone.getText().toString().trim());
        // The server gets type 1 for registration and 2 otherwise, so a type of 3 still sends 2.
        if (type == 1) {
            params.put("type", "1");
        } else {
            params.put("type", "2");
        }

        ProjectApi.getInstance().sendVerificationCode(context, params, ProjectApi.getInstance().new SimpleCallback() {
            @Override
            public void onSuccess(String data) {
                dialog.dismiss();
                SendCodeResultData result = JSON.parseObject(data, SendCodeResultData.class);
                // A reply whose code is not 200 or whose success is false only dismisses the
                // dialog and shows no toast.
                if (result.getCode() == 200 && result.isSuccess()) {
                    ToastUtils.show(context, context.getResources().getString(R.string.text_sms_code_send));
                }

            }
        });
    }


    /**
     * 注册或找回密码
     */
    private void submitRegistration() {
        dialog.show();
        params.clear();
        // Unlike sendCode, this method sends the phone, code and password without trimming.
        params.put("account", viewHolder.editRegistrationPhone.getText().toString());//手机号
        params.put("code", viewHolder.editRegistrationCode.getText().toString());//验证码
        params.put("password", viewHolder.editRegistrationPassword.getText().toString());//密码
        if (type == 1) {
            ProjectApi.getInstance().register(context, params, ProjectApi.getInstance().new SimpleCallback() {
                @Override
                public void onSuccess(String data) {
                    dialog.dismiss();
                    SendCodeResultData result = JSON.parseObject(data, SendCodeResultData.class);
                    // On success the activity closes; any other reply leaves the screen open with
                    // the form as entered.
                    if (result.getCode() == 200 && result.isSuccess()) {
                        ToastUtils.show(context, context.getResources().getString(R.string.text_description_tips_success));
                        finishActivity();
                    }

                }
            });
        } else {
            ProjectApi.getInstance().changePassword(context, params, ProjectApi.getInstance().new SimpleCallback() {
                @Override
                public void onSuccess(String data) {
                    dialog.dismiss();
                    SendCodeResultData result = JSON.parseObject(data, SendCodeResultData.class);
                    if (result.getCode() == 200 && result.isSuccess()) {
                        ToastUtils.show(context, context.getResources().getString(R.string.text_retrieve_password_success));
                        finishActivity();
                    }

                }
            });
        }

    }

    /**
     * Holds the ten views of the layout; the binding class
     * RegistrationHolder$RegistrationViewHolder_ViewBinding fills and clears its fields.
     */
    static class RegistrationViewHolder {
        @BindView(R.id.linear_login_goto_back)
        LinearLayout linearLoginGotoBack;
        @BindView(R.id.text_top_tips)
        TextView textTopTips;
        @BindView(R.id.edit_registration_phone)
        EditText editRegistrationPhone;
        @BindView(R.id.edit_registration_code)
        EditText editRegistrationCode;
        @BindView(R.id.text_registration_code)
        TextView textRegistrationCode;
        @BindView(R.id.edit_registration_password)
        EditText editRegistrationPassword;
        @BindView(R.id.text_description_goto_login)
        TextView textDescriptionGotoLogin;
        @BindView(R.id.text_registration_account)
        TextView textRegistrationAccount;
        @BindView(R.id.text_login_bottom_tips_xieyi)
        TextView textLoginBottomTipsXieyi;
        @BindView(R.id.text_login_bottom_tips_yinsi)
        TextView textLoginBottomTipsYinsi;

        RegistrationViewHolder(View rootView) {
            // ButterKnife fills the annotated fields from rootView, and this must happen before
            // the constructor above registers listeners on them.
            ButterKnife.bind(this, rootView);
        }
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);

        switch (view.getId()) {
            // The back control and the go-to-login text both just close the activity.
            case R.id.linear_login_goto_back:
            case R.id.text_description_goto_login:
                finishActivity();
                break;
            case R.id.text_registration_code://申请发送验证码
                // The phone is checked for emptiness first, then for format; each failure shows
                // its own toast and sends nothing.
                if (CommonUtils.isNonEmpty(viewHolder.editRegistrationPhone.getText().toString())) {
                    if (CheckUtils.isPhoneNumber(viewHolder.editRegistrationPhone.getText().toString())) {
                        //开启倒计时
                        codeTimer = new SmsCodeCountdownTimer(60 * 1000, 1000, viewHolder.textRegistrationCode, context);
                        // 60 * 1000 ms with 1000 ms ticks gives 60 ticks on textRegistrationCode;
                        // the timer starts before the request is sent and keeps running whatever
                        // the reply is.
                        codeTimer.start();
                        sendCode();

                    } else {
                        ToastUtils.show(context, context.getResources().getString(R.string.edit_input_phone_have));
                    }
                } else {
                    ToastUtils.show(context, context.getResources().getString(R.string.edit_input_phone));
                }

                break;
            case R.id.text_registration_account://注册或者找回密码
                // Checks run in a fixed order (phone present, phone format, code present, password
                // present, length, character mix), and only the first one that fails produces a
                // toast.
                if (CommonUtils.isNonEmpty(viewHolder.editRegistrationPhone.getText().toString())) {
                    if (CheckUtils.isPhoneNumber(viewHolder.editRegistrationPhone.getText().toString())) {

                        if (CommonUtils.isNonEmpty(viewHolder.editRegistrationCode.getText().toString())) {

                            if (CommonUtils.isNonEmpty(viewHolder.editRegistrationPassword.getText().toString())) {
                                // Length is counted on the untrimmed text and must be 6 to 16
                                // inclusive: abc12 (5) fails here, while abc123 (6) passes on to
                                // the mixed-character check, which reads the trimmed text.
                                if (viewHolder.editRegistrationPassword.getText().toString().length() <= 16 && viewHolder.editRegistrationPassword.getText().toString().length() >= 6) {

                                    if (CommonUtils.isLowerAlphanumericMixed(viewHolder.editRegistrationPassword.getText().toString().trim())) {
//数字与字符混合
                                        submitRegistration();
                                    } else {
                                        ToastUtils.show(context,"请输入包含字符和数字的组合密码");
                                    }

                                } else {
                                    ToastUtils.show(context, context.getResources().getString(R.string.input_hint_registration_password));
                                }


                            } else {
                                ToastUtils.show(context, context.getResources().getString(R.string.input_edit_code_regis));
                            }

                        } else {
                            ToastUtils.show(context, context.getResources().getString(R.string.input_edit_code));
                        }

                    } else {
                        ToastUtils.show(context, context.getResources().getString(R.string.edit_input_phone_have));
                    }
                } else {
                    ToastUtils.show(context, context.getResources().getString(R.string.edit_input_phone));
                }
                break;
            case R.id.text_login_bottom_tips_xieyi://用户协议
                // The link URL comes from the shared config key user_protocol; if it is empty, the
                // tap does nothing.
                if (CommonUtils.isNonEmpty(BaseApplication.getSharedConfig().getString("user_protocol"))) {
                    params.clear();
                    params.put("url", BaseApplication.getSharedConfig().getString("user_protocol"));
                    // WebContentActivity receives url and type as extras; type 2 is passed for the
                    // user agreement and 1 for the privacy policy below.
                    params.put("type", "2");
                    CommonUtils.startContextActivityWithExtras(context, WebContentActivity.class, params);
                }
                break;
            case R.id.text_login_bottom_tips_yinsi://隐私政策
                // Works like the agreement case but reads the secret_protocol key.
                if (CommonUtils.isNonEmpty(BaseApplication.getSharedConfig().getString("secret_protocol"))) {
                    params.clear();
                    params.put("url", BaseApplication.getSharedConfig().getString("secret_protocol"));
                    params.put("type", "1");
                    CommonUtils.startContextActivityWithExtras(context, WebContentActivity.class, params);
                }
                break;

        }


    }

    /**
     * Updates the stored type and relabels the title and the submit button; until this is called,
     * type is 1 but the labels are whatever the layout sets.
     */
    public void setType(int type) {
        this.type = type;
        if (type == 1) {//注册
            viewHolder.textTopTips.setText(context.getResources().getString(R.string.login_phone_tips));
            viewHolder.textRegistrationAccount.setText(context.getResources().getString(R.string.registration_account));
        } else {//忘记密码
            viewHolder.textTopTips.setText(context.getResources().getString(R.string.text_retrieve_password));
            viewHolder.textRegistrationAccount.setText(context.getResources().getString(R.string.registration_account_password));

        }
    }

}
