/*
 * Holds the list of evaluation reports, each a course name with the URL of its report page; the
 * getters return the stored values unchanged.
 */
package com.college.standby.project.entitty;

import java.util.List;

/** Reply of GET eval/mine: the student's evaluation reports. */
public class EvalMineData {
    /**
     * Null until setData runs, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One report; evalReport is its page URL. */
    public static class DataBean {
        private String curriculumName;
        /**
         * A URL kept as text; nothing here checks that it is non-empty.
         */
        private String evalReport;

        public String getCurriculumName() {
            return curriculumName;
        }

        public void setCurriculumName(String curriculumName) {
            this.curriculumName = curriculumName;
        }

        public String getEvalReport() {
            return evalReport;
        }

        public void setEvalReport(String evalReport) {
            this.evalReport = evalReport;
        }
    }
}
