/*
 * Provides the two HTTP callbacks the product page uses, creating each once in the constructor and
 * returning them through getters. The product-load callback parses the JSON into a ProductModel
 * and stores it on the fragment. On error code "0" it runs loadProductPage, event tracking,
 * populateProductView, buildImageList, setupProductPager and trackScreen, in that order. The
 * cart-add callback parses a CartAddStatusModel and, on success, posts an EventBus event for the
 * cart component named in the page config loaded by loadProductPage. Both inner classes have
 * private constructors, so only this helper creates them.
 */
package com.welnetix.features.ecommerce.product.productpage;

import android.util.Log;
import android.view.View;

import de.greenrobot.event.EventBus;
import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.welnetix.applications.GsonProvider;
import com.welnetix.features.ecommerce.product.ProductDetailFragment;
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.structure.model.ListItem;
import com.welnetix.utilities.EventBusHelper;
import com.welnetix.utilities.HtmlUtils;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.product.ProductModel;
import com.torbeza.model.product.checkout.CartAddStatusModel;

public class NetworkHelper {

    ProductDetailFragment productPage;
    /**
     * Last parsed product response; the same object is also set on the fragment.
     */
    ProductModel productModel;
    CartAddCallback cartAddCallback;
    ProductLoadCallback productLoadCallback;
    private final String tag="NetworkHelper";

    public NetworkHelper(ProductDetailFragment productPage){

        this.productPage=productPage;
        this.productLoadCallback=new ProductLoadCallback();
        this.cartAddCallback=new CartAddCallback();
    }

    public class CartAddCallback implements HttpCallback {

        private CartAddCallback() {
        }

        @Override
        public void onFailure(HttpResponse httpResponse, int i, Exception e) {
        }
        @Override
        public void onError(int responseCode, HttpResponse httpResponse, Exception exception){
            // Hides progress and shows the exception's message; unlike a response with an error
            // code, this path leaves the add-to-cart button as it was.
            productPage.hideProgress();
            productPage.showAlert(exception.getMessage());
        }
        @Override
        public void onResponse(int responseCode, HttpResponse httpResponse, String data){
            try {
                productPage.hideProgress();
                CartAddStatusModel model=GsonProvider.getInstance().getGson().create().fromJson(data, CartAddStatusModel.class);
                // A success is only the string "0"; any other code shows the server's error_msg
                // instead.
                if (model.getError_code().equals("0")) {
                    // Posts to the default EventBus a ListItem built from the page config's cart
                    // component id; what follows is up to its subscribers.
                    EventBus.getDefault().post(new ListItem(productPage.getPageConfig().getMyPageConfig().myCartComponentId));
                }
                else{
                    productPage.showAlert(model.getError_msg());
                }
                // The add-to-cart button is enabled again on both success and error codes; a
                // parse exception enables it in the catch block instead.
                productPage.getBtAddToCart().setEnabled(true);
            } catch (Exception e) {
                // A parse failure or a null field lands here: the error is logged, the button is
                // re-enabled, and the exception text is shown.
                Log.e(tag,e.toString());
                productPage.getBtAddToCart().setEnabled(true);
                productPage.showAlert(e.toString());
            }
        }
    }
    /**
     * Reads the config key and page config, so loadProductPage must have run first.
     */
    private void populateProductView(){

        productPage.getNameTitle().setText(LanguageHelper.getLocalizedName(productPage.getProduct().getProductList().getName()));
        productPage.getBrandNameTitle().setText(productPage.getProduct().getProductList().getBrand_name());

        // Text colours are loaded for the page's config key before they are read back just below as
        // text colors.
        TextColorHelper.loadColors(productPage.getConfigKey());
        productPage.getNameTitle().setTextColor(TextColorHelper.getH1Color());
        productPage.getBrandNameTitle().setTextColor(TextColorHelper.getH2Color());

        try {

            // The description is localised, YouTube iframes are rewritten, and a style block built
            // from the body text colour is appended. The base URL points at the app's html assets,
            // so relative references resolve there. Any exception here is swallowed and leaves the
            // web view unchanged.
            productPage.getProductWebviewDetail().loadDataWithBaseURL("file:///android_asset/html/",
                    HtmlUtils.replaceYoutubeIframes(LanguageHelper.getLocalizedName(productPage.getProduct().getProductList().getDesc()))+
                            WebViewHelper.buildStyleHtml(productPage.getPageConfig().getMyPageConfig().textColorBody),"text/html", "UTF-8", null);
        }
        catch (Exception e){}

    }

    public class ProductLoadCallback implements HttpCallback {

        private ProductLoadCallback() {
        }

        @Override
        public void onFailure(HttpResponse httpResponse, int i, Exception e) {
        }

        @Override
        public void onError(int responseCode, HttpResponse httpResponse, Exception exception) {
            // Code 1002 with no product loaded shows the no-item view. With a product already
            // shown, the same code posts an update event with false. Every error hides the loading
            // bar.
            if (productPage.getProduct() == null && responseCode == 1002) {
                productPage.getRelativeNoItem().setVisibility(View.VISIBLE);
            } else if (responseCode == 1002) {
                EventBusHelper.postUpdateEvent(false);
            }
            productPage.getProgressBarLoading().setVisibility(View.GONE);
        }

        @Override
        public void onResponse(int responseCode, HttpResponse httpResponse, String data) {

            // The parsed model replaces the fragment's product before the code check, so the error
            // branch reads its message from the fragment.
            productModel = GsonProvider.getInstance().getGson().create().fromJson(data, ProductModel.class);
            productPage.setProduct(productModel);
            if (productModel.getError_code().equals("0")) {
                // Must run before populateProductView, which reads the config key and page config
                // it sets.
                productPage.getAdapter().getDrawerArrowHelper().loadProductPage();

                // Tracking sends the URL from getImagelistArr when the product has images, and an
                // empty string otherwise.
                if (productPage.getProduct().getProductList().getImage_list().size()>0){
                    productPage.trackEvent(productPage,
                            LanguageHelper.getLocalizedName(productPage.getProduct().getProductList().getName()),
                            LanguageHelper.getLocalizedName(productPage.getProduct().getProductList().getDesc()),
                            productPage.getProduct().getProductList().getImagelistArr().getUrl());
                }

                else {

                    productPage.trackEvent(productPage,
                            LanguageHelper.getLocalizedName(productPage.getProduct().getProductList().getName()),
                            LanguageHelper.getLocalizedName(productPage.getProduct().getProductList().getDesc()),"");
                }
                populateProductView();
                // The selections list is rebuilt here, before setupProductPager runs.
                productPage.getAdapter().getDrawerArrowHelper().buildImageList();
                productPage.setupProductPager();
                productPage.trackScreen();
            } else {
                productPage.showAlert(productPage.getProduct().getError_msg());
            }
            productPage.getProgressBarLoading().setVisibility(View.GONE);
        }
    }


    public CartAddCallback getCartAddCallback(){
        return cartAddCallback;
    }
    public ProductLoadCallback getProductLoadCallback(){
        return productLoadCallback;
    }


}
