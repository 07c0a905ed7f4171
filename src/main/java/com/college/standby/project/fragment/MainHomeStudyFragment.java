/*
 * Study tab that inflates its layout, builds MainHomeHolder on the activity's root content view in
 * initData, and on each resume switches the holder between logged-in and logged-out display based
 * on the stored token. onResume relies on the holder that initData created.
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
import com.college.standby.project.fragment.holder.MainHomeHolder;
import com.college.standby.project.utils.CommonUtils;

/**
 * 学习
 */
public class MainHomeStudyFragment extends BaseFragment {

    private MainHomeHolder holder;
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_home_study, null);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // The holder is given the first child of the activity's content frame, which is the
        // activity's own root view, not the view returned by createView.
        View contentView = getActivity().findViewById(android.R.id.content);
        holder = new MainHomeHolder(getActivity(),((ViewGroup) contentView).getChildAt(0));
        holder.onInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty token counts as logged in. The logged-in layout is shown, and projects and
        // student details reload every time onResume runs.
        if (CommonUtils.isNonEmpty(BaseApplication.getSharedConfig().getToken())) {
            holder.getHaveLoginLayout().setVisibility(View.VISIBLE);
            if (holder != null) {
                holder.loadProjects();
                holder.loadStudentDetails();
            }
        } else {
            // INVISIBLE keeps the layout's space reserved, unlike GONE, and nothing is reloaded
            // while logged out.
            holder.getHaveLoginLayout().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
