package com.college.standby.project.entitty;

/** One row of the settings list on the My tab: a label and a drawable resource id. */
public class SetListBean {
    private String name;
    private int images_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImages_url() {
        return images_url;
    }

    public void setImages_url(int images_url) {
        this.images_url = images_url;
    }
}
