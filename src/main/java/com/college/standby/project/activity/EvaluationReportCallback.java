/*
 * Handles the reply to the evaluation report list request for one EvaluationReportActivity. It
 * closes the loading dialog and parses the JSON into EvalMineData. It then shows either the grid
 * with the reports added to the adapter or the empty tip.
 */
package com.college.standby.project.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.adapter.EvaluationReportAdapter;
import com.college.standby.project.http.BaseApi;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.EvalMineData;
import com.college.standby.project.utils.LogUtils;

class EvaluationReportCallback extends BaseApi.SimpleCallback {
    /**
     * Reached through its package-private fields: loadingDialog, textNoHaveTips, recyclerMyReport
     * and adapter.
     */
    final EvaluationReportActivity owner;

    EvaluationReportCallback(EvaluationReportActivity owner, ProjectApi projectApi) {
        // SimpleCallback is an inner class of BaseApi, so its constructor must be called on an API
        // instance.
        projectApi.super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {
        owner.loadingDialog.dismiss();
        LogUtils.log("我的测评报告", result);
        EvalMineData mineData = JSON.parseObject(result, EvalMineData.class);
        // A null list and an empty list both take the else branch and show the empty tip.
        if (mineData.getData() != null && mineData.getData().size() >= 1) {
            owner.textNoHaveTips.setVisibility(View.GONE);
            owner.recyclerMyReport.setVisibility(View.VISIBLE);
            // Covers a reply arriving while the activity's adapter field is still unset.
            if (owner.adapter == null) {
                owner.adapter = new EvaluationReportAdapter(owner);
                owner.recyclerMyReport.setAdapter(owner.adapter);
            }
            owner.adapter.addData(mineData.getData());
        } else {
            owner.textNoHaveTips.setVisibility(View.VISIBLE);
            owner.recyclerMyReport.setVisibility(View.GONE);
        }
    }
}
