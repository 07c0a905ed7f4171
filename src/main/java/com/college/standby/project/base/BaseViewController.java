package com.college.standby.project.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.college.standby.project.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The base of the screens' holders: the context, the root view, a request map, a loading dialog
 * and one click listener that hands every click to onViewClick.
 */
public class BaseViewController {

    public Context context;
    public View view;
    public View rootView;
    public Map<String, Object> params = new HashMap<>();
    public Dialog dialog;
    public View.OnClickListener clickListener = v -> onViewClick(v);

    public BaseViewController(Context context, View view) {
        this.context = context;
        this.view = view;
        this.rootView = view;
        this.dialog = CommonUtils.createLoadingDialog(context);
    }

    public void onInit() {
    }

    public void onViewClick(View view) {
    }

    public void finishActivity() {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
