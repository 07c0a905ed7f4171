/*
 * Connects a ChatListViewHolder to the five views of a chat row. The constructor finds each view
 * by id in the source view and stores it in the holder, and unbind clears the same five fields.
 * ButterKnife.bind in the holder's constructor creates it once per holder.
 */
package com.college.standby.project.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.college.standby.project.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProjectChatListAdapter$ChatListViewHolder_ViewBinding implements Unbinder {
    private ProjectChatListAdapter.ChatListViewHolder target;

    @UiThread
    public ProjectChatListAdapter$ChatListViewHolder_ViewBinding(ProjectChatListAdapter.ChatListViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row layout or its view is not of the
        // given class, and it names the field in the message. The avatar must be a
        // SimpleDraweeView for the Fresco calls in the adapter.
        target.simpleItemChatHead = Utils.findRequiredViewAsType(source, R.id.simple_item_chat_head, "field 'simpleItemChatHead'", SimpleDraweeView.class);
        target.textItemChatName = Utils.findRequiredViewAsType(source, R.id.text_item_chat_name, "field 'textItemChatName'", TextView.class);
        target.textLiveChatContent = Utils.findRequiredViewAsType(source, R.id.text_live_chat_content, "field 'textLiveChatContent'", TextView.class);
        target.linearLiveChatContent = Utils.findRequiredViewAsType(source, R.id.linear_live_chat_content, "field 'linearLiveChatContent'", LinearLayout.class);
        target.linearItemStyleChat = Utils.findRequiredViewAsType(source, R.id.linear_item_style_chat, "field 'linearItemStyleChat'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectChatListAdapter.ChatListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleItemChatHead = null;
        target.textItemChatName = null;
        target.textLiveChatContent = null;
        target.linearLiveChatContent = null;
        target.linearItemStyleChat = null;
    }
}
