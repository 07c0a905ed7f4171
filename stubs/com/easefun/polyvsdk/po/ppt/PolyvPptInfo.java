package com.easefun.polyvsdk.po.ppt;

import java.util.ArrayList;

/** Stand-in for the SDK's PPT info: its pages. */
public class PolyvPptInfo {
	private final ArrayList<PolyvPptPageInfo> pages;

	public PolyvPptInfo(ArrayList<PolyvPptPageInfo> pages) {
		this.pages = pages;
	}

	public ArrayList<PolyvPptPageInfo> getPages() {
		return pages;
	}

	@Override
	public String toString() {
		return "PolyvPptInfo{pages=" + pages.size() + "}";
	}
}
