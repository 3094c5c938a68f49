package com.sydalio.nonghuobang.interfaces;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface FragmentCallbacks {
    void onAttach(Context context);

    void onCreate(Bundle savedInstanceState);

    int getLayoutId();

    View getRootView();

    void onViewCreated(View view, Bundle savedInstanceState);

    void initArguments(Bundle arguments);

    void initView(View view, Bundle savedInstanceState);

    void onViewInitialized(Context context);

    /**
     * The lazy load: called once when the view exists and the fragment is visible.
     */
    void onDetach2(Context context);

}
