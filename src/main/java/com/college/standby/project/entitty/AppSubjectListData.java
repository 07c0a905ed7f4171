/*
 * Holds a course's chapter tree: a list of chapters, each with a name, a client-side expand flag
 * and a list of lessons. Each lesson carries both its chapterId and its childId as text, so one
 * lesson row is enough to name both levels. The getters hand back the stored lists, so a change to
 * select_type on a chapter is seen by anyone holding the same object.
 */
package com.college.standby.project.entitty;

import java.util.List;

/** Reply of GET app/subject/list: the chapters of one course with their lessons. */
public class AppSubjectListData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One chapter; select_type is client-only (1 collapsed, 2 expanded). */
    public static class DataBean {
        private String name;
        /**
         * Starts at 1, so every new chapter is collapsed until it is set to 2.
         */
        private int select_type = 1;
        /**
         * Null until set, so check it before counting or listing lessons.
         */
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSelect_type() {
            return select_type;
        }

        public void setSelect_type(int select_type) {
            this.select_type = select_type;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /** One lesson of a chapter. */
        public static class ChildrenBean {
            private String childName;
            /**
             * An int, so a status that is never set reads as 0.
             */
            private int childStatus;
            private int videoNumber;
            /**
             * Held as an int rather than a boolean, and no values for it are defined here.
             */
            private int isSkill;
            /**
             * Both ids are text, so compare them with equals, not ==.
             */
            private String chapterId;
            private String childId;

            public String getChildName() {
                return childName;
            }

            public void setChildName(String childName) {
                this.childName = childName;
            }

            public int getChildStatus() {
                return childStatus;
            }

            public void setChildStatus(int childStatus) {
                this.childStatus = childStatus;
            }

            public int getVideoNumber() {
                return videoNumber;
            }

            public void setVideoNumber(int videoNumber) {
                this.videoNumber = videoNumber;
            }

            public int getIsSkill() {
                return isSkill;
            }

            public void setIsSkill(int isSkill) {
                this.isSkill = isSkill;
            }

            public String getChapterId() {
                return chapterId;
            }

            public void setChapterId(String chapterId) {
                this.chapterId = chapterId;
            }

            public String getChildId() {
                return childId;
            }

            public void setChildId(String childId) {
                this.childId = childId;
            }
        }
    }
}
