/*
 * Turns a category response into the popup's filter list. CategoryRequestCallback parses the JSON
 * into a CategoryModel, and when error_code is "0" it calls applyCategories. That method fills
 * filterModels from the JSON saved under "<categoryKey>_fixed" when one is stored. Otherwise it
 * builds the list from the server categories with every entry selected, then saves it. Either way
 * it tags the filter background with the joined ids and attaches a new CategoryFilterAdapter over
 * the list. showList and showEmpty switch between the recycler view and the no-category text.
 */
package com.welnetix.features.category.popup;

import android.view.View;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.welnetix.applications.GsonProvider;
import com.welnetix.features.category.adapter.CategoryFilterAdapter;
import com.welnetix.features.category.modules.PopupCategoryBaseVariable;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.ListIdJoiner;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.FilterModel.FilterModel;
import com.torbeza.model.category.CategoryModel;
import com.torbeza.model.category.CategoryResultModel;
import com.torbeza.utilities.SharePreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopupCategoryLoader {
    /*
     * Variables
	 */

    private CategoryRequestCallback callback;
    private PopupCategoryBaseVariable popup = null;

    /*
     * Constructor
	 */

    public PopupCategoryLoader(PopupCategoryBaseVariable popup)
    {
        this.popup = popup;
        callback = new CategoryRequestCallback();
    }

    /*
     * Functions
	 */

    private void applyCategories(CategoryModel model) {
        // Clears first, so a second response replaces the entries instead of appending duplicates.
        popup.getFilterModels().clear();

        // Check if model object has empty list or not
        // If not, display all list of category given
        if (model.getCategoryList().size() > 0) {
            // Display list
            showList();

            // Use saved filter data when it is not an empty list
            if (SharePreferences.getInstance(ContextHolder.getInstance().getContext()).getString(popup.getCategoryKey() + "_fixed").length() > 2) {
                // The length check above needs more than 2 characters. A saved "[]" (length 2)
                // therefore falls through to rebuilding from the server list, while any non-empty
                // array is parsed here. When it is parsed, the stored entries fully replace the
                // server categories.
                try {
                    JSONArray jsonArray = new JSONArray(SharePreferences.getInstance(ContextHolder.getInstance().getContext()).getString(popup.getCategoryKey() + "_fixed"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // Each stored object becomes a new FilterModel. The keys must match the
                        // JSON written in the else branch below and by the submit listener.
                        popup.setCurrentFilter(new FilterModel());
                        popup.getCurrentFilter().setId(jsonObject.getString("mId"));
                        popup.getCurrentFilter().setName(jsonObject.getString("mName"));
                        popup.getCurrentFilter().setIsSelect(jsonObject.getString("mIsSelect"));
                        popup.getFilterModels().add(popup.getCurrentFilter());
                    }
                } catch (JSONException e) {
                    // Malformed JSON stops the loop at the bad element. Entries added before it
                    // stay, and the code still goes on to tag the background and set the adapter
                    // with that partial list.
                    e.printStackTrace();
                }
            } else {
                // First load for this key: every category starts selected ("true") and its name is
                // passed through LanguageHelper.
                for (int i = 0; i < model.getCategoryList().size(); i++) {
                    // Add category info into custom object
                    popup.setCurrentFilter(new FilterModel());
                    popup.getCurrentFilter().setId(model.getCategoryList().get(i).getId());
                    popup.getCurrentFilter().setName(LanguageHelper.getLocalizedName(model.getCategoryList().get(i).getName()));
                    popup.getCurrentFilter().setIsSelect("true");
                    popup.getFilterModels().add(popup.getCurrentFilter());
                }

                // Saving here means later loads take the saved branch. This keeps the user's
                // selections across openings until submit overwrites them.
                String filterJsonString = GsonProvider.getInstance().getGson().create().toJson(popup.getFilterModels());
                SharePreferences.getInstance(ContextHolder.getInstance().getContext()).putString(popup.getCategoryKey() + "_fixed", filterJsonString);
            }

            // Store joined filter ids as tag
            popup.getFilterBackground().setTag(ListIdJoiner.joinFilterIds(popup.getFilterModels()));

            // Prepare adapter and attach to list
            CategoryFilterAdapter adapter = new CategoryFilterAdapter(ContextHolder.getInstance().getContext(), popup.getFilterModels());
            // A new adapter is built on every successful response and wraps the live filterModels
            // list.
            popup.getCategoryRecyclerView().setAdapter(adapter);
        } else {
            // Show empty message
            showEmpty();
        }
    }

    /**
     * The list and the empty message are kept mutually exclusive, with one VISIBLE and the other
     * GONE.
     */
    private void showList() {
        popup.getNoCategoryText().setVisibility(View.GONE);
        popup.getCategoryRecyclerView().setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        popup.getNoCategoryText().setVisibility(View.VISIBLE);
        popup.getCategoryRecyclerView().setVisibility(View.GONE);
    }

    /*
     * Listeners
	 */

    public class CategoryRequestCallback implements HttpCallback {

        @Override
        public void onError(int statusCode, HttpResponse tag, Exception error) {
            // Only status 1002 switches to the empty message. Any other error code, and every
            // onFailure, leaves the current views unchanged.
            if (statusCode == 1002) {
                showEmpty();
            }
        }

        @Override
        public void onFailure(HttpResponse tag, int statusCode, Exception error) {
        }

        @Override
        public void onResponse(int statusCode, HttpResponse tag, String content) {
            // Parse returned category
            CategoryModel model = GsonProvider.getInstance().getGson().create().fromJson(content, CategoryModel.class);

            // Check if status code is successful or not
            if (model.getError_code().equals("0")) {
                // Any error_code other than "0" leaves the list and the visibility as they were.
                applyCategories(model);
            }
        }

    }

    public CategoryRequestCallback getCallback() {
        return callback;
    }
}
