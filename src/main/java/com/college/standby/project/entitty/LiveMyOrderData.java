/*
 * Holds a single booked live session, not a list: its name, start time and address, each a plain
 * string returned as it was set.
 */
package com.college.standby.project.entitty;

/** Reply of GET new/live/myOrder: the student's booked live of the current day. */
public class LiveMyOrderData {
    /**
     * Null until set, so check it before reading the session.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The booked live session. */
    public static class DataBean {
        private String name;
        /**
         * Text in the reply's own form, so parse it before comparing times.
         */
        private String startTime;
        private String liveAddress;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getLiveAddress() {
            return liveAddress;
        }

        public void setLiveAddress(String liveAddress) {
            this.liveAddress = liveAddress;
        }
    }
}
