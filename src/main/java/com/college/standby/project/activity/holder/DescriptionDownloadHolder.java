/*
 * Runs a description screen with a title bar, a tip text rendered from HTML, and a vertical list
 * filled by PracticeDescriptionAdapter. The constructor binds the views and attaches the adapter.
 * bindData then supplies the text to copy, one URL that becomes the list content, and the HTML.
 * Tapping any list item copies the stored text to the clipboard and opens a small dialog that its
 * own button closes. A tap on the left title area reaches onViewClick and finishes the activity.
 */
package com.college.standby.project.activity.holder;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.adapter.PracticeDescriptionAdapter;
import com.college.standby.project.base.BaseRecyclerAdapter;
import com.college.standby.project.base.BaseViewController;
import com.college.standby.project.utils.DebouncedClickListener;
import com.college.standby.project.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DescriptionDownloadHolder extends BaseViewController{

    /**
     * Holds the screen's bound views. It is created first in the constructor because every later
     * setup step uses it.
     */
    private PracticeDescriptionViewHolder viewHolder;

    /**
     * Replaced by a new Dialog every time showRarDialog runs.
     */
    private Dialog rarDialog;//弹出框

    /**
     * Text put on the clipboard on item click. It stays null until bindData has run.
     */
    private String copyText;
    /**
     * Last HTML passed to bindData, kept after it is rendered into the tip text.
     */
    private String contentHtml;

    private PracticeDescriptionAdapter adapter;

    public DescriptionDownloadHolder(Context context, View parentView) {
        super(context, parentView);

        viewHolder = new PracticeDescriptionViewHolder(parentView);

        // clickListener comes from the base class, and the tap is routed to onViewClick below.
        viewHolder.linearMainTitleLeft.setOnClickListener(clickListener);
        viewHolder.textMainTopTitle.setText(this.context.getResources().getString(R.string.text_practice_homework));
        // INVISIBLE hides the right title area but keeps its space, so the centered title does not
        // shift.
        viewHolder.linearMainTitleRight.setVisibility(View.INVISIBLE);

        CustomLinearLayoutManager linearLayoutManagerSee = new CustomLinearLayoutManager(this.context);
        linearLayoutManagerSee.setCanScroll(false);
        linearLayoutManagerSee.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.recyclerPracticeDescription.setLayoutManager(linearLayoutManagerSee);
        adapter = new PracticeDescriptionAdapter(this.context);
        viewHolder.recyclerPracticeDescription.setAdapter(adapter);
        // itemPosition and clickView are not read, so every item copies the same copyText and
        // opens the same dialog.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int itemPosition, View clickView) {
                //复制
                ClipboardManager manager = (ClipboardManager) DescriptionDownloadHolder.this.context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip has a null label, and its text is whatever bindData stored.
                ClipData clipData = ClipData.newPlainText(null, copyText);
                manager.setPrimaryClip(clipData);
                //弹出窗
                DescriptionDownloadHolder.this.showRarDialog();
            }
        });
    }

    private void showRarDialog() {
        // A fresh dialog and view are built on each call, so nothing from an earlier dialog is
        // reused.
        rarDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View detailView = LayoutInflater.from(context).inflate(R.layout.dialog_description_rar_layout, null);
        RarDialogViewHolder rarHolder = new RarDialogViewHolder(detailView);
        rarDialog.setContentView(detailView);
        // A tap outside the dialog also dismisses it, in addition to the button below.
        rarDialog.setCanceledOnTouchOutside(true);

        // The button's handler is a DebouncedClickListener subclass, and the dismiss happens in
        // onSafeClick.
        rarHolder.textJudgingWifiDown.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                rarDialog.dismiss();
            }
        });
        rarDialog.show();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Only the left title id is handled here. Any other id gets just the base-class handling
        // above.
        switch (v.getId()){
            case R.id.linear_main_title_left:
                finishActivity();
                break;
        }

    }

    /**
     * Butter Knife fills these fields through the matching _ViewBinding class when bind is called
     * with the screen's root view.
     */
    static class PracticeDescriptionViewHolder {
        @BindView(R.id.images_main_title_linear_left_images)
        ImageView imagesMainTitleLinearLeftImages;
        @BindView(R.id.text_main_title_linear_left_title)
        TextView textMainTitleLinearLeftTitle;
        @BindView(R.id.linear_main_title_left)
        LinearLayout linearMainTitleLeft;
        @BindView(R.id.text_main_top_title)
        TextView textMainTopTitle;
        @BindView(R.id.text_main_title_linear_right_title)
        TextView textMainTitleLinearRightTitle;
        @BindView(R.id.linear_main_title_right)
        RelativeLayout linearMainTitleRight;
        @BindView(R.id.text_description_content_tips)
        TextView textDescriptionContentTips;
        @BindView(R.id.recycler_practice_description)
        MyRecyclerView recyclerPracticeDescription;

        PracticeDescriptionViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same pattern for the dialog, bound against the freshly inflated dialog view.
     */
    static class RarDialogViewHolder {
        @BindView(R.id.text_dialog_judging_tips_one)
        TextView textDialogJudgingTipsOne;
        @BindView(R.id.text_judging_wifi_down)
        TextView textJudgingWifiDown;

        RarDialogViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * The URL is wrapped in a one-element list before it goes to the adapter. For example,
     * bindData("code", "u", "<b>x</b>") stores "code" for copying, renders "<b>x</b>" as bold x,
     * and passes ["u"] to addData.
     */
    public void bindData(String textToCopy, String contentUrl, String html) {
        copyText = textToCopy;
        contentHtml = html;
        // Html.fromHtml turns the markup into styled text before it is shown.
        viewHolder.textDescriptionContentTips.setText(Html.fromHtml(contentHtml));

        List<String> list = new ArrayList<>();
        list.add(contentUrl);
        adapter.addData(list);
    }
}
