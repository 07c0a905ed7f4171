package com.easefun.polyvsdk.download.local;

import com.easefun.polyvsdk.po.ppt.PolyvPptInfo;
import com.easefun.polyvsdk.po.ppt.PolyvPptPageInfo;

/** Stand-in for the SDK's PPT js maker: points the page images at the unpacked files. */
public class PptJsMaker {
	public static String makeJs(PolyvPptInfo info, String body) {
		for (PolyvPptPageInfo page : info.getPages()) {
			body = body.replace(page.getImg(), localName(page.getImg())).replace(page.getThumb(), localName(page.getThumb()));
		}
		return "var pptData = " + body + ";";
	}

	private static String localName(String url) {
		return url.substring(url.lastIndexOf('/') + 1);
	}
}
