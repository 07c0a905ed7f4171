package com.easefun.polyvsdk.sub.net;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stand-in for the SDK's JSON callback: a Retrofit callback that parses the body with
 * parseResponse and hands the result or the failure to its DataCallback.
 */
public abstract class JsonResponseCallback<T> implements Callback<ResponseBody> {
	private final DataCallback<T> callback;

	public JsonResponseCallback(DataCallback<T> callback) {
		this.callback = callback;
	}

	public abstract T parseResponse(String result) throws JSONException, JsonSyntaxException, IllegalArgumentException;

	/** The "data" of a body {code, message, data} whose code is 200; another code throws IllegalArgumentException. */
	protected T parseWithCode(String result, Class<T> type) throws JSONException, JsonSyntaxException {
		JSONObject object = new JSONObject(result);
		int code = object.optInt("code");
		if (code != 200) {
			throw new IllegalArgumentException(code + " : " + object.optString("message"));
		}
		return new Gson().fromJson(object.optString("data"), type);
	}

	@Override
	public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
		T data;
		try {
			data = parseResponse(response.body().string());
		} catch (Exception e) {
			callback.onFailed(e);
			return;
		}
		callback.onSuccess(data);
	}

	@Override
	public void onFailure(Call<ResponseBody> call, Throwable t) {
		callback.onFailed(t);
	}
}
