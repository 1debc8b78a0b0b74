package com.welnetix.features.category;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.category.modules.PopupCategoryBaseVariable;
import com.welnetix.features.category.popup.PopupCategoryHolder;
import com.welnetix.global_helper.DrawableHelper;
import com.welnetix.global_helper.RequestHelper;
import com.torbeza.generateUrl.ListManager;
import com.velvedex.SpnConfig;

/**
 * The category and keyword filter popup of a list page (BaseActivity.showCategoryDialog): loads
 * the categories of the page's applayout, and on submit hands the target fragment the chosen ids
 * ("popup_category_obj") and the keyword ("popup_category_search_str").
 */
public class CategoryDialogFragment extends PopupCategoryBaseVariable {

    /** @param applayoutId the list page's applayout id; it also keys the saved choice */
    public static CategoryDialogFragment newInstance(String applayoutId) {
        // The id travels in the arguments, which the framework keeps when it recreates the
        // fragment, so onCreateView can always read it back.
        CategoryDialogFragment dialog = new CategoryDialogFragment();
        Bundle args = new Bundle();
        args.putString("applayout_id", applayoutId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.popup_category, container, false);
        // Injection must come first: mCategoryRecyclerView and mBtSubmit are null until it runs.
        ButterKnife.inject(this, view);
        // Set before the holder is made and before the category URL is built from it.
        categoryKey = getArguments().getString("applayout_id");
        holder = new PopupCategoryHolder(this);

        layoutManager = new LinearLayoutManager(getContext());
        mCategoryRecyclerView.setLayoutManager(layoutManager);

        mBtSubmit.setBackgroundDrawable(DrawableHelper.createRoundedDrawable(SpnConfig.getInstance().getIntValue(6)));
        mBtSubmit.setOnTouchListener(holder.getCallback().getLoader());
        mBtSubmit.setOnClickListener(holder.getCallback().getSubmitListener());

        // The same key picks the categories to load and keys the saved choice.
        String url = ListManager.getCategoryListurl(getContext(), categoryKey);
        RequestHelper.sendCachedRequest(getContext(), holder.getLoader().getCallback(), url, true, getClass(), 0, "none");
        return view;
    }
}
