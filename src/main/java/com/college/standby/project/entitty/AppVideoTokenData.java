package com.college.standby.project.entitty;

/** Reply of GET app/video/token: data is the encoded VideoTokenData (see DataDecoder). */
public class AppVideoTokenData {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
