/*
 * Static helpers shared by the app's screens: launching activities with typed extras, toasts and a
 * loading dialog, date strings built from "yyyy-MM-dd HH:mm:ss" text or from today plus a day
 * offset, masking of phone numbers and other strings, base64 encoding of numeric ids, and checks
 * of network, tasks and services. The launch helpers all end in Activity.startActivity or
 * Context.startActivity, with putExtraByType turning each map entry into an intent extra.
 * ensureLoggedIn reads the token from the shared config and, when it is empty, goes through
 * startLoginActivity to the login screen. getGreetingByTime is built on isInTimeRange, which
 * compares fixed hours against the current clock.
 */
package com.college.standby.project.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Time;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.college.standby.project.R;
import com.college.standby.project.activity.login.LoginPhoneActivity;
import com.college.standby.project.base.BaseApplication;
import com.google.android.material.tabs.TabLayout;
import com.lannerio.sent.basic.utils.DensityUtils;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CommonUtils {
    /**
     * Any exception from building or showing the toast is swallowed here, unlike showToastByText
     * and showToastByResId, which let it reach the caller.
     */
    public static void showToast(Context context, String message) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * Formats in the device's default time zone and locale, using the same pattern that
     * formatMonthDay and formatMonthDayPadded parse back.
     */
    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /**
     * TextUtils.isEmpty already treats null as empty, so the result is true only for a string of
     * one or more chars.
     */
    public static boolean isNonEmpty(String text) {
        return text != null && !TextUtils.isEmpty(text);
    }

    public static void startActivityWithIntent(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void startActivityByClass(Activity activity, Class<? extends Activity> cls) {
        startActivityWithIntent(activity, new Intent(activity, cls));
    }

    /**
     * With a null map nothing is started at all, while an empty map starts the activity with no
     * extras.
     */
    public static void startActivityWithExtras(Activity activity, Class<? extends Activity> cls, Map<String, Object> map) {
        if (map != null) {
            Intent intent = new Intent(activity, cls);
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Values of a type putExtraByType does not handle, and null values, are dropped
                // without any error.
                putExtraByType(intent, entry.getKey(), entry.getValue());
            }
            startActivityWithIntent(activity, intent);
        }
    }

    public static void startContextActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void startContextActivityByClass(Context context, Class<? extends Activity> cls) {
        startContextActivity(context, new Intent(context, cls));
    }

    /**
     * Same null-map rule as startActivityWithExtras, but launched from any Context instead of an
     * Activity.
     */
    public static void startContextActivityWithExtras(Context context, Class<? extends Activity> cls, Map<String, Object> map) {
        if (map != null) {
            Intent intent = new Intent(context, cls);
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                putExtraByType(intent, entry.getKey(), entry.getValue());
            }
            context.startActivity(intent);
        }
    }

    /**
     * questionId must be non-null because its length sets the span bounds. The prefix "(" + id +
     * "题)" is id length plus 3 chars, so "12" gives a first span of [0, 5) and the content's
     * span starts at 5.
     */
    public static SpannableStringBuilder buildHighlightedQuestionTitle(Context context, String questionId, String questionContent) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("(" + questionId + "题)" + questionContent);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.font_color_76c9)), 0, questionId.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span runs to the builder's end so it covers all of questionContent; with
        // empty content it is a zero-length span starting at the end.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.font_color_22)), questionId.length() + 3, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public static Dialog createLoadingDialog(Context context) {
        // Inflated with no parent, so only the dialog_view LinearLayout is taken and handed to the
        // dialog with wrap_content params.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null).findViewById(R.id.dialog_view);
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        // The back key can dismiss the dialog, so callers must not assume it stays up until they
        // dismiss it.
        dialog.setCancelable(true);
        dialog.setContentView(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return dialog;
    }

    public static String getAppVersionName(Context context) {
        try {
            // Flag 0 asks for the basic package info only; versionName comes from the app's
            // manifest.
            return context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found yields an empty string instead of an exception.
            e.getMessage();
            return "";
        }
    }

    // Sizes each tab to its text width (read via the private mTextView field) and applies the given dp margins.
    public void applyTabMargins(final TabLayout tabLayout, final int leftMarginDp, final int rightMarginDp) {
        // Posted so it runs after the TabLayout has laid out its children, when the tab views
        // exist and have real widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Child 0 of the TabLayout is the strip that holds one view per tab, so each
                    // of its children is one tab.
                    LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                    int leftMarginPx = DensityUtils.dp2px(tabLayout.getContext(), leftMarginDp);
                    int rightMarginPx = DensityUtils.dp2px(tabLayout.getContext(), rightMarginDp);
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        View childAt = linearLayout.getChildAt(i);
                        // If a tab view's class has no mTextView field, NoSuchFieldException ends
                        // the whole loop, and tabs after that one keep their old layout.
                        Field declaredField = childAt.getClass().getDeclaredField("mTextView");
                        declaredField.setAccessible(true);
                        TextView textView = (TextView) declaredField.get(childAt);
                        // Padding is cleared so the tab's width below equals the text width alone.
                        childAt.setPadding(0, 0, 0, 0);
                        int width = textView.getWidth();
                        // A text view that has not been laid out yet reports width 0; measure(0,
                        // 0) passes UNSPECIFIED specs so it reports its natural width instead.
                        if (width == 0) {
                            textView.measure(0, 0);
                            width = textView.getMeasuredWidth();
                        }
                        // This cast holds because the parent strip is a LinearLayout, so its
                        // children carry LinearLayout params.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.leftMargin = leftMarginPx;
                        layoutParams.rightMargin = rightMarginPx;
                        childAt.setLayoutParams(layoutParams);
                        childAt.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e2) {
                    e2.printStackTrace();
                }
            }
        });
    }

    /**
     * Calendar.MONTH is zero-based and one is added, so month 3 day 5 gives
     * "3月5日". Input that fails to parse gives "1月1日".
     */
    public static String formatMonthDay(String dateTime) {
        // A new formatter is made on every call, so no SimpleDateFormat instance is shared between
        // callers.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int day = 1;
        int month = 1;
        try {
            Date date = simpleDateFormat.parse(dateTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return month + "月" + day + "日";
    }

    /**
     * Input of 11 or more chars keeps chars 0 to 2 and everything from index 7 on, with the four
     * between replaced: "13812345678" gives "138****5678". Shorter input comes back unchanged, and
     * null or empty gives "".
     */
    public static String maskPhoneNumber(String contactPhone) {
        if (!TextUtils.isEmpty(contactPhone)) {
            return contactPhone.length() >= 11 ? contactPhone.substring(0, 3) + "****" + contactPhone.substring(7, contactPhone.length()) : contactPhone;
        }
        return "";
    }

    /**
     * Parses like formatMonthDay and then pads month and day to two digits: month 3 day 5 gives
     * "03月05日", and text that fails to parse gives "01月01日".
     */
    public static String formatMonthDayPadded(String startTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int day = 1;
        int month = 1;
        try {
            Date date = simpleDateFormat.parse(startTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Four cases, by whether month and day are below 10; month 12 day 5 gives "12月05日", and
        // month 11 day 20 gives "11月20日".
        if (month >= 10) {
            return day < 10 ? month + "月0" + day + "日" : month + "月" + day + "日";
        }
        return day < 10 ? "0" + month + "月0" + day + "日" : "0" + month + "月" + day + "日";
    }

    /**
     * Returns -1 for null or empty input. The flags are NO_PADDING|NO_WRAP, matching
     * encodeUidToBase64, so "NDI" decodes to 42. Text that is not base64 or not a number throws.
     */
    public static long decodeUidFromBase64(String enUID) {
        long uid = -1;
        if (!TextUtils.isEmpty(enUID)) {
            if (!TextUtils.isEmpty(enUID)) {
                uid = Long.parseLong(new String(Base64.decode(enUID.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP)));
            }
        }
        return uid;
    }

    /**
     * Opens LoginPhoneActivity with no extras; ensureLoggedIn calls this when no token is stored.
     */
    public static void startLoginActivity(Context context) {
        startContextActivityByClass(context, LoginPhoneActivity.class);
    }

    /**
     * The offset is added to DAY_OF_YEAR, so it rolls over month and year ends: 0 is today and -1 is
     * yesterday.
     */
    public static String getOffsetMonthDayPadded(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return (month < 10 ? "0" + month + "月" : month + "月") + (day < 10 ? "0" + day + "日" : day + "日");
    }

    /**
     * Same offset rule as getOffsetMonthDayPadded but without padding, so offset 0 on month 3 day
     * 5 gives "3月5日".
     */
    public static String getOffsetMonthDay(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset);
        int month = calendar.get(Calendar.MONTH) + 1;
        return month + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
    }

    /**
     * Returns year-month-day with the month and day padded to two digits, so month 3 day 5 ends in
     * "-03-05"; the year is written as is.
     */
    public static String getOffsetDateString(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return year + "-" + (month < 10 ? "0" + month + "-" : month + "-") + (day < 10 ? "0" + day : "" + day);
    }

    /**
     * Looks at up to 100 tasks reported by the platform and matches on the package of each task's
     * base activity; an empty list gives false.
     */
    public static boolean isAppTaskRunning(Context context, String packageName) {
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(100);
        if (runningTasks.size() <= 0) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo next : runningTasks) {
            if (next.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInTimeRange(int startHour, int startMinute, int endHour, int endMinute) {
        // One timestamp seeds all three Time values, so start and end share now's date and seconds
        // and only the hour and minute differ.
        long currentTimeMillis = System.currentTimeMillis();
        Time now = new Time();
        now.set(currentTimeMillis);
        Time start = new Time();
        start.set(currentTimeMillis);
        start.hour = startHour;
        start.minute = startMinute;
        Time end = new Time();
        end.set(currentTimeMillis);
        end.hour = endHour;
        end.minute = endMinute;
        if (!start.before(end)) {
            // Range crosses midnight: check from yesterday's start, or from today's start onwards.
            start.set(start.toMillis(true) - 86400000);
            boolean sinceYesterdayStart = !now.before(start) && !now.after(end);
            Time todayStart = new Time();
            // Back at today's start, so for 18:00–05:59 a time of 23:00 matches here and
            // 03:00 matches through sinceYesterdayStart.
            todayStart.set(start.toMillis(true) + 86400000);
            return sinceYesterdayStart || !now.before(todayStart);
        }
        // Both ends are inclusive: for 6:00 to 11:59, a time of 6:00 and a time of 11:59 match,
        // but 12:00 does not.
        if (now.before(start) || now.after(end)) {
            return false;
        }
        return true;
    }

    /**
     * Needs at least one digit and one letter, and only lowercase ASCII letters and digits:
     * "abc123" passes, while "Abc123" and "abcdef" fail, and so does an empty string. A null
     * password throws.
     */
    public static boolean isLowerAlphanumericMixed(String password) {
        boolean hasLetter = false;
        boolean hasDigit = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isDigit(password.charAt(i))) {
                hasDigit = true;
            }
            if (Character.isLetter(password.charAt(i))) {
                hasLetter = true;
            }
        }
        return hasDigit && hasLetter && password.matches("^[a-z0-9]+$");
    }

    /**
     * Uses the application instance, so no caller context is needed; true only when a manager and
     * an active network exist and that network reports it is available.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connectivityManager == null || connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isAvailable()) ? false : true;
    }

    /**
     * Same test as isNetworkAvailable, but through the given context's ConnectivityManager.
     */
    public static boolean isActiveNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null) {
            return connectivityManager.getActiveNetworkInfo().isAvailable();
        }
        return false;
    }

    /**
     * Checks up to 200 running services and compares the full class name of each; an empty list
     * gives false.
     */
    public static boolean isServiceRunning(Context context, String className) {
        List<ActivityManager.RunningServiceInfo> runningService = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(200);
        if (runningService.size() <= 0) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo next : runningService) {
            if (next.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the network info for the Wi-Fi type and returns true only when it reports connected.
     */
    public static boolean isWifiConnected(Context context) {
        if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * The decimal text of uid is encoded, not its binary value, so -1 is encoded as the two chars
     * "-1".
     */
    public static String encodeUidToBase64(long uid) {
        // 42 encodes to "NDI". The flags must stay in step with decodeUidFromBase64.
        return new String(Base64.encode(String.valueOf(uid).getBytes(), Base64.NO_PADDING | Base64.NO_WRAP));
    }

    /**
     * Callers should stop their action on false, since by then the login screen has already been
     * opened.
     */
    public static boolean ensureLoggedIn(Context context) {
        boolean isSingInValid = isNonEmpty(BaseApplication.getSharedConfig().getToken());
        if (isSingInValid) {
            return true;
        }
        startLoginActivity(context);
        return false;
    }

    /**
     * Checks run in this order, and boxed primitives are unboxed into the matching putExtra
     * overloads. Boxed arrays other than String[] go in as Serializable extras, so receivers must
     * read them with getSerializableExtra, not the primitive array getters. Null and any other
     * type, such as Character or List, are ignored.
     */
    public static void putExtraByType(Intent intent, String key, Object value) {
        if (value instanceof Boolean) {
            intent.putExtra(key, (Boolean) value);
        } else if (value instanceof Boolean[]) {
            intent.putExtra(key, (Boolean[]) value);
        } else if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof String[]) {
            intent.putExtra(key, (String[]) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof Integer[]) {
            intent.putExtra(key, (Integer[]) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (Long) value);
        } else if (value instanceof Long[]) {
            intent.putExtra(key, (Long[]) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (Double) value);
        } else if (value instanceof Double[]) {
            intent.putExtra(key, (Double[]) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (Float) value);
        } else if (value instanceof Float[]) {
            intent.putExtra(key, (Float[]) value);
        }
    }

    /**
     * Null, empty or input of up to 6 chars gives null. Otherwise indexes 3 to 6 become '*':
     * "1234567" gives "123****" and "13812345678" gives "138****5678".
     */
    public static String maskMiddleChars(String input) {
        if (TextUtils.isEmpty(input) || input.length() <= 6) {
            return null;
        }
        StringBuilder maskedString = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char currentChar = input.charAt(i);
            if (i < 3 || i > 6) {
                maskedString.append(currentChar);
            } else {
                maskedString.append('*');
            }
        }
        return maskedString.toString();
    }

    /**
     * The ranges are checked in this order with inclusive ends; the last one crosses midnight
     * through isInTimeRange, and null is returned if none of the four matches.
     */
    public static String getGreetingByTime() {
        if (isInTimeRange(6, 0, 11, 59)) {
            return "上午好";
        }
        if (isInTimeRange(12, 0, 13, 59)) {
            return "中午好";
        }
        if (isInTimeRange(14, 0, 17, 59)) {
            return "下午好";
        }
        if (isInTimeRange(18, 0, 5, 59)) {
            return "晚上好";
        }
        return null;
    }

    /**
     * Unlike showToast, any exception from making or showing the toast reaches the caller.
     */
    public static void showToastByResId(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToastByText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Makes the same call as showToastByResId.
     */
    public static void showShortToastByResId(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
