/*
 * Builds the result screen: a tinted header with a bold centered title taken from state.detail
 * over a divider strip, a padded body showing state.nextStep, and a done button at the bottom.
 * onBackPressed calls onConfirm, which stores "success" as the plugin host's result and closes the
 * view. onResult reads the "open_rules" array from a reply and switches to page 10 when it has
 * entries, otherwise it shows error 2. The constructor creates the container and its content
 * before initViews and buildLayout run.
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
import com.unionpay.mobile.android.strings.UiStrings;
import com.unionpay.mobile.android.utils.ColorUtils;
import com.unionpay.mobile.android.utils.JsonUtil;
import com.unionpay.mobile.android.widgets.ActionWidget;

import org.json.JSONObject;

public final class ResultView extends BaseView {
    private TextView button;
    private View.OnClickListener clickListener;
    
    public ResultView(Context context) {
        super(context);
        this.button = null;
        // Created before buildLayout so the done button can be given it.
        this.clickListener = new ConfirmClickListener(this);
        this.type = 11;
        // The container must exist before addContent, which adds the action widget to it.
        this.container = this.createContainer();
        this.addContent();
        // buildLayout runs last, after the container, its widget and the base views are set up.
        super.initViews();
        this.buildLayout();
    }
    
    /**
     * The back key also ends here, so leaving the screen that way still reports "success".
     */
    final void onConfirm() {
        this.state.pluginHost.resultJson = "success";
        this.close();
        return;
    }
    
    @Override
    protected final void addContent() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The widget's title is the session state's hint text.
        ActionWidget widget = new ActionWidget(this.getContext(), this.state.hint, this);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.container.addView(widget, params);
        return;
    }
    
    @Override
    protected final void buildLayout() {
        int padding = DisplayDimens.paddingMedium;
        LinearLayout header = new LinearLayout(this.context);
        header.setBackgroundColor(-1114114);
        // The header stacks the title above the divider.
        header.setOrientation(LinearLayout.VERTICAL);
        // Only top and bottom padding; the header spans the full width.
        header.setPadding(0, padding, 0, padding);
        // The id lets the body be placed BELOW the header.
        header.setId(header.hashCode());
        TextView title = new TextView(this.context);
        title.setText(this.state.detail);
        // These text sizes are fixed values, not taken from TextSizes.
        title.setTextSize(24f);
        title.setTextColor(-15365480);
        // Fake bold is used instead of a bold typeface.
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.getPaint().setFakeBoldText(true);
        header.addView(title);
        // A thin colored strip under the title serves as the divider.
        LinearLayout divider = new LinearLayout(this.context);
        divider.setOrientation(LinearLayout.HORIZONTAL);
        divider.setBackgroundColor(-6958338);
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
        dividerParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        dividerParams.topMargin = DisplayDimens.paddingMedium;
        dividerParams.bottomMargin = DisplayDimens.paddingMedium;
        header.addView(divider);
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The header is pinned to the top of the content.
        headerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        this.content.addView(header, headerParams);
        LinearLayout body = new LinearLayout(this.context);
        body.setPadding(padding, padding, padding, padding);
        body.setOrientation(LinearLayout.VERTICAL);
        // The id lets the done button be placed below the body.
        body.setId(body.hashCode());
        RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyParams.addRule(RelativeLayout.BELOW, header.getId());
        this.content.addView(body, bodyParams);
        TextView nextStepView = new TextView(this.context);
        nextStepView.setTextSize(18f);
        nextStepView.setText(this.state.nextStep);
        nextStepView.setTextColor(-10066330);
        nextStepView.setGravity(Gravity.LEFT);
        body.addView(nextStepView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.button = new TextView(this.context);
        this.button.setText(UiStrings.instance.doneButtonText);
        this.button.setTextSize(22f);
        // The text color follows the button's pressed and enabled states through a color state
        // list.
        this.button.setTextColor(ColorUtils.createStateList(-1, -730710, -730710, -6745));
        this.button.setGravity(Gravity.CENTER);
        this.button.setOnClickListener(this.clickListener);
        this.button.setBackgroundDrawable(this.imageLoader.getDrawable(2008));
        // The button is placed below the body and aligned to the content's bottom edge, with small
        // gaps above and below and medium side margins.
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayDimens.heightRow);
        buttonParams.addRule(RelativeLayout.BELOW, body.getId());
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        buttonParams.bottomMargin = DisplayDimens.gapSmall;
        buttonParams.topMargin = DisplayDimens.gapSmall;
        buttonParams.leftMargin = DisplayDimens.paddingMedium;
        buttonParams.rightMargin = DisplayDimens.paddingMedium;
        this.content.addView(this.button, buttonParams);
        return;
    }
    
    @Override
    public final void onBackPressed() {
        this.onConfirm();
        return;
    }
    
    @Override
    public final void onResult(JSONObject result) {
        // The timer is stopped before the reply is checked, on both paths.
        this.stopTimer();
        this.state.strictList = JsonUtil.getArray(result, "open_rules");
        // A missing array and an empty array both give error 2; one or more rules lead to page 10.
        if ((this.state.strictList == null) || (this.state.strictList.length() <= 0)) {
            this.showError(2);
            return;
        }
        else {
            this.switchTo(10);
            return;
        }
    }
}
