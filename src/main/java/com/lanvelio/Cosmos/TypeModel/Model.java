package com.lanvelio.Cosmos.TypeModel;

/**
 * One document shown by the file adapters: type 0 is a PDF, type 1 an image, and data is the
 * document's URL. The adapters switch on both getType() and the public type field, so the two
 * always give the same value.
 */
public class Model {

    public int type;
    private String data;

    public Model(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
