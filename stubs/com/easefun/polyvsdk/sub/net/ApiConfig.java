package com.easefun.polyvsdk.sub.net;

/** Stand-in for the SDK's course service config: the key that signs course requests. */
public class ApiConfig {
	public static String secretKey = "";
}
