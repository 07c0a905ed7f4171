/*
 * Hosts the phone-login screen. initViews wraps the layout root in a LoginPhoneHolder, which does
 * all of the screen's work. A back press, or the first key-down of the back key, asks the holder
 * to finish the activity.
 */
package com.college.standby.project.activity.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.activity.login.holder.LoginPhoneHolder;
import com.college.standby.project.base.BaseActivity;

public class LoginPhoneActivity extends BaseActivity {

    private LoginPhoneHolder holder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void initViews() {
        // Taking child 0 assumes the layout root is the first child of the content frame, so the
        // holder sees the whole screen.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        holder = new LoginPhoneHolder(this, viewGroup.getChildAt(0));
        holder.onInit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // holder stays null until initViews has run, so the check covers a back press before that
        // point.
        if (holder != null) {
            holder.closeActivity();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first key-down of a press. Returning false
        // without calling super reports the key as unhandled here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (holder != null) {
                holder.closeActivity();
            }
        }
        return false;
    }
}
