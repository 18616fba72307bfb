/*
 * Shows a conversation as rows of one shared layout, placing each message by its type and nesting
 * a horizontal MediaAdapter for attachments. getItemViewType reports the message type, so
 * RecyclerView keeps separate recycling pools per type, although onCreateViewHolder inflates the
 * same layout for all of them. Every bind resets gravity, sender visibility and the media list,
 * because a recycled row still carries the previous message's settings.
 */
package com.lanvelio.Cosmos.Adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.ViewModel.MessageModel;

import java.util.ArrayList;

/**
 * The thread of one case: member messages (type 0) on the right, insurer messages (type 1) on the
 * left, system messages (type 2) centred without a sender. Attachments go to a MediaAdapter.
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.MyViewHolder> {
    private ArrayList<MessageModel> messageList;
    Context context;

    /**
     * The list is held by reference; appending a message needs a notify call from the owner before
     * it appears.
     */
    public ConversationAdapter(ArrayList<MessageModel> messageList, Context context) {
        this.messageList = messageList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_conversation, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MessageModel messageModel = messageList.get(position);
        holder.tv_message.setText(messageModel.getMessage());
        holder.tv_senton.setText(messageModel.getSentON());
        holder.tv_shortname.setText(messageModel.getShortName());
        holder.tv_fullname.setText(messageModel.getFullname());
        // Types other than member and easy, including any unexpected value, fall through to the
        // centred branch.
        if (messageModel.getType() == MessageModel.member) {
            holder.lin_conversation.setGravity(Gravity.END);
        } else if (messageModel.getType() == MessageModel.easy) {
            holder.lin_conversation.setGravity(Gravity.START);
        } else {
            holder.lin_conversation.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // For example, a type 2 row hides both the initials and the full name, while a type 0 or 1
        // row bound into the same recycled holder shows them again.
        holder.tv_shortname.setVisibility(messageModel.getType() == MessageModel.sys ? View.GONE : View.VISIBLE);
        holder.tv_fullname.setVisibility(messageModel.getType() == MessageModel.sys ? View.GONE : View.VISIBLE);

        // A fresh layout manager and MediaAdapter are built on every bind, with this row's
        // position passed along with the attachment list.
        if (messageModel.isHasmedia()) {
            holder.recycler_media.setVisibility(View.VISIBLE);
            holder.recycler_media.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.recycler_media.setAdapter(new MediaAdapter(messageModel.getArrayListModel(), context, position));
        } else {
            // The media list is only hidden, not emptied, so a recycled row that had attachments
            // shows none of them.
            holder.recycler_media.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type doubles as the view type, so rows only reuse holders that last showed a message
        // of the same type.
        return messageList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lin_conversation;
        TextView tv_shortname, tv_fullname, tv_message, tv_senton;
        RecyclerView recycler_media;

        public MyViewHolder(View itemView) {
            super(itemView);
            lin_conversation = (LinearLayout) itemView.findViewById(R.id.lin_conversation);
            tv_shortname = (TextView) itemView.findViewById(R.id.tv_shortname);
            tv_fullname = (TextView) itemView.findViewById(R.id.tv_fullname);
            tv_message = (TextView) itemView.findViewById(R.id.tv_message);
            tv_senton = (TextView) itemView.findViewById(R.id.tv_senton);
            recycler_media = (RecyclerView) itemView.findViewById(R.id.recycler_media);
        }
    }
}
