package com.college.standby.project;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.college.standby.project.base.BaseActivity;
import com.college.standby.project.fragment.MainHomeFourFragment;
import com.college.standby.project.fragment.MainHomeStudyFragment;
import com.college.standby.project.fragment.MainMyFragment;
import com.college.standby.project.fragment.MainTwoGaodeFragment;

/**
 * The main screen: four tab pages above a bottom tab bar. All four pages are added at once and
 * switched by showing one and hiding the rest, because their holders look their views up from
 * this activity's layout, so every page's view must be attached when its initData runs.
 */
public class MainActivity extends BaseActivity {

    private static final int[] TAB_IDS = {R.id.text_main_tab_study, R.id.text_main_tab_two,
            R.id.text_main_tab_my, R.id.text_main_tab_four};
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Pages restored with the activity's state are reused rather than added twice.
            fragments[i] = manager.findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                fragments[i] = newTab(i);
                transaction.add(R.id.frame_main_content, fragments[i], "tab" + i);
            }
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(view -> selectTab(index, manager.beginTransaction()));
        }
        selectTab(0, transaction);
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new MainHomeStudyFragment();
            case 1:
                return new MainTwoGaodeFragment();
            case 2:
                return new MainMyFragment();
            default:
                return new MainHomeFourFragment();
        }
    }

    /**
     * Shows the page at index, hides the others and marks its tab as selected.
     */
    private void selectTab(int index, FragmentTransaction transaction) {
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        transaction.commitAllowingStateLoss();
    }
}
