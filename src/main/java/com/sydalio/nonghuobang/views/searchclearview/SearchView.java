/*
 * Inflates the search bar into itself and wires its parts. The back icon goes to an
 * OnBackClickListener; the search button and the keyboard's search action both run search(). A
 * text watcher keeps the clear icon in step with the input. The clear icon only empties the field,
 * and that text change hides the icon and fires onClear, so clearing by typing and by icon take
 * one path. Each handler checks its listener for null when it runs, so listeners can be set at any
 * time.
 */
package com.sydalio.nonghuobang.views.searchclearview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;

/**
 * Search bar: back icon, input with a clear icon, and a search button (or the keyboard's search
 * key).
 */
public class SearchView extends LinearLayout {

    private final EditText input;
    private final View clearView;
    private OnBackClickListener backListener;
    private OnSearchListener searchListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true places the layout inside this LinearLayout, which the findViewById
        // calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.view_search_clear, this, true);
        input = (EditText) findViewById(R.id.et_search_input);
        clearView = findViewById(R.id.iv_search_clear);
        clearView.setVisibility(GONE);
        findViewById(R.id.iv_search_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backListener != null) {
                    backListener.onBackClick();
                }
            }
        });
        clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The watcher below then hides the icon and calls onClear.
                input.setText("");
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    // Only the search action is consumed; other actions keep their default
                    // handling.
                    return true;
                }
                return false;
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearView.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                // Fires on any change that leaves the field empty, including setStringText(""),
                // not just user edits.
                if (s.length() == 0 && searchListener != null) {
                    searchListener.onClear();
                }
            }
        });
    }

    private void search() {
        // Input of only spaces trims to empty and is not reported.
        String text = input.getText().toString().trim();
        if (text.length() > 0 && searchListener != null) {
            searchListener.onSearch(text);
        }
    }

    public void setOnClickBack(OnBackClickListener listener) {
        this.backListener = listener;
    }

    public void setOnClickSearch(OnSearchListener listener) {
        this.searchListener = listener;
    }

    public void setStringText(String text) {
        input.setText(text);
        // Puts the cursor at the end so typing continues after the set text.
        input.setSelection(input.getText().length());
    }
}
