package com.moor.imkf.requesturl;

/**
 * A stand-in for the chat SDK's server choice: with no chat SDK there is no server to choose.
 */
public class RequestUrl {

    public static final int ALIYUN_REQUEST = 1;

    public static void setRequestBasic(int basic) {
    }
}
