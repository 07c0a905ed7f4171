/*
 * Binds ProjectDiscussVideoFragment's chat list, message input, send button and scroll container
 * to views under the given root. It nulls them on unbind so the fragment holds no views
 * afterwards.
 */
package com.college.standby.project.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;

public class ProjectDiscussVideoFragment_ViewBinding implements Unbinder {
    private ProjectDiscussVideoFragment target;

    @UiThread
    public ProjectDiscussVideoFragment_ViewBinding(ProjectDiscussVideoFragment target, View source) {
        this.target = target;

        // Each lookup throws with the field name in the message if the id is absent or the view
        // has a different type, so the layout must contain all four ids.
        target.recyclerDiscussChatList = Utils.findRequiredViewAsType(source, R.id.recycler_discuss_chat_list, "field 'recyclerDiscussChatList'", RecyclerView.class);
        target.editCommentsMess = Utils.findRequiredViewAsType(source, R.id.edit_comments_mess, "field 'editCommentsMess'", EditText.class);
        target.textChatSend = Utils.findRequiredViewAsType(source, R.id.text_chat_send, "field 'textChatSend'", TextView.class);
        target.recyclerScroll = Utils.findRequiredViewAsType(source, R.id.recycler_scroll, "field 'recyclerScroll'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectDiscussVideoFragment target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerDiscussChatList = null;
        target.editCommentsMess = null;
        target.textChatSend = null;
        target.recyclerScroll = null;
    }
}
