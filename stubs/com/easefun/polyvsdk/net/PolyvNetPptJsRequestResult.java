package com.easefun.polyvsdk.net;

import com.easefun.polyvsdk.po.ppt.PolyvPptInfo;

import java.util.ArrayList;

/** Stand-in for the SDK's page js result: its type (as PolyvNetRequestResult), the pages and the raw body. */
public class PolyvNetPptJsRequestResult {
	private final int resultType;
	private final PolyvPptInfo pptInfo;
	private final String body;
	private final ArrayList<String> exceptionList = new ArrayList<>();
	private final ArrayList<String> logList = new ArrayList<>();

	public PolyvNetPptJsRequestResult(int resultType, PolyvPptInfo pptInfo, String body) {
		this.resultType = resultType;
		this.pptInfo = pptInfo;
		this.body = body;
	}

	public int getResultType() {
		return resultType;
	}

	public PolyvPptInfo getPptInfo() {
		return pptInfo;
	}

	public String getBody() {
		return body;
	}

	public ArrayList<String> getExceptionList() {
		return exceptionList;
	}

	public ArrayList<String> getLogList() {
		return logList;
	}
}
