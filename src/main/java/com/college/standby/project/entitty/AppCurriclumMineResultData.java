/*
 * Holds the parsed reply of the student's projects: an outer list of projects, each with an inner
 * list of course cards. It also carries the msg text alongside the code and success flags it
 * inherits from SendCodeResultData. Every field is a plain holder with a getter and setter, and
 * each getter hands back the stored object itself, so a list changed through it changes the reply
 * too. Nothing is checked: lists stay null until they are set.
 */
package com.college.standby.project.entitty;

import java.util.List;

/** Reply of GET app/curriculum/mine: the student's projects, each with its courses. */
public class AppCurriclumMineResultData extends SendCodeResultData {
    /**
     * Added here because SendCodeResultData carries only code and success.
     */
    private String msg;
    /**
     * Null until setData runs, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One project; value holds its courses. */
    public static class DataBean {
        /**
         * A number here, unlike the text ids used by the subject and video replies.
         */
        private int id;
        private String name;
        private List<ValueBean> value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }

        /** One course card; select_int_type is client-only (1 = a card, 1001 = the empty placeholder). */
        public static class ValueBean {
            private String name;
            private String expireTime;
            /**
             * An int, so a value that is never set reads as 0.
             */
            private int progress;
            private String teacherAvatar;
            private String teacherName;
            private String subject;
            private String levelName;
            /**
             * Starts at 1 on every new object, so only a row that is built and set to 1001 on
             * purpose reads as the placeholder. Setting it changes nothing else, so the other
             * fields of a placeholder stay null or 0.
             */
            private int select_int_type = 1;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public String getTeacherAvatar() {
                return teacherAvatar;
            }

            public void setTeacherAvatar(String teacherAvatar) {
                this.teacherAvatar = teacherAvatar;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public int getSelect_int_type() {
                return select_int_type;
            }

            public void setSelect_int_type(int select_int_type) {
                this.select_int_type = select_int_type;
            }
        }
    }
}
