/*
 * Shows short messages as custom toasts built from one shared layout. Variants cover plain text,
 * string resources, a chosen duration, top placement and an extra icon. Each call inflates a fresh
 * view, wraps it in a new Toast and keeps only that newest Toast in the field, so cancelToast can
 * close only the last one shown. The helper is a lazily created instance reached through
 * getInstance.
 */
package com.sydalio.nonghuobang.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sydalio.nonghuobang.R;

public class ToastHelper {

    public static ToastHelper INSTANCE;
    /**
     * The most recently shown toast. Every show method overwrites it, so older toasts can no
     * longer be cancelled through this helper.
     */
    private Toast toast;

    private ToastHelper() {
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static ToastHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ToastHelper();
        }
        return INSTANCE;
    }

    /**
     * Shows a centered, short toast with the given text; the icon is left as the layout defines
     * it.
     */
    public void showToast(Context context, ViewGroup container, String content) {

        // The container only supplies layout params; the layout is not attached to it, so inflate
        // returns the layout root itself, which then becomes the toast view.
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_has_pic, container, false);
        TextView textView = toastRoot.findViewById(R.id.tv_toast_content);
        textView.setText(content);

        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();
    }

    /**
     * past goes straight to setDuration, so it is one of Toast's duration constants, LENGTH_SHORT
     * or LENGTH_LONG, not a time in milliseconds.
     */
    public void showToastWithDuration(Context context, ViewGroup container, String content, int past) {

        View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_has_pic, container, false);
        TextView textView = toastRoot.findViewById(R.id.tv_toast_content);
        textView.setText(content);

        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(past);
        toast.setView(toastRoot);
        toast.show();
    }

    public void showToastResWithDuration(Context context, ViewGroup container, int resid, int past) {

        View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_has_pic, container, false);
        TextView textView = toastRoot.findViewById(R.id.tv_toast_content);
        // The resource id is resolved against the given context; an unknown id makes getString
        // throw Resources.NotFoundException.
        textView.setText(context.getString(resid));

        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(past);
        toast.setView(toastRoot);
        toast.show();

    }

    /**
     * Same as showToast, except that the text comes from a string resource.
     */
    public void showToastRes(Context context, ViewGroup container, int resid) {

        View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_has_pic, container, false);
        TextView textView = toastRoot.findViewById(R.id.tv_toast_content);
        textView.setText(context.getString(resid));

        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();

    }

    public void showTopToast(Context context, ViewGroup container, String content) {

        View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_has_pic, container, false);
        TextView textView = toastRoot.findViewById(R.id.tv_toast_content);
        textView.setText(content);

        toast = new Toast(context);
        // Anchored to the top edge instead of the center.
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();
    }

    public void showIconToast(Context context, ViewGroup container, String content, int resId) {

        View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_has_pic, container, false);
        TextView textView = toastRoot.findViewById(R.id.tv_toast_content);
        ImageView icon = toastRoot.findViewById(R.id.iv_toast);
        // Only this variant makes the icon visible and sets its image from resId.
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(resId);

        textView.setText(content);

        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();
    }

    /**
     * Cancels only the toast this helper created most recently; nothing happens if no toast has
     * been shown.
     */
    public void cancelToast() {
        if (toast!=null){
            toast.cancel();
        }
    }
}
