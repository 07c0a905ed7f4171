/*
 * The "my" tab inflates its layout and attaches MainThreeMyHolder to the activity's root view in
 * initData. On each resume it asks the holder to fetch the profile or show default info, depending
 * on whether a token is stored.
 */
package com.college.standby.project.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.college.standby.project.R;
import com.college.standby.project.base.BaseApplication;
import com.college.standby.project.base.BaseFragment;
import com.college.standby.project.fragment.holder.MainThreeMyHolder;
import com.college.standby.project.utils.CommonUtils;

/**
 * 我的
 */
public class MainMyFragment extends BaseFragment {

    private MainThreeMyHolder holder;
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_home_my, null);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // Like the other home tabs, the holder works on the first child of android.R.id.content,
        // the activity's root view, so it depends on the activity's layout rather than this
        // fragment's.
        View contentView = getActivity().findViewById(android.R.id.content);
        holder = new MainThreeMyHolder(getActivity(),((ViewGroup) contentView).getChildAt(0));
        holder.onInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every onResume call. With a token it reloads the profile, and otherwise it shows
        // the default info.
        if (CommonUtils.isNonEmpty(BaseApplication.getSharedConfig().getToken())) {
            holder.loadMyInfo();
        } else {
            holder.showDefaultInfo();
        }
    }
}
