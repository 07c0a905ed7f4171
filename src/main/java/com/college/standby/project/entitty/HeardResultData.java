package com.college.standby.project.entitty;

/** A teacher head shown in a row: image URL and name. */
public class HeardResultData {
    private String img;
    private String name;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
