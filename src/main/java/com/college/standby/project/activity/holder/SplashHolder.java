/*
 * Runs the splash screen's startup checks as a chain. requestPermissions asks for storage, camera,
 * phone-state and network-state permissions and calls checkNetwork only when all of them are
 * granted. If a network is present, or 1.5 seconds after the user declines to open settings,
 * checkAgreement reads the stored consent flag and either shows the agreement dialog or schedules
 * MainActivity to start 1.5 seconds later. The dialog reports back through onAgree or onDisagree,
 * and cancelCheck removes both delayed tasks. The Context must be an Activity, because several
 * paths cast it to finish it or to request permissions.
 */
package com.college.standby.project.activity.holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.MainActivity;
import com.college.standby.project.R;
import com.college.standby.project.base.ActivityStackManager;
import com.college.standby.project.base.BaseApplication;
import com.college.standby.project.dialog.SplashAgreeDialog;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.DialogHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.List;

public class SplashHolder implements SplashAgreeDialog.AgreeListener {
    /**
     * Handler for the delayed checkRuleRunnable; scheduleCheck creates it and cancelCheck drops
     * it.
     */
    private Handler delayHandler;
    /**
     * Handler for the delayed MainActivity start; checkAgreement reuses it, while onAgree creates
     * a fresh one.
     */
    private Handler mainHandler;
    private Context context;
    private SplashViewHolder viewHolder;
    private Dialog dialog;
    private SplashAgreeDialog agreeDialog;

    Runnable checkRuleRunnable = () -> checkAgreement();

    /**
     * Starts MainActivity and finishes the splash Activity, so pressing back on the main screen
     * does not return here.
     */
    Runnable startMainRunnable = new Runnable() {
        @Override
        public void run() {
            context.startActivity(new Intent(context, MainActivity.class));
            ((Activity) context).finish();
        }
    };

    public SplashHolder(Context context, View view) {
        this.context = context;
        viewHolder = new SplashViewHolder(view);
        // Both agreement addresses are written again on every construction, overwriting whatever
        // was stored under these keys.
        BaseApplication.getPreferences().putString("user_protocol", "https://wap.campus.example/agreement?id=11");//用户协议
        BaseApplication.getPreferences().putString("secret_protocol", "https://wap.campus.example/agreement?id=12");//隐私协议
        agreeDialog = new SplashAgreeDialog(context);
    }

    private void checkNetwork() {
        if (!CommonUtils.isNetworkAvailable()) {
            new DialogHelper(context).showUpdateTip(
                    "当前没有网络连接，是否前往开启网络？",
                    null,
                    null,
                    0,
                    new DialogHelper.DialogCallback() {
                        @Override
                        public void onPositive() {
                            Intent intent;
                            // On API levels above 10 the wireless settings action is used; older
                            // devices open the settings activity by its class name.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            } else {
                                intent = new Intent();
                                intent.setClassName("com.android.settings", "com.android.settings.WirelessSettings");
                            }
                            context.startActivity(intent);
                            // After sending the user to settings, the app closes every tracked
                            // activity and exits the process instead of waiting here.
                            ActivityStackManager.getInstance().finishAllActivities();
                            System.exit(0);
                        }

                        @Override
                        public void onNegative() {
                            // Declining does not check the network again: checkAgreement runs
                            // after 1.5 seconds whatever the connectivity.
                            scheduleCheck();
                        }

                        @Override
                        public void onDialogReady(Dialog dialog) {

                        }
                    });
        } else {
            //检查协议
            checkAgreement();
        }

        // Set on every checkNetwork call, with or without a network; a tap on the splash reruns
        // checkAgreement, which removes any pending start before posting, so repeated taps do not
        // queue several starts.
        viewHolder.linearSplash.setOnClickListener(view -> checkAgreement());
    }

    public void scheduleCheck() {
        delayHandler = new Handler();
        // Each call puts a new Handler in the field, so cancelCheck can remove only the task
        // posted through the latest one.
        delayHandler.postDelayed(checkRuleRunnable, 1500);
    }

    /**
     * Does nothing for a handler that was never created; delayHandler is set to null, but
     * mainHandler is kept so checkAgreement can reuse it.
     */
    public void cancelCheck() {
        if (delayHandler != null) {
            delayHandler.removeCallbacks(checkRuleRunnable);
            delayHandler = null;
        }
        // A MainActivity start still waiting would otherwise run after the splash is gone.
        if (mainHandler != null) {
            mainHandler.removeCallbacks(startMainRunnable);
        }
    }

    public void requestPermissions() {
        XXPermissions.with((Activity) context)
                .permission(Permission.Group.STORAGE)
                .permission("android.permission.CAMERA")
                .permission("android.permission.READ_PHONE_STATE")
                .permission("android.permission.ACCESS_NETWORK_STATE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // all is true only when every requested permission was granted; otherwise
                        // the user is offered the app's settings page or an exit.
                        if (all) {
                            checkNetwork();
                        } else {
                            new DialogHelper(context).showAlert(
                                    "提示",
                                    "部分权限未正常授予，是否前往授予?",
                                    "关闭",
                                    "确认",
                                    new DialogHelper.DialogCallback() {
                                        @Override
                                        public void onPositive() {
                                            Intent intent = new Intent();
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // API 9 and later open this package's details page;
                                            // API 8 and lower open the older installed-app details
                                            // activity by class name.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                                intent.setAction(Intent.ACTION_VIEW);
                                                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                                                intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
                                            }

                                            context.startActivity(intent);
                                            // The process exits right after the settings page is
                                            // opened instead of waiting for the user to return.
                                            System.exit(0);
                                        }

                                        @Override
                                        public void onNegative() {
                                            ((Activity) context).finish();
                                            System.exit(0);
                                        }

                                        @Override
                                        public void onDialogReady(Dialog dialog) {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // never is true when a denial is permanent; then the library's permission
                        // settings page opens for the denied list. In both cases checkNetwork is
                        // not called.
                        if (never) {
                            ToastUtils.show(context, "被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(context, denied);
                        } else {
                            ToastUtils.show(context, "获取权限失败，请前往设置查看");
                        }
                    }
                });
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }


    /**
     * Any value other than "1", including null, empty or the "2" that onDisagree writes, shows the
     * agreement dialog again; only "1" leads on to MainActivity.
     */
    public void checkAgreement() {
        String agree = BaseApplication.getPreferences().getString("is_agree_rule");
        if (agree == null || TextUtils.isEmpty(agree)) {
            if (agreeDialog == null) {
                agreeDialog = new SplashAgreeDialog(context);
            }
            agreeDialog.showDialog();
            // The listener is set on each call right after showDialog, so onAgree or onDisagree
            // reaches this holder.
            agreeDialog.setOnItemAgreeListener(this);
        } else {
            if (agree.equals("1")) {
                // Writes back the value just read, so the stored flag stays the same.
                BaseApplication.getPreferences().putString("is_agree_rule", "1");
                // One handler, with any start still waiting removed, so taps on the splash
                // start MainActivity only once.
                if (mainHandler == null) {
                    mainHandler = new Handler();
                }
                mainHandler.removeCallbacks(startMainRunnable);
                // With the 1500 ms delay, a tap 1 second after the first call moves the start to
                // 2.5 seconds after that first call instead of adding a second start.
                mainHandler.postDelayed(startMainRunnable, 1500);
            } else {
                if (agreeDialog == null) {
                    agreeDialog = new SplashAgreeDialog(context);
                }
                agreeDialog.showDialog();
                agreeDialog.setOnItemAgreeListener(this);
            }
        }
    }

    @Override
    public void onAgree() {
        // Stores "1" so that later launches take the direct path in checkAgreement, then starts
        // MainActivity after 1.5 seconds.
        BaseApplication.getPreferences().putString("is_agree_rule", "1");
        mainHandler = new Handler();
        mainHandler.postDelayed(startMainRunnable, 1500);
    }

    @Override
    public void onDisagree() {
        // Stores "2", which checkAgreement treats the same as no answer, so the dialog appears
        // again on the next check.
        BaseApplication.getPreferences().putString("is_agree_rule", "2");
        ((Activity) context).finish();
    }

    static class SplashViewHolder {
        @BindView(R.id.simple_splash_images)
        SimpleDraweeView simpleSplashImages;
        @BindView(R.id.images_splash_logo)
        ImageView imagesSplashLogo;
        @BindView(R.id.text_splash_logo)
        TextView textSplashLogo;
        @BindView(R.id.linear_splash)
        RelativeLayout linearSplash;

        SplashViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
