/*
 * Runs an About screen. The constructor binds the views, sets the title, hides the right title
 * area, shows the installed version name and starts a version request. The server reply is parsed
 * into websiteDetails. That object drives the update hint shown on screen and what the update row
 * does when tapped. Both decisions use compareVersions to compare the installed version with the
 * server version. Taps on the back area, the update row and the two legal-text links all go to
 * onViewClick, which switches on the view id.
 */
package com.college.standby.project.activity.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.R;
import com.college.standby.project.activity.WebContentActivity;
import com.college.standby.project.base.BaseApplication;
import com.college.standby.project.base.BaseViewController;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.WebWebsiteDetailsData;
import com.college.standby.project.utils.CommonUtils;
import com.lannerio.sent.basic.utils.ToastUtils;
import com.lannerio.sent.basic.utils.AppMarketUtils;

import java.util.Objects;

public class AboutMyAppHolder extends BaseViewController {
    AboutMyAppViewHolder viewHolder;
    /**
     * Stays null until getAppVersion succeeds and its JSON parses. Until then, updateApp ignores
     * taps on the update row.
     */
    WebWebsiteDetailsData websiteDetails;

    public AboutMyAppHolder(Context context, View parentView) {
        super(context, parentView);
        viewHolder = new AboutMyAppViewHolder(parentView);
        // The context, dialog, params and clickListener used throughout come from
        // BaseViewController.
        viewHolder.textMainTopTitle.setText(this.context.getResources().getString(R.string.text_about_my));
        viewHolder.linearMainTitleRight.setVisibility(View.INVISIBLE);
        // All four views share one listener, and onViewClick tells them apart by id. Any new
        // clickable view needs both a listener here and a case there.
        viewHolder.linearMainTitleLeft.setOnClickListener(clickListener);
        viewHolder.relativeVersionUpdate.setOnClickListener(clickListener);
        viewHolder.textLoginBottomTipsXieyi.setOnClickListener(clickListener);
        viewHolder.textLoginBottomTipsYinsi.setOnClickListener(clickListener);

        // The installed version appears right away, without waiting for the server.
        viewHolder.textCurrentVersion.setText(CommonUtils.getAppVersionName(this.context));
        requestVersionInfo();
    }

    /**
     * Before the request is sent, the steps below leave the dialog dismissed, the update tip
     * hidden and the no-update text shown. That is what the screen displays if no successful reply
     * arrives.
     */
    private void requestVersionInfo() {
        dialog.show();
        viewHolder.textTextVersionUpdateTips.setVisibility(View.VISIBLE);
        viewHolder.textTextVersionUpdateTipsRight.setText(context.getResources().getString(R.string.text_course_have_version));
        viewHolder.textTextVersionUpdateTips.setVisibility(View.GONE);
        viewHolder.textTextVersionUpdateTipsRight.setText(context.getResources().getString(R.string.text_course_no_have_version));
        dialog.dismiss();
        // Only onSuccess is overridden here. The shared params map is passed as the request
        // parameters.
        ProjectApi.getInstance().getAppVersion(context, params, Objects.requireNonNull(ProjectApi.getInstance()).new SimpleCallback() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                // A reply that parses to null, or one without a data object, leaves the no-update
                // state set above in place.
                websiteDetails = JSON.parseObject(result, WebWebsiteDetailsData.class);
                if (websiteDetails != null) {
                    if (websiteDetails.getData() != null) {
                        // An update is flagged only when the installed version is earlier than
                        // the server's. For example, "1.9.0" against "1.10.0" gives a negative
                        // result. Equal or later versions show the no-update text.
                        if (compareVersions(CommonUtils.getAppVersionName(context), websiteDetails.getData().getVersion()) < 0) {
                            viewHolder.textTextVersionUpdateTips.setVisibility(View.VISIBLE);
                            viewHolder.textTextVersionUpdateTipsRight.setText(context.getResources().getString(R.string.text_course_have_version));
                        } else {
                            viewHolder.textTextVersionUpdateTips.setVisibility(View.GONE);
                            viewHolder.textTextVersionUpdateTipsRight.setText(context.getResources().getString(R.string.text_course_no_have_version));
                        }
                    }
                }
            }
        });
    }

    private void updateApp() {
        // Version info not loaded yet
        if (websiteDetails == null || websiteDetails.getData() == null) {
            // A tap before the version reply arrives, or after a reply without data, does nothing
            // and gives no feedback.
            return;
        }
        // The rule is the same as for the on-screen tip. For example, installed "1.2" against
        // server "1.2.1" compares 1=1, then 2=2, then 0<1, giving -1, so the market opens. Equal
        // versions show the no-update toast instead.
        if (compareVersions(CommonUtils.getAppVersionName(context), websiteDetails.getData().getVersion()) < 0) {
            AppMarketUtils.getInstance().openMarket(context, "com.college.sound.krypton");
        } else {
            ToastUtils.showToast(context, context.getResources().getString(R.string.text_course_no_have_version));
        }
    }

    /**
     * Compares version names part by part as numbers, so "1.10.0" is later than "1.9.0". A missing
     * part counts as 0, and only a part's leading digits are read ("2-beta" is 2).
     */
    private static int compareVersions(String installed, String latest) {
        // The dot is escaped because split takes a regex, and a bare "." would match every
        // character. An empty name splits to one empty part, which reads as 0.
        String[] a = installed.split("\\."), b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Long.compare returns only -1, 0 or 1, so the result is just a sign. For "1.9.0"
            // against "1.10.0": index 0 gives 1 vs 1, then index 1 gives 9 vs 10, which returns
            // -1. For "1.2" against "1.2.0", the missing third part becomes 0 and the result is 0.
            int diff = Long.compare(i < a.length ? versionPart(a[i]) : 0, i < b.length ? versionPart(b[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static long versionPart(String part) {
        // The regex deletes everything from the first non-digit onward. The leading "0" keeps an
        // empty result parseable: "beta" becomes "0", and "2-beta" becomes "02", which is 2. A
        // part with more digits than a long can hold throws NumberFormatException.
        return Long.parseLong("0" + part.replaceAll("\\D.*", ""));
    }

    static class AboutMyAppViewHolder {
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
        @BindView(R.id.text_current_version)
        TextView textCurrentVersion;
        @BindView(R.id.text_text_version_update_tips)
        TextView textTextVersionUpdateTips;
        @BindView(R.id.text_text_version_update_tips_right)
        TextView textTextVersionUpdateTipsRight;
        @BindView(R.id.linear_version_update_tips)
        LinearLayout linearVersionUpdateTips;
        @BindView(R.id.relative_version_update)
        RelativeLayout relativeVersionUpdate;
        @BindView(R.id.text_login_bottom_tips_xieyi)
        TextView textLoginBottomTipsXieyi;
        @BindView(R.id.text_login_bottom_tips_yinsi)
        TextView textLoginBottomTipsYinsi;

        AboutMyAppViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onViewClick(View view) {
        // The base class handles the click first, and only then does this switch act on it.
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finishActivity();
                break;
            case R.id.relative_version_update:
                updateApp();
                break;
            case R.id.text_login_bottom_tips_xieyi:
                //用户协议和法律声明
                if (CommonUtils.isNonEmpty(BaseApplication.getSharedConfig().getString("user_protocol"))) {
                    // params is the same map sent with the version request, so it is cleared
                    // before use. That way only url and type reach WebContentActivity as extras.
                    params.clear();
                    params.put("url", BaseApplication.getSharedConfig().getString("user_protocol"));
                    params.put("type", "2");
                    CommonUtils.startContextActivityWithExtras(context, WebContentActivity.class, params);
                }
                break;
            case R.id.text_login_bottom_tips_yinsi:
                //隐私协议
                if (CommonUtils.isNonEmpty(BaseApplication.getSharedConfig().getString("secret_protocol"))) {
                    params.clear();
                    params.put("url", BaseApplication.getSharedConfig().getString("secret_protocol"));
                    params.put("type", "1");
                    CommonUtils.startContextActivityWithExtras(context, WebContentActivity.class, params);
                }
                break;
        }
    }
}
