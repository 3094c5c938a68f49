/*
 * Holds one message-centre entry in two forms. ORMLite maps its annotated fields to the Msg table
 * columns, and the Parcelable methods flatten the same eleven fields so a message can be passed
 * between Android components. A message is built either with the no-argument constructor and
 * filled through setters, or rebuilt from a Parcel through CREATOR. The order fields are plain
 * columns, and nothing here links them to another table.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A message of the message centre, stored per user ("<uid>DB_MSG_nh"). flag is the kind (1..4),
 * timestamp the millis it came, unread 0 until it is opened, then 1.
 */
@DatabaseTable(tableName = "Msg")
public class Msg implements Parcelable {

    /**
     * The database assigns this value on insert because generatedId is true. A new Msg holds 0
     * here until it is created through a DAO, so code that matches messages by id must use the
     * stored copy.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    @DatabaseField(columnName = "title")
    private String title;
    @DatabaseField(columnName = "content")
    private String content;
    @DatabaseField(columnName = "flag")
    private int flag;
    /**
     * Stored as a String, not a long, so any ordering by this column compares text. Millis values
     * with the same number of digits still compare in time order.
     */
    @DatabaseField(columnName = "timestamp")
    private String timestamp;
    @DatabaseField(columnName = "unread")
    private int unread;
    /**
     * A primitive long, so an order id that was never set reads as 0 rather than null.
     */
    @DatabaseField(columnName = "orderId")
    private long orderId;
    @DatabaseField(columnName = "orderJobType")
    private String orderJobType;
    @DatabaseField(columnName = "orderCropsType")
    private String orderCropsType;
    @DatabaseField(columnName = "orderExtra")
    private String orderExtra;
    @DatabaseField(columnName = "orderCreateTime")
    private String orderCreateTime;

    /**
     * ORMLite needs this no-argument constructor to build row objects before it sets their fields.
     * It must stay even though the Parcel constructor exists, because declaring any constructor
     * removes the default one.
     */
    public Msg() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderJobType() {
        return orderJobType;
    }

    public void setOrderJobType(String orderJobType) {
        this.orderJobType = orderJobType;
    }

    public String getOrderCropsType() {
        return orderCropsType;
    }

    public void setOrderCropsType(String orderCropsType) {
        this.orderCropsType = orderCropsType;
    }

    public String getOrderExtra() {
        return orderExtra;
    }

    public void setOrderExtra(String orderExtra) {
        this.orderExtra = orderExtra;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    /**
     * Nothing written here is a file descriptor, so the content mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding or moving a field here without the same change there shifts every later read. For
     * example, writing unread before timestamp would make the constructor read an int where it
     * expects a string. Null strings pass through writeString and readString as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.flag);
        dest.writeString(this.timestamp);
        dest.writeInt(this.unread);
        dest.writeLong(this.orderId);
        dest.writeString(this.orderJobType);
        dest.writeString(this.orderCropsType);
        dest.writeString(this.orderExtra);
        dest.writeString(this.orderCreateTime);
    }

    /**
     * Reads in exactly the order writeToParcel writes. It is protected, so outside code rebuilds a
     * Msg through CREATOR.
     */
    protected Msg(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.flag = in.readInt();
        this.timestamp = in.readString();
        this.unread = in.readInt();
        this.orderId = in.readLong();
        this.orderJobType = in.readString();
        this.orderCropsType = in.readString();
        this.orderExtra = in.readString();
        this.orderCreateTime = in.readString();
    }

    /**
     * Android looks this up by name when it unparcels a Msg, for example from an Intent extra. It
     * must stay public, static, final and named CREATOR.
     */
    public static final Creator<Msg> CREATOR = new Creator<Msg>() {
        @Override
        public Msg createFromParcel(Parcel source) {
            return new Msg(source);
        }

        @Override
        public Msg[] newArray(int size) {
            return new Msg[size];
        }
    };

}
