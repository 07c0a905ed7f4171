package com.easefun.polyvsdk;

import com.easefun.polyvsdk.sub.util.DigestUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;

/** Stand-in for the SDK's static helpers: ids, MD5, messages and the video JSON. */
public class PolyvSDKUtil {
	/** A vid is a pool id, "_" and one letter or digit, e.g. "a1b2_a". */
	public static boolean validateVideoId(String vid) {
		return vid != null && vid.matches("[0-9a-zA-Z]+_[0-9a-zA-Z]");
	}

	/** A pool id, "_" and a one-digit bitrate, e.g. "a1b2_1". */
	public static boolean validateVideoPoolBitrateId(String id) {
		return id != null && id.matches("[0-9a-zA-Z]+_\\d");
	}

	public static String getPid() {
		return System.currentTimeMillis() + "X" + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
	}

	public static String checkOrAppendChildAppId(String url) {
		PolyvSDKClient client = PolyvSDKClient.getInstance();
		if (url == null || !client.isChildAccount() || url.contains("appId=")) {
			return url;
		}
		return url + (url.contains("?") ? "&" : "?") + "appId=" + client.getChildAppId();
	}

	/** The stack trace text, cut to maxLength characters unless maxLength is negative. */
	public static String getExceptionFullMessage(Throwable e, int maxLength) {
		StringWriter writer = new StringWriter();
		e.printStackTrace(new PrintWriter(writer));
		String text = writer.toString();
		return maxLength < 0 || text.length() <= maxLength ? text : text.substring(0, maxLength);
	}

	public static String MD5(String text) {
		return new String(DigestUtils.encodeHexLower(DigestUtils.md5Bytes(text)));
	}

	public static Video loadVideoJSON2Video(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		return new Video(object.getString("vid"), object.optString("title"));
	}
}
