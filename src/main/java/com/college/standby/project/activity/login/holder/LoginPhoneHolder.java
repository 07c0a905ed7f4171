/*
 * Drives the phone-login screen. The constructor binds the views, attaches the inherited
 * clickListener, stores the two agreement addresses in shared config and may show the agreement
 * dialog; onViewClick then acts by view id. A login click passes field checks before login tests
 * two stored consent flags. If either flag is not "1", login sets loginStep to 2 and asks again,
 * and onAgree resumes it. The request goes to ProjectApi with a LoginRequestCallback that reads
 * this holder's progress dialog and phone field.
 */
package com.college.standby.project.activity.login.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.activity.WebContentActivity;
import com.college.standby.project.activity.login.RegistrationActivity;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.base.BaseApplication;
import com.college.standby.project.base.BaseViewController;
import com.college.standby.project.dialog.SplashAgreeDialog;
import com.college.standby.project.utils.CommonUtils;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.Objects;

public class LoginPhoneHolder extends BaseViewController implements SplashAgreeDialog.AgreeListener{

    /**
     * Package-visible because LoginRequestCallback reads the phone field from it after a
     * successful login.
     */
    LoginViewHolder viewHolder;
    /**
     * Created on the first showAgreeDialog call and reused by every later prompt.
     */
    private SplashAgreeDialog agreeDialog;
    // 2 means a login attempt is waiting for the user to accept the agreement
    private int loginStep = 1;

    public LoginPhoneHolder(Context context, View itemView) {
        super(context, itemView);
        viewHolder = new LoginViewHolder(itemView);
        viewHolder.linearLoginGotoBack.setOnClickListener(clickListener);
        viewHolder.textLoginBottomTipsXieyi.setOnClickListener(clickListener);
        viewHolder.textLoginBottomTipsYinsi.setOnClickListener(clickListener);
        viewHolder.textLoginClick.setOnClickListener(clickListener);
        viewHolder.textLoginDescriptionTips.setOnClickListener(clickListener);
        viewHolder.textLoginRetrievePassword.setOnClickListener(clickListener);
        // Rewritten each time the holder is built. onViewClick reads these keys back to choose the
        // pages opened by the two bottom links.
        BaseApplication.getSharedConfig().saveValue("user_protocol","https://docs.example/agreement?id=11");
        BaseApplication.getSharedConfig().saveValue("secret_protocol","https://docs.example/agreement?id=12");
        // Because this runs in the constructor, a user with no stored consent sees the dialog as
        // soon as the screen opens.
        showAgreeDialog();
    }

    public void showAgreeDialog() {
        if (agreeDialog == null) {
            agreeDialog = new SplashAgreeDialog(this.context);
        }
        // Shows the dialog when is_agree_login_rule is empty. It also shows it when
        // is_agree_login_rule is "1" and is_agree_rule is non-empty but not "1", for example "2"
        // after a disagree. With both flags "1", or with is_agree_rule empty while
        // is_agree_login_rule is set, nothing is shown.
        if (CommonUtils.isNonEmpty(BaseApplication.getSharedConfig().getValue("is_agree_login_rule"))){
            if (BaseApplication.getSharedConfig().getValue("is_agree_login_rule").equals("1")&&CommonUtils.isNonEmpty(BaseApplication.getSharedConfig().getValue("is_agree_rule"))&&!BaseApplication.getSharedConfig().getValue("is_agree_rule").equals("1")){
                agreeDialog.showDialog();
                // The listener is set again on every display, so the same dialog instance always
                // reports to this holder.
                agreeDialog.setOnItemAgreeListener(this);
            }
        }else {
            agreeDialog.showDialog();
            agreeDialog.setOnItemAgreeListener(this);
        }
    }

    @Override
    public void onAgree() {
        // These are exactly the two values login checks, so a pending login with loginStep 2 goes
        // through at once.
        BaseApplication.getSharedConfig().saveValue("is_agree_rule","1");
        BaseApplication.getSharedConfig().saveValue("is_agree_login_rule","1");
        if (loginStep==2){
            login();
        }
    }

    @Override
    public void onDisagree() {
        // Cancels any pending login. Storing is_agree_rule as "2" beside is_agree_login_rule "1"
        // makes the next showAgreeDialog call show the dialog again.
        loginStep = 1;
        BaseApplication.getSharedConfig().saveValue("is_agree_rule","2");
        BaseApplication.getSharedConfig().saveValue("is_agree_login_rule","1");
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.text_login_bottom_tips_yinsi:
                if (CommonUtils.isNonEmpty(BaseApplication.getSharedConfig().getValue("secret_protocol"))){
                    // params is shared by every branch and by login, so it is cleared before each
                    // use. Type "1" goes with the secret_protocol address, and type "2" below goes
                    // with user_protocol.
                    params.clear();
                    params.put("url",BaseApplication.getSharedConfig().getValue("secret_protocol"));
                    params.put("type","1");
                    CommonUtils.startContextActivityWithExtras(this.context,WebContentActivity.class,params);
                }

                break;
            case R.id.text_login_bottom_tips_xieyi:
                if (CommonUtils.isNonEmpty(BaseApplication.getSharedConfig().getValue("user_protocol"))){
                    params.clear();
                    params.put("url",BaseApplication.getSharedConfig().getValue("user_protocol"));
                    params.put("type","2");
                    CommonUtils.startContextActivityWithExtras(this.context,WebContentActivity.class,params);
                }

                break;
            case R.id.text_login_click:
                // Checks run in a fixed order: phone non-empty, password non-empty, password
                // length 6 to 16 inclusive, then phone passes isMobile. Only the first failing
                // check shows its toast. For example, a 5-character password gives the
                // input_hint_password toast even when the phone is also invalid.
                if (CommonUtils.isNonEmpty(viewHolder.editPhone.getText().toString())) {
                    if (CommonUtils.isNonEmpty(viewHolder.editPhonePassword.getText().toString())) {
                        if (viewHolder.editPhonePassword.getText().toString().length()<=16&&viewHolder.editPhonePassword.getText().toString().length()>=6){
                            if (com.lannerio.sent.basic.utils.RegexUtils.isMobile(viewHolder.editPhone.getText().toString())) {
                                login();
                            }else {
                                ToastUtils.show(this.context, this.context.getResources().getString(R.string.edit_input_phone_have));
                            }
                        }else {
                            ToastUtils.show(this.context, this.context.getResources().getString(R.string.input_hint_password));
                        }
                    }else {
                        ToastUtils.show(this.context, this.context.getResources().getString(R.string.edit_input_login_pass));
                    }
                }else {
                    ToastUtils.show(this.context, this.context.getResources().getString(R.string.edit_input_phone));
                }
                break;
            case R.id.text_login_description_tips:


                params.clear();
                // RegistrationActivity reads this value, treating 1 as the default.
                params.put("init_type",1);
                CommonUtils.startContextActivityWithExtras(this.context,RegistrationActivity.class,params);
                break;
            case R.id.text_login_retrieve_password:

                params.clear();
                params.put("init_type",2);
                CommonUtils.startContextActivityWithExtras(this.context,RegistrationActivity.class,params);
                break;
            case R.id.linear_login_goto_back:
                // finishActivity is inherited from BaseViewController.
                finishActivity();
                break;
        }
    }

    private void login(){
        // Login proceeds only when both consent flags are stored as "1". Any other case, including
        // either flag being empty, marks the login as pending with loginStep 2 so that onAgree can
        // call back here.
        if (CommonUtils.isNonEmpty(BaseApplication.getSharedConfig().getValue("is_agree_login_rule"))&&CommonUtils.isNonEmpty(BaseApplication.getSharedConfig().getValue("is_agree_rule"))){
            if (BaseApplication.getSharedConfig().getValue("is_agree_login_rule").equals("1")&& BaseApplication.getSharedConfig().getValue("is_agree_rule").equals("1")){
                // dialog is the inherited progress dialog, which LoginRequestCallback dismisses
                // when a response succeeds.
                dialog.show();
                params.clear();
                params.put("account",viewHolder.editPhone.getText().toString());
                params.put("password",viewHolder.editPhonePassword.getText().toString());
                // The callback receives this holder so it can close the progress dialog and read
                // the phone number when the response arrives.
                ProjectApi.getInstance().login(context, params, new LoginRequestCallback(this, Objects.requireNonNull(ProjectApi.getInstance())));
            }else{
                loginStep =2;
                showAgreeDialog();
            }
        }else{
            loginStep =2;
            showAgreeDialog();
        }
    }

    /**
     * Called by LoginPhoneActivity on back. The cast needs the constructor's context to be an
     * Activity.
     */
    public void closeActivity(){
        ((Activity)this.context).finish();
    }


    /**
     * Fields are package-visible and non-final because the binding class assigns and clears them
     * by direct field access.
     */
    static class LoginViewHolder{
        @BindView(R.id.linear_login_goto_back) LinearLayout linearLoginGotoBack;
        @BindView(R.id.edit_phone) EditText editPhone;
        @BindView(R.id.edit_phone_password) EditText editPhonePassword;
        @BindView(R.id.text_login_description_tips) TextView textLoginDescriptionTips;
        @BindView(R.id.text_login_retrieve_password) TextView textLoginRetrievePassword;
        @BindView(R.id.text_login_click) TextView textLoginClick;
        @BindView(R.id.linear_login_phone) LinearLayout linearLoginPhone;
        @BindView(R.id.text_login_bottom_tips_xieyi) TextView textLoginBottomTipsXieyi;
        @BindView(R.id.text_login_bottom_tips_yinsi) TextView textLoginBottomTipsYinsi;

        LoginViewHolder(View view) {
            // Fills every @BindView field below from the given view.
            ButterKnife.bind(this, view);
        }
    }
}
