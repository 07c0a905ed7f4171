/*
 * Plain data holder for one danmaku item: a time, text content, a color string and an integer
 * type, each with a getter and setter.
 */
package com.easefun.polyvsdk.sub.danmaku.model;

public class DanmakuItem {
    private int time;
    private String content;
    private String color;
    /**
     * Gson reads and writes this field under the JSON key "data", so renaming the Java field does
     * not change the JSON it maps to.
     */
    @com.google.gson.annotations.SerializedName("data")
    private int type;

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
