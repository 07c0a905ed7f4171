/*
 * Builds a download directory by hand and checks how PolyvDownloadedVideoUtils finds and deletes
 * what is in it. Files are named from P and the bitrate, and PolyvSDKClient is pointed at dir
 * before anything is scanned. scan() reduces each found entry to vid/bitrate/state and sorts, so
 * comparisons do not depend on scan order. The delete methods return numeric codes, and the test
 * asserts those codes after each step.
 */
package com.easefun.polyvsdk.download.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.download.info.PolyvDownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PolyvDownloadedVideoUtilsTest {
    private static final String VID = "a1b2c3d4e5_a";
    /**
     * P is VID without its _a suffix, and the files on disk are named after it.
     */
    private static final String P = "a1b2c3d4e5";
    private final File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads");

    /**
     * Parent directories are made first so nested segment paths can be written.
     */
    private void write(String path, String text) throws IOException {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
    }

    private List<String> scan() {
        List<String> list = new ArrayList<>();
        for (PolyvDownloadInfo info : PolyvDownloadedVideoUtils.getDownloadedVideos()) {
            list.add(info.getVid() + "/" + info.getBitrate() + "/" + info.getState());
        }
        // A null comparator sorts the strings in natural order.
        list.sort(null);
        return list;
    }

    @Test
    public void listsCompleteAndPartialAndDeletesByBitrateAndMode() throws IOException {
        PolyvSDKClient.getInstance().setDownloadDir(dir);
        // bitrate 1 complete, 2 with a segment missing, 3 still downloading; and the PPT
        write(P + "_1.m3u8", "#EXTM3U\n#EXT-X-KEY:METHOD=AES-128\nseg0.ts\nseg1.ts\n");
        write(P + "_1.key", "k");
        write(P + "/" + P + "_1/seg0.ts", "0");
        write(P + "/" + P + "_1/seg1.ts", "1");
        write(P + "_2.m3u8", "#EXTM3U\nseg0.ts\nseg1.ts\n");
        write(P + "/" + P + "_2/seg0.ts", "0");
        write(P + "_3", "partial");
        write(P + "_ppt/ppt.js", "var pptData = {};");
        // The complete bitrate reads as state 1, and both the segment-short and the
        // still-downloading bitrates read as state 2.
        assertEquals(List.of(VID + "/1/1", VID + "/2/2", VID + "/3/2"), scan());

        // Mode 2 with bitrate 1 returns 1 and removes only the PPT folder; the bitrate 1 playlist
        // stays.
        assertEquals(1, PolyvDownloadedVideoUtils.deleteVideoByMode(VID, 1, 2));
        assertFalse(new File(dir, P + "_ppt").exists());
        assertTrue(new File(dir, P + "_1.m3u8").exists());

        assertEquals(1, PolyvDownloadedVideoUtils.deleteVideoByBitrate(VID, 2));
        assertEquals(List.of(VID + "/1/1", VID + "/3/2"), scan());
        // An unknown vid returns 2, and a bitrate with no files returns 3.
        assertEquals(2, PolyvDownloadedVideoUtils.deleteVideoByBitrate("no-vid", 1));
        assertEquals(3, PolyvDownloadedVideoUtils.deleteVideoByBitrate(VID, 7));

        // The auto-bitrate delete clears every remaining bitrate and also the segment folder named
        // P.
        assertEquals(1, PolyvDownloadedVideoUtils.deleteAutoBitrateVideo(VID));
        assertEquals(List.of(), scan());
        assertFalse(new File(dir, P).exists());

        PolyvSDKClient.getInstance().setDownloadDir(null);
        // With the download directory unset, the delete returns 4.
        assertEquals(4, PolyvDownloadedVideoUtils.deleteVideoByBitrate(VID, 1));
    }
}
