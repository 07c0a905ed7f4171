/*
 * Fetches course data from the VLMS API through ApiClient, signs each request, and relays the
 * outcome to a ResultCallback. Each load method builds a parameter map with a millisecond
 * timestamp, adds an MD5 sign from buildSign, and enqueues the call asynchronously. loadCourseList
 * parses the raw body with Gson itself, then turns each item's video JSON into a Video on a new
 * single-thread executor before reporting success. loadPage receives an already converted
 * ApiResponse. In both methods, a missing body, or null data with code 200, fails as "body is
 * empty", and any other code fails with its code and message.
 */
package com.easefun.polyvsdk.sub.course;

import android.content.Context;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.sub.callback.ResultCallback;
import com.easefun.polyvsdk.sub.net.ApiClient;
import com.easefun.polyvsdk.sub.net.ApiConfig;
import com.easefun.polyvsdk.sub.vlms.entity.ApiResponse;
import com.easefun.polyvsdk.sub.vlms.entity.CourseItem;
import com.easefun.polyvsdk.sub.vlms.entity.CourseVideo;
import com.easefun.polyvsdk.sub.vlms.entity.PageData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;

/**
 * 描述：课程数据服务
 */
public class CourseService {

	/**
	 * The context goes to ApiClient.init here, before any request is made through createVlmsApi.
	 */
	public CourseService(Context context) {
		ApiClient.init(context);
	}


	// 签名：密钥 + 各参数的键和值 + 密钥，取 MD5 后转大写
	private String buildSign(Map<String, Object> params, String detailKey) {
		// Pairs are appended in the HashMap's iteration order, with values written through their
		// string form. For courseId 42 and timestamp 1000, the hashed text is the secret, then
		// "courseId42" and "timestamp1000" in map order, then the secret again.
		StringBuilder sb = new StringBuilder();
		sb.append(ApiConfig.secretKey);
		for (Map.Entry entry : params.entrySet()) {
			sb.append(entry.getKey()).append(entry.getValue());
		}
		sb.append(ApiConfig.secretKey);
		return PolyvSDKUtil.MD5(sb.toString()).toUpperCase();
	}

	/**
	 * 获取普通视频课程对应的视频信息
	 *
	 * @param courseId 课程id
	 * @param callback 回调对象
	 */
	public void loadCourseList(String courseId, final ResultCallback<List<CourseVideo>> callback) {
		// The same millisecond timestamp goes into the signed text and into the request
		// parameters.
		final long time = System.currentTimeMillis();
		Map<String, Object> original = new HashMap<>();
		original.put("courseId", courseId);
		original.put("timestamp", time);
		// The sign is computed before it is put into the map, so it covers only courseId and
		// timestamp and not itself.
		String sign = buildSign(original, ApiConfig.secretKey);
		original.put("sign", sign);

		ApiClient.createVlmsApi().loadCourseVideos(original).enqueue(new Callback<ResponseBody>() {
			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				// With a null callback, a network failure is dropped silently.
				if (callback != null) {
					callback.onFailed(t);
				}
			}

			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				if (callback == null) {
					return;
				}
				// If reading the body throws, the caller gets that error.
				String body = null;
				try {
					ResponseBody responseBody = response.body();
					if (responseBody != null) {
						body = responseBody.string();
					}
				} catch (IOException e) {
					e.printStackTrace();
					callback.onFailed(e);
					return;
				}
				// A null body string makes Gson return null, which the next check reports as "body
				// is empty".
				ApiResponse result = new Gson().fromJson(body, new TypeToken<ApiResponse<List<CourseVideo>>>() {
				}.getType());
				// Null data is reported as "body is empty" only with code 200; another code is
				// reported with its message below.
				if (result == null || result.getData() == null && result.getCode() == HttpURLConnection.HTTP_OK) {
					callback.onFailed(new Exception("body is empty"));
					return;
				}
				if (result.getCode() == HttpURLConnection.HTTP_OK) {
					final List<CourseVideo> list = (List<CourseVideo>) result.getData();
					// A new executor is created for each response, so onSuccess runs on that
					// worker thread and not on the caller's; it is shut down once the task is queued.
					ExecutorService executor = Executors.newSingleThreadExecutor();
					executor.submit(new Runnable() {
						@Override
						public void run() {
							// A JSONException for one item leaves that item's video unset, and the
							// loop moves on to the next item. Locking on CourseService.class means
							// conversions from every instance's worker threads run one at a time.
							for (int i = 0; i < list.size(); i++) {
								synchronized (CourseService.class) {
									Video video = null;
									try {
										video = PolyvSDKUtil.loadVideoJSON2Video(list.get(i).getVideoJson());
										list.get(i).setVideo(video);
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							}
							// Success is reported even when some items failed to convert, so a
							// receiver may find items without a Video.
							callback.onSuccess(list);
						}
					});
					executor.shutdown();
				} else {
					// Null data with a code other than 200 also ends here. For example, code 403
					// with message "denied" becomes "403 : denied".
					callback.onFailed(new Exception(result.getCode() + " : " + result.getMessage()));
				}
			}
		});
	}

	/**
	 * 获取 vlms 课程信息
	 *
	 * @param page     page
	 * @param pageSize 每页数量
	 * @param callback 回调对象
	 * @return 始终为 null
	 */
	public Call<ResponseBody> loadPage(int page, int pageSize, @NonNull final ResultCallback<PageData<CourseItem>> callback) {
		final long time = System.currentTimeMillis();
		Map<String, Object> original = new HashMap<>();
		original.put("page", page);
		original.put("page_size", pageSize);
		// The map holds page, page_size and timestamp at signing time; sign is added afterwards.
		original.put("timestamp", time);
		String sign = buildSign(original, ApiConfig.secretKey);
		original.put("sign", sign);

		// Unlike loadCourseList, the body arrives already deserialized into ApiResponse by the
		// Retrofit converter, so there is no manual read or Gson step.
		ApiClient.createVlmsApi().loadCoursePage(original).enqueue(new Callback<ApiResponse<PageData<CourseItem>>>() {

			@Override
			public void onFailure(Call<ApiResponse<PageData<CourseItem>>> call, Throwable throwable) {
				// The callback is annotated @NonNull, but it is still null-checked here and in
				// onResponse.
				if (callback != null) {
					callback.onFailed(throwable);
				}
			}

			@Override
			public void onResponse(Call<ApiResponse<PageData<CourseItem>>> call, Response<ApiResponse<PageData<CourseItem>>> response) {
				if (callback == null) {
					return;
				}
				ApiResponse<PageData<CourseItem>> result = response.body();
				// As in loadCourseList, null data fails with "body is empty" only with code 200.
				if (result == null || result.getData() == null && result.getCode() == HttpURLConnection.HTTP_OK) {
					callback.onFailed(new Exception("body is empty"));
					return;
				}
				if (result.getCode() == HttpURLConnection.HTTP_OK) {
					// Success is delivered on the thread that Retrofit calls onResponse on; no
					// executor is involved here.
					callback.onSuccess(result.getData());
				} else {
					callback.onFailed(new Exception(result.getCode() + " : " + result.getMessage()));
				}
			}
		});
		return null;
	}
}
