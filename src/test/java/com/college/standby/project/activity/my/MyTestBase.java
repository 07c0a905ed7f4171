package com.college.standby.project.activity.my;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.college.standby.project.ServerTestBase;
import com.college.standby.project.base.BaseApplication;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Logs the demo student in on the stand-in server before each test.
 */
public abstract class MyTestBase extends ServerTestBase {
    /** Logs the demo student in through the server and stores the token as the login screen does. */
    @Before
    public void logIn() throws Exception {
        BaseApplication.getSharedConfig().saveToken(login(PHONE, "abc123").get("data").getAsJsonObject().get("accessToken").getAsString());
        BaseApplication.getSharedConfig().saveValue("phone", PHONE);
    }

    /** Posts a login straight to the server and returns its reply. */
    protected JsonObject login(String phone, String password) throws Exception {
        return call("app/student/login", "{\"account\":\"" + phone + "\",\"password\":\"" + password + "\"}");
    }

    /** Lets the one-second click guards pass: one reads the main looper's clock, one the wall clock. */
    protected static void pass() throws InterruptedException {
        Thread.sleep(1001);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
    }

    /** Lays the list out and returns the view of the row at position. */
    protected static View laidOutRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of a row bound to position first and then reused for position then, as a scrolled list does. */
    protected static View reboundRow(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int first, int then) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, first);
        adapter.onBindViewHolder(holder, then);
        return holder.itemView;
    }

    /** The first TextView under root showing the text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
