package com.college.standby.project.activity.my;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.college.standby.project.base.BaseApplication;
import com.college.standby.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server for each test, points the app at it and logs the demo student in.
 */
public abstract class MyTestBase {
    protected static final String PHONE = "13800000000";
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("app.server.url", server.baseUrl());
        logIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs the demo student in through the server and stores the token as the login screen does. */
    protected void logIn() throws Exception {
        BaseApplication.getSharedConfig().saveToken(login(PHONE, "abc123").get("data").getAsJsonObject().get("accessToken").getAsString());
        BaseApplication.getSharedConfig().saveValue("phone", PHONE);
    }

    /** Posts a login straight to the server and returns its reply. */
    protected JsonObject login(String phone, String password) throws Exception {
        return post("app/student/login", "{\"account\":\"" + phone + "\",\"password\":\"" + password + "\"}");
    }

    /** Posts JSON straight to the server, with the stored token, and returns its reply. */
    protected JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("whale-auth", "bearer " + BaseApplication.getSharedConfig().getToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Idles the main looper until the condition holds, as replies come from OkHttp threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Lets the one-second click guards pass: one reads the main looper's clock, one the wall clock. */
    protected static void pass() throws InterruptedException {
        Thread.sleep(1001);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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
