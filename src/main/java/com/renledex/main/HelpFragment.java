/*
 * Help tab fragment that returns 0 as its layout id and leaves the view setup and data loading
 * hooks of BaseFragment empty.
 */
package com.renledex.main;

import com.renledex.videoeditor.ui.fragment.BaseFragment;

public class HelpFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void lazyLoadData() {

    }
}
