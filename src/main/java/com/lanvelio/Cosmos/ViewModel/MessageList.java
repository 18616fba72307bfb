/*
 * Mutable holder for one stored message-list row: an empty instance is created first, each value
 * is then set through its setter and read back through the matching getter. No method checks or
 * converts anything, so a getter returns exactly what was last set, or the field's default if
 * nothing was.
 */
package com.lanvelio.Cosmos.ViewModel;

/**
 * One row of the "messageList" table, filled column by column by
 * DatabaseHelper.getAllMessageList.
 */
public class MessageList {
    /**
     * Stays 0 until setId is called; MessageListModel has no counterpart for it.
     */
    private int id;
    /**
     * The fields from here to feedbackFlag follow the order of MessageListModel's constructor
     * parameters, so a copy into that model is a straight one-to-one pass.
     */
    private String msgRefNo;
    private String sentOn;
    private String status;
    private String topic;
    private String subTopic;
    private String msgConcern;
    private String nameInitial;
    private String fullName;
    /**
     * Flags are kept as text rather than booleans, so their values are whatever strings were set.
     */
    private String isActionRequired;
    private String feedbackFlag;

    public MessageList() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsgRefNo() {
        return msgRefNo;
    }

    public void setMsgRefNo(String msgRefNo) {
        this.msgRefNo = msgRefNo;
    }

    public String getSentOn() {
        return sentOn;
    }

    public void setSentOn(String sentOn) {
        this.sentOn = sentOn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getSubTopic() {
        return subTopic;
    }

    public void setSubTopic(String subTopic) {
        this.subTopic = subTopic;
    }

    public String getMsgConcern() {
        return msgConcern;
    }

    public void setMsgConcern(String msgConcern) {
        this.msgConcern = msgConcern;
    }

    public String getNameInitial() {
        return nameInitial;
    }

    public void setNameInitial(String nameInitial) {
        this.nameInitial = nameInitial;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIsActionRequired() {
        return isActionRequired;
    }

    public void setIsActionRequired(String isActionRequired) {
        this.isActionRequired = isActionRequired;
    }

    public String getFeedbackFlag() {
        return feedbackFlag;
    }

    public void setFeedbackFlag(String feedbackFlag) {
        this.feedbackFlag = feedbackFlag;
    }
}
