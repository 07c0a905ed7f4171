/*
 * Serializable wrapper holding one list of DanmakuEntry objects; the setter stores the given list
 * reference, which stays null until set.
 */
package com.easefun.polyvsdk.sub.danmaku.model;

import java.io.Serializable;
import java.util.List;

public class DanmakuList implements Serializable{
    private List<DanmakuEntry> allDanmaku;

    public List<DanmakuEntry> getAllDanmaku() {
        return allDanmaku;
    }

    public void setAllDanmaku(List<DanmakuEntry> allDanmaku) {
        this.allDanmaku = allDanmaku;
    }
}
