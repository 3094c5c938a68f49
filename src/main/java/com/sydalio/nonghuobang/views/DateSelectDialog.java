/*
 * Dialog that lets the user pick one string from a wheel and reports the choice through
 * OnDateSelectListener. onCreate builds the wheel over the given list and starts with the first
 * entry as the choice. While the wheel turns, it keeps selected in step and restyles the entry
 * under it. The confirm button reports selected; the cancel button and the dismiss view report a
 * cancel, and each then closes the dialog.
 */
package com.sydalio.nonghuobang.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.widget.views.OnWheelChangedListener;
import com.sydalio.nonghuobang.views.widget.views.OnWheelScrollListener;
import com.sydalio.nonghuobang.views.widget.views.WheelView;

import java.util.ArrayList;

public class DateSelectDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /** 选项值 */
    private ArrayList<String> items = new ArrayList<String>();
    /** 当前所选值 */
    private String selected = null;
    /** 选择事件监听 */
    private DateSelectDialog.OnDateSelectListener listener;
    /** 选择框 */
    private WheelView wheelView;
    /** 选中项字号 */
    private int selectedTextSize = 24;
    /** 其他项字号 */
    private int normalTextSize = 18;

    DateWheelAdapter adapter;

    private View dismissView;

    private TextView sureButton,cancelButton;

    /** 初始化数据 */
    public DateSelectDialog(Context context, ArrayList<String> items) {
        super(context, R.style.ShareDialog);
        this.context = context;
        // The list is kept by reference, not copied.
        this.items = items;
    }

    @Override
    public void onClick(View v) {

        // Nothing is reported if no value is selected. The listener is called without a null
        // check, so setListener must run before the user can tap any of these views.
        if (v == sureButton && selected != null) {
            listener.onSelected(selected);
            dismiss();
        }

        if (v == cancelButton) {
            listener.onCancel();
            dismiss();
        }

        // A tap on the dismiss view is reported as a cancel, the same as the cancel button.
        if(v == dismissView) {
            listener.onCancel();
            dismiss();
        }
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_select);

        dismissView = findViewById(R.id.View_dismiss_dialog);
        wheelView = (WheelView) this.findViewById(R.id.wv_hours);

        adapter = new DateWheelAdapter(context,items);
        wheelView.setViewAdapter(adapter);

        sureButton =  (TextView) findViewById(R.id.tv_sure);
        cancelButton =  (TextView) findViewById(R.id.tv_cancel);

        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        dismissView.setOnClickListener(this);

        // Starts with the first entry as the choice, so confirm works before any scroll. An empty
        // list makes items.get(0) throw, so at least one entry is needed; a null list leaves
        // selected null.
        selected = items == null ? null : (String) adapter.getItemText(0);

        wheelView.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Keeps selected in step with every position change, so confirm reports the entry
                // currently under the wheel.
                selected = (String) adapter.getItemText(wheel.getCurrentItem());
                highlightItem(selected, adapter);
            }

        });

        // 设置监听
        wheelView.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheelView) {
            }

            @Override
            public void onScrollingFinished(WheelView wheelView) {
                // Restyles once scrolling settles, without changing selected.
                String currentText = (String) adapter.getItemText(wheelView.getCurrentItem());
                highlightItem(currentText, adapter);
            }
        });

    }

    /**
     * Restyles each item view the adapter returns: views whose text equals selectText get the
     * larger size and main_tone_1, and the rest get the normal size and text_color_1. Matching is
     * by text, so duplicate entries are all highlighted. Sizes are in scaled pixels, 24 against 18
     * by default.
     */
    public void highlightItem(String selectText,DateWheelAdapter adapter){
        ArrayList<View> arrayList = adapter.getItemViews();

        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView itemText = (TextView) arrayList.get(i);
            String currentText = itemText.getText().toString();
            if (selectText.equals(currentText)) {
                itemText.setTextSize(selectedTextSize);
                itemText.setTextColor(context.getResources().getColor(R.color.main_tone_1));
            } else {
                itemText.setTextSize(normalTextSize);
                itemText.setTextColor(context.getResources().getColor(R.color.text_color_1));
            }
        }
    }

    public void setListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    public interface OnDateSelectListener {

        public void onSelected(String selected);
        public void onCancel();

    }

    /**
     * Text adapter over the dialog's list: index i shows items.get(i), and the count is the list's
     * size.
     */
    class DateWheelAdapter extends com.sydalio.nonghuobang.views.widget.WheelAdapter.AbstractWheelTextAdapter {

        Context context;
        ArrayList<String>items;


        DateWheelAdapter(Context context,ArrayList<String>items){
            super(context, R.layout.item_date_select);
            this.context = context;
            this.items = items;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItemView(int index, View cachedView, ViewGroup parent) {
            return super.getItemView(index, cachedView, parent);
        }


        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }
    }


}
