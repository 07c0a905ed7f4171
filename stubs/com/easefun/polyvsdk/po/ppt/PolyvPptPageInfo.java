package com.easefun.polyvsdk.po.ppt;

/** Stand-in for the SDK's PPT page: the addresses of its image and thumbnail. */
public class PolyvPptPageInfo {
	private final String img;
	private final String thumb;

	public PolyvPptPageInfo(String img, String thumb) {
		this.img = img;
		this.thumb = thumb;
	}

	public String getImg() {
		return img;
	}

	public String getThumb() {
		return thumb;
	}
}
