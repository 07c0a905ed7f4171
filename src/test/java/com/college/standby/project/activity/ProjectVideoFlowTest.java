/*
 * Drives the course timetable and the chapter video screen with Robolectric against the server
 * from the test base. Replies come back on other threads, so waitFor repeats settle until a
 * condition holds. settle runs the main looper for 20 ms and lays the window out at 720×1280.
 * Layout is what makes list rows reachable through row. Some tests also query the server directly
 * through call to check what it stored. The video screen is opened from videoIntent, which fixes
 * chapter c1 and picks the starting lesson by index.
 */
package com.college.standby.project.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.college.standby.project.R;
import com.college.standby.project.activity.holder.SchoolTimetableHolder;
import com.college.standby.project.activity.my.MyTestBase;
import com.college.standby.project.adapter.ProjectCateListAdapter;
import com.college.standby.project.adapter.ProjectChatListAdapter;
import com.college.standby.project.entitty.AppSubjectDetailsData;
import com.college.standby.project.entitty.AppVideoChatListData;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A course's timetable and the chapter video screen with its catalogue, discussion and practice,
 * against the stand-in server, logged in as the data file's student on Wi-Fi.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectVideoFlowTest extends MyTestBase {
    /**
     * Application context used for system services, colours and strings.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void onWifi() {
        // Before each test the active network is a connected Wi-Fi network, so the screens never
        // see a missing connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void timetableListsChaptersFromServer() throws Exception {
        SchoolTimetableActivity a = openTimetable();
        RecyclerView chapters = a.findViewById(R.id.recycler_school_project_list);
        assertEquals("综合素质", ((TextView) a.findViewById(R.id.text_project_title_name)).getText().toString());
        // The teacher's name is white, on the accent colour behind the teacher list.
        RecyclerView teachers = a.findViewById(R.id.recycler_item_study_project_list);
        // The first teacher row; row works only because openTimetable's waitFor has already laid
        // the list out.
        TextView teacher = row(teachers, 0).findViewById(R.id.text_system_course_head_name);
        assertEquals("王老师", teacher.getText().toString());
        assertEquals(Color.WHITE, teacher.getCurrentTextColor());
        // The cast requires the teacher list's background to be a plain ColorDrawable.
        assertEquals(app.getColor(R.color.font_color_6578ff), ((ColorDrawable) teachers.getBackground()).getColor());
        // Subject s1 has three chapters on the server.
        assertEquals(3, chapters.getAdapter().getItemCount());
        assertEquals("第1章 职业理念", text(row(chapters, 0), R.id.text_school_project_name));
        // The first chapter opens with its lessons; a tap on the second opens it and closes the first.
        assertEquals(3, ((RecyclerView) row(chapters, 0).findViewById(R.id.recycler_school_project_item)).getAdapter().getItemCount());
        row(chapters, 1).findViewById(R.id.relative_school_project_title).performClick();
        // Lets the adapter's change run and be laid out before the visibility of both rows is
        // read.
        settle(a);
        assertEquals(View.GONE, row(chapters, 0).findViewById(R.id.recycler_school_project_item).getVisibility());
        assertEquals(View.VISIBLE, row(chapters, 1).findViewById(R.id.recycler_school_project_item).getVisibility());
    }

    @Test
    public void lessonOpensVideoOnThatLessonWithBothTabs() throws Exception {
        SchoolTimetableActivity t = openTimetable();
        // Taps the second lesson (index 1) of the first chapter. The started intent is only
        // captured here and is launched by openVideo.
        row(row(t.findViewById(R.id.recycler_school_project_list), 0).findViewById(R.id.recycler_school_project_item), 1).performClick();
        Intent intent = shadowOf(t).getNextStartedActivity();
        assertEquals(ProjectVideoActivity.class.getName(), intent.getComponent().getClassName());
        ProjectVideoActivity a = openVideo(intent);
        // Picking lesson index 1 of chapter c1 must make v1002 the current video.
        assertEquals("v1002", a.currentVideoId);
        TabLayout tabs = a.findViewById(R.id.tabLayout_project);
        assertEquals(2, tabs.getTabCount());
        assertEquals("目录", tabs.getTabAt(0).getText().toString());
        assertEquals("讨论", tabs.getTabAt(1).getText().toString());
        // Catalogue row 1, the lesson that was picked, carries the in-progress status text.
        assertEquals("学习中", text(row(a.findViewById(R.id.recycler_project_cate_video_list), 1), R.id.text_project_cate_video_status));
    }

    @Test
    public void pickingAnotherLessonSwitchesVideoAndDiscussion() throws Exception {
        // Stores one message for v1001 on the server before the screen opens, so its discussion
        // starts with exactly one entry.
        call("app/video/chatSave", "{\"video\":\"v1001\",\"msg\":\"教育观提问\"}");
        ProjectVideoActivity a = openVideo(videoIntent(0));
        RecyclerView chat = a.findViewById(R.id.recycler_discuss_chat_list);
        waitFor(a, () -> chat.getAdapter().getItemCount() == 1);
        // Switches to the second lesson; tapCatalogueRow first waits out the one-second tap guard.
        tapCatalogueRow(a, 1);
        // v1002 has no messages, so the discussion empties.
        waitFor(a, () -> "v1002".equals(a.currentVideoId) && a.detailVideoPlayer.isPlaying() && chat.getAdapter().getItemCount() == 0);
    }

    @Test
    public void postedMessageShowsAndIsKept() throws Exception {
        ProjectVideoActivity a = openVideo(videoIntent(0));
        // With the box still empty, sending only shows the toast with R.string.text_code_send.
        tapSend(a);
        assertEquals(app.getString(R.string.text_code_send), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_comments_mess)).setText("老师好");
        tapSend(a);
        RecyclerView chat = a.findViewById(R.id.recycler_discuss_chat_list);
        waitFor(a, () -> chat.getAdapter().getItemCount() == 1);
        assertEquals("老师好", text(row(chat, 0), R.id.text_live_chat_content));
        // Reads the server's list for v1001 to prove the message was stored, not just shown on
        // screen.
        JsonArray kept = call("app/video/chatList?video=v1001", null).getAsJsonArray("data");
        assertEquals("老师好", kept.get(0).getAsJsonObject().get("msg").getAsString());
    }

    @Test
    public void videoPlayedToItsEndIsMarkedCompleted() throws Exception {
        ProjectVideoActivity a = openVideo(videoIntent(0));
        // 08:12 in the data file.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(492_000));
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear_video_finish).getVisibility());
        RecyclerView catalogue = a.findViewById(R.id.recycler_project_cate_video_list);
        // Polled because the completion is reported to the server asynchronously. Status 2 is the
        // completed state, as the server check below also shows.
        waitFor(a, () -> ((ProjectCateListAdapter) catalogue.getAdapter()).getData().get(0).getStatus() == 2);
        assertEquals("已完成", text(row(catalogue, 0), R.id.text_project_cate_video_status));
        JsonObject video = call("app/subject/detail?chapterId=c1", null).getAsJsonObject("data").getAsJsonArray("video").get(0).getAsJsonObject();
        assertEquals(2, video.get("status").getAsInt());
    }

    @Test
    public void practiceRowOpensPracticePageAndCopiesLink() throws Exception {
        ProjectVideoActivity a = openVideo(videoIntent(0));
        RecyclerView catalogue = a.findViewById(R.id.recycler_project_cate_video_list);
        // The catalogue's last row is the practice entry. Tapping it pauses the video and starts
        // the practice screen instead of switching lessons.
        tapCatalogueRow(a, catalogue.getAdapter().getItemCount() - 1);
        assertFalse(a.detailVideoPlayer.isPlaying());
        PracticeDescriptionDownloadActivity p = Robolectric.buildActivity(PracticeDescriptionDownloadActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("完成职业理念练习题并上传答案。", text(p.getWindow().getDecorView(), R.id.text_description_content_tips));
        // Lets the practice list's loading run and lays it out, so row 0 exists before it is
        // tapped.
        settle(p);
        row(p.findViewById(R.id.recycler_practice_description), 0).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the server's base URL followed by the chapter's practice file path.
        assertEquals(server.baseUrl() + "files/practice-c1.txt", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.text_judging_wifi_down).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void portraitScreenCountsAsPortrait() {
        ProjectVideoActivity a = Robolectric.buildActivity(ProjectVideoActivity.class, videoIntent(0)).setup().get();
        // Even with no orientation requested, the method must report portrait on this portrait
        // screen.
        a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getScreenOrientation(a));
    }

    @Test
    public void aFailedSendClosesTheLoadingDialog() throws Exception {
        ProjectVideoActivity a = openVideo(videoIntent(0));
        ((EditText) a.findViewById(R.id.edit_comments_mess)).setText("老师好");
        // Stops the server before sending, so the request fails. The loading dialog must appear
        // and then close on that failure.
        server.stop();
        tapSend(a);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(a, () -> !loading.isShowing());
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnEntry() {
        // A status-5 entry and a plain entry. After a row is rebound from the first to the second,
        // the play date and status views must both be visible.
        AppSubjectDetailsData.DataBean.VideoBean download = new AppSubjectDetailsData.DataBean.VideoBean();
        download.setStatus(5);
        ProjectCateListAdapter catalogue = new ProjectCateListAdapter(app);
        catalogue.addData(List.of(download, new AppSubjectDetailsData.DataBean.VideoBean()));
        View row = reboundRow(catalogue, 0, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.text_project_video_play_date).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.text_project_cate_video_status).getVisibility());

        AppVideoChatListData.DataBean withAvatar = new AppVideoChatListData.DataBean();
        withAvatar.setStudentAvatar("http://127.0.0.1/a.png");
        ProjectChatListAdapter chat = new ProjectChatListAdapter(app);
        chat.addData(List.of(withAvatar, new AppVideoChatListData.DataBean()));
        SimpleDraweeView avatar = reboundRow(chat, 0, 1).findViewById(R.id.simple_item_chat_head);
        // After rebinding to the entry without an avatar, the image comes from a "res" URI, not
        // the first entry's http address.
        assertEquals("res", avatar.getController().getImageRequest().getSourceUri().getScheme());
    }

    /**
     * Passes the course to the screen as a Bundle under the extra "Message". It returns only once
     * the server's chapters have filled the list.
     */
    private SchoolTimetableActivity openTimetable() throws Exception {
        Bundle course = new Bundle();
        course.putString("subject", "s1");
        course.putString("name", "综合素质");
        course.putString("levelName", "svip");
        course.putString("expireTime", "2030-01-01 00:00:00");
        course.putString("teacherName", "王老师");
        course.putInt("progress", 40);
        SchoolTimetableActivity a = Robolectric.buildActivity(SchoolTimetableActivity.class,
                new Intent(app, SchoolTimetableActivity.class).putExtra("Message", course)).setup().get();
        RecyclerView chapters = a.findViewById(R.id.recycler_school_project_list);
        waitFor(a, () -> chapters.getAdapter().getItemCount() > 0);
        return a;
    }

    /** The intent a lesson of chapter c1 sends. */
    private Intent videoIntent(int position) {
        // chapterId c1 matches the server data; select_position is the index of the lesson that
        // starts playing.
        return new Intent(app, ProjectVideoActivity.class).putExtra("title", "综合素质").putExtra("isSkill", 0)
                .putExtra("chapterId", "c1").putExtra("select_position", position);
    }

    /** Opens the video screen and waits until its video plays and the catalogue is filled. */
    private ProjectVideoActivity openVideo(Intent intent) throws Exception {
        ProjectVideoActivity a = Robolectric.buildActivity(ProjectVideoActivity.class, intent).setup().get();
        // The catalogue list is checked for null before its adapter is read, since it may not
        // exist yet when polling starts.
        waitFor(a, () -> a.detailVideoPlayer.isPlaying() && a.findViewById(R.id.recycler_project_cate_video_list) != null
                && ((RecyclerView) a.findViewById(R.id.recycler_project_cate_video_list)).getAdapter().getItemCount() > 0);
        return a;
    }

    /** The catalogue ignores a tap within a second (of real time) of the last one, maybe another test's. */
    private static void tapCatalogueRow(Activity a, int position) throws InterruptedException {
        // Thread.sleep is needed because idling the looper does not advance real time, and the tap
        // guard measures real time.
        Thread.sleep(1000);
        row(a.findViewById(R.id.recycler_project_cate_video_list), position).performClick();
    }

    /** A finger down on the send button, which arms it, then the click. */
    private static void tapSend(Activity a) {
        View send = a.findViewById(R.id.text_chat_send);
        // Finds the button on screen so the down event lands one pixel inside its top-left corner,
        // with down time and event time both now.
        int[] at = new int[2];
        send.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        send.performClick();
    }

    /** Runs the main looper and lays the screen out, as replies come from other threads. */
    private static void waitFor(Activity a, BooleanSupplier condition) throws InterruptedException {
        // Each poll of the base class's waitFor first settles the screen, so posted replies run
        // and new rows get laid out before the condition is checked.
        waitFor(() -> {
            settle(a);
            return condition.getAsBoolean();
        });
    }

    private static void settle(Activity a) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        View decor = a.getWindow().getDecorView();
        // Exact 720×1280 specs force a full measure and layout, which RecyclerView needs before it
        // creates rows for row to find.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

    private static View row(View list, int position) {
        // Only laid-out positions have a view holder; any other position makes this throw
        // NullPointerException.
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void reloadWithFewerChaptersThanTheOpenOnesIndexShowsThem() throws Exception {
        SchoolTimetableActivity a = openTimetable();
        RecyclerView chapters = a.findViewById(R.id.recycler_school_project_list);
        // Opens the third chapter (index 2) before the reload.
        row(chapters, 2).findViewById(R.id.relative_school_project_title).performClick();
        // The holder field is private, so reflection is used to reach it and reload the list for
        // subject s2.
        Field holder = SchoolTimetableActivity.class.getDeclaredField("holder");
        holder.setAccessible(true);
        ((SchoolTimetableHolder) holder.get(a)).loadSubjects("s2");
        // s2 has a single chapter, so the open index 2 is out of range, yet the lessons of row 0
        // must still show.
        waitFor(a, () -> chapters.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, row(chapters, 0).findViewById(R.id.recycler_school_project_item).getVisibility());
    }
}
