package com.m7.imkfsdk;

import android.app.Activity;

/**
 * A stand-in for the chat SDK's start helper: it opens no chat screen; it records the chat it was
 * asked to open (access id, user name, user id) in lastChat.
 */
public class KfStartHelper {

    /**
     * The last helper that was asked to open a chat, or null.
     */
    public static KfStartHelper lastChat;

    public String accessId;
    public String userName;
    public String userId;

    public KfStartHelper(Activity activity) {
    }

    /**
     * With no chat screen there is no back text to show.
     */
    public void setChatActivityLeftText(String text) {
    }

    /**
     * With no chat screen there is no emoji panel to turn on.
     */
    public void setChatActivityEmoji(boolean enabled) {
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        this.accessId = accessId;
        this.userName = userName;
        this.userId = userId;
        lastChat = this;
    }
}
