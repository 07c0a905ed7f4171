/*
 * Holds the four string fields of a decoded video token as a plain bean, with one getter and one
 * setter per field. It checks nothing, so each field stays null until its setter runs.
 */
package com.college.standby.project.entitty;

/** The decoded video token: the player account's credentials. */
public class VideoTokenData {
    private String userId;
    private String secretkey;
    private String readtoken;
    private String writetoken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSecretkey() {
        return secretkey;
    }

    public void setSecretkey(String secretkey) {
        this.secretkey = secretkey;
    }

    public String getReadtoken() {
        return readtoken;
    }

    public void setReadtoken(String readtoken) {
        this.readtoken = readtoken;
    }

    public String getWritetoken() {
        return writetoken;
    }

    public void setWritetoken(String writetoken) {
        this.writetoken = writetoken;
    }
}
