/*
 * Presents two options and a back icon in a dialog that uses the ShareDialog style. Views are
 * bound and click handlers installed in onCreate. Picking an option reports it to the listener as
 * 1 or 2 and then closes the dialog.
 */
package com.sydalio.nonghuobang.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;

public class ChoiceDialog extends Dialog implements View.OnClickListener {

    private OnOptionSelectedListener listener;
    private TextView option1View;
    private TextView option2View;
    private ImageView backView;

    public ChoiceDialog(@NonNull Context context) {
        super(context, R.style.ShareDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_target);

        this.option1View = this.findViewById(R.id.tv_1);
        this.option2View = this.findViewById(R.id.tv_2);
        this.backView = this.findViewById(R.id.iv_back);

        option1View.setOnClickListener(this);
        option2View.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    public void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View p) {
        switch (p.getId()) {
            // Back closes the dialog without notifying the listener.
            case R.id.iv_back:
                this.dismiss();
                break;
            case R.id.tv_1:
                // With no listener set, tapping an option neither reports the choice nor closes
                // the dialog.
                if (this.listener != null) {
                    this.listener.onOptionSelected(1);
                    this.dismiss();
                }
                break;
            case R.id.tv_2:
                if (this.listener != null) {
                    this.listener.onOptionSelected(2);
                    this.dismiss();
                }
                break;
        }
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(int index);
    }
}
