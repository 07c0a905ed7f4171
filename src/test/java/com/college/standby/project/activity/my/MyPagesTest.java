/*
 * Exercises the My-section screens: the order list and its expiry labels, a password change by SMS
 * code, the about screen's version check and agreement link, log out, and profile edits that must
 * survive reopening the page. Each test builds its activity with Robolectric and taps views found
 * by id or by their shown text. It then polls with waitFor until the server's reply shows up as a
 * toast, a finishing activity or changed text. Sex and birthday edits go through wheels and pick,
 * which gather the NumberPicker views of the latest dialog, set them in tree order and press the
 * confirm button. The last test changes the server's private data field by reflection so that it
 * reports an older version.
 */
package com.college.standby.project.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.college.standby.project.MainActivity;
import com.college.standby.project.R;
import com.college.standby.project.activity.AboutMyActivity;
import com.college.standby.project.activity.EditNickNameActivity;
import com.college.standby.project.activity.MyProcjectActivity;
import com.college.standby.project.activity.MySettingActivity;
import com.college.standby.project.activity.PersonalDataActivity;
import com.college.standby.project.activity.UpdateSetPwdActivity;
import com.college.standby.project.activity.login.LoginPhoneActivity;
import com.college.standby.project.adapter.MyProjectListAdapter;
import com.college.standby.project.base.BaseApplication;
import com.college.standby.project.utils.TimeUtils;
import com.college.standby.server.StubServer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * My projects, the password change, about, log out and the personal data edits.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPagesTest extends MyTestBase {

    @Test
    public void ordersAreListed() throws Exception {
        MyProcjectActivity page = Robolectric.buildActivity(MyProcjectActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_my_project);
        // The logged-in student has two orders on the server, and the first is the teacher
        // project.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("教师资格证", text(laidOutRow(list, 0), R.id.text_my_project_name));
        assertTrue(text(laidOutRow(list, 0), R.id.text_my_project_date_end).startsWith("学习期限至 "));
        // Whole days count: a course whose last day has passed is expired, one ending today is not.
        MyProjectListAdapter adapter = (MyProjectListAdapter) list.getAdapter();
        // Any day in 2000 lies before today, so the first row must read as expired.
        adapter.getData().get(0).setEffectiveTime("2000-01-01 23:59:59");
        // Midnight today is already earlier than now, so a comparison by instant would call this
        // row expired; it tests the day-level rule.
        adapter.getData().get(1).setEffectiveTime(TimeUtils.getCurrentDate() + " 00:00:00");
        // The adapter rebinds only after notifyDataSetChanged, and laidOutRow lays the list out
        // again so the new text is read.
        adapter.notifyDataSetChanged();
        assertEquals("课程已过期", text(laidOutRow(list, 0), R.id.text_my_project_date_end));
        assertTrue(text(laidOutRow(list, 1), R.id.text_my_project_date_end).startsWith("学习期限至 "));
        assertEquals(View.GONE, page.findViewById(R.id.text_no_have_project).getVisibility());
    }

    @Test
    public void aChangedPasswordLogsInAndTheOldOneFails() throws Exception {
        UpdateSetPwdActivity page = Robolectric.buildActivity(UpdateSetPwdActivity.class).setup().get();
        // Asking for a code makes the server record it for the phone, and the test reads it back
        // through lastCode instead of an SMS.
        page.findViewById(R.id.text_update_set_code).performClick();
        waitFor(() -> server.lastCode(PHONE) != null);
        ((EditText) page.findViewById(R.id.edit_update_set_code)).setText(server.lastCode(PHONE));
        ((EditText) page.findViewById(R.id.edit_update_new_password)).setText("xyz789");
        page.findViewById(R.id.text_qd_update).performClick();
        // The page finishes after the change is submitted, so waiting on isFinishing waits for
        // that step before logging in.
        waitFor(page::isFinishing);
        // Both logins go straight to the server, so they check the stored password rather than any
        // state in the app; the old password now gets code 400.
        assertEquals(200, login(PHONE, "xyz789").get("code").getAsInt());
        assertEquals(400, login(PHONE, "abc123").get("code").getAsInt());
    }

    @Test
    public void aboutComparesTheVersionAndOpensTheAgreement() throws Exception {
        // The agreement link is read from shared config under user_protocol, so it is seeded
        // before the activity is built.
        BaseApplication.getSharedConfig().saveValue("user_protocol", "https://docs.example/agreement");
        AboutMyActivity page = Robolectric.buildActivity(AboutMyActivity.class).setup().get();
        assertEquals("1.0.0", text(page.getWindow().getDecorView(), R.id.text_current_version));
        View update = page.findViewById(R.id.relative_version_update);
        // The click is repeated inside the poll because early taps may land before the version
        // reply arrives or inside a click guard; polling ends once the up-to-date toast appears.
        waitFor(() -> {
            update.performClick();
            return "已是最新版本".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(View.GONE, page.findViewById(R.id.text_text_version_update_tips).getVisibility());
        page.findViewById(R.id.text_login_bottom_tips_xieyi).performClick();
        Intent web = nextStarted();
        // The url extra is exactly the value seeded in shared config.
        assertEquals("https://docs.example/agreement", web.getStringExtra("url"));
        assertEquals("2", web.getStringExtra("type"));
    }

    @Test
    public void logOutKeepsTheAgreementAndReturnsToLogin() throws Exception {
        MySettingActivity page = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        page.findViewById(R.id.text_set_log_off).performClick();
        // The log-out confirmation is a dialog, and its exit button is looked up on the latest
        // dialog Robolectric recorded.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_tips_exit).performClick();
        waitFor(page::isFinishing);
        // Log out clears the token to an empty string but keeps is_agree_rule at 1.
        assertEquals("", BaseApplication.getSharedConfig().getToken());
        assertEquals("1", BaseApplication.getSharedConfig().getString("is_agree_rule"));
        assertEquals(LoginPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.text_main_tab_my).performClick();
        // The My tab's views exist only after the tab is shown, so the name view is awaited before
        // it is read.
        waitFor(() -> main.findViewById(R.id.text_main_my_name) != null);
        assertEquals("点击登录", text(main.getWindow().getDecorView(), R.id.text_main_my_name));
    }

    /**
     * Collects NumberPicker views depth first, in tree order; pick matches its values to this
     * order, so callers give values in the order the wheels appear in the layout.
     */
    private static List<NumberPicker> wheels(View root, List<NumberPicker> found) {
        if (root instanceof NumberPicker) found.add((NumberPicker) root);
        else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) wheels(((ViewGroup) root).getChildAt(i), found);
        }
        return found;
    }

    /** Sets the open picker's wheels, submits and waits for the server's answer. */
    private static void pick(int... values) throws Exception {
        // Works on whichever dialog was shown last, so the caller must open the picker right
        // before calling this.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = wheels(root, new ArrayList<>());
        // Fewer values than wheels leaves the rest unchanged; more values than wheels throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        // Clearing the last toast makes the wait below see only this submission's 修改成功 toast, not
        // one left over from an earlier edit.
        ShadowToast.reset();
        find(root, "确定").performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void profileEditsAreStoredAndShownOnReopening() throws Exception {
        PersonalDataActivity page = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // The name is loaded from the server after setup, so it is awaited before the first edit.
        waitFor(() -> "演示学员".equals(text(root, R.id.text_my_info_name)));

        page.findViewById(R.id.relative_my_info_name).performClick();
        // The nickname editor is built from the intent the row started, so it opens with the
        // current name as its text.
        EditNickNameActivity edit = Robolectric.buildActivity(EditNickNameActivity.class, nextStarted()).setup().get();
        assertEquals("演示学员", ((EditText) edit.findViewById(R.id.edit_nick_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_nick_name)).setText("新名字");
        edit.findViewById(R.id.linear_main_title_right).performClick();
        // Only the reopened page is checked later; here the wait just ensures the save step
        // finished before the next edit.
        waitFor(edit::isFinishing);

        page.findViewById(R.id.relative_my_info_sex).performClick();
        // The sex picker has one wheel, and value 2 reads as 女 on the reopened page.
        pick(2);
        page.findViewById(R.id.relative_my_info_birthday).performClick();
        // Year, month and day wheels; the reopened page shows this date as 2001-05-09.
        pick(2001, 5, 9);

        page.findViewById(R.id.relative_my_info_head).performClick();
        // The avatar row starts an activity for result, and its intent is needed to deliver the
        // result back to the page.
        Intent pickImage = shadowOf(page).getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://media/external/images/media/7");
        // Robolectric's content resolver serves these bytes for the URI, so the page can read the
        // chosen image without a real media store.
        shadowOf(page.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}));
        ShadowToast.reset();
        // Delivering RESULT_OK with the URI starts the upload, and the toast confirms the server
        // took it.
        shadowOf(page).receiveResult(pickImage, Activity.RESULT_OK, new Intent().setData(image));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // A new page instance reads everything from the server again, so the checks below prove
        // the edits were stored.
        PersonalDataActivity again = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        View view = again.getWindow().getDecorView();
        waitFor(() -> "新名字".equals(text(view, R.id.text_my_info_name)));
        assertEquals("女", text(view, R.id.text_my_info_sex));
        assertEquals("2001-05-09", text(view, R.id.text_my_info_birthday));
        SimpleDraweeView head = again.findViewById(R.id.simple_my_info_head);
        // The avatar's image request must point at the server's upload-1.jpg under the base URL.
        assertEquals(server.baseUrl() + "files/upload-1.jpg", head.getController().getImageRequest().getSourceUri().toString());
    }

    @Test
    public void aTwoDigitVersionPartIsLaterThanAOneDigitOne() throws Exception {
        // Sets the installed versionName through the package manager shadow, in place of the 1.0.0
        // seen in the earlier test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.college.standby.project").versionName = "1.10.0";
        // The server's data field is private, so reflection opens it to set appVersion.
        Field data = StubServer.class.getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(server)).addProperty("appVersion", "1.9.0");
        AboutMyActivity page = Robolectric.buildActivity(AboutMyActivity.class).setup().get();
        View update = page.findViewById(R.id.relative_version_update);
        // Compared as text, 1.9.0 would rank above 1.10.0; the up-to-date toast and the hidden tip
        // show the parts are compared as numbers, 10 against 9.
        waitFor(() -> {
            update.performClick();
            return "已是最新版本".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(View.GONE, page.findViewById(R.id.text_text_version_update_tips).getVisibility());
    }
}
