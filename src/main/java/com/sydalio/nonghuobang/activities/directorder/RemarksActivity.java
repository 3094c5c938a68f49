/*
 * Lets the user type a free-text remark and hands it back to the calling screen as an activity
 * result. initView preloads any "REMARK" extra into the EditText and wires the delete icon to
 * clear the text. It also shows or hides that icon on each text change. On the keyboard's Done
 * action it hides the keyboard and returns the trimmed text under the same "REMARK" key with
 * RESULT_OK before finishing. The bound view fields must be set before initView runs.
 */
package com.sydalio.nonghuobang.activities.directorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.utils.LogUtils;

public class RemarksActivity extends BaseActivity {
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @Override
    public int getLayoutId() {
        return R.layout.activity_remarks;
    }

    @Override
    public void initView(View rootView) {
        setStatusBarTransparent();
        String remarks = getIntent().getStringExtra("REMARK");
        // A null or empty extra leaves the field as the layout defines it. The TextWatcher is
        // added only after this setText, so the preload does not change the delete icon's
        // visibility.
        if (!TextUtils.isEmpty(remarks)) {
            editRemark.setText(remarks);
        }
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the Editable fires onTextChanged with empty text, which hides this same
                // icon.
                editRemark.getText().clear();
            }
        });
        editRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtils.debug("s:" + charSequence);
                // The icon is visible only while at least one character is present, including
                // spaces.
                if (charSequence == null || charSequence.length() == 0) {
                    ivDelete.setVisibility(View.GONE);
                }
                else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editRemark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only Done is consumed; returning false for any other action lets the default
                // editor handling run.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) editRemark.getContext()
                            .getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Trimming turns "  note  " into "note"; a text of only spaces becomes "" and
                    // is still returned.
                    String content = editRemark.getText().toString().trim();
                    saveRemark(content);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * The text comes from toString, so content is non-null here and the result is always set
     * before finish.
     */
    private void saveRemark(String content) {
        if (content != null) {
            setResult(RESULT_OK, new Intent().putExtra("REMARK", content));
            finish();
        }
    }

    @Override
    public void initData(Context mContext, Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after the base onCreate.
        ButterKnife.bind(this);
    }
}
