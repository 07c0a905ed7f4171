/*
 * Holds the list of bought courses, each a course name with two time strings; the getters return
 * the stored list and strings unchanged.
 */
package com.college.standby.project.entitty;

import java.util.List;

/** Reply of GET app/student/order: the courses the student bought. */
public class AppStudentOrderData {
    /**
     * Stays null if setData is never called, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One bought course; times are "yyyy-MM-dd HH:mm:ss" text. */
    public static class DataBean {
        private String curriculumName;
        /**
         * Kept as text, so using it as a time means parsing it with the pattern given on DataBean,
         * whose full form is 19 characters long.
         */
        private String effectiveTime;
        private String createTime;

        public String getCurriculumName() {
            return curriculumName;
        }

        public void setCurriculumName(String curriculumName) {
            this.curriculumName = curriculumName;
        }

        public String getEffectiveTime() {
            return effectiveTime;
        }

        public void setEffectiveTime(String effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
