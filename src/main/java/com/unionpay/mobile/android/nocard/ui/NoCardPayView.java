/*
 * Builds the no-card payment screen as a PayFlow info panel, an optional icon link and a pay
 * button stacked top to bottom, and handles the reply to a pay request. The button's
 * RetryClickListener sets step to 1 and sends the current PayFlow step's URL; onResult acts only
 * while step is 1, saving the reply into the shared session state and then showing an error or
 * refreshing the panel and switching to page 13. The other PayFlow callbacks do nothing. A nested
 * dialog lists banks with one checked, and selectIndex copies a bank from the session's channel
 * list into that state.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.display.DisplayDimens;
import com.unionpay.mobile.android.display.TextSizes;
import com.unionpay.mobile.android.flow.PayFlow;
import com.unionpay.mobile.android.nocard.utils.ResultUtils;
import com.unionpay.mobile.android.strings.UiStrings;
import com.unionpay.mobile.android.upwidget.UpIconView;
import com.unionpay.mobile.android.widgets.ActionWidget;

import org.json.JSONObject;

public final class NoCardPayView extends BaseView implements PayFlow.Callback {
    /**
     * Null until buildLayout creates it; setButtonEnabled checks for that.
     */
    private TextView button;
    private View.OnClickListener clickListener;
    PayFlow infoView;
    /**
     * Which reply the view is waiting for: 0 after construction, set to 1 by RetryClickListener,
     * and only 1 makes onResult act.
     */
    int step;
    
    public NoCardPayView(Context context) {
        super(context);
        this.button = null;
        this.infoView = null;
        this.clickListener = null;
        this.step = 0;
        this.type = 12;
        // Created before the layout is built so the pay button can be given it in buildLayout.
        this.clickListener = new RetryClickListener(this);
        this.setBackgroundColor(-1052684);
        this.initLayout();
        return;
    }
    
    @Override
    protected final void addContent() {
        // Puts an ActionWidget carrying the no-card title in the middle of the container, with
        // this view passed to it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ActionWidget widget = new ActionWidget(this.context, UiStrings.instance.noCardPayTitle, this);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.container.addView(widget, params);
        return;
    }
    
    @Override
    public final void onDetach() {
        return;
    }
    
    @Override
    public final void onError(String message) {
        return;
    }
    
    @Override
    public final void onInfo(String key, String value) {
        return;
    }
    
    @Override
    public final void onResult(JSONObject result) {
        // Replies that arrive while step is anything but 1 are dropped without hiding the loading
        // indicator.
        switch (this.step) {
            case 1: {
                // Loading is hidden first so both the error path and the success path clear it.
                this.controller.hideLoading();
                ResultUtils.saveResult(this.state, result);
                // Zero means success; any other code goes to showError and the page stays where it
                // is.
                int errorCode = ResultUtils.parseErrorCode(this.state, result);
                if (errorCode != 0) {
                    this.showError(errorCode);
                    return;
                }
                else {
                    if (this.infoView != null) {
                        this.infoView.refresh();
                    }
                    // Reached only with error code 0, after the info panel has been refreshed.
                    this.switchTo(13);
                    return;
                }
            }
            default: {
                return;
            }
        }
    }
    
    @Override
    public final void onStatusChange(PayFlow.PayStep payStep) {
        return;
    }
    
    @Override
    public final void setButtonEnabled(boolean busy) {
        // Calls made before buildLayout are ignored; busy true disables the button and busy false
        // enables it.
        if (this.button != null) {
            this.button.setEnabled(!busy);
        }
        return;
    }
    
    @Override
    protected final void buildLayout() {
        boolean enabled = true;
        this.presenter.attach(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.topMargin = DisplayDimens.marginTiny;
        // The panel is built from the session's tempList with this view as its callback, which is
        // how onResult and the other callbacks are reached.
        this.infoView = new PayFlow(this.context, this.state.tempList, this, "");
        this.infoView.setOrientation(LinearLayout.VERTICAL);
        // A view id is needed so later siblings can be placed BELOW it.
        this.infoView.setId(this.infoView.hashCode());
        this.content.addView(this.infoView, params);
        // create may return null, and then no link row is added.
        UpIconView iconView = UpIconView.create(this.context, this.state.implementsJson, this.imageLoader.getDrawable(1017));
        if (iconView != null) {
            iconView.setId(iconView.hashCode());
            // Clicking the icon opens an action keyed by the icon's own text.
            iconView.setClickListener(new LinkClickListener(this, iconView.getText()));
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iconParams.addRule(RelativeLayout.BELOW, this.infoView.getId());
            iconParams.topMargin = DisplayDimens.paddingMedium;
            iconParams.leftMargin = DisplayDimens.paddingMedium;
            iconParams.bottomMargin = DisplayDimens.paddingMedium;
            this.content.addView(iconView, iconParams);
        }
        this.button = new TextView(this.context);
        this.button.setText(UiStrings.instance.payButtonText);
        this.button.setTextSize(TextSizes.fontSizeBody);
        this.button.setTextColor(this.getTextColor());
        this.button.setGravity(Gravity.CENTER);
        // The button starts enabled only when there is no info panel or the panel reports isBusy()
        // true; otherwise it starts disabled.
        if (this.infoView != null && !this.infoView.isBusy()) {
            enabled = false;
        }
        this.button.setEnabled(enabled);
        this.button.setBackgroundDrawable(this.imageLoader.getDrawable(2008));
        this.button.setOnClickListener(this.clickListener);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayDimens.heightRow);
        // With no icon the button goes straight under the info panel; with one it goes under the
        // icon row.
        int anchorId = (iconView == null) ? this.infoView.getId() : iconView.getId();
        buttonParams.addRule(RelativeLayout.BELOW, anchorId);
        buttonParams.topMargin = DisplayDimens.marginTiny;
        this.content.addView(this.button, buttonParams);
        return;
    }

    /** Hears which bank of the picker was chosen. */
    interface IndexSelectListener {
        void onIndexSelected(int index);
    }

    /** Dialog listing the banks, with the chosen one marked. */
    static final class BankPicker {
        /** The bank names under a header row. */
        static final class BankAdapter extends android.widget.ArrayAdapter<String> {
            /**
             * Holds a list position that counts the header row; -1 leaves every row unchecked.
             */
            private int selected = -1;

            BankAdapter(Context context, java.util.List<String> items) {
                super(context, android.R.layout.simple_list_item_single_choice, items);
            }

            /**
             * Matches the one header view BankPicker adds to the list.
             */
            int headerCount() {
                return 1;
            }

            /** position counts the header row, as the list's positions do. */
            void select(int position) {
                this.selected = position;
                // Redraws the rows so getView can move the check mark to the new selection.
                notifyDataSetChanged();
            }

            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                // The single-choice layout's root is a CheckedTextView, which is why the cast to
                // Checkable holds.
                View view = super.getView(position, convertView, parent);
                ((android.widget.Checkable) view).setChecked(position + headerCount() == this.selected);
                return view;
            }
        }

        final android.app.Dialog dialog;
        final java.util.List<String> items;
        final BankAdapter adapter;
        final IndexSelectListener listener;
        int selected = -1;

        BankPicker(Context context, String title, java.util.List<String> items, IndexSelectListener listener) {
            this.items = items;
            this.listener = listener;
            this.adapter = new BankAdapter(context, items);
            android.widget.ListView list = new android.widget.ListView(context);
            TextView header = new TextView(context);
            header.setText(title);
            // The header is not selectable, and it shifts every bank one position down in the
            // list's own numbering.
            list.addHeaderView(header, null, false);
            list.setAdapter(this.adapter);
            list.setOnItemClickListener(new ItemClickListener2(this));
            this.dialog = new android.app.Dialog(context);
            this.dialog.setContentView(list);
        }
    }

    /** The bank at index of the session's channel list becomes the chosen one. */
    static void selectIndex(NoCardPayView view, int index) {
        // With no channel list the chosen bank and its name stay as they were.
        if (view.state.channelList == null) {
            return;
        }
        // optJSONObject gives null when the index is out of range or the entry is not an object.
        view.state.bankJson = view.state.channelList.optJSONObject(index);
        view.state.bankName = com.unionpay.mobile.android.utils.JsonUtil.getString(view.state.bankJson, "name");
    }

    static void reportEvent(Context context, String event) {
        // The context is not used; the event is only logged under the "uppay" tag.
        com.unionpay.mobile.android.utils.LogUtil.log("uppay", event);
    }
}
