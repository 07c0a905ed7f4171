package com.easefun.polyvsdk.net;

import android.content.Context;
import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.po.ppt.PolyvPptInfo;
import com.easefun.polyvsdk.po.ppt.PolyvPptPageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** Stand-in for the SDK's page js request: GET the js, a JSON {"pages":[{"img","thumb"}...]}. */
public class PolyvNetPptJsRequest {
	public static PolyvNetPptJsRequestResult getPptJs(Context context, String vid, PolyvNetUrlVO urlVO) {
		ArrayList<String> exceptionList = new ArrayList<>();
		ArrayList<String> logList = new ArrayList<>();
		PolyvNetRequestResult request = PolyvNetWorker.getUrl2String(context, urlVO.getUrl(), exceptionList, logList);
		PolyvNetPptJsRequestResult result;
		if (request.getResultType() != 1) {
			result = new PolyvNetPptJsRequestResult(request.getResultType(), null, "");
		} else if (TextUtils.isEmpty(request.getBody())) {
			result = new PolyvNetPptJsRequestResult(3, null, "");
		} else {
			try {
				JSONArray array = new JSONObject(request.getBody()).getJSONArray("pages");
				ArrayList<PolyvPptPageInfo> pages = new ArrayList<>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject page = array.getJSONObject(i);
					pages.add(new PolyvPptPageInfo(page.getString("img"), page.getString("thumb")));
				}
				result = new PolyvNetPptJsRequestResult(1, new PolyvPptInfo(pages), request.getBody());
			} catch (JSONException e) {
				exceptionList.add(PolyvSDKUtil.getExceptionFullMessage(e, -1));
				result = new PolyvNetPptJsRequestResult(4, null, "");
			}
		}
		result.getExceptionList().addAll(exceptionList);
		result.getLogList().addAll(logList);
		return result;
	}
}
