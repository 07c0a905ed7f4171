/*
 * Holds one live plan's detail: the sessions under order and the replays under playback. Both are
 * lists of the same OrderBean shape, so a single row type can show either kind. Which address or
 * time a row uses is left to the code that reads it. The getters return stored lists and values
 * unchanged, and nothing is validated.
 */
package com.college.standby.project.entitty;

import java.util.List;

/** Reply of GET new/live/app/detail: the sessions and replays of one live plan. */
public class LiveMyAppDetailsData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** Sessions (order) and replays (playback), both in the OrderBean shape. */
    public static class DataBean {
        /**
         * Either list may be null until it is set, so check each one on its own.
         */
        private List<OrderBean> order;
        private List<OrderBean> playback;

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public List<OrderBean> getPlayback() {
            return playback;
        }

        public void setPlayback(List<OrderBean> playback) {
            this.playback = playback;
        }

        /** One live session; isOrder 1 = booked; times are "yyyy-MM-dd HH:mm:ss" text. */
        public static class OrderBean {
            private String teacher;
            /**
             * The int fields default to 0 when never set, so a 0 can't be told apart from a real
             * zero.
             */
            private int orderNumber;
            /**
             * liveAddress and backAddress are separate strings, so a row can carry one, both or
             * neither.
             */
            private String liveAddress;
            private int orderId;
            private int liveType;
            private String name;
            /**
             * Both times are text; comparing them as strings gives the right order only because
             * the fixed pattern puts the largest unit first, so "10:00:00" sorts before
             * "11:00:00".
             */
            private String startTime;
            private int id;
            private String endTime;
            /**
             * Only 1 counts as booked, so 0, which is also the value when unset, does not.
             */
            private int isOrder;
            private int status;
            private String backAddress;

            public String getTeacher() {
                return teacher;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher;
            }

            public int getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(int orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getLiveAddress() {
                return liveAddress;
            }

            public void setLiveAddress(String liveAddress) {
                this.liveAddress = liveAddress;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getLiveType() {
                return liveType;
            }

            public void setLiveType(int liveType) {
                this.liveType = liveType;
            }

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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getIsOrder() {
                return isOrder;
            }

            public void setIsOrder(int isOrder) {
                this.isOrder = isOrder;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getBackAddress() {
                return backAddress;
            }

            public void setBackAddress(String backAddress) {
                this.backAddress = backAddress;
            }
        }
    }
}
