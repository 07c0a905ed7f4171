/*
 * Adds the login's access token on top of the code and success flags inherited from
 * SendCodeResultData.
 */
package com.college.standby.project.entitty;

/** Reply of POST app/student/login and app/student/update. */
public class LoginResultData extends SendCodeResultData {
    /**
     * Null until set, so check it before reading the token.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The login's access token. */
    public static class DataBean {
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }
}
