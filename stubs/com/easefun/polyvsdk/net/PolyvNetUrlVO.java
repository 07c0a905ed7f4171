package com.easefun.polyvsdk.net;

/** Stand-in for the SDK's request address holder. */
public class PolyvNetUrlVO {
	private final String url;

	public PolyvNetUrlVO(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
