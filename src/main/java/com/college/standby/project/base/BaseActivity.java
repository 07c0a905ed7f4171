/*
 * Every screen built on this class follows one order: onCreate registers the activity, sets the
 * content view, creates the loading dialog and then calls initViews. Subclasses may therefore use
 * findViewById and loadingDialog inside initViews.
 */
package com.college.standby.project.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.college.standby.project.utils.CommonUtils;

/**
 * Sets the layout, makes the loading dialog and then lets the subclass set up its views.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Dialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        loadingDialog = CommonUtils.createLoadingDialog(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Dismissed if it is still showing, so a dialog left open by a pending request does not
        // outlive the window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
