package com.easefun.polyvsdk.net;

import java.util.ArrayList;

/**
 * Stand-in for the SDK's address builder. Every address goes to the app's server setting (System
 * property app.server.url) when it is set.
 */
public class PolyvNetHelper {
	private static final String API_HOST = "https://sdk-api.example/api/";

	public static String server() {
		return System.getProperty("app.server.url", API_HOST);
	}

	/** Moves a url of a fixed host onto the server setting when set: "https://h/a/b" gives "SETTINGa/b". */
	public static String toServer(String url) {
		String server = System.getProperty("app.server.url");
		return server == null ? url : server + url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1);
	}

	public static String createPptZipRequestUrl(String query) {
		return server() + "sdk/ppt/zip" + query;
	}

	public static ArrayList<PolyvNetUrlVO> createPptZipDownloadRequestUrl(String zipUrl) {
		ArrayList<PolyvNetUrlVO> list = new ArrayList<>();
		list.add(new PolyvNetUrlVO(zipUrl));
		return list;
	}

	public static ArrayList<PolyvNetUrlVO> createPptJsRequestUrl(String vid) {
		ArrayList<PolyvNetUrlVO> list = new ArrayList<>();
		list.add(new PolyvNetUrlVO(server() + "sdk/ppt/js/" + vid));
		return list;
	}
}
