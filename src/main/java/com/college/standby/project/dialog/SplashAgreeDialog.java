package com.college.standby.project.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.college.standby.project.R;
import com.college.standby.project.activity.WebContentActivity;
import com.college.standby.project.base.BaseApplication;
import com.college.standby.project.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the user to accept the user agreement and the privacy policy. It cannot be cancelled: the
 * user either agrees or disagrees, and the listener set last is told which.
 */
public class SplashAgreeDialog implements View.OnClickListener {

    private final Context context;
    private final Dialog dialog;
    private AgreeListener agreeListener;

    public SplashAgreeDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_splash_agree, null);
        view.findViewById(R.id.text_agree_user_protocol).setOnClickListener(this);
        view.findViewById(R.id.text_agree_secret_protocol).setOnClickListener(this);
        view.findViewById(R.id.text_agree_agree).setOnClickListener(this);
        view.findViewById(R.id.text_agree_disagree).setOnClickListener(this);
        dialog = new Dialog(context, R.style.SplashAgreeDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
    }

    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setOnItemAgreeListener(AgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    /**
     * The links open the stored agreement URLs, type "2" the user agreement and "1" the privacy
     * policy, as the login screen does; the dialog stays open behind them.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.text_agree_user_protocol || id == R.id.text_agree_secret_protocol) {
            boolean user = id == R.id.text_agree_user_protocol;
            String url = BaseApplication.getSharedConfig().getValue(user ? "user_protocol" : "secret_protocol");
            if (CommonUtils.isNonEmpty(url)) {
                Map<String, Object> params = new HashMap<>();
                params.put("url", url);
                params.put("type", user ? "2" : "1");
                CommonUtils.startContextActivityWithExtras(context, WebContentActivity.class, params);
            }
            return;
        }
        dialog.dismiss();
        if (agreeListener != null) {
            if (id == R.id.text_agree_agree) {
                agreeListener.onAgree();
            } else {
                agreeListener.onDisagree();
            }
        }
    }

    public interface AgreeListener {
        void onAgree();

        void onDisagree();
    }
}
