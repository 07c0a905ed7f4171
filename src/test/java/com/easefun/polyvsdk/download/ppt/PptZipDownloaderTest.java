/*
 * Runs PptZipDownloader on its own thread against the ServerTestBase server and checks the
 * unpacked PPT images, the generated JS file and the error codes. Result records progress as
 * percentages and the last error, and it opens its latch on success or on error. download() starts
 * one downloader and waits for that latch. Before each test the download directory and user
 * settings are set, and the save paths are resolved under that directory.
 */
package com.easefun.polyvsdk.download.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.college.standby.project.ServerTestBase;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.video.PolyvVideoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class PptZipDownloaderTest extends ServerTestBase {
    private static final String VID = "a1b2c3d4e6_a";
    private final Context context = RuntimeEnvironment.getApplication();
    private File dir;

    /**
     * Progress is kept as an integer percent, so 3 of 4 records 75. The list is copy-on-write and
     * the fields are volatile because the downloader thread writes while the test thread reads.
     */
    private static class Result implements PptDownloadCallback {
        final List<Integer> progress = new CopyOnWriteArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * error stays 0 unless onError runs, which is what the success test checks.
         */
        volatile int error;

        public void onProgress(int finished, int total) {
            progress.add(finished * 100 / total);
        }

        public void onError(int errorCode) {
            error = errorCode;
            done.countDown();
        }

        public void onSuccess() {
            done.countDown();
        }
    }

    @Before
    public void setUpDownloads() {
        dir = new File(context.getFilesDir(), "downloads");
        PolyvSDKClient.getInstance().setDownloadDir(dir);
        PolyvSDKClient.getInstance().settingsWithUserid("u1", "secret", "read", "write");
    }

    private Result download(String vid) throws InterruptedException {
        Result result = new Result();
        PptZipDownloader downloader = new PptZipDownloader(context, "play1", vid, 1);
        downloader.setListener(result);
        // start runs on a separate thread while waitFor polls the latch from the test thread.
        new Thread(downloader::start).start();
        waitFor(() -> result.done.getCount() == 0);
        return result;
    }

    @Test
    public void downloadsUnpacksAndWritesTheJs() throws Exception {
        Result result = download(VID);
        assertEquals(0, result.error);
        // The final progress report is 100 percent.
        assertEquals(100, (int) result.progress.get(result.progress.size() - 1));
        File pptDir = PolyvVideoUtil.getPptSaveDir(dir, VID);
        // Pages 1 and 3 must each have both the full image and its _s thumbnail.
        for (String name : new String[]{"1.jpg", "1_s.jpg", "3.jpg", "3_s.jpg"}) {
            assertTrue(name, new File(pptDir, name).isFile());
        }
        assertFalse("the zip is deleted", new File(pptDir, VID + ".zip").exists());
        String js = new String(Files.readAllBytes(PolyvVideoUtil.getPptJsPath(dir, VID).toPath()), StandardCharsets.UTF_8);
        // The JS keeps the pptData prefix and points pages at local file names, and no http URL is
        // left in it.
        assertTrue(js, js.startsWith("var pptData = {") && js.contains("\"img\":\"2.jpg\",\"thumb\":\"2_s.jpg\""));
        assertFalse(js, js.contains("http"));
        assertEquals(1, PolyvVideoUtil.validatePpt(VID).getResult());
    }

    @Test
    public void aVideoWithoutPptIsAParseError() throws Exception {
        // A vid the server has no PPT for fails with PARSE_ERROR.
        assertEquals(DownloadCodes.PARSE_ERROR, download("b7c8d9e0f1_b").error);
    }

    @Test
    public void aFailedRequestIsANetErrorNotSuccess() throws Exception {
        // Stopping the server first makes the request fail, and that must surface as NET_ERROR
        // rather than as success with error 0.
        server.stop();
        assertEquals(DownloadCodes.NET_ERROR, download(VID).error);
    }
}
