/*
 * Holds one student's profile as a single object, not a list, with ids and counts as ints and the
 * rest as text. Sex and birthday follow the coding given on DataBean. Nothing here converts them,
 * so each screen that shows or edits them does its own mapping and parsing. The getters return the
 * stored values unchanged.
 */
package com.college.standby.project.entitty;

/** Reply of GET app/student/detail: the student's profile. */
public class StudentDetailsData {
    /**
     * Null until set, so check it before reading the profile.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The profile; sex 1 male, 2 female, else unset; birthday "yyyy-MM-dd HH:mm:ss". */
    public static class DataBean {
        private int id;
        private String nickName;
        private String avatar;
        /**
         * Defaults to 0, which falls under "else unset": 1 shows male, 2 shows female, and 0 or 3
         * shows neither.
         */
        private int sex;
        /**
         * Kept as text, so a screen that needs only the date must cut or parse it; the first ten
         * characters hold the yyyy-MM-dd part.
         */
        private String birthday;
        private String phone;
        private String account;
        /**
         * Counts default to 0 when unset, so they can't be told apart from a real zero.
         */
        private int joinDays;
        private int videoMasteredCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getJoinDays() {
            return joinDays;
        }

        public void setJoinDays(int joinDays) {
            this.joinDays = joinDays;
        }

        public int getVideoMasteredCount() {
            return videoMasteredCount;
        }

        public void setVideoMasteredCount(int videoMasteredCount) {
            this.videoMasteredCount = videoMasteredCount;
        }
    }
}
