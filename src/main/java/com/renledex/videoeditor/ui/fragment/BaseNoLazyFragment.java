/*
 * Fragment base that turns off lazy loading, so lazyLoadData runs on each onActivityCreated
 * without waiting for visibility.
 */
package com.renledex.videoeditor.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class BaseNoLazyFragment<T> extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLazyLoad = false;
    }
}
