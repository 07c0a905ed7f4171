/*
 * Inflates the main home layout and, in initData, hands the activity's root content view to
 * MainFourHomeHolder, which is set up once there.
 */
package com.college.standby.project.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.college.standby.project.R;
import com.college.standby.project.base.BaseFragment;
import com.college.standby.project.fragment.holder.MainFourHomeHolder;

public class MainHomeFourFragment extends BaseFragment {

    private MainFourHomeHolder holder;
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_home, null);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {

        // android.R.id.content is the activity's content frame, and its first child is the
        // activity's own root view. The holder gets that view, not the view this fragment
        // inflated.
        View contentView = getActivity().findViewById(android.R.id.content);
        holder = new MainFourHomeHolder(getActivity(),((ViewGroup) contentView).getChildAt(0));
        holder.onInit();
    }
}
