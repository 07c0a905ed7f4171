/*
 * Saves a frame from a PolyvVideoView through PolyvScreenshot and checks where and how the file is
 * written, and the error code for a vid the ServerTestBase server does not serve. shoot() sets the
 * vid, idles the main looper so work posted by setVid runs, seeks to 12,400 ms and waits for
 * either callback. saved and error are volatile because the callbacks may arrive on another
 * thread.
 */
package com.easefun.polyvsdk.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.college.standby.project.ServerTestBase;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.video.PolyvVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class PolyvScreenshotTest extends ServerTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    private volatile String saved;
    private volatile int error;

    @Before
    public void setDownloadDir() {
        PolyvSDKClient.getInstance().setDownloadDir(new File(context.getFilesDir(), "downloads"));
    }

    private void shoot(String vid) throws InterruptedException {
        PolyvVideoView videoView = new PolyvVideoView(context, null);
        videoView.setVid(vid, 2, false);
        shadowOf(Looper.getMainLooper()).idle();
        videoView.seekTo(12_400);
        CountDownLatch done = new CountDownLatch(1);
        PolyvScreenshot screenshot = new PolyvScreenshot();
        screenshot.setCallback(new PolyvScreenshot.ScreenshotCallback() {
            public void onError(int errorCode) {
                error = errorCode;
                done.countDown();
            }

            public void onSaved(String savedPath) {
                saved = savedPath;
                done.countDown();
            }
        });
        // Either callback opens the latch, so waitFor returns on success and on error alike.
        screenshot.saveScreenshot(videoView, context, false);
        waitFor(() -> done.getCount() == 0);
    }

    @Test
    public void savesTheFrameAsJpegBesideTheDownloadDir() throws Exception {
        shoot("a1b2c3d4e5_a");
        assertEquals(0, error);
        File file = new File(saved);
        // The screenshot folder sits beside downloads under filesDir, not inside it.
        assertEquals(new File(context.getFilesDir(), "acmeplayscreenshot"), file.getParentFile());
        // The name is acmeplay_, then the vid, then an underscore, 14 digits and .jpg.
        assertTrue(file.getName(), file.getName().matches("acmeplay_a1b2c3d4e5_a_\\d{14}\\.jpg"));
        byte[] data = Files.readAllBytes(file.toPath());
        // FF D8 as the first two bytes is the JPEG start-of-image marker.
        assertTrue((data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8);
    }

    @Test
    public void anUnknownVideoIsAnHttpError() throws Exception {
        shoot("f0f0f0f0f0_f");
        // A vid the server does not serve gives ERROR_HTTP_RESPONSE.
        assertEquals(ScreenshotErrorCodes.ERROR_HTTP_RESPONSE, error);
    }
}
