/*
 * Drives the live-session screen and the evaluation report screens with Robolectric against the
 * test server, checking plan tabs, session rows, status labels, booking and the page each status
 * tap opens. openLive builds the activity with a project extra. It waits for the first fragment
 * and for its list to reach an exact row count, then stores the activity and the list in fields.
 * The helpers tabs, badge, row, status and clickStatus read those fields, so every live test calls
 * openLive first. clickStatus waits out the click guards, taps a row's status and returns the url
 * extra of the next started activity. The last test points the app at its own local HttpServer
 * through the app.server.url system property.
 */
package com.college.standby.project.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.college.standby.project.R;
import com.college.standby.project.activity.EvaluationReportActivity;
import com.college.standby.project.activity.EvaluationReportDetailsActivity;
import com.college.standby.project.activity.LiveAllActivity;
import com.college.standby.project.activity.WebContentActivity;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The live plans and sessions, booking, entering by time, and the evaluation reports.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveReportTest extends MyTestBase {

    /**
     * Set by openLive and read by every helper; each openLive call replaces it, so assertions
     * after a second call see the reopened screen.
     */
    private LiveAllActivity live;
    private RecyclerView list;

    /** Opens the live page for the project and waits for the first plan's sessions. */
    private void openLive(String project, int rows) throws Exception {
        Intent intent = new Intent().putExtra("study_live_id", project);
        live = Robolectric.buildActivity(LiveAllActivity.class, intent).setup().get();
        // Fragments are added only after the plans arrive, so the first fragment may not exist
        // right after setup; waitFor polls until it does.
        waitFor(() -> live.getSupportFragmentManager().getFragments().size() > 0);
        Fragment first = live.getSupportFragmentManager().getFragments().get(0);
        list = first.getView().findViewById(R.id.recycler_live_list_details);
        // Waiting for an exact count rather than any nonzero one ensures the whole session list
        // has bound, e.g. 4 rows for the teacher project's first plan.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    private TabLayout tabs() {
        return live.findViewById(R.id.tabLayout_project);
    }

    private String badge() {
        // A hidden badge yields an empty string, so a test can tell a missing badge apart from a
        // shown count.
        View badge = tabs().getTabAt(0).getCustomView().findViewById(R.id.tab_live_list_item_num);
        return badge.getVisibility() == View.VISIBLE ? text(badge.getRootView(), R.id.tab_live_list_item_num) : "";
    }

    private View row(int row) {
        // laidOutRow forces a measure and a tall layout, so rows below the visible area still have
        // view holders to read.
        return laidOutRow(list, row);
    }

    private View status(int row) {
        return row(row).findViewById(R.id.text_live_list_details_status);
    }

    private String clickStatus(int row) throws InterruptedException {
        // Sleeps and advances the looper past the one-second click guards, so taps made in quick
        // succession are not dropped.
        pass();
        status(row).performClick();
        Intent started = nextStarted();
        // A null result means the tap started no activity, as for a booking or a refused entry
        // that only shows a toast.
        return started == null ? null : started.getStringExtra("url");
    }

    @Test
    public void plansBecomeTabsWithSessionsNewestFirstAndABadge() throws Exception {
        openLive("教师资格证", 4);
        assertEquals(2, tabs().getTabCount());
        assertEquals("综合素质直播", text(tabs().getTabAt(0).getCustomView(), R.id.tab_live_list_item_name));
        String[] names = {"材料分析题技巧", "综合素质考点精讲", "作文写作指导", "职业理念回顾"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(i), R.id.text_live_list_details_name));
        }
        assertEquals("3", badge());
        assertEquals("预约", ((android.widget.TextView) status(0)).getText().toString());
        assertEquals("看回放", ((android.widget.TextView) status(3)).getText().toString());
    }

    @Test
    public void bookingMarksTheSessionBookedOnTheServerAndTheRow() throws Exception {
        openLive("教师资格证", 4);
        // Booking starts no activity; the badge falling from 3 to 2 shows that the booking was
        // counted.
        assertEquals(null, clickStatus(0));
        waitFor(() -> "2".equals(badge()));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertEquals("进入直播", ((android.widget.TextView) status(0)).getText().toString());
        // Reopening fetches everything again, so a badge of 2 proves the booking was stored on the
        // server and not only shown on the row.
        openLive("教师资格证", 4);
        assertEquals("2", badge());
    }

    @Test
    public void enteringAndReplayFollowTheSessionTimes() throws Exception {
        openLive("教师资格证", 4);
        clickStatus(0);
        waitFor(() -> "2".equals(badge()));
        // Once booked, the first session still refuses entry with a toast because it starts more
        // than five minutes away.
        assertEquals(null, clickStatus(0));
        assertEquals("距开播超过5分钟，暂不可进入", ShadowToast.getTextOfLatestToast());
        clickStatus(1);
        waitFor(() -> "1".equals(badge()));
        // Only the suffix is compared, so the assertion does not depend on the server's base URL.
        assertTrue(clickStatus(1).endsWith("live-room.html?id=101"));
        assertTrue(clickStatus(2).endsWith("live-room.html?id=103"));
        // The last row is a past session, so its status opens the replay page instead of a live
        // room.
        assertTrue(clickStatus(3).endsWith("replay.html?id=104"));
    }

    @Test
    public void reportsShowInTheGridAndEachOpensItsPage() throws Exception {
        EvaluationReportActivity reports = Robolectric.buildActivity(EvaluationReportActivity.class).setup().get();
        RecyclerView grid = reports.findViewById(R.id.recycler_my_report);
        // The report grid loads from the server during setup; once two reports have arrived, the
        // empty-state tip stays hidden.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, reports.findViewById(R.id.text_no_have_tips).getVisibility());
        laidOutRow(grid, 1).performClick();
        Intent intent = nextStarted();
        assertEquals(EvaluationReportDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The details screen is built from the very intent the grid started, so its extras carry
        // the second report's title and file.
        EvaluationReportDetailsActivity details = Robolectric.buildActivity(EvaluationReportDetailsActivity.class, intent).setup().get();
        assertEquals("普通话水平测试入学测评报告", text(details.getWindow().getDecorView(), R.id.text_main_top_title));
        WebView web = details.findViewById(R.id.web_images);
        // shadowOf(web) records the last URL the WebView was asked to load without rendering
        // anything.
        assertEquals(server.baseUrl() + "files/eval-2.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void withoutAProjectAllPlansLoad() throws Exception {
        // No study_live_id extra is given, and three tabs appear instead of the two seen for one
        // project.
        live = Robolectric.buildActivity(LiveAllActivity.class).setup().get();
        waitFor(() -> tabs().getTabCount() == 3);
    }

    @Test
    public void aSessionListWithoutOrdersShowsItsReplays() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // base URL.
        HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        plain.createContext("/api/", ex -> {
            String path = ex.getRequestURI().getPath();
            // The list endpoint returns one plan, and every other path gets details holding only a
            // playback entry with an empty backAddress.
            String body = path.endsWith("new/live/list")
                    ? "{\"code\":200,\"success\":true,\"data\":[{\"id\":1,\"name\":\"回放\"}]}"
                    : "{\"code\":200,\"success\":true,\"data\":{\"playback\":[{\"id\":9,\"name\":\"旧课\","
                    + "\"startTime\":\"2020-01-01 10:00:00\",\"endTime\":\"2020-01-01 11:00:00\",\"backAddress\":\"\"}]}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The declared length must be the byte count, not the char count, because each Chinese
            // character takes several bytes in UTF-8.
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        plain.start();
        // Set before openLive, so the activity built there sends its requests to this server.
        System.setProperty("app.server.url", "http://127.0.0.1:" + plain.getAddress().getPort() + "/api/");
        try {
            openLive("x", 1);
            // With an empty replay address, the status tap starts nothing and only shows the
            // replay-is-being-generated toast.
            assertEquals(null, clickStatus(0));
            assertEquals("回放生成中，请稍后再试", ShadowToast.getTextOfLatestToast());
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges, and the finally
            // block makes it run even when an assertion fails.
            plain.stop(0);
        }
    }
}
