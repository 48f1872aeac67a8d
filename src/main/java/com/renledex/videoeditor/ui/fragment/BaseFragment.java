/*
 * Base fragment that inflates its layout once, keeps that root view when its view is recreated,
 * and binds it with ButterKnife each time. Data loading goes through lazyLoadData. In lazy mode it
 * runs once per instance, the first time the fragment both has a view and is visible to the user,
 * whether that happens in onActivityCreated or in setUserVisibleHint. With isLazyLoad off it runs
 * on every onActivityCreated.
 */
package com.renledex.videoeditor.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<T> extends Fragment {

    protected Activity activity;
    private View rootView;
    Unbinder unbinder;
    /**
     * Set once the lazy load has run and never reset, so a lazy fragment loads at most once per
     * instance.
     */
    private boolean isDataLoaded = false;
    protected boolean isLazyLoad = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if(rootView == null){
            rootView = inflater.inflate(getLayoutId(), null);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
        }else{
            ViewGroup vg = (ViewGroup) rootView.getParent();
            if(vg != null)
                vg.removeView(rootView);

            // The reused root view is bound again because onDestroyView unbinds it, which clears
            // the bound fields.
            unbinder = ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // lazy fragments load once while visible; others load right away
        if (isLazyLoad) {
            if (getUserVisibleHint() && rootView != null && !isDataLoaded) {
                isDataLoaded = true;
                lazyLoadData();
            }
        } else {
            lazyLoadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Covers the case where the visible hint turns true after onActivityCreated has run. super
        // stores the hint before lazyLoadData, so getUserVisibleHint already returns true inside
        // it.
        if (isLazyLoad && isVisibleToUser && isVisible() && rootView != null && !isDataLoaded) {
            super.setUserVisibleHint(isVisibleToUser);
            isDataLoaded = true;
            lazyLoadData();
        } else {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void lazyLoadData();

    protected abstract void initView();
}
