/*
 * Fragment that inflates the fragment_main_two_gaode layout and adds no behaviour of its own: its
 * lifecycle and init hooks either pass straight through to BaseFragment or are empty.
 */
package com.college.standby.project.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.college.standby.project.R;
import com.college.standby.project.base.BaseFragment;

public class MainTwoGaodeFragment extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating with a null root means the layout's root attributes are not resolved against
        // the container, and the view is not attached here.
        return inflater.inflate(R.layout.fragment_main_two_gaode,null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

}
