/*
 * Handles touch and click on the popup's submit button. The touch listener swaps the button's
 * rounded background between a pressed drawable and a released drawable. The click listener
 * rebuilds the selected ids from the filter list and saves the whole list as JSON under
 * "<categoryKey>_fixed". It then returns the ids and the search text to the target fragment and
 * dismisses the popup. Both listeners are created once in the constructor and reached through the
 * getters.
 */
package com.welnetix.features.category.popup;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.welnetix.applications.GsonProvider;
import com.welnetix.features.category.modules.PopupCategoryBaseVariable;
import com.welnetix.global_helper.DrawableHelper;
import com.torbeza.model.FilterModel.FilterModel;
import com.torbeza.utilities.SharePreferences;
import com.velvedex.SpnConfig;

public class PopupCategoryListeners {
    /*
     * Variables
	 */

    private ButtonTouchListener loader;
    private SubmitClickListener submitListener;
    private PopupCategoryBaseVariable popup = null;

    /*
     * Constructor
	 */

    public PopupCategoryListeners(PopupCategoryBaseVariable popup) {
        this.popup = popup;
        loader = new ButtonTouchListener();
        submitListener = new SubmitClickListener();
    }

    /*
     * Listeners
	 */

    public class ButtonTouchListener implements View.OnTouchListener {

        @Override
        @TargetApi(16)
        public boolean onTouch(View v, MotionEvent event) {
            // Reacts only to the submit button. ACTION_UP gets the drawable built from config int
            // 6. Every other action, including DOWN and MOVE, gets the compact drawable built from
            // config int 7.
            if (v.equals(popup.getSubmitButton())) {
                // Swap background between released and pressed state
                v.setBackgroundDrawable((event.getAction() == MotionEvent.ACTION_UP ? DrawableHelper.createRoundedDrawable(SpnConfig.getInstance().getIntValue(6)) : DrawableHelper.createRoundedDrawableCompact(SpnConfig.getInstance().getIntValue(7))));

            }

            // Indicates that further actions can be handled
            return false;
        }
    }

    public class SubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Handle when user click on submit
            if (v.equals(popup.getSubmitButton())) {
                // Clear selected ids
                popup.getSelectedIds().clear();

                Intent i = new Intent();

                // Collect selected ids
                for (FilterModel filter : popup.getFilterModels()) {
                    // isSelect is a string, and only the exact value "true" counts as selected.
                    // For example, three entries marked "true", "false", "true" give two ids.
                    if (filter.isSelect().equals("true")) {
                        popup.getSelectedIds().add(filter.getId());
                        // Copies the entry into a fresh currentFilter. The copies are not added
                        // back to filterModels, so the list that gets saved is the original one.
                        popup.setCurrentFilter(new FilterModel());

                        popup.getCurrentFilter().setId(filter.getId());
                        popup.getCurrentFilter().setName(filter.getName());
                        popup.getCurrentFilter().setIsSelect("true");
                    } else {
                        popup.setCurrentFilter(new FilterModel());

                        popup.getCurrentFilter().setId(filter.getId());
                        popup.getCurrentFilter().setName(filter.getName());
                        popup.getCurrentFilter().setIsSelect("false");
                    }
                }

                // The loader later reads this JSON back by the keys mId, mName and mIsSelect, so
                // the serialised form of FilterModel has to keep those names.
                String filterJsonString = GsonProvider.getInstance().getGson().create().toJson(popup.getFilterModels());
                // Uses the same key that PopupCategoryLoader checks, so the next time the popup
                // loads it restores these selections instead of rebuilding the list from the
                // server data.
                SharePreferences.getInstance(popup.getContext()).putString(popup.getCategoryKey() + "_fixed", filterJsonString);

                // If nothing is marked "true", an empty list is sent, not a missing extra.
                i.putStringArrayListExtra("popup_category_obj", popup.getSelectedIds());
                i.putExtra("popup_category_search_str", popup.getSearchText().getText().toString());
                // Delivers the result by calling the target fragment's onActivityResult directly.
                // This requires a target fragment set before showing, and the same request code is
                // passed back.
                popup.getTargetFragment().onActivityResult(popup.getTargetRequestCode(), Activity.RESULT_OK, i);
                // Dismissal comes after delivery, so the target already has the result when the
                // popup closes.
                popup.dismiss();
            }
        }
    }

    public ButtonTouchListener getLoader() {
        return loader;
    }

    public SubmitClickListener getSubmitListener() {
        return submitListener;
    }
}
