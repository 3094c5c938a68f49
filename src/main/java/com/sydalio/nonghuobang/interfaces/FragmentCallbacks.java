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

    /**
     * Unlike the platform's no-argument onDetach, this one is handed the context.
     */
    void onDetach(Context context);

}
