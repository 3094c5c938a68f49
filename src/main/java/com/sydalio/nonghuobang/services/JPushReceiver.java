/*
 * Receives JPush broadcasts and acts on the intent action. The registration id goes to AppCache,
 * received messages and notifications go through saveMsg into a per-user DAO table, and an opened
 * notification launches MsgListActivity. saveMsg decodes the JSON extras with Gson, then
 * overwrites the id, title, content, timestamp and unread fields before inserting the row.
 */
package com.sydalio.nonghuobang.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydalio.nonghuobang.activities.msg.MsgListActivity;
import com.sydalio.nonghuobang.beans.Msg;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.LogUtils;

import java.sql.SQLException;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's JPush receiver. It keeps the registration id (AppCache.saveRegister), stores each pushed
 * message or notification as an unread Msg row of the logged-in user ("<uid>DB_MSG_nh", read by
 * MsgListActivity), and opens the message list when a notification is tapped. The push extras are
 * JSON carrying the Msg fields of an order message (flag, orderId, orderJobType, orderCropsType,
 * orderExtra, orderCreateTime).
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Broadcasts without extras carry nothing to store, so they are dropped for every action.
        if (bundle == null) {
            return;
        }
        String action = intent.getAction();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            AppCache.saveRegister(context, bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            // A custom message takes its title and body from EXTRA_TITLE and EXTRA_MESSAGE, while
            // a notification below uses EXTRA_NOTIFICATION_TITLE and EXTRA_ALERT; both pass the
            // same EXTRA_EXTRA JSON.
            saveMsg(context, bundle.getString(JPushInterface.EXTRA_TITLE),
                    bundle.getString(JPushInterface.EXTRA_MESSAGE), bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            saveMsg(context, bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE),
                    bundle.getString(JPushInterface.EXTRA_ALERT), bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            // The receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start one from it.
            context.startActivity(new Intent(context, MsgListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    // Messages belong to a user: a push that comes while logged out is not kept.
    private void saveMsg(Context context, String title, String content, String extras) {
        if (!AppCache.isLoggedIn(context)) {
            return;
        }
        Msg msg = null;
        try {
            // Gson returns null for null extras, and malformed JSON throws; both cases end in the
            // blank Msg created below.
            msg = new Gson().fromJson(extras, Msg.class);
        } catch (JsonSyntaxException e) {
            LogUtils.log("push extras: " + extras);
        }
        if (msg == null) {
            msg = new Msg();
        }
        // Any id from the extras is replaced with 0, and the title and content always come from
        // the push itself rather than the JSON.
        msg.setId(0);
        msg.setTitle(title);
        msg.setContent(content);
        msg.setTimestamp(String.valueOf(System.currentTimeMillis()));
        msg.setUnread(0);
        try {
            // The table name joins the user id and "DB_MSG_nh", so user 42 writes to
            // "42DB_MSG_nh"; on SQLException the stack trace is printed and the message is not
            // stored.
            new DaoCache<>(context, AppCache.getUser(context).getId() + "DB_MSG_nh", Msg.class).create(msg);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
