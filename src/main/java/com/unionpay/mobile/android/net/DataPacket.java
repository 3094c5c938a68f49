/*
 * Carries one message: an integer type, a name, an optional byte payload and an optional string
 * map of extras, which the getters return as stored.
 */
package com.unionpay.mobile.android.net;

import java.util.HashMap;

public final class DataPacket {
    private int type;
    private HashMap<String, String> extras;
    private String name;
    private byte[] data;

    public DataPacket(int type_, String name_, byte[] data_) {
        this.type = type_;
        this.name = name_;
        this.extras = null;
        this.data = data_;
    }

    public DataPacket(String name_) {
        // The name-only form fixes the type at 1 with no payload.
        this.type = 1;
        this.name = name_;
        this.extras = null;
        this.data = null;
    }

    public final int getType() {
        return this.type;
    }

    public final void setData(String data_) {
        // Null is ignored, which keeps any earlier payload; other text is encoded with the
        // platform default charset.
        if (data_ != null) {
            this.data = data_.getBytes();
        }
    }

    public final void setExtras(HashMap<String, String> extras_) {
        this.extras = extras_;
    }

    public final HashMap<String, String> getExtras() {
        return this.extras;
    }

    public final String getName() {
        return this.name;
    }

    public final byte[] getData() {
        return this.data;
    }
}
