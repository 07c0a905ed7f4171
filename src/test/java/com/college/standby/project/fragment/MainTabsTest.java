/*
 * Checks the main screen's study, short-video and My tabs with Robolectric on a fixed 360 by 1000
 * dp screen. start builds a fresh MainActivity into the main controller, and the helpers text,
 * list and tab read views from it, so each screen test calls start before using them. tab also
 * waits out the click guards. Tests book lives through call on the server or clear shared config,
 * then wait until lists reach their expected child counts. One test moves the default time zone,
 * which restoreZone puts back after every test from the value captured when the instance was
 * created. The last test binds adapters directly through reboundRow, without any screen.
 */
package com.college.standby.project.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.college.standby.project.MainActivity;
import com.college.standby.project.R;
import com.college.standby.project.activity.EvaluationReportActivity;
import com.college.standby.project.activity.LiveAllActivity;
import com.college.standby.project.activity.MyProcjectActivity;
import com.college.standby.project.activity.MySettingActivity;
import com.college.standby.project.activity.SchoolTimetableActivity;
import com.college.standby.project.activity.ShortVideoPlayActicity;
import com.college.standby.project.activity.WebContentActivity;
import com.college.standby.project.activity.login.LoginPhoneActivity;
import com.college.standby.project.activity.my.MyTestBase;
import com.college.standby.project.adapter.CutProjectAdapter;
import com.college.standby.project.adapter.MainMyCutProjectAdapter;
import com.college.standby.project.base.BaseApplication;
import com.college.standby.project.entitty.AppCurriclumMineResultData;
import com.college.standby.project.utils.CommonUtils;
import com.m7.imkfsdk.KfStartHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.TimeZone;

/**
 * The main screen's study, short-video and My tabs against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class MainTabsTest extends MyTestBase {

    /**
     * Captured when the test instance is created, before the test body changes the default, so
     * restoreZone puts back the zone in effect before the test.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private ActivityController<MainActivity> main;

    @After
    public void restoreZone() {
        // Without this, a zone set by one test would carry over into later tests in the same JVM.
        TimeZone.setDefault(zone);
    }

    private void start() {
        // The controller is kept rather than just the activity, so a test can later pause, resume,
        // stop or destroy it.
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private String text(int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }

    private RecyclerView list(int id) {
        return main.get().findViewById(id);
    }

    private void tab(int id) throws InterruptedException {
        main.get().findViewById(id).performClick();
        // The pause after the click lets the next tap get past the click guards.
        pass();
    }

    /**
     * Sends down, move and up at x 50 from fromY to toY; the video test drags down from 100 to 500
     * to reload and up from 500 to 100 to load more.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    @Test
    public void studyTabShowsTheStudentsProjectsAndBookedLiveAndOpensThem() throws Exception {
        // The server lists today's booked lives only, and this one starts 3 minutes after the
        // server: in a zone where it is now about noon, that start stays within today at any hour.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        // With only tomorrow's live booked, the card says there is none today.
        call("order-live-student/save", "{\"livePlanId\":102}");
        // For example, at 18:30 UTC the offset is 12 - 18 = -6 hours, so local time is 12:30 and a
        // start three minutes away still falls on today.
        start();
        // The study list shows the first load finished; the short sleep and idle then let the live
        // card's reply land before the card is checked.
        waitFor(() -> list(R.id.recycler_main_home_list).getChildCount() == 2);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.text_no_have_live_today).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.relative_have_live_today).getVisibility());

        // Booking 101 as well and starting a new screen makes the card show today's live.
        call("order-live-student/save", "{\"livePlanId\":101}");
        start();
        RecyclerView study = list(R.id.recycler_main_home_list);
        // The name, the live card and the study list are polled together, so none of them is read
        // before its data has loaded.
        waitFor(() -> text(R.id.text_main_home_name).equals("Hi，演示学员")
                && text(R.id.text_live_today_name).equals("综合素质考点精讲") && study.getChildCount() == 2);
        assertEquals("教师资格证", text(R.id.text_cut_project_name));
        assertEquals("综合素质", text(study.getChildAt(0), R.id.text_item_study_project_name));
        assertEquals("教育知识与能力", text(study.getChildAt(1), R.id.text_item_study_project_name));
        assertEquals(View.GONE, main.get().findViewById(R.id.text_no_have_live_today).getVisibility());
        // The booked live starts in 3 minutes: it is coming up, and within 5 minutes it can be entered.
        assertEquals("即将开始", text(R.id.text_title_live_status));
        // The card opens the live room in the web screen with type 3, and the URL carries the
        // session id 101.
        main.get().findViewById(R.id.relative_have_live_today).performClick();
        Intent web = nextStarted();
        assertEquals(WebContentActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/live-room.html?id=101", web.getStringExtra("url"));
        assertEquals("3", web.getStringExtra("type"));

        main.get().findViewById(R.id.linear_look_all_live).performClick();
        Intent all = nextStarted();
        assertEquals(LiveAllActivity.class.getName(), all.getComponent().getClassName());
        // The selected project's name, not a numeric id, travels as study_live_id.
        assertEquals("教师资格证", all.getStringExtra("study_live_id"));

        // The tap goes to the row's mShadowLayout child, not to the row itself.
        study.getChildAt(0).findViewById(R.id.mShadowLayout).performClick();
        Intent timetable = nextStarted();
        assertEquals(SchoolTimetableActivity.class.getName(), timetable.getComponent().getClassName());
        // The timetable receives its details inside a Bundle under the Message extra.
        assertEquals("s1", timetable.getBundleExtra("Message").getString("subject"));
        assertEquals("王老师", timetable.getBundleExtra("Message").getString("teacherName"));
    }

    @Test
    public void switchingProjectChangesTheStudyListAndIsKeptAfterARestart() throws Exception {
        start();
        waitFor(() -> list(R.id.recycler_main_home_list).getChildCount() == 2);
        main.get().findViewById(R.id.relative_select_project).performClick();
        // The project picker opens as a dialog, found as the latest one shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView projects = sheet.findViewById(R.id.recycler_dialog_cut_my);
        waitFor(() -> projects.getChildCount() == 2);
        // The select-project tap was just made, so the guard must pass before a row in the sheet
        // can be tapped.
        pass();
        assertEquals("普通话水平测试", text(projects.getChildAt(1), R.id.text_my_cut_project_name));
        projects.getChildAt(1).performClick();
        // Picking a row closes the sheet at once, before the new study list has loaded.
        assertFalse(sheet.isShowing());
        assertEquals("普通话水平测试", text(R.id.text_cut_project_name));
        waitFor(() -> list(R.id.recycler_main_home_list).getChildCount() == 1);
        assertEquals("普通话", text(list(R.id.recycler_main_home_list).getChildAt(0), R.id.text_item_study_project_name));
        // The choice is saved under is_select_project_id, and this stored value is what survives
        // the restart below.
        assertEquals("2", BaseApplication.getSharedConfig().getString("is_select_project_id"));

        // A full teardown before the new start shows the choice is read back from storage, not
        // kept in the old activity.
        main.pause().stop().destroy();
        start();
        waitFor(() -> text(R.id.text_cut_project_name).equals("普通话水平测试")
                && list(R.id.recycler_main_home_list).getChildCount() == 1);
        main.get().findViewById(R.id.linear_look_all_live).performClick();
        // After the restart, the all-lives link passes the restored project's name as well.
        assertEquals("普通话水平测试", nextStarted().getStringExtra("study_live_id"));
    }

    @Test
    public void aShortVideoRowOpensTheVideoScreenAtThatItem() throws Exception {
        start();
        tab(R.id.text_main_tab_four);
        RecyclerView videos = list(R.id.recycler_main_four_home_list);
        waitFor(() -> videos.getChildCount() == 2);
        assertEquals("轻声词练习", text(videos.getChildAt(1), R.id.text_home_video_list_name));
        // The second row is tapped, so the start position passed is 1 rather than 0.
        videos.getChildAt(1).performClick();
        Intent intent = nextStarted();
        assertEquals(ShortVideoPlayActicity.class.getName(), intent.getComponent().getClassName());
        // The fallback of -1 makes a missing extra fail the check.
        assertEquals(1, intent.getIntExtra("select_position", -1));

        Activity player = Robolectric.buildActivity(ShortVideoPlayActicity.class, intent).setup().get();
        RecyclerView pages = player.findViewById(R.id.recycler_short_video_play);
        // The player moves to select_position only after its list loads, so the first visible page
        // is awaited.
        waitFor(() -> ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition() == 1);
        assertEquals("普通话", text(pages.findViewHolderForAdapterPosition(1).itemView, R.id.tv_content));
    }

    @Test
    public void pullingTheVideoListReloadsItAndLoadingMoreSaysThereIsNoMore() throws Exception {
        start();
        tab(R.id.text_main_tab_four);
        RecyclerView videos = list(R.id.recycler_main_four_home_list);
        waitFor(() -> videos.getChildCount() == 2);
        // A tap raises the view count on this screen only; a reload brings back the server's count.
        videos.getChildAt(0).performClick();
        pass();
        // The server's count of 128 plus this tap gives 129.
        assertEquals("129", text(videos.getChildAt(0), R.id.text_read_video_num));
        // Pulling down on the spring view reloads the list, and the count returns to the server's
        // 128.
        drag(main.get().findViewById(R.id.spring_main_home_list), 100, 500);
        waitFor(() -> text(videos.getChildAt(0), R.id.text_read_video_num).equals("128"));

        // Dragging upward asks for more, and with both videos already shown it ends in the
        // no-more-videos toast.
        drag(main.get().findViewById(R.id.spring_main_home_list), 500, 100);
        assertEquals("没有更多视频了哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myTabShowsTheProfileAndItsRowsOpenTheirScreens() throws Exception {
        // lastChat is static, so it is cleared first to keep a value from an earlier test from
        // satisfying the check.
        KfStartHelper.lastChat = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        start();
        tab(R.id.text_main_tab_my);
        waitFor(() -> text(R.id.text_main_my_name).equals("演示学员"));
        // The ID line shows the phone as masked by CommonUtils.maskPhoneNumber.
        assertEquals("学习ID: " + CommonUtils.maskPhoneNumber(PHONE), text(R.id.text_main_my_type));
        // Logged in, the days count reads 1天, while the logged-out test expects 0天.
        assertEquals("1天", text(R.id.text_join_qb_num_days));
        assertEquals("0个", text(R.id.text_study_content_num));
        // Once loaded, the profile is cached in shared config under my_info.
        assertTrue(BaseApplication.getSharedConfig().getString("my_info").contains("演示学员"));

        RecyclerView rows = list(R.id.recycler_my_set_list);
        pass();
        // null marks the third row, which starts no activity; its effect is checked afterwards
        // through KfStartHelper.lastChat.
        Class<?>[] screens = {EvaluationReportActivity.class, MyProcjectActivity.class, null, MySettingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            rows.getChildAt(i).performClick();
            // pass after each tap keeps the next tap from being swallowed by the click guard.
            pass();
            if (screens[i] != null) {
                assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
            }
        }
        // The chat carries the profile's name and user id, so it is only filled in after the
        // profile has loaded.
        KfStartHelper chat = KfStartHelper.lastChat;
        assertEquals("YOUR_KF_ACCESS_ID", chat.accessId);
        assertEquals("演示学员", chat.userName);
        assertEquals("1", chat.userId);
    }

    @Test
    public void loggedOutAMyRowLeadsToLoginAndTheTabsReloadOnReturn() throws Exception {
        // Clearing all shared config removes the token, leaving the app logged out.
        BaseApplication.getSharedConfig().clear();
        start();
        tab(R.id.text_main_tab_my);
        assertEquals(main.get().getString(R.string.text_my_tips), text(R.id.text_main_my_name));
        assertEquals("0天", text(R.id.text_join_qb_num_days));
        // INVISIBLE rather than GONE keeps the logged-in block's space in the layout.
        assertEquals(View.INVISIBLE, main.get().findViewById(R.id.linear_have_login).getVisibility());
        // Logged out, the fourth row leads to login instead; exactly one activity starts, so the
        // following poll returns null.
        list(R.id.recycler_my_set_list).getChildAt(3).performClick();
        assertEquals(LoginPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());

        // Logged in while the main screen is away: both tabs load when it comes back.
        logIn();
        // Pausing and resuming makes the screen reload both tabs with the token stored by logIn.
        main.pause().resume();
        waitFor(() -> text(R.id.text_main_my_name).equals("演示学员") && text(R.id.text_main_home_name).equals("Hi，演示学员"));
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.linear_have_login).getVisibility());
    }

    @Test
    public void theServiceRowOpensNoChatWithoutTheProfile() throws Exception {
        KfStartHelper.lastChat = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // With the server stopped the profile never loads, and the service row then records no
        // chat.
        server.stop();
        start();
        tab(R.id.text_main_tab_my);
        list(R.id.recycler_my_set_list).getChildAt(2).performClick();
        assertNull(KfStartHelper.lastChat);
    }

    @Test
    public void onlyTheFirstProjectRowIsHighlighted() {
        // The adapters are used directly with two items each; reboundRow binds one holder to item
        // 0 and then reuses it for item 1.
        CutProjectAdapter cut = new CutProjectAdapter(RuntimeEnvironment.getApplication());
        cut.addData(List.of(new AppCurriclumMineResultData.DataBean(), new AppCurriclumMineResultData.DataBean()));
        MainMyCutProjectAdapter my = new MainMyCutProjectAdapter(RuntimeEnvironment.getApplication());
        my.addData(List.of("A", "B"));
        // A null background after rebinding shows that nothing from the holder's first binding
        // carried over to item 1.
        assertNull(reboundRow(cut, 0, 1).findViewById(R.id.text_my_cut_project_name).getBackground());
        assertNull(reboundRow(my, 0, 1).findViewById(R.id.text_my_cut_project_name).getBackground());
    }
}
