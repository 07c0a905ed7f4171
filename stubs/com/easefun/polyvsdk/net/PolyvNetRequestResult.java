package com.easefun.polyvsdk.net;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the SDK's request result: type 1 ok, 2 request failed, 3 empty, 4 parse error, 5 cancelled. */
public class PolyvNetRequestResult {
	@Retention(RetentionPolicy.SOURCE)
	public @interface ResultType {
	}

	private final int resultType;
	private final String body;

	public PolyvNetRequestResult(@ResultType int resultType, String body) {
		this.resultType = resultType;
		this.body = body;
	}

	@ResultType
	public int getResultType() {
		return resultType;
	}

	public String getBody() {
		return body;
	}
}
