/*
 * Shows a chat list where each row has a student avatar, a name and a message taken from an
 * AppVideoChatListData.DataBean. onBindViewHolder reads the entry at the given position from
 * dataList, which is held by BaseRecyclerAdapter, and writes all three views on every bind.
 * createViewHolder and getItemLayoutId supply the holder and the row layout it binds to.
 */
package com.college.standby.project.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.base.BaseRecyclerAdapter;
import com.college.standby.project.entitty.AppVideoChatListData;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProjectChatListAdapter extends BaseRecyclerAdapter<AppVideoChatListData.DataBean> {


    public ProjectChatListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatListViewHolder viewHolder = (ChatListViewHolder) holder;
        // Avatar, name and message are each set when non-empty. An empty value shows the default
        // header image or no text, so a reused row keeps nothing of the entry it showed before.
        if (CommonUtils.isNonEmpty(dataList.get(position).getStudentAvatar())) {
            FrescoUtils.displayProgressiveImage(dataList.get(position).getStudentAvatar(), viewHolder.simpleItemChatHead);
        } else {
            // Without an avatar, the drawee gets a Uri with scheme res and the numeric id of the
            // default header image as its path, which is the form Fresco uses to load an app
            // resource.
            viewHolder.simpleItemChatHead.setImageURI(new Uri.Builder().scheme("res").path(String.valueOf(R.mipmap.icon_normal_header_icon)).build());
        }

        if (CommonUtils.isNonEmpty(dataList.get(position).getStudentName())) {
            viewHolder.textItemChatName.setText(dataList.get(position).getStudentName());
        } else {
            viewHolder.textItemChatName.setText("");
        }

        if (CommonUtils.isNonEmpty(dataList.get(position).getMsg())) {
            viewHolder.textLiveChatContent.setText(dataList.get(position).getMsg());
        } else {
            viewHolder.textLiveChatContent.setText("");
        }

    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new ChatListViewHolder(itemView);
    }

    @Override
    public int getItemLayoutId() {
        // The row layout must contain every id bound in ChatListViewHolder, or creating a holder
        // throws.
        return R.layout.item_project_chat_list;
    }

    class ChatListViewHolder extends BaseViewHolder {

        @BindView(R.id.simple_item_chat_head)
        SimpleDraweeView simpleItemChatHead;
        @BindView(R.id.text_item_chat_name)
        TextView textItemChatName;
        @BindView(R.id.text_live_chat_content)
        TextView textLiveChatContent;
        @BindView(R.id.linear_live_chat_content)
        LinearLayout linearLiveChatContent;
        @BindView(R.id.linear_item_style_chat)
        LinearLayout linearItemStyleChat;

        ChatListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
