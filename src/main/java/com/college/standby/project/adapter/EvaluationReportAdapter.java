/*
 * Lists evaluation reports built from the EvalMineData.DataBean items in dataList. Each row shows
 * the curriculum name and a title formed from it. createViewHolder wraps row views of
 * item_evalua_report_adapter, and onBindViewHolder fills both texts for each position.
 */
package com.college.standby.project.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.base.BaseRecyclerAdapter;
import com.college.standby.project.entitty.EvalMineData;
import com.college.standby.project.utils.CommonUtils;

public class EvaluationReportAdapter extends BaseRecyclerAdapter<EvalMineData.DataBean> {

    public EvaluationReportAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new EvaluationReportViewHolder(view);
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final EvaluationReportViewHolder viewHolder = (EvaluationReportViewHolder) holder;
        // When the curriculum name is empty, both text views are cleared.
        if (CommonUtils.isNonEmpty(dataList.get(position).getCurriculumName())) {
            viewHolder.textReportNameType.setText(dataList.get(position).getCurriculumName());
            // The title is the curriculum name with a fixed suffix literal appended; for a name
            // "X" it reads "X" followed by that suffix. The SetTextI18n suppression above covers
            // this concatenation.
            viewHolder.textReportName.setText(dataList.get(position).getCurriculumName()+"入学测评报告");
        } else {
            viewHolder.textReportNameType.setText("");
            viewHolder.textReportName.setText("");
        }

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_evalua_report_adapter;
    }

    /**
     * Holds the type and title text views, which ButterKnife.bind fills from the row view on
     * construction.
     */
    class EvaluationReportViewHolder extends BaseViewHolder {
        @BindView(R.id.text_report_name_type)
        TextView textReportNameType;
        @BindView(R.id.text_report_name)
        TextView textReportName;

        EvaluationReportViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
