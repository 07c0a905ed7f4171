package com.easefun.polyvsdk.sub.net;

import android.content.Context;

import com.easefun.polyvsdk.net.PolyvNetHelper;
import com.easefun.polyvsdk.sub.vlms.entity.ApiResponse;
import com.easefun.polyvsdk.sub.vlms.entity.CourseItem;
import com.easefun.polyvsdk.sub.vlms.entity.PageData;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** Stand-in for the SDK's Retrofit client of its course (vlms) and admin services, at PolyvNetHelper.server(). */
public class ApiClient {
	private static Retrofit retrofit;

	public interface VlmsApi {
		@GET("vlms/course/videos")
		Call<ResponseBody> loadCourseVideos(@QueryMap Map<String, Object> params);

		@GET("vlms/course/page")
		Call<ApiResponse<PageData<CourseItem>>> loadCoursePage(@QueryMap Map<String, Object> params);
	}

	public interface AdminApi {
		@GET("sdk/snapshot")
		Call<ResponseBody> getSnapshot(@QueryMap Map<String, Object> params);
	}

	public static void init(Context context) {
		retrofit();
	}

	/** Built again when the server setting has changed. */
	private static synchronized Retrofit retrofit() {
		String server = PolyvNetHelper.server();
		if (retrofit == null || !server.equals(retrofit.baseUrl().toString())) {
			retrofit = new Retrofit.Builder().baseUrl(server).addConverterFactory(GsonConverterFactory.create()).build();
		}
		return retrofit;
	}

	public static VlmsApi createVlmsApi() {
		return retrofit().create(VlmsApi.class);
	}

	public static AdminApi createAdminApi() {
		return retrofit().create(AdminApi.class);
	}
}
