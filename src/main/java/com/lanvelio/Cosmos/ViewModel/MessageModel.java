/*
 * Holds one message entry as plain mutable fields: an int type code, message text, two name
 * strings, a sent-on string, a list of Model items, a media flag and a conversation id. The
 * constructor fills every field except url, which stays null until setUrl is called. Getters
 * return the stored values unchanged.
 */
package com.lanvelio.Cosmos.ViewModel;

import com.lanvelio.Cosmos.TypeModel.Model;

import java.util.ArrayList;

public class MessageModel {


    /**
     * These three constants are candidate values for type, but neither the constructor nor setType
     * checks against them, so any int is kept as given.
     */
    public static final int easy = 1;
    public static final int sys = 2;
    public static final int member = 0;
    public int type;
    /**
     * url is not a constructor parameter, so it reads null until setUrl runs.
     */
    String message, fullname, sentON, url, ShortName;
    ArrayList<Model> arrayListModel;
    boolean hasmedia;
    String convId;

    public MessageModel(int type, String message, String fullname, String sentON, String shortName, ArrayList<Model> arrayListModel, boolean hasmedia, String convId) {
        this.type = type;
        this.message = message;
        this.fullname = fullname;
        this.sentON = sentON;
        ShortName = shortName;
        // The list is stored by reference, not copied, so later changes the caller makes to it
        // show through getArrayListModel.
        this.arrayListModel = arrayListModel;
        this.hasmedia = hasmedia;
        this.convId = convId;
    }

    public String getConvId() {
        return convId;
    }

    public void setConvId(String convId) {
        this.convId = convId;
    }

    public boolean isHasmedia() {
        return hasmedia;
    }

    public void setHasmedia(boolean hasmedia) {
        this.hasmedia = hasmedia;
    }

    public ArrayList<Model> getArrayListModel() {
        return arrayListModel;
    }

    public void setArrayListModel(ArrayList<Model> arrayListModel) {
        this.arrayListModel = arrayListModel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getSentON() {
        return sentON;
    }

    public void setSentON(String sentON) {
        this.sentON = sentON;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }
}
