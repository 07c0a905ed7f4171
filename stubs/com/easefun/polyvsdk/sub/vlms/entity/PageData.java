package com.easefun.polyvsdk.sub.vlms.entity;

import java.util.List;

/** Stand-in for one page of a list: the total count and this page's items. */
public class PageData<T> {
	private int total;
	private List<T> contents;

	public int getTotal() {
		return total;
	}

	public List<T> getContents() {
		return contents;
	}
}
