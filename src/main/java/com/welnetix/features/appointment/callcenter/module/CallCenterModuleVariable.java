/*
 * Fragment base that holds the call-centre page's views and the presenters that drive them. The
 * views are filled by its ViewInjector. CallCenterPresenters reads the views through the getters
 * and updates them from its request callbacks.
 */
package com.welnetix.features.appointment.callcenter.module;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.appointment.callcenter.presenter.CallCenterPresenters;

import library.com.core23library.utilities.TextViewPlus;

/**
 * Views and presenters of the call-centre page; CallCenterFragment creates them.
 */
public class CallCenterModuleVariable extends BaseFragment {

    /**
     * The three injected fields are null before inject runs and again after reset. During those
     * times the getters return null.
     */
    @InjectView(R.id.call_center_recycler)
    protected RecyclerView callCenterRecycler;
    @InjectView(R.id.call_center_no_item)
    protected TextViewPlus callCenterNoItem;
    @InjectView(R.id.loadingview)
    protected ProgressBar loadingview;

    protected View view;
    /**
     * presenters is never assigned in this class, so getPresenters returns null until a subclass
     * sets it.
     */
    protected CallCenterPresenters presenters;

    public CallCenterPresenters getPresenters() {
        return presenters;
    }

    public RecyclerView getCallCenterRecycler() {
        return callCenterRecycler;
    }

    public TextViewPlus getCallCenterNoItem() {
        return callCenterNoItem;
    }

    public ProgressBar getLoadingView() {
        return loadingview;
    }
}
