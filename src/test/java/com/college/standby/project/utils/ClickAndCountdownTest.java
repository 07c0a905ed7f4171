package com.college.standby.project.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ClickAndCountdownTest {

    @Test
    public void debouncedListenerDropsClicksWithinOneSecond() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] clicks = {0};
        View view = new View(activity);
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                clicks[0]++;
            }
        });
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        view.performClick();
        assertEquals(1, clicks[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        assertEquals(2, clicks[0]);
    }

    @Test
    public void smsCountdownLocksTheButtonUntilItEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView button = new TextView(activity);
        button.setText("获取验证码");
        int colour = button.getCurrentTextColor();
        new SmsCodeCountdownTimer(60000, 1000, button, activity).start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60s后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30s后重新获取", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());
        assertEquals(colour, button.getCurrentTextColor());
    }
}
