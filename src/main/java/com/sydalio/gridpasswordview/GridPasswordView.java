/*
 * Password entry shown as a row of cells. A 1×1 EditText takes the keyboard input, and a
 * LengthFilter caps it at passwordLength. Every text change runs refresh, which copies each
 * character into its cell, masked unless passwordVisible is set. The watcher then reports the text
 * to the listener and, when the text reaches full length, also reports the input as finished.
 * Clicking the row focuses the hidden field and asks for the soft keyboard. setPassword and clear
 * also go through the EditText, so they fire the same listener calls as typing.
 */
package com.sydalio.gridpasswordview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;

/**
 * A row of gpvPasswordLength cells (default 6) over one hidden input. Each typed character shows
 * in the next cell, masked unless made visible; filling the last cell finishes the input.
 */
public class GridPasswordView extends LinearLayout implements PasswordView {

    /**
     * Read once from gpvPasswordLength (default 6); it sizes both the cell array and the input's
     * length filter.
     */
    private final int passwordLength;
    private final EditText inputView;
    private final TextView[] cells;
    private final MaskTransformation maskTransformation = new MaskTransformation("●");
    private boolean passwordVisible;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GridPasswordView);
        passwordLength = a.getInt(R.styleable.GridPasswordView_gpvPasswordLength, 6);
        // This is an index into PasswordType.values(), so a value past the last constant makes
        // values()[type] throw during construction.
        int type = a.getInt(R.styleable.GridPasswordView_gpvPasswordType, 0);
        a.recycle();

        inputView = new EditText(context);
        // The filter rejects characters beyond passwordLength, so the text never holds more
        // characters than there are cells.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordLength)});
        inputView.setCursorVisible(false);
        // At 1×1 the real field stays in the layout and can take focus, while the cells take the
        // visible space.
        addView(inputView, new LayoutParams(1, 1));
        cells = new TextView[passwordLength];
        for (int i = 0; i < passwordLength; i++) {
            cells[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.gpv_cell, this, false);
            cells[i].setGravity(Gravity.CENTER);
            // Width 0 with weight 1 splits the row evenly among the cells.
            addView(cells[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Set before the watcher is attached; this changes only the input type, not the text.
        setPasswordType(PasswordType.values()[type]);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refresh();
                String password = s.toString();
                if (listener != null) {
                    listener.onTextChanged(password);
                    // The filter caps the length, so this fires each time the text returns to full
                    // length. For example, deleting the sixth character and typing it again
                    // reports finish a second time.
                    if (password.length() == passwordLength) {
                        listener.onInputFinish(password);
                    }
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // The first refresh blanks every cell and applies the current mask state.
        refresh();
    }

    @Override
    public void clear() {
        // Emptying the text goes through the watcher, so the listener receives onTextChanged("").
        inputView.setText("");
    }

    @Override
    public void setPasswordType(PasswordType type) {
        // TEXT, TEXTVISIBLE and TEXTWEB choose text password variants; every other PasswordType
        // gets a numeric password keyboard.
        switch (type) {
            case TEXT:
                inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case TEXTVISIBLE:
                inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case TEXTWEB:
                inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                break;
            default:
                inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
        }
    }

    @Override
    public void setPasswordVisibility(boolean visible) {
        // This affects only how the cells draw; the hidden field's input type stays as
        // setPasswordType left it.
        passwordVisible = visible;
        refresh();
    }

    @Override
    public void setPassword(String password) {
        inputView.setText(password);
    }

    @Override
    public String getPassWord() {
        return inputView.getText().toString();
    }

    @Override
    public void refresh() {
        String password = getPassWord();
        for (int i = 0; i < passwordLength; i++) {
            // A null transformation shows the plain character; otherwise maskTransformation draws
            // each cell masked.
            cells[i].setTransformationMethod(passwordVisible ? null : maskTransformation);
            // Cells past the typed length are blanked. For example, with "12" and six cells, cells
            // 2 to 5 show "".
            cells[i].setText(i < password.length() ? String.valueOf(password.charAt(i)) : "");
        }
    }

    @Override
    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public interface OnPasswordChangedListener {
        void onTextChanged(String password);

        void onInputFinish(String password);
    }
}
