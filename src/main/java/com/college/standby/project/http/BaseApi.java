/*
 * Provides the shared HTTP layer for the app's API classes, built on ApiClient. Two download
 * methods stream a URL to a local file with OkHttp and report through ApiCallback; one of them
 * also feeds a LoadingDialog through a Handler. ResponseObserver turns string responses into
 * ApiCallback calls: it routes 401 and 4010 to LoginPhoneActivity, and it caches bodies on disk so
 * it can replay them when a request fails. uploadImages posts images and form fields as multipart
 * through a Retrofit instance built for each call.
 */
package com.college.standby.project.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.activity.login.LoginPhoneActivity;
import com.college.standby.project.base.BaseApplication;
import com.college.standby.project.utils.FileUtils;
import com.college.standby.project.utils.LogUtils;
import com.google.gson.Gson;
import com.lannerio.sent.basic.CustomView.LoadingDialog;
import com.lannerio.sent.basic.CustomView.LoadingDialogManager;
import com.lannerio.sent.basic.api.AbstractApiObserver;
import com.lannerio.sent.basic.api.ApiClient;
import com.lannerio.sent.basic.api.PostQueryCallApi;
import com.lannerio.sent.basic.utils.HashUtils;
import com.lannerio.sent.basic.utils.TextFileUtils;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * ResponseObserver.saveCache writes the three request fields. downloadFile and progressHandler
 * share progressDialog, so concurrent downloads on one instance drive the same dialog.
 */
public abstract class BaseApi extends ApiClient {
    private String requestUrl;
    private String requestTag;
    private String requestParamsJson;
    /**
     * Created on the first downloadFile call with that call's Context, then reused by later
     * downloads on this instance.
     */
    private LoadingDialog progressDialog = null;

    /**
     * Gives empty bodies to four of the five ApiCallback methods, so a subclass only has to write
     * onSuccess. uploadImages takes this type.
     */
    public abstract class SimpleCallback implements ApiCallback {
        @Override
        public void onFailure(String result) {
        }

        @Override
        public void onError(int errorCode, String message) {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onNetworkError() {
        }
    }

    /**
     * The no-argument constructor binds this handler to the Looper of the thread that constructs
     * the object. downloadFile posts to it from OkHttp's worker thread, so dialog updates run on
     * that Looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //更新下载进度
            if (msg.what == 1) {
                int progress = msg.arg1;
                String message = (String) msg.obj;
                if (progressDialog != null) {
                    progressDialog.setProgress(progress).setMessage(message);
                }
            }
        }
    };

    //定义一个接口，并定义回调函数
    public interface ApiCallback {
        /**
         * ResponseObserver finishes each response or error with onComplete. The download methods
         * report only onSuccess or onFailure and never call onComplete.
         */
        void onFailure(String error);

        void onError(int errorCode, String message);

        void onSuccess(String result);

        void onComplete();

        void onNetworkError();
    }

    @Override
    public String getBaseUrl() {
        return System.getProperty("app.server.url", "https://edu-service.example/api/");
    }

    /**
     * Fetches mPath with a GET and writes the body to fileName, which is used as the full target
     * path. Callbacks run on OkHttp's background thread, so a caller that touches views must
     * switch threads itself.
     */
    public void downloadFile(final Context mContext, String mPath, String fileName, final ApiCallback callback) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(mContext);
        }
        progressDialog.show();
        final String filePath = fileName;
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(mPath).build();
        //发送请求获取响应
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                progressDialog.dismiss();
                // Every exit path dismisses the dialog shown above: network failure, copy failure
                // and success.
                callback.onFailure("下载失败！");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                // Reads in chunks of up to 2 KB, and each read posts one progress message, so a 2
                // MB file posts at least 1024 messages.
                byte[] buf = new byte[1024 * 2];
                int len;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    //文件总大小
                    final long total = response.body().contentLength();
                    File file = new File(filePath);
                    // This truncates any existing file at filePath. If the parent directory is
                    // missing it throws, and the catch below reports onFailure.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Fraction read so far. For example, 512 KB of a 2048 KB body gives 0.25,
                        // and the next line turns that into 25. An unknown length (-1) gives 0.
                        float progress = total > 0 ? sum * 1.0f / total : 0;
                        int percent = (int) (progress * 100);
                        //格式化
                        String sizeMb = String.format("%.2f", sum / (1024f * 1024));

                        // Message.obtain takes a message from the shared pool. The size text has
                        // two decimal places: after 3,145,728 bytes it ends in 3.00M.
                        Message message = Message.obtain();
                        message.what = 1;
                        message.arg1 = percent;
                        message.obj = "已下载文件  " + sizeMb + "M";
                        progressHandler.sendMessage(message);
                    }
                    fos.flush();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // onSuccess receives the path, not the content. It runs before the finally
                    // block closes the streams.
                    callback.onSuccess(filePath);
                } catch (Exception e) {
                    // Any exception ends up here, including a missing parent directory or a null
                    // body, and the caller gets onFailure.
                    progressDialog.dismiss();
                    callback.onFailure("下载失败,请重试");
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Serialises the map as a JSON object with Gson, not as a URL query string: {page=1} becomes
     * {"page":"1"}. A null or empty map gives an empty string.
     */
    public String buildQuery(Map<String, String> params) {
        if (params != null && params.size() > 0) {
            Gson gson = new Gson();
            return gson.toJson(params);
        }
        return "";
    }

    /**
     * Does the same file copy as downloadFile, but sends each params entry as an HTTP request
     * header, with no dialog or progress. Callbacks again run on OkHttp's background thread.
     */
    public void downloadWithParams(Context mContext, String mPath, String fileName, Map<String, String> params, final ApiCallback callback) {
        OkHttpClient client = new OkHttpClient();
        Headers.Builder headBuilder = new Headers.Builder();
        if (params != null && params.size() >= 1) {
            for (String key : params.keySet()) {
                headBuilder.add(key, params.get(key));
            }
        }
        Headers headers = headBuilder.build();
        final String filePath = fileName;
        Request request = new Request.Builder().headers(headers).url(mPath).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure("下载失败！");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[1024 * 2];
                int len;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    //文件总大小
                    final long total = response.body().contentLength();
                    File file = new File(filePath);
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    callback.onSuccess(filePath);
                } catch (Exception e) {
                    callback.onFailure("下载失败,请重试");
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Adapts ApiClient's observer to an ApiCallback. With a cache key, each body from onNext is
     * written to a file, and a later failed request with that key replays the file through the
     * same handling.
     */
    class ResponseObserver extends AbstractApiObserver<String, String> {
        private ApiCallback callback;
        /**
         * Null turns caching off: writeCache does nothing and readCache returns null.
         */
        private String cacheKey = null;

        public ResponseObserver(ApiCallback callback) {
            this.callback = callback;
        }

        private void writeCache(String content) {
            if (!TextUtils.isEmpty(this.cacheKey)) {
                // Cache files live in the cachejson files directory and are named by the stored
                // key. readCache builds the same path.
                String filePath = FileUtils.getOrCreateFilesDir("cachejson").getAbsolutePath() + File.separator + this.cacheKey;
                TextFileUtils.writeText(content, filePath);
            }
        }

        private String readCache() {
            if (!TextUtils.isEmpty(this.cacheKey)) {
                String filePath = FileUtils.getOrCreateFilesDir("cachejson").getAbsolutePath() + File.separator + this.cacheKey;
                return TextFileUtils.readText(filePath);
            }
            return null;
        }

        @Override
        public void saveCache(String url, String tag, Map<String, Object> params) {
            // Writes the enclosing BaseApi's fields, not the observer's, so each request through
            // the same BaseApi object overwrites the last recorded url, tag and params.
            requestUrl = url;
            requestTag = tag;
            requestParamsJson = JSON.toJSONString(params);
        }

        public ResponseObserver(ApiCallback callback, String cacheKey) {
            this.callback = callback;
            setCacheKey(cacheKey);
        }

        public void setCacheKey(String cacheKey) {
            // An empty or null key turns caching off. Otherwise the stored key, which names the
            // cache file, is the result of HashUtils.hashPrefix.
            if (TextUtils.isEmpty(cacheKey)) {
                this.cacheKey = null;
            } else {
                this.cacheKey = HashUtils.hashPrefix(cacheKey, 6);
            }
        }

        @Override
        public void onError(Throwable t) {
            // A cached body goes through handleResponse exactly like a live one, so a cached 401
            // body also logs the user out. With no cache the caller gets onNetworkError.
            // onComplete follows in both cases.
            LoadingDialogManager.getInstance().dismiss();
            String content = readCache();
            if (TextUtils.isEmpty(content)) {
                callback.onNetworkError();
            } else {
                handleResponse(content);
            }
            callback.onComplete();
        }

        @Override
        public void onNext(String responseBody) {
            // The body is cached only after handleResponse has run, and it is cached whatever its
            // code, so an error body can be replayed later.
            if (callback != null) {
                LoadingDialogManager.getInstance().dismiss();
                LogUtils.log("FilterObserverImpInterf", "数据返回:" + responseBody);
                handleResponse(responseBody);
                writeCache(responseBody);
            }
            callback.onComplete();
        }

        /**
         * A top-level "result" or "user" key goes straight to onSuccess without checking the code.
         * Otherwise "code" is required, and a missing code or a non-JSON body ends in onFailure.
         */
        private void handleResponse(String responseBody) {
            try {
                JSONObject json = new JSONObject(responseBody);
                if (json.has("result") || json.has("user")) {
                    callback.onSuccess(responseBody);
                } else {
                    int resultCode = json.getInt("code");
                    // 401 and 4010 take the same path: shared config is wiped and
                    // LoginPhoneActivity starts. The callback gets neither onSuccess nor
                    // onFailure, only the onComplete the caller adds.
                    if (resultCode == 401) {
                        BaseApplication.getSharedConfig().clear();
                        // Written again after clear() so that is_agree_rule survives the wipe.
                        BaseApplication.getSharedConfig().putString("is_agree_rule", "1");
                        ToastUtils.show(BaseApplication.getInstance(), json.getString("msg"));
                        Intent intent = new Intent(BaseApplication.getInstance(), LoginPhoneActivity.class);
                        // NEW_TASK is required because the activity is started from the
                        // application context, not from an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.getInstance().startActivity(intent);
                    } else if (resultCode == 4010) {

                        BaseApplication.getSharedConfig().clear();
                        BaseApplication.getSharedConfig().putString("is_agree_rule", "1");
                        ToastUtils.show(BaseApplication.getInstance(), json.getString("msg"));
                        Intent intent = new Intent(BaseApplication.getInstance(), LoginPhoneActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.getInstance().startActivity(intent);
                    } else {
                        // Any code other than 200, 401 and 4010 shows msg as a toast and still
                        // reaches onSuccess, so callers must check the code. If msg is absent, get
                        // throws and the caller gets onFailure.
                        if (resultCode != 200) {
                            ToastUtils.show(BaseApplication.getInstance(), json.get("msg").toString());
                        }
                        callback.onSuccess(responseBody);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onFailure("服务器忙，请稍后重试！");
            }
        }
    }

    public void uploadImages(Context context, String module, final String apiName, List<String> imgs, Map<String, String> headers, Map<String, String> params, final SimpleCallback callback) {
        MultipartBody multipartBody;

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (params != null && params.size() >= 1) {
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key));
            }
        }

        for (int i = 0; i < imgs.size(); i++) {
            File file = new File(imgs.get(i));
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        multipartBody = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(buildClient(headers));
        retrofitBuilder.baseUrl(getBaseUrl());
        retrofitBuilder.addCallAdapterFactory(createCallAdapterFactory());
        if (useScalarsConverter()) {
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
        }
        Retrofit retrofit = retrofitBuilder.build();
        PostQueryCallApi apiService = retrofit.create(PostQueryCallApi.class);
        retrofit2.Call<ResponseBody> call = apiService.postQueryCall(module, apiName, headers, multipartBody);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                callback.onNetworkError();
                callback.onComplete();
            }

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // HTTP 413 means the request body was too large. The user sees a toast and the
                // callback gets nothing, not even onComplete.
                final int ERROR = 413;
                int resultCode = response.code();
                if (resultCode != ERROR) {
                    try {
                        // Any other status reaches onSuccess with the raw text: the body on 2xx,
                        // the error body otherwise, so a 500 page arrives as a success.
                        String responseResult = (response.isSuccessful() ? response.body() : response.errorBody()).string();
                        callback.onSuccess(responseResult);
                    } catch (IOException e) {
                        // If reading the body fails, onNetworkError replaces onSuccess and
                        // onComplete still runs.
                        e.printStackTrace();
                        callback.onNetworkError();
                    }
                    if (callback != null) {
                        callback.onComplete();
                    }
                } else {
                    ToastUtils.show(BaseApplication.getInstance(), "您上传的图片过大，请重新选择");
                }

            }
        });
    }
}
