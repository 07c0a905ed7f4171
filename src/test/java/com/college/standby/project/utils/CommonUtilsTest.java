package com.college.standby.project.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;

import com.college.standby.project.R;
import com.college.standby.project.activity.login.LoginPhoneActivity;
import com.college.standby.project.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void ensureLoggedInOpensLoginOnlyWithoutToken() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseApplication.getSharedConfig().clear();
        assertFalse(CommonUtils.ensureLoggedIn(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());

        BaseApplication.getSharedConfig().saveToken("t-1");
        assertTrue(CommonUtils.ensureLoggedIn(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void passwordRuleNeedsLowerLettersAndDigitsOnly() {
        assertTrue(CommonUtils.isLowerAlphanumericMixed("abc123"));
        assertFalse(CommonUtils.isLowerAlphanumericMixed("ABC123"));
        assertFalse(CommonUtils.isLowerAlphanumericMixed("abcdef"));
        assertFalse(CommonUtils.isLowerAlphanumericMixed("123456"));
        assertFalse(CommonUtils.isLowerAlphanumericMixed("abc 123"));
    }

    @Test
    public void phoneMaskHidesMiddleFourDigits() {
        assertEquals("138****5678", CommonUtils.maskPhoneNumber("13812345678"));
        assertEquals("12345", CommonUtils.maskPhoneNumber("12345"));
        assertEquals("", CommonUtils.maskPhoneNumber(null));
    }

    @Test
    public void greetingFollowsTheHour() {
        int hour;
        String greeting;
        do {
            hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            greeting = CommonUtils.getGreetingByTime();
        } while (hour != Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        String expected = hour >= 6 && hour < 12 ? "上午好" : hour >= 12 && hour < 14 ? "中午好" : hour >= 14 && hour < 18 ? "下午好" : "晚上好";
        assertEquals(expected, greeting);
    }

    @Test
    public void questionTitleColoursTheWholeContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpannableStringBuilder title = CommonUtils.buildHighlightedQuestionTitle(activity, "12", "内容");
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(0, title.getSpanStart(spans[0]));
        assertEquals(5, title.getSpanEnd(spans[0]));
        // The content "内容" begins right after "(12题)", at index 5.
        assertEquals(5, title.getSpanStart(spans[1]));
        assertEquals(activity.getResources().getColor(R.color.font_color_22), spans[1].getForegroundColor());
    }

    @Test
    public void loadingDialogShowsItsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = CommonUtils.createLoadingDialog(activity);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.dialog_view) instanceof LinearLayout);
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
