package com.college.standby.project;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.college.standby.project.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.StringJoiner;

/**
 * The start command: runs the launcher under Robolectric with the real Application and the
 * stand-in server, lets the splash run on, allows the permissions and agrees, follows each
 * activity that is started, taps the four tabs, saves a PNG of each screen under target/screens
 * and prints the texts on screen. Not a test: run it through main.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends ServerTestBase {

    private static int shots;
    private Activity current;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("splash");
        answerPermissions(current, true);
        show("agreement dialog");
        ShadowDialog.getLatestDialog().findViewById(R.id.text_agree_agree).performClick();
        System.out.println("> tapped 同意; the splash waits 1500 ms");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        show("after the splash delay");
        int[] tabs = {R.id.text_main_tab_study, R.id.text_main_tab_two, R.id.text_main_tab_my, R.id.text_main_tab_four};
        for (int tab : tabs) {
            TextView view = current.findViewById(tab);
            System.out.println("> tapped tab " + view.getText());
            view.performClick();
            show("tab " + view.getText());
        }
    }

    /**
     * Lets the app run on, moves to an activity it started, then draws and prints the screen.
     */
    private void show(String step) throws Exception {
        settle(2000);
        Intent next;
        while ((next = nextStarted()) != null) {
            Activity started = follow(next);
            if (started != null) {
                current = started;
                settle(2000);
            }
        }
        String name = String.format("%02d-%s", ++shots, current.getClass().getSimpleName());
        System.out.println("== " + name + " (" + step + ")");
        printTexts(current.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        File file = new File(System.getProperty("screens.dir", "target/screens"), name + ".png");
        saveScreen(current, dialog, file);
        System.out.println("  saved " + file);
    }

    /**
     * Builds an activity of this app that was started; other intents are only printed.
     */
    static Activity follow(Intent intent) {
        try {
            Class<?> cls = Class.forName(intent.getComponent().getClassName());
            System.out.println("> started " + cls.getSimpleName());
            return Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException | NullPointerException e) {
            System.out.println("> started outside the app (not followed): " + intent.getAction());
            return null;
        }
    }

    /**
     * Plays the user who allows, or denies, every permission the activity asked for last.
     */
    static void answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            Application app = RuntimeEnvironment.getApplication();
            if (allow) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
            }
            // The platform's permission screen is answered here, not followed.
            shadowOf(app).clearNextStartedActivities();
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            System.out.println((allow ? "> allowed " : "> denied ") + String.join(", ", request.requestedPermissions));
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    /**
     * Runs the main looper for about ms of wall time, so that replies from the network threads
     * posted to it arrive; the clock does not move.
     */
    static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void printTexts(View view) {
        StringJoiner texts = new StringJoiner(" | ", "  ", "");
        collectTexts(view, texts);
        System.out.println(texts);
    }

    private static void collectTexts(View view, StringJoiner texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Draws the activity at 720x1280 and a showing dialog centred over a dimmed screen.
     */
    private static void saveScreen(Activity activity, Dialog dialog, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawView(activity.getWindow().getDecorView(), canvas, 720, 1280, true);
        if (dialog != null && dialog.isShowing()) {
            canvas.drawColor(0x99000000);
            drawView(dialog.getWindow().getDecorView(), canvas, 720, 1280, false);
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void drawView(View view, Canvas canvas, int width, int height, boolean fill) {
        int mode = fill ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, mode), View.MeasureSpec.makeMeasureSpec(height, mode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        canvas.save();
        canvas.translate((width - view.getWidth()) / 2f, (height - view.getHeight()) / 2f);
        view.draw(canvas);
        canvas.restore();
    }
}
