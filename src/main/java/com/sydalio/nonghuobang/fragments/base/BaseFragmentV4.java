package com.sydalio.nonghuobang.fragments.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sydalio.nonghuobang.activities.base.ActivityNavigator;
import com.sydalio.nonghuobang.interfaces.FragmentCallbacks;
import com.sydalio.nonghuobang.utils.StatusBarUtil;

/**
 * Base fragment that inflates its content view once and loads its data lazily
 * when the view exists and the fragment is visible to the user.
 */
public abstract class BaseFragmentV4 extends Fragment implements FragmentCallbacks {
    @Override
    public Context getContext() {
        // Hands out the host activity instead of the framework context, so this is null while the
        // fragment is detached.
        return getHostActivity();
    }

    private String name;

    private int type;
    /**
     * set once the content view has been created in {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     */
    protected boolean viewCreated;
    /**
     * whether the fragment is currently visible to the user
     */
    protected boolean visibleToUser;


    /**
     * The content rootView, inflated from {@link #getLayoutId()} unless {@link #getRootView()} supplies one.
     */
    protected View rootView = null;

    /**
     * the host Activity of the Fragment
     */
    protected Activity hostActivity = null;

    /**
     * The  Log tag
     */
    protected final String logTag = getClass().getSimpleName();

    /**
     * should load data
     */
    protected boolean needsLoad = true;

    protected ActivityNavigator loadingHelper = null;

    /**
     * Creates the content view only once; subclasses set it up in {@link #initArguments(Bundle)} and
     * {@link #initView(View, Bundle)}.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(logTag, "BaseFragmentV4_-->onCreateView()");
        // rootView survives onDestroyView, so inflating, binding, initView and onViewInitialized
        // run only on the first call; later calls reuse the same view.
        if (rootView == null) {
            initArguments(getArguments());
            View contentView = getRootView();

            if (contentView == null) {
                // Only the inflated path sets this; a view supplied by getRootView keeps whatever
                // needsLoad already holds.
                needsLoad = true;//only need to load need data when contentViews are created

                rootView = inflater.inflate(getLayoutId(), container, false);
            } else {
                rootView = contentView;
            }

            ButterKnife.bind(this, rootView);

            this.loadingHelper = new ActivityNavigator(getActivity());


            initView(rootView, savedInstanceState);
            // Must be set before tryLazyLoad below, or a fragment that is already visible would
            // not load until its visibility changed again.
            this.viewCreated = true;
            onViewInitialized(getActivity());

            tryLazyLoad();
        }
        // The cached view can still sit in the container from an earlier creation, and a view with
        // a parent cannot be added again.
        ViewGroup rootParent = (ViewGroup) rootView.getParent();
        if (rootParent != null) {
            rootParent.removeView(rootView);
        }

        return rootView;
    }

    protected void tryLazyLoad() {
        // Runs the load once, when the last of "view created" and "visible" becomes true.
        // needsLoad is cleared before the hook so a nested call does nothing.
        if (viewCreated && visibleToUser && needsLoad) //if it needs to load
        {
            needsLoad = false;
            // onDetach2 is the hook that receives the lazy load.
            onDetach2(getActivity());
        }
    }

    /**
     * Tracks visibility when the fragment is used inside a pager.
     *
     * @param isVisibleToUser whether the fragment's UI is visible to the user
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can arrive before onCreateView. In that case only visibleToUser is recorded, and
        // tryLazyLoad waits until the view exists.
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            //do visible
            this.visibleToUser = true;
            onVisible();
        } else //do invisible
        {
            this.visibleToUser = false;
            onInvisible();
        }
        ;
    }

    /**
     * Tracks visibility when the fragment is shown or hidden by a transaction.
     *
     * @param hidden whether the fragment is now hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Covers show and hide transactions, which do not call setUserVisibleHint.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //do visible
            this.visibleToUser = true;
            onVisible();
        } else // do invisible
        {
            this.visibleToUser = false;
            onInvisible();
        }
    }

    //设置状态栏颜色
    public void setStatusBarTint(boolean b) {
        if (b){
            StatusBarUtil.setTint(getActivity(),true);
        }else {
            StatusBarUtil.setTint(getActivity(),false);
        }
    }

    /**
     * is called when the Fragment becomes visible to the user
     */
    protected void onVisible() {
        tryLazyLoad();
    }

    /**
     * is called when the Fragment becomes invisible to the user
     */
    protected void onInvisible() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d(logTag, "BaseFragmentV4_-->onActivityCreated()");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d(logTag, "BaseFragmentV4_-->onSaveInstanceState()");
        super.onSaveInstanceState(outState);


    }

    @Override
    public void onStart() {
        Log.d(logTag, "BaseFragmentV4_-->onStart()");
        super.onStart();
    }

    @Override
    public void onResume()
    {
        Log.d(logTag, "BaseFragmentV4_-->onResume()");
        super.onResume();
    }

    @Override
    public void onPause()
    {
        Log.d(logTag, "BaseFragmentV4_-->onPause()");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.d(logTag, "BaseFragmentV4_-->onStop()");


        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.d(logTag, "BaseFragmentV4_-->onDestroy()");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        Log.d(logTag, "BaseFragmentV4_-->onDetach()");
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view so the next onCreateView can return it to a new container.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void initArguments(Bundle arguments) {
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

    /**
     * Returns the activity this fragment is attached to.
     */
    public Activity getHostActivity() {
        return getActivity();
    }


    public void setNameAndType(String names, int types) {
        this.name = names;
        this.type = types;
    }


    public String getName2() {
        return name;
    }

    public int getType2() {
        return type;
    }

}
