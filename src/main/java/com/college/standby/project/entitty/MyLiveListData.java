/*
 * Holds the list of live plans, each a numeric id and a name; the getters return the stored values
 * unchanged.
 */
package com.college.standby.project.entitty;

import java.util.List;

/** Reply of GET new/live/list: the live plans, one tab each. */
public class MyLiveListData {
    /**
     * Null until set, so check it before building tabs from it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One live plan. */
    public static class DataBean {
        /**
         * An int, so an id that is never set reads as 0.
         */
        private int id;
        private String name;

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
    }
}
