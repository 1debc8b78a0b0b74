package com.welnetix.shoppening_list.controller;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.welnetix.applications.GsonProvider;
import com.welnetix.shoppening_list.ShoppeningListFragment;
import com.welnetix.utilities.ListIdJoiner;
import com.torbeza.model.brand.BrandModel;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.LocationList;

import java.util.List;

/**
 * Parses list and brand responses and moves the fragment into content, empty or alert state.
 */
public class ListCallbackHandler {
    private ListModel listModel;
    private ListCallback listCallback;
    private BrandCallback brandCallback;
    private ShoppeningListFragment fragment;


    public ListCallbackHandler(ShoppeningListFragment fragment) {
        this.fragment = fragment;
        listCallback = new ListCallback();
        brandCallback = new BrandCallback();
    }

    // assigns list properties as tags for further references
    private void applyModelTags(ListModel listModel) {
        fragment.getBackground().setTag(ListIdJoiner.joinShoppeningIds(listModel));
        fragment.getListFrameLayout().setTag(ListIdJoiner.joinCategoryPaths(listModel));
    }

    // dismiss the progress dialog
    private void dismissDialog() {
        if (fragment.getProgressDialog() != null && fragment.getProgressDialog().isShowing())
            fragment.getProgressDialog().dismiss();
    }

    private void notifyAdapter() {
        fragment.getModuleConfig().getViewController().refresh();
    }

    public ListCallback getListCallback() {
        return listCallback;
    }

    public BrandCallback getBrandCallback() {
        return brandCallback;
    }

    /**
     * Handles brand detail responses used by branch list pages.
     */
    public class BrandCallback implements HttpCallback {

        /**
         * Gets called when the connection finishes with success
         *
         * @param statusCode     http response status code
         * @param headerResponse header response object
         * @param response       the resulting string (with raw format)
         */
        @Override
        public void onResponse(int statusCode, HttpResponse headerResponse, String response) {
            // create gson from json
            BrandModel model;
            model = GsonProvider
                    .getInstance()
                    .getGson()
                    .create()
                    .fromJson(response, BrandModel.class);

            // Error code "0" means success; any other value shows an alert with the server's message.
            if (model.getError_code().equals("0")) {
                // if results size is bigger than zero
                if (model.getResults().size() > 0) {
                    // Results and location list must both be non-empty; otherwise the empty view
                    // is shown.
                    if (model.getBrandList().getLocation_list().size() > 0){
                        List<LocationList> locList = model.getBrandList().getLocation_list();
                        fragment.setLocations(locList);
                        notifyAdapter();
                    }
                    else
                        fragment.getModuleConfig().getViewController().showEmptyState();
                }
                // if there are no results
                else
                    fragment.getModuleConfig().getViewController().showEmptyState();
            } else
                fragment.showAlert(model.getError_msg());

            // Runs on every success path, so the spinner stops even after an alert.
            fragment.getModuleConfig().getViewController().hideLoading();
        }

        /**
         * Gets called when the connection stops with error
         *
         * @param statusCode     http response status code
         * @param headerResponse header response object
         * @param e              the error
         */
        @Override
        public void onError(int statusCode, HttpResponse headerResponse, Exception e) {
            fragment.getModuleConfig().getViewController().handleError(statusCode);
        }

        @Override
        public void onFailure(HttpResponse headers, int result, Exception e) {
            fragment.getModuleConfig().getViewController().handleError(result);
            fragment.getModuleConfig().getViewController().hideLoading();
        }
    }

    public class ListCallback implements HttpCallback {

        @Override
        public void onResponse(int result, HttpResponse headerResponse, String response) {
            // create gson from json
            listModel = GsonProvider
                    .getInstance()
                    .getGson()
                    .create()
                    .fromJson(response, ListModel.class);
            // The model is stored before the error check, so the fragment also keeps a model that
            // reports an error.
            fragment.setListModel(listModel);
            if (listModel.getErrorcode().equals("0")) {
                // if results size is bigger than zero
                if (listModel.getResultShoppening().size() > 0) {
                    fragment.getModuleConfig().getViewController().showContent();
                    notifyAdapter();
                }
                // if there are no results
                else
                    fragment.getModuleConfig().getViewController().showEmptyState();
                // Tags are set even for an empty result, as long as the error code is "0".
                applyModelTags(listModel);
            } else
                fragment.showAlert(listModel.getErrormsg());

            fragment.getModuleConfig().getViewController().hideLoading();
            // Closes the dialog opened after the category popup returns; without it that dialog
            // would stay up.
            dismissDialog();
        }

        @Override
        public void onError(int result, HttpResponse headerResponse, Exception e) {
            fragment.getModuleConfig().getViewController().handleError(result);
            dismissDialog();
        }

        @Override
        public void onFailure(HttpResponse headers, int result, Exception e) {
            fragment.getModuleConfig().getViewController().handleError(result);
            fragment.getModuleConfig().getViewController().hideLoading();
            dismissDialog();
        }
    }

}
