/*
 * Holds one chapter's reply as a single object, not a list: a list of videos and one homework
 * entry. VideoBean mixes the server's status with the client's select_type, which marks the row
 * being played. HomeworkBean holds what is needed to download the practice. The getters return the
 * stored references as they are.
 */
package com.college.standby.project.entitty;

import java.util.List;

/** Reply of GET app/subject/detail: the videos and the practice of one chapter. */
public class AppSubjectDetailsData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** A chapter's videos and its homework. */
    public static class DataBean {
        private List<VideoBean> video;
        /**
         * A single object, not a list; it is null until set, so check it before reading
         * download_url.
         */
        private HomeworkBean homework;

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        public HomeworkBean getHomework() {
            return homework;
        }

        public void setHomework(HomeworkBean homework) {
            this.homework = homework;
        }

        /** One video; status 0/1 not done, 2 done, 5 practice; select_type is client-only (1 normal, 2 current). */
        public static class VideoBean {
            /**
             * Text, not a number, so compare ids with equals rather than ==.
             */
            private String id;
            private String name;
            /**
             * Kept as the text the reply sends; no parsing happens here.
             */
            private String duration;
            /**
             * Defaults to 0, which the status rule on VideoBean counts as not done.
             */
            private int status;
            /**
             * Starts at 1 on each new object; keeping just one row at 2 is left to the code that
             * sets it.
             */
            private int select_type = 1;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getSelect_type() {
                return select_type;
            }

            public void setSelect_type(int select_type) {
                this.select_type = select_type;
            }
        }

        /** The chapter's practice download. */
        public static class HomeworkBean {
            private String download_url;
            private String description;

            public String getDownload_url() {
                return download_url;
            }

            public void setDownload_url(String download_url) {
                this.download_url = download_url;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
