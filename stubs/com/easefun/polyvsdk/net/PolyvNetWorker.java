package com.easefun.polyvsdk.net;

import android.content.Context;

import com.easefun.polyvsdk.PolyvSDKUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/** Stand-in for the SDK's HTTP worker: a GET whose body comes back as text. */
public class PolyvNetWorker {
	public static PolyvNetRequestResult getUrl2String(Context context, String url, ArrayList<String> exceptionList, ArrayList<String> logList) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			int code = connection.getResponseCode();
			logList.add(url + " response " + code);
			if (code != HttpURLConnection.HTTP_OK) {
				return new PolyvNetRequestResult(2, "");
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1; ) {
					out.write(buffer, 0, n);
				}
			}
			return new PolyvNetRequestResult(1, out.toString("UTF-8"));
		} catch (IOException e) {
			exceptionList.add(PolyvSDKUtil.getExceptionFullMessage(e, -1));
			return new PolyvNetRequestResult(2, "");
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
