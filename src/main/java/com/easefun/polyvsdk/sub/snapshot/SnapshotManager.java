/*
 * Requests a video screenshot from a server API and saves it as a JPEG file. The requestSnapshot
 * and requestSnapshotTo entry points both pass through requestSnapshotSafely, which turns any
 * thrown exception into a callback error and a null return. doRequestSnapshot validates the
 * arguments, builds a signed parameter map and enqueues the call asynchronously.
 * SnapshotDownloadCallback then decodes the response body into a bitmap, re-encodes it to the
 * chosen path, reports success and may trigger a media scan. The constructor initializes
 * ApiClient, so a manager must exist before any request.
 */
package com.easefun.polyvsdk.sub.snapshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.easefun.polyvsdk.sub.net.ApiClient;
import com.easefun.polyvsdk.sub.net.FileUtils;
import com.easefun.polyvsdk.sub.net.MediaScanUtils;
import com.easefun.polyvsdk.sub.net.ObjectFileUtils;
import com.easefun.polyvsdk.sub.net.Validator;
import com.easefun.polyvsdk.sub.util.DigestUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SnapshotManager {

    /**
     * Used both as the default folder name and as the last part of the request signature source.
     */
    private static final String snapshotDir = "polyvsnapshot";
    private Context context;

    public SnapshotManager(Context context) {
        // Only the application context is kept, so the manager does not hold the caller's context;
        // ApiClient.init still receives the original argument.
        this.context = context.getApplicationContext();
        ApiClient.init(context);
    }

    /**
     * 请求视频截图，默认存储到名为polyvsnapshot的目录
     *
     * @param vid       视频vid
     * @param level     视频码率
     * @param secondes  视频截图时间，单位为秒
     * @param callback  请求截图结果回调，可以为null
     * @return 截图请求，出错时为null
     */
    public Call<ResponseBody> requestSnapshot(String vid, int level, int secondes, SnapshotCallback callback) {
        // The default folder is resolved by ObjectFileUtils under the snapshotDir name.
        return requestSnapshotTo(vid, level, secondes, callback, ObjectFileUtils.getDirectoryPath(context, snapshotDir));
    }

    /**
     * 请求视频截图，自定义存储路径，该路径必须为已存在的目录
     *
     * @param vid       视频vid
     * @param level     视频码率
     * @param secondes  视频截图时间，单位为秒
     * @param callback  请求截图结果回调，可以为null
     * @param savePath  截图保存的路径，该路径必须为已存在的目录
     * @return 截图请求，出错时为null
     */
    public Call<ResponseBody> requestSnapshotTo(String vid, int level, int secondes, SnapshotCallback callback,
                                  String savePath) {
        // Files saved to a custom path are never passed to the media scanner.
        return requestSnapshotSafely(vid, level, secondes, callback, savePath, false);
    }

    @Nullable
    public Call<ResponseBody> requestSnapshotSafely(String vid, int level, int secondes, SnapshotCallback callback,
                                      String savePath, boolean shouldScanAlbum) {
        // This stays null when doRequestSnapshot throws, for example on a failed validation, and
        // the error then reaches the callback synchronously, before this method returns.
        Call<ResponseBody> ret = null;
        try {
            ret = doRequestSnapshot(vid, level, secondes, callback, savePath, shouldScanAlbum);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
        return ret;
    }

    public Call<ResponseBody> doRequestSnapshot(String vid, int level, int secondes, SnapshotCallback callback,
                                   String savePath, boolean shouldScanAlbum) throws Exception {
        // Each check throws before any network call is made, so an invalid argument never produces
        // a request.
        Validator.checkNotNull("vid", vid);
        Validator.checkPositive("bitrate", level);
        Validator.checkNonNegative("currenttime_second", secondes);
        Validator.checkNotNull("savePath", savePath);
        Validator.checkIsDirectory("savePath", savePath);

        Map<String, Object> params = new HashMap<>();
        params.put("vid", vid);
        params.put("level", level);
        params.put("second", secondes);
        // The signature source is vid, level, seconds and the directory constant joined with no
        // separator. For example, vid "abc", level 1 and second 5 give "abc15polyvsnapshot".
        // Changing snapshotDir's value therefore also changes the sign.
        String signSource = vid + level + secondes + snapshotDir;
        String sign = DigestUtils.md5Hex(signSource);
        params.put("sign", sign);
        Call<ResponseBody> call = ApiClient.createAdminApi().getSnapshot(params);
        // The pattern kk prints hours 1 to 24, so midnight appears as 24. Two requests for the
        // same vid within one second get the same file name.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_kk:mm:ss");
        String timestamp = format.format(new Date());
        File file = new File(savePath, vid + "_" + timestamp + ".jpg");
        // The target path is fixed when the request is made, not when the response arrives.
        final String filePath = file.getAbsolutePath();
        // enqueue returns immediately; success or failure is reported later through
        // SnapshotDownloadCallback.
        call.enqueue(new SnapshotDownloadCallback(shouldScanAlbum, filePath, callback));
        return call;
    }

    /** 请求视频截图的回调 */
    public interface SnapshotCallback {
        /**
         * 调用成功回调，返回截图的完整路径
         * @param path
         */
        void onSuccess(String path);

        /**
         * 调用失败回调，返回异常
         * @param throwable
         */
        void onError(Throwable throwable);
    }

    /**
     * 视频截图下载回调
     */
    public class SnapshotDownloadCallback implements Callback<ResponseBody> {

        private boolean saveToAlbum;
        private String filePath;
        private SnapshotCallback callback;

        public SnapshotDownloadCallback(boolean saveToAlbum, String filePath, SnapshotCallback callback) {
            this.saveToAlbum = saveToAlbum;
            this.filePath = filePath;
            this.callback = callback;
        }

        /**
         * Also used by onResponse for bad status codes, undecodable data and write errors, so
         * every failure reaches the user callback through this one path.
         */
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            if (callback != null) {
                callback.onError(t);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            int code = response.code();
            // Only 200 and 206 are accepted; a 404, for example, fails with the message "response
            // code is 404".
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                onFailure(call, new Exception("response code is " + code));
                return;
            }

            FileOutputStream fos = null;
            try {
                // The whole body is read into memory before decoding.
                byte[] data = response.body().bytes();
                // The bytes are decoded and recompressed at JPEG quality 100 rather than written
                // as received; data that is not a decodable image yields null.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null) {
                    onFailure(call, new Exception("decode data fail, bitmap is null"));
                    return;
                }
                fos = new FileOutputStream(filePath);
                boolean compressSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                if (!compressSuccess) {
                    onFailure(call, new Exception("bitmap compress fail"));
                    return;
                }
                // Success is reported before the optional media scan starts.
                if (callback != null) {
                    callback.onSuccess(filePath);
                }
                if (saveToAlbum) {
                    MediaScanUtils.scanMediaFile(context, filePath);
                }
            } catch (FileNotFoundException e) {
                onFailure(call, e);
            } catch (IOException e) {
                onFailure(call, e);
            } finally {
                // This runs on every path, including the early returns after a failed decode or
                // compress.
                FileUtils.closeQuietly(fos);
            }
        }
    }
}
