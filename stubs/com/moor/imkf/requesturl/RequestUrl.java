package com.moor.imkf.requesturl;

/**
 * A stand-in for the chat SDK's server choice: it only keeps which server set was asked for.
 */
public class RequestUrl {

    public static final int ALIYUN_REQUEST = 1;

    public static int requestBasic;

    public static void setRequestBasic(int basic) {
        requestBasic = basic;
    }
}
