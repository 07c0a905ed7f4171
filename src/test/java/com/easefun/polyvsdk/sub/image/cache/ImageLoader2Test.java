/*
 * Checks ImageLoader2's three sources in turn. The first load of a URL goes to the network, a
 * repeat load returns the memory entry directly, and after the server stops and the memory cache
 * is cleared the entry is rebuilt from disk. load() requires the call to return null, meaning the
 * result comes only through the callback, then waits for the latch and rejects any error. The
 * second test queues twenty loads, cancels them, and checks that later loads still complete.
 */
package com.easefun.polyvsdk.sub.image.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.college.standby.project.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class ImageLoader2Test extends ServerTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The requested size is 160 by 90, and the decoded drawable's bounds are expected to be 160
     * wide.
     */
    private final int[] size = {160, 90};

    private static class Result implements ImageLoader2.LoadCallback {
        final CountDownLatch done = new CountDownLatch(1);
        volatile DrawableEntry entry;
        volatile Throwable error;

        public void onSuccess(DrawableEntry e, String url) {
            entry = e;
            done.countDown();
        }

        public void onError(Throwable t) {
            error = t;
            done.countDown();
        }
    }

    private DrawableEntry load(ImageLoader2 loader, String url) throws InterruptedException {
        Result result = new Result();
        // A null return means no memory hit, so the entry must arrive through the callback.
        assertNull(loader.load(context, size, url, result));
        waitFor(() -> result.done.getCount() == 0);
        assertNull(result.error);
        return result.entry;
    }

    @Test
    public void loadsFromTheNetworkThenFromMemoryThenFromDisk() throws Exception {
        String url = server.baseUrl() + "sdk/ppt/page/a1b2c3d4e5_a/1.jpg";
        ImageLoader2 loader = ImageLoader2.getInstance(context, 2, ImageLoader2.TaskOrder.FIFO);
        DrawableEntry fromNetwork = load(loader, url);
        assertNotNull(fromNetwork);
        assertEquals(BitmapDrawable.class, fromNetwork.getDrawable().getClass());
        assertEquals(160, fromNetwork.getDrawable().getBounds().width());

        // A repeat load returns the same instance synchronously, and the Result passed here is
        // never awaited.
        assertSame(fromNetwork, loader.load(context, size, url, new Result()));

        // With the server down, only the disk cache can serve the next load. A new instance of the
        // same size shows it was decoded again from disk.
        server.stop();
        loader.clearMemoryCache();
        DrawableEntry fromDisk = load(loader, url);
        assertNotSame(fromNetwork, fromDisk);
        assertEquals(fromNetwork.getSize(), fromDisk.getSize());
    }

    @Test
    public void loadsAfterCancellingQueuedLoads() throws Exception {
        // Appending a counter after n= makes twenty distinct URLs, so none of them hits a cache.
        String url = server.baseUrl() + "sdk/ppt/page/a1b2c3d4e5_a/2.jpg?n=";
        ImageLoader2 loader = ImageLoader2.getInstance(context, 2, ImageLoader2.TaskOrder.FIFO);
        for (int i = 0; i < 20; i++) {
            loader.load(context, size, url + i, new Result());
        }
        // After cancelAll, two fresh URLs must still load, so cancelling the queue leaves the
        // loader usable.
        loader.cancelAll();
        assertNotNull(load(loader, url + "a"));
        assertNotNull(load(loader, url + "b"));
    }
}
