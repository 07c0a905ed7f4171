/*
 * Base for dialog fragments shown as a bottom sheet: a title-less dialog, full screen width,
 * bottom gravity, a transparent window background and an enter/exit animation style. Subclasses
 * build the view in createView and wire it up in initView. The fragment calls these through
 * onCreateView and onViewCreated. The window is sized in onStart, once the dialog exists and the
 * view is attached.
 */
package com.lannerio.sent.basic.CustomView;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lannerio.sent.basic.R;

public abstract class BaseDialogFragment extends DialogFragment {

    protected View contentView;



    public void setupWindow() {
        // Requires the dialog to exist, which holds once onStart is reached.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // 底部显示
        params.gravity = Gravity.BOTTOM;

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set, which is why
        // this runs before any view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.audioDialogAnim;
        contentView = createView(inflater);
        return contentView;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, so these attributes are applied to the window as the dialog is
        // shown.
        setupWindow();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public abstract View createView(LayoutInflater inflater);

    public abstract void initView(View contentView);


}
