package com.m7.imkfsdk.utils.permission.callback;

/**
 * A stand-in for the chat SDK's permission callback: called once every permission asked for is granted.
 */
public interface OnRequestCallback {
    void requestSuccess();
}
