/*
 * Loads images from URLs into drawables through a memory cache and a disk cache, with results
 * delivered through callbacks. load answers from the memory LRU when it can. Otherwise createTask
 * builds a job and enqueueTask queues it for a dedicated looper thread. That thread takes jobs in
 * FIFO or LIFO order and runs them on a fixed pool, with a semaphore capping how many are out.
 * Each job downloads into DiskLruCache when missing, decodes a GIF or a sampled bitmap, and
 * reports through resultHandler. URLs already in flight are shared, so a repeat request waits for
 * the first one's result.
 */
package com.easefun.polyvsdk.sub.image.cache;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.sub.net.FileUtils;
import com.easefun.polyvsdk.sub.net.Logger;
import com.easefun.polyvsdk.sub.net.ObjectFileUtils;
import com.easefun.polyvsdk.sub.net.image.DiskLruCache;
import com.easefun.polyvsdk.sub.util.AppUtils;
import com.easefun.polyvsdk.sub.net.image.util.BitmapUtils;
import com.easefun.polyvsdk.sub.util.DigestUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

import androidx.collection.LruCache;
import pl.droidsonroids.gif.GifDrawable;

public class ImageLoader2
{   
    /**
     * Volatile so the unlocked first check in getInstanceWithConfig sees a fully built instance.
     */
    private static volatile ImageLoader2 instance;
    private static final String DISK_CACHE_DIR = "vlms";
    /**
     * One eighth of the maximum heap, in bytes. A 256 MiB heap gives 33,554,432, weighed against
     * DrawableEntry sizes.
     */
    private static final int MEMORY_CACHE_SIZE = (int)(Runtime.getRuntime().maxMemory() / 8L);
    /**
     * 1024 * 1024 * 20 = 20,971,520 bytes, the disk limit that getInstance passes on.
     */
    private static final int DISK_CACHE_SIZE = 1024 * 1024 * 20;

    /**
     * Keyed by the raw URL, while the disk cache is keyed by the MD5 hex of that URL.
     */
    private LruCache<String, DrawableEntry> memoryCache; // 对象缓存
    
    /**
     * Stays null if opening fails in init; every task then fails at its first check.
     */
    private DiskLruCache diskCache; // 硬盘缓存
    
    private ExecutorService executor; // 线程池
    
    /**
     * Guarded by the instance monitor; enqueueTask appends and pollTask chooses the end to take
     * from.
     */
    private LinkedList<Runnable> taskQueue; // 任务队列

    private Thread loaderThread; // 工作线程
    
    /**
     * Assigned on loaderThread after Looper.prepare, so it is bound to that thread's Looper;
     * callers wait on readySignal until it is set.
     */
    private Handler workerHandler; // 工作线程Handler

    /**
     * Starts at zero and is released once, after workerHandler exists.
     */
    private Semaphore readySignal = new Semaphore(0); // 工作线程准备信号量
    /**
     * One permit per pool thread. The looper takes one after each dispatch, and onTaskSucceeded or
     * onTaskFailed gives it back.
     */
    private Semaphore workerPermits; // 许可数量

    private int threadCount;
    
    private TaskOrder taskOrder = TaskOrder.LIFO; // 任务执行策略
    /**
     * Guarded by the ImageLoader2.class lock; a URL stays listed from markUrlRunning until its
     * task succeeds or fails.
     */
    private List<String> runningUrls; // 正在执行的任务
    /**
     * Maps each waiting callback to the URL it waits for; putting the same callback again replaces
     * its earlier URL.
     */
    private Map<LoadCallback, String> pendingCallbacks; // 等待结果的回调
    private Handler resultHandler; // 结果handler
    /**
     * Carries either an error or an entry for one callback; postResult and postError only build it
     * with a non-null callback.
     */
    private class LoadResult
    {
        Throwable error;
        @NonNull
        LoadCallback callback;
        String url;
        DrawableEntry entry;
    }

    public enum TaskOrder
    {
        FIFO, LIFO
    }

    public interface LoadCallback
    {
        void onSuccess(DrawableEntry entry, String url);

        void onError(Throwable t);
    }

    private ImageLoader2(Context context, int threadCount, TaskOrder taskOrder, String cacheDirName, long diskCacheSizeByte, long memoryCacheSizeByte) {
        this.init(context, threadCount, taskOrder == null ? TaskOrder.LIFO : taskOrder, cacheDirName, diskCacheSizeByte, memoryCacheSizeByte);
        this.runningUrls = new ArrayList<String>();
        this.pendingCallbacks = new HashMap<LoadCallback, String>();
        // A Handler built without a Looper uses the constructing thread's, so the first
        // getInstance call must run on a Looper thread. Every callback then runs on that thread.
        this.resultHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                LoadResult loadResult = (LoadResult) msg.obj;
                if (loadResult.error != null) {
                    loadResult.callback.onError(loadResult.error);
                } else {
                    DrawableEntry result = loadResult.entry;
                    // generateImageEntry returns null on decode or read failure, and that reaches
                    // the callback as an error instead of a null success.
                    if (result != null) {
                        loadResult.callback.onSuccess(result, loadResult.url);
                    } else {
                        loadResult.callback.onError(new Exception("imagedata is null"));
                    }
                }
            }
        };
    }
    private void init(Context context, int threadCount, TaskOrder taskOrder, String cacheDirName,
    		long diskCacheSize, long memoryCacheSize) {
        // Started first so its Handler is being prepared while the caches are set up; enqueueTask
        // waits for it if needed.
        this.startLooperThread();

        // Capacity and sizeOf are both in bytes, so the cache evicts least recently used entries
        // once their summed DrawableEntry sizes exceed memoryCacheSize.
        this.memoryCache = new LruCache<String, DrawableEntry>((int)memoryCacheSize)
        {
            @Override
            protected int sizeOf(String key, DrawableEntry value)
            {
                return (int)value.getSize();
            }
        };
        
        try
        {
            File cacheDir = FileUtils.getDiskCacheDir(context, cacheDirName);
            if (!cacheDir.exists())
                cacheDir.mkdirs();

            // The app version code is passed as the cache's version. An IOException is only logged
            // and leaves diskCache null.
            this.diskCache = DiskLruCache.open(cacheDir, AppUtils.getVersionCode(context), 1, diskCacheSize);
        } catch (IOException e)
        {
            Logger.warn("init",e);
        }
        
        this.executor = Executors.newFixedThreadPool(threadCount);
        this.taskQueue = new LinkedList<Runnable>();
        this.taskOrder = taskOrder;
        this.threadCount = threadCount;
        
        // Permits match pool threads so the looper never has far more tasks in the pool than
        // threads to run them.
        this.workerPermits = new Semaphore(threadCount);
    }

    private void startLooperThread()
    {
        loaderThread = new Thread()
        {
            @Override
            public void run()
            {
                // Prepares a Looper for this thread so workerHandler can be created here and
                // loop() can process enqueue messages.
                Looper.prepare();

                workerHandler = new Handler()
                {
                    @Override
                    public void handleMessage(Message msg)
                    {
                        // Polled and dispatched under the lock cancelAll holds, so the pool is not
                        // swapped in between; a queue cancelAll emptied dispatches nothing and takes
                        // no permit.
                        synchronized (ImageLoader2.this)
                        {
                            // Takes at most one task per message, since enqueueTask sends one
                            // message for each task it queues.
                            Runnable task = pollTask();
                            if (task == null)
                                return;
                            if (!executor.isShutdown())
                                executor.execute(task);
                        }
                        try
                        {
                            // Acquired after dispatching. With threadCount 2, messages one and two
                            // each dispatch and take a permit. Message three dispatches, then
                            // blocks here until a task releases one, and later tasks stay in
                            // taskQueue meanwhile. An interrupt is swallowed and the loop
                            // continues.
                            workerPermits.acquire();
                        } catch (InterruptedException e)
                        {
                        }
                    }
                };

                // Released only after workerHandler is assigned, so a caller woken in enqueueTask
                // finds it non-null.
                readySignal.release();
                Looper.loop();
                
            }
        };

        loaderThread.start();
    }
    /**
     * Returns true if this call claims the URL. If the URL is already running, the callback is
     * parked in pendingCallbacks and false tells createTask not to build a second download.
     */
    private boolean markUrlRunning(String url, LoadCallback callback)
    {
        boolean markResult = true;
        synchronized (ImageLoader2.class)
        {
            if (runningUrls.contains(url))
            {
                pendingCallbacks.put(callback, url);
                markResult = false;
            } else
            {
                runningUrls.add(url);
            }
        }
        return markResult;
    } 
    /**
     * Only queues a message; the callback runs later on resultHandler's thread. A null callback is
     * skipped.
     */
    private void postResult(DrawableEntry entry, String url, LoadCallback callback)
    {
        if (callback != null)
        {
            LoadResult result = new LoadResult();
            result.callback = callback;
            result.entry = entry;
            result.url = url;

            Message msg = resultHandler.obtainMessage();
            msg.obj = result;
            resultHandler.sendMessage(msg);
        }
    }
    /**
     * Wraps the drawable in an ImageSpan with the given vertical alignment constant.
     */
    public static ImageSpan createImageSpan(Drawable d ,String type, int align) {
        ImageSpan span ;
        if (type.toLowerCase().endsWith(".gif")) {
              span = new ImageSpan(d, align);
        }else {
              span = new ImageSpan(d, align);
        }
       
       return span;

    }
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    private void cacheInMemory(String url, DrawableEntry data)
    {
        // An entry already cached for the URL is kept, not replaced, and a null entry is never
        // stored.
        if (getFromMemory(url) == null)
        {
            if (data != null)
                memoryCache.put(url, data);
        }
    }
    /**
     * A null task, from a URL already in flight, is ignored. Otherwise the task is queued and one
     * message is sent; the handler ignores the what value.
     */
    private synchronized void enqueueTask(Runnable r)
    {
        if (r == null) {
            return;
        }
        taskQueue.add(r);
        if (workerHandler == null) {
            try {
                readySignal.acquire();
            } catch (InterruptedException e) {
            }
        }
        workerHandler.sendEmptyMessage(0x123);
    }
    /**
     * Returns null when the URL is already being loaded. Otherwise the Runnable ends in
     * onTaskSucceeded or onTaskFailed, which unmark the URL and return the worker permit.
     */
    private Runnable createTask(final Context context, final int[] imageSize, final String url, final LoadCallback callback)
    {
        if (!markUrlRunning(url, callback))
            return null;

        return new Runnable()
        {
            @Override
            public void run()
            {
                // The disk key is the MD5 hex of the URL, giving a fixed-length file name for any
                // URL.
                String cacheKey = DigestUtils.md5Hash(url);
                if (diskCache == null)
                {
                    // init could not open the disk cache, so there is nowhere to keep the image.
                    onTaskFailed(new IOException("disk cache is not open"), url, callback);
                    return;
                }

                DiskLruCache.Snapshot cacheSnapshot = null;
                try
                {
                    cacheSnapshot = diskCache.get(cacheKey);
                    if (cacheSnapshot != null)
                    {
                        // Only tells of the hit; generateImageEntry reads through its own snapshot.
                        cacheSnapshot.close();
                        DrawableEntry d = generateImageEntry(context, url, imageSize);
                        onTaskSucceeded(d, url, callback);
                        return;
                    }
                } catch (IOException e1)
                {
                	// A failed cache read is only logged, and the job goes on to download the
                	// image again.
                	Logger.warn("buildTalk", e1);
                }

                DiskLruCache.Editor editor = null;
                // cache miss, begin download
                try
                {
                    editor = diskCache.edit(cacheKey);
                    if (editor != null)
                    {
                        // Commits only when the whole body was copied and the cache is still open;
                        // a failed copy takes the abort branch.
                        if (downloadToStream(url, editor) && !diskCache.isClosed())
                        {
                            editor.commit();
                        } else if (!diskCache.isClosed())
                        {
                            // Aborting discards the partial file so a later load does not read a
                            // truncated image.
                            editor.abort();
                            diskCache.flush();
                            onTaskFailed(new Exception("downloadUrlToStream is fail"), url, callback);
                            return;
                        }

                        if (!diskCache.isClosed())
                            diskCache.flush();

                        // Decodes from the newly committed entry through the same path as a disk
                        // hit.
                        DrawableEntry d = generateImageEntry(context, url, imageSize);
                        onTaskSucceeded(d, url, callback);
                    } else
                    {
                        onTaskFailed(new Exception("editor is null"), url, callback);
                    }
                } catch (IOException e)
                {
                    onTaskFailed(e, url, callback);
                } 
                catch (IllegalStateException e)
                {
                	// Handled like IOException, so the URL is unmarked and the permit returned.
                	onTaskFailed(e, url, callback);
                }
            }
        };
    }
    /**
     * Streams the HTTP response body into the editor's first value. Returns false on any
     * IOException and closes both channels either way.
     */
    private boolean downloadToStream(String url, DiskLruCache.Editor editor)
     {
        WritableByteChannel fileChannel = null;
        ReadableByteChannel remoteChannel = null;
        try
        {
            fileChannel = Channels.newChannel(editor.newOutputStream(0));
            HttpURLConnection conn = (HttpURLConnection)new URL(url).openConnection();
            remoteChannel = Channels.newChannel(conn.getInputStream());

            // Reuses a 1 KiB buffer. flip exposes the bytes just read for the write, and clear
            // readies it for the next read.
            ByteBuffer buffer = ByteBuffer.allocate(1024);
            while (remoteChannel.read(buffer) != -1) {
                buffer.flip();
                fileChannel.write(buffer);
                buffer.clear();
            }

            return true;
        } catch (IOException e) {
            Logger.warn("downloadUrlToStream", e);
            return false;
        } finally {
            ObjectFileUtils.closeQuietly(fileChannel);
            ObjectFileUtils.closeQuietly(remoteChannel);
        }
    }
    /**
     * Mirrors postResult but fills error, so resultHandler calls onError.
     */
    private void postError(Throwable e, String url, LoadCallback callback)
    {
        if (callback != null)
        {
            LoadResult result = new LoadResult();
            result.callback = callback;
            result.error = e;
            result.url = url;

            Message msg = resultHandler.obtainMessage();
            msg.obj = result;
            resultHandler.sendMessage(msg);
        }
    }
    /**
     * Unmarks the URL, then notifies the original callback and every parked callback waiting on
     * the same URL, and returns one worker permit. All of this runs under the class lock so
     * markUrlRunning cannot park a callback midway.
     */
    private void onTaskFailed(Throwable error, String url, LoadCallback callback)
    {
        synchronized (ImageLoader2.class)
        {
            runningUrls.remove(url);
            postError(error, url, callback);

            if (pendingCallbacks.size() > 0)
            {
                // Matches are collected and removed after the loop, because removing from the map
                // while iterating its keySet would throw ConcurrentModificationException.
                List<LoadCallback> removeList = new ArrayList<LoadCallback>();
                Set<LoadCallback> keys = pendingCallbacks.keySet();

                for (LoadCallback key : keys)
                {
                    String rUrl = pendingCallbacks.get(key);
                    if (url.equals(rUrl))
                    {
                        postError(error, url, key);
                        removeList.add(key);
                    }
                }

                for (LoadCallback lc : removeList)
                    pendingCallbacks.remove(lc);
            }
            
            this.workerPermits.release();
        }
    }
    /**
     * Same sequence as onTaskFailed, but it also stores the entry in memory so later load calls
     * return it directly.
     */
    private void onTaskSucceeded(DrawableEntry d, String url, LoadCallback callback)
    {
        synchronized (ImageLoader2.class)
        {
            runningUrls.remove(url);
            postResult(d, url, callback);
            cacheInMemory(url, d);

            if (pendingCallbacks.size() > 0)
            {
                List<LoadCallback> removeList = new ArrayList<LoadCallback>();
                Set<LoadCallback> keys = pendingCallbacks.keySet();

                for (LoadCallback key : keys)
                {
                    String rUrl = pendingCallbacks.get(key);
                    if (url.equals(rUrl))
                    {
                        postResult(d, url, key);
                        removeList.add(key);
                    }
                }

                for (LoadCallback lc : removeList)
                    pendingCallbacks.remove(lc);
            }
            
            this.workerPermits.release();
        }
    }
    /**
     * Reads the disk entry for the URL and builds a drawable sized to imageSize, where index 0 is
     * width and index 1 is height. It returns null on a read error, a missing entry, a failed
     * decode or a null context.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    private DrawableEntry generateImageEntry(Context context, String url, int[] imageSize)
    {
        String cacheKey = DigestUtils.md5Hash(url);

        DiskLruCache.Snapshot cacheSnapshot = null;
        BufferedInputStream bufferReader = null;
        try {
            cacheSnapshot = diskCache.get(cacheKey);
        } catch (IOException e) {
            Logger.warn("generateImageData", e);
            return null;
        }

        if (cacheSnapshot != null) {
            try {
                bufferReader = new BufferedInputStream(cacheSnapshot.getInputStream(0));

                long byteCount = 0L;
                Drawable d;
                // URLs ending in .gif, compared case-insensitively, become a GifDrawable from the
                // raw bytes, weighed by its allocation size.
                if (url.toLowerCase().endsWith(".gif")) {
                    byte[] data = new byte[bufferReader.available() + 1];
                    bufferReader.read(data);
                    GifDrawable gif = new GifDrawable(data);
                    byteCount = gif.getAllocationByteCount();
                    d = gif;

                } else {
                    // Other images are decoded with sampling toward the requested width and
                    // height, and the bitmap's byte count becomes the entry's cache weight.
                    Bitmap b = BitmapUtils.decodeSampledStream(bufferReader, imageSize[0], imageSize[1]);
                    if (b == null || context == null) {
                        return null;
                    }
                    byteCount = b.getByteCount();
                    d = new BitmapDrawable(context.getResources(), b);
                }
                // Bounds are set to the requested size, whatever the image's own dimensions.
                d.setBounds(0, 0, imageSize[0], imageSize[1]);
                return new DrawableEntry(d, byteCount);
            } catch (IOException e) {
                Logger.warn("generateImageData", e);
            } finally {
                try {
                    if (bufferReader != null)
                        bufferReader.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    private DrawableEntry getFromMemory(String url)
    {
        return this.memoryCache.get(url);
    }
    /**
     * Uses the "vlms" directory, 20 MiB of disk and one eighth of the heap in memory.
     */
    public static ImageLoader2 getInstance(Context context, int threadCount, TaskOrder taskOrder) {
        return getInstanceWithConfig(context, threadCount, taskOrder, DISK_CACHE_DIR, DISK_CACHE_SIZE, MEMORY_CACHE_SIZE);
    }
    /**
     * Double-checked singleton. Only the first call's arguments take effect; later calls get the
     * same instance and their settings are ignored.
     */
    public static ImageLoader2 getInstanceWithConfig(Context context, int threadCount, TaskOrder taskOrder, String cacheDirName , long diskCacheSize,long memoryCacheSize) {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null)
                    instance = new ImageLoader2(context, threadCount, taskOrder,cacheDirName,diskCacheSize,memoryCacheSize );
            }
        }
        return instance;
    }
    /**
     * Synchronized on the instance like enqueueTask. With queue [a, b, c], FIFO returns a and LIFO
     * returns c. An empty queue returns null.
     */
    private synchronized Runnable pollTask()
    {
        Runnable t = null;
        if (taskQueue.size() > 0) {
            if (taskOrder == TaskOrder.FIFO) {
                t = taskQueue.removeFirst();
            } else if (taskOrder == TaskOrder.LIFO) {
                t = taskQueue.removeLast();
            }
        }
        return t;
    }
    /**
     * Stops pending work and empties the memory cache; files in the disk cache are left in place.
     */
    public void reset()
    {
        cancelAll();
        clearMemoryCache();
    }
    /**
     * shutdownNow interrupts running tasks and drops those waiting in the pool. Clearing
     * runningUrls and pendingCallbacks lets a later load of the same URL start a new task. Then a
     * new pool replaces the old one.
     */
    public synchronized void cancelAll()
    {
        executor.shutdownNow();
        taskQueue.clear();
        synchronized (ImageLoader2.class)
        {
            runningUrls.clear();
            pendingCallbacks.clear();
        }
        executor = Executors.newFixedThreadPool(threadCount);

        // Frees a looper thread that may be blocked in acquire, so it can serve tasks queued after
        // the cancel.
        workerPermits.release(threadCount);
    }
    /**
     * Returns the memory-cached entry at once without calling the callback. On a miss it returns
     * null, and the callback is called later on resultHandler's thread.
     */
    public DrawableEntry load(@NonNull Context context, @NonNull int[] imageSize, @NonNull String url, @NonNull LoadCallback callback)
    {
    	DrawableEntry imageEntry = getFromMemory(url);
        if (imageEntry == null)
            enqueueTask(createTask(context, imageSize, url, callback));
        return imageEntry;
    }

    /**
     * 清除内存中的缓存，外部正常情况下无需手动调用，LRU缓存会自动处理回收
     */
    public void clearMemoryCache() {
        this.memoryCache.evictAll();
    }
    @Deprecated
    public DiskLruCache getDiskCache()
    {
        // May be null when init could not open the cache.
        return diskCache;
    }
    @Deprecated
    public ExecutorService getExecutor()    
    {
        // Returns the current pool; cancelAll replaces it, so a reference kept from here goes
        // stale.
        return executor;
    }
    @Deprecated
    public LruCache<String, DrawableEntry> getMemoryCache()
    {
        return memoryCache;
    }
}
