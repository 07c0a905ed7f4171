/*
 * Drives SnapshotManager through one callback that stores either a path or an error and opens a
 * one-shot latch. A normal request must leave a JPEG under the app files directory's polyvsnapshot
 * folder. A level of 0 must fail with IllegalArgumentException and make the safe variant return
 * null.
 */
package com.easefun.polyvsdk.sub.snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.college.standby.project.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class SnapshotManagerTest extends ServerTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * Volatile so that a write made by a callback on another thread is seen by the test thread.
     */
    private volatile String path;
    private volatile Throwable error;

    private final SnapshotManager.SnapshotCallback callback = new SnapshotManager.SnapshotCallback() {
        public void onSuccess(String p) {
            path = p;
            done.countDown();
        }

        public void onError(Throwable t) {
            error = t;
            done.countDown();
        }
    };

    @Test
    public void savesTheSnapshotAsJpeg() throws Exception {
        new SnapshotManager(context).requestSnapshot("a1b2c3d4e5_a", 2, 30, callback);
        waitFor(() -> done.getCount() == 0);
        assertNull(error);
        File file = new File(path);
        assertEquals(new File(context.getFilesDir(), "polyvsnapshot"), file.getParentFile());
        byte[] data = Files.readAllBytes(file.toPath());
        // Every JPEG starts with 0xFF 0xD8. Masking with 0xff turns a signed byte such as -1 into
        // 255, so it can equal 0xff.
        assertTrue((data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8);
    }

    @Test
    public void aBadLevelFailsBeforeAnyRequest() {
        assertNull(new SnapshotManager(context).requestSnapshotSafely("a1b2c3d4e5_a", 0, 30, callback,
                context.getFilesDir().getPath(), false));
        // This is checked with no wait, so the error must reach the callback before
        // requestSnapshotSafely returns.
        assertTrue(error instanceof IllegalArgumentException);
    }
}
