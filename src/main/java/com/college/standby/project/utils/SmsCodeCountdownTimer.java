package com.college.standby.project.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.college.standby.project.R;

/**
 * Counts down on the "get code" button: while it runs the button is disabled, grey and shows the
 * seconds left; at the end it is enabled again with its colour back and a resend label.
 */
public class SmsCodeCountdownTimer extends CountDownTimer {
    private final TextView button;
    private final Context context;
    private final ColorStateList normalColors;

    public SmsCodeCountdownTimer(long millisInFuture, long countDownInterval, TextView button, Context context) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.context = context;
        this.normalColors = button.getTextColors();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setTextColor(context.getResources().getColor(R.color.font_color_99));
        // Rounded up, so a 60 s timer shows 60 first and 1 last.
        button.setText(context.getString(R.string.utils_sms_countdown, (int) ((millisUntilFinished + 999) / 1000)));
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setTextColor(normalColors);
        button.setText(context.getString(R.string.utils_sms_resend));
    }
}
