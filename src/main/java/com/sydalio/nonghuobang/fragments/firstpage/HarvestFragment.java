/*
 * Displays the static fragment_harvest layout through BaseFragmentV4's getLayoutId hook.
 * getRootView returns null, and initArguments, initView, onViewInitialized and onDetach2 have
 * empty bodies, so the fragment keeps no state and makes no requests.
 */
package com.sydalio.nonghuobang.fragments.firstpage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.fragments.base.BaseFragmentV4;

public class HarvestFragment extends BaseFragmentV4 {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_harvest;
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onViewInitialized(Context context) {
    }


    @Override
    public void onDetach2(Context context) {
    }
}
