package com.easefun.polyvsdk.sub.danmaku.model;

import java.io.Serializable;

/** Stand-in for the SDK's danmaku entry kept in a DanmakuList; nothing here reads its fields. */
public class DanmakuEntry implements Serializable {
}
