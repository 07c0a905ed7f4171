/*
 * Checks that getDownloadUrlWithDid appends a did query value, reuses it for the same vid and
 * bitrate until removeDidCache drops it, and joins with & when the URL already has a query.
 */
package com.easefun.polyvsdk.download.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolyvDownloadDidUtilsTest {
    private static final String VID = "a1b2c3d4e5_a";

    @Test
    public void stampsTheDidAndKeepsItUntilRemoved() {
        String url = PolyvDownloadDidUtils.getDownloadUrlWithDid(VID, 1, "http://h/v.m3u8");
        assertTrue(url, url.matches("http://h/v\\.m3u8\\?did=\\w+"));
        String did = url.substring(url.indexOf("did="));
        // A repeat call for bitrate 1 gives the same did, while bitrate 2 gets a different one.
        assertEquals(url, PolyvDownloadDidUtils.getDownloadUrlWithDid(VID, 1, "http://h/v.m3u8"));
        // The cached did is kept even for a different base URL, joined after t=1 with &.
        assertEquals("http://h/v.mp4?t=1&" + did, PolyvDownloadDidUtils.getDownloadUrlWithDid(VID, 1, "http://h/v.mp4?t=1"));
        assertNotEquals(url, PolyvDownloadDidUtils.getDownloadUrlWithDid(VID, 2, "http://h/v.m3u8"));

        // After removal, the next call for bitrate 1 produces a different URL.
        PolyvDownloadDidUtils.removeDidCache(VID, 1);
        assertNotEquals(url, PolyvDownloadDidUtils.getDownloadUrlWithDid(VID, 1, "http://h/v.m3u8"));
    }
}
