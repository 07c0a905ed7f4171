/*
 * Holds the list of short videos, each with an image URL, a name, a view count and a subject name;
 * the getters return the stored values unchanged.
 */
package com.college.standby.project.entitty;

import java.util.List;

/** Reply of GET app/curriculum/shortVideo: the home short videos. */
public class ShortVideoResultData {
    /**
     * Null until set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One short video; nub is its view count. */
    public static class DataBean {
        private String img;
        private String name;
        /**
         * An int, so an unset count reads as 0 and no count above 2147483647 can be held.
         */
        private int nub;
        private String subject_name;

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

        public int getNub() {
            return nub;
        }

        public void setNub(int nub) {
            this.nub = nub;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }
    }
}
