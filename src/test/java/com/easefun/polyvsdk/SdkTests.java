package com.easefun.polyvsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.college.standby.server.StubServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Shared set-up of the SDK tests: the stand-in server behind app.server.url, and a bounded wait. */
public final class SdkTests {
    private SdkTests() {
    }

    public static StubServer startServer() {
        StubServer server = StubServer.start(0);
        System.setProperty("app.server.url", server.baseUrl());
        return server;
    }

    public static void stopServer(StubServer server) {
        server.stop();
        System.clearProperty("app.server.url");
    }

    /** Idles the main looper until the latch opens, at most about 10 s. */
    public static void await(CountDownLatch latch) throws InterruptedException {
        for (int i = 0; i < 200 && latch.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            latch.await(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("timed out", 0, latch.getCount());
    }
}
