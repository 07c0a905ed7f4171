package com.easefun.polyvsdk.sub.danmaku.model;

import java.io.Serializable;

/** Stand-in for the SDK's danmaku entry kept in a DanmakuList: a serializable comment at a time. */
public class DanmakuEntry implements Serializable {
	private int time;
	private String content;
	private String color;
}
