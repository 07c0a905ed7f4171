/*
 * Adds the uploaded file's URL, under data, on top of the inherited code and success flags.
 */
package com.college.standby.project.entitty;

/** Reply of the avatar upload (app/student/putFile). */
public class UploadImageData extends SendCodeResultData {
    /**
     * Null until set, so check it before reading link.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The uploaded file's URL. */
    public static class DataBean {
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
