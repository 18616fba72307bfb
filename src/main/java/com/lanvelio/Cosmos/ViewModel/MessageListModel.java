package com.lanvelio.Cosmos.ViewModel;

/**
 * One conversation of the message list, as MessageListAdapter shows it. The values are those of
 * a MessageList row, in the table's column order. status must not be null: the adapter calls
 * equals on it.
 */
public class MessageListModel {
    private String msgRefNo;
    private String sentOn;
    private String status;
    private String topic;
    private String subTopic;
    private String msgConcern;
    private String nameInitial;
    private String fullName;
    private String isActionRequired;
    private String feedbackFlag;

    public MessageListModel(String msgRefNo, String sentOn, String status, String topic, String subTopic,
                            String msgConcern, String nameInitial, String fullName,
                            String isActionRequired, String feedbackFlag) {
        this.msgRefNo = msgRefNo;
        this.sentOn = sentOn;
        this.status = status;
        this.topic = topic;
        this.subTopic = subTopic;
        this.msgConcern = msgConcern;
        this.nameInitial = nameInitial;
        this.fullName = fullName;
        this.isActionRequired = isActionRequired;
        this.feedbackFlag = feedbackFlag;
    }

    public String getMsgRefNo() {
        return msgRefNo;
    }

    public String getSentOn() {
        return sentOn;
    }

    public String getStatus() {
        return status;
    }

    public String getTopic() {
        return topic;
    }

    public String getSubTopic() {
        return subTopic;
    }

    public String getNameInitial() {
        return nameInitial;
    }

    public String getFullName() {
        return fullName;
    }

    public String getFeedbackFlag() {
        return feedbackFlag;
    }
}
