/*
 * Shows a list of messages in a RecyclerView, one row per message with topic, subtopic, reference
 * number, send time and status. The status string picks the status text color and the row
 * background. Tapping a row stores that message's reference number, feedback flag, status, topic,
 * subtopic, full name and initials through SharedPrefResponses, then opens NewChatActivity. Rows
 * are read straight from the list given to the constructor, with the item count taken from its
 * size.
 */
package com.lanvelio.Cosmos.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.UIClasses.NewChatActivity;
import com.lanvelio.Cosmos.ViewModel.MessageListModel;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MyViewHolder> {
    Context context;
    /**
     * Position n binds messageList.get(n).
     */
    private List<MessageListModel> messageList;
    /**
     * Used only in the row click handler, to store the tapped message's fields.
     */
    SharedPrefResponses sharedPrefResponses;


    public MessageListAdapter(List<MessageListModel> messageList, Context context) {
        this.messageList = messageList;
        this.context = context;
        sharedPrefResponses = new SharedPrefResponses();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_all_messagelist,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
       // Declared final so the click listener below captures this row's message.
       final MessageListModel messageListModel = messageList.get(position);
       holder.tv_topic.setText(messageListModel.getTopic());
       // The reference line is the R.string.refid text, a space, then the reference number.
       holder.tv_refid.setText(context.getResources().getString(R.string.refid)+" "+messageListModel.getMsgRefNo());
       holder.tv_subtopic.setText(messageListModel.getSubTopic());
       holder.tv_timestamp.setText(messageListModel.getSentOn());
       holder.tv_status.setText(messageListModel.getStatus());
       // Status is matched exactly and case-sensitively. Every branch sets the text color, row
       // background, icon visibility and padding, so a recycled row never keeps the styling of the
       // message it showed before.
       if(messageListModel.getStatus().equals("Information Required")){
           holder.tv_status.setTextColor(Color.parseColor("#ff0000"));
           holder.rl_play.setBackgroundColor(Color.parseColor("#ffffff"));
           holder.imgv_info.setVisibility(View.GONE);
           holder.tv_status.setPadding(20,0,0,5);
        }
        else if(messageListModel.getStatus().equals("Resolved")){
           holder.tv_status.setTextColor(Color.parseColor("#17a353"));
           holder.rl_play.setBackgroundColor(Color.parseColor("#ffffff"));
           holder.imgv_info.setVisibility(View.GONE);
           holder.tv_status.setPadding(20,0,0,5);
        }
        else if(messageListModel.getStatus().equals("Information Received")){
           holder.tv_status.setTextColor(Color.parseColor("#045e9d"));
           holder.rl_play.setBackgroundColor(Color.parseColor("#ffffff"));
           holder.imgv_info.setVisibility(View.GONE);
           holder.tv_status.setPadding(20,0,0,5);
        } else if(messageListModel.getStatus().equals("New Request")
                || messageListModel.getStatus().equals("New Message")){
           holder.tv_status.setTextColor(Color.parseColor("#2ea3f2"));
           holder.rl_play.setBackgroundColor(Color.parseColor("#eefdff"));
           holder.tv_status.setPadding(20,0,0,5);
           holder.imgv_info.setVisibility(View.GONE);
        } else{
            holder.tv_status.setTextColor(Color.parseColor("#ea097f"));
            holder.rl_play.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.imgv_info.setVisibility(View.GONE);
            holder.tv_status.setPadding(20,0,0,5);
        }
        // A new listener is set on every bind, replacing the one left from the row's previous
        // message.
        holder.rl_parenlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All seven values are written before startActivity, so they are already stored
                // when NewChatActivity is launched; the Intent itself carries no extras.
                sharedPrefResponses.saveMessageListIndex(context,messageListModel.getMsgRefNo());
                sharedPrefResponses.saveFeedback(context,messageListModel.getFeedbackFlag());
                sharedPrefResponses.saveMessageStatus(context,messageListModel.getStatus());
                sharedPrefResponses.saveTopic(context,messageListModel.getTopic());
                sharedPrefResponses.saveSubTopic(context,messageListModel.getSubTopic());
                sharedPrefResponses.saveFullName(context,messageListModel.getFullName());
                sharedPrefResponses.saveShortName(context,messageListModel.getNameInitial());
                Intent intent = new Intent(context, NewChatActivity.class);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * Looks up the row's views once, when the row is created, so each bind only sets data.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_topic,tv_status,tv_subtopic,tv_timestamp,tv_refid;
        /**
         * rl_parenlay takes the click, and rl_play gets the status-dependent background.
         */
        RelativeLayout rl_parenlay,rl_play;
        ImageView imgv_info;
        public MyViewHolder(View itemView) {
            super(itemView);

            tv_topic = (TextView)itemView.findViewById(R.id.tv_topic);
            tv_status = (TextView)itemView.findViewById(R.id.tv_status);
            tv_subtopic = (TextView)itemView.findViewById(R.id.tv_subtopic);
            tv_timestamp = (TextView)itemView.findViewById(R.id.tv_timestamp);
            tv_refid = (TextView)itemView.findViewById(R.id.tv_refid);
            imgv_info = (ImageView) itemView.findViewById(R.id.imgv_info);
            rl_parenlay = (RelativeLayout) itemView.findViewById(R.id.rl_parenlay);
            rl_play = (RelativeLayout) itemView.findViewById(R.id.rl_play);
        }
    }
}
