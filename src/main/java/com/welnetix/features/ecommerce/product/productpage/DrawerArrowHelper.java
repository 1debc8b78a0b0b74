/*
 * Sets up the visual parts of the product page, keeping all state on the ProductDetailFragment it
 * holds. loadProductPage loads the page config for the product's layout id, sets the toolbar
 * title, and resolves four setting ids through SpnConfig: the background image URL, product code,
 * variant key and selected variant. buildImageList fills the fragment's selections with image
 * URLs, and updateImageCounter reads the same list. buildVariantSpinners adds one Spinner per
 * entry of the fragment's combinations list, and any selection change calls
 * ProductHelper.selectMatchingAtom. The image named by the selected-variant value from
 * loadProductPage then becomes the background of every spinner.
 */
package com.welnetix.features.ecommerce.product.productpage;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.features.ecommerce.product.ProductDetailFragment;
import com.welnetix.utilities.ImageHolder;
import com.torbeza.model.utilities.ImageUrlModel;
import com.velvedex.SpnConfig;

import java.util.ArrayList;
import java.util.List;

public class DrawerArrowHelper {

    /**
     * Fragment whose views, lists and config every method here reads and changes; this helper
     * keeps no state of its own beyond it.
     */
    ProductDetailFragment productPage;
    private final String tag="DrawerArrowHelper";

    public DrawerArrowHelper(ProductDetailFragment productPage){

        this.productPage=productPage;

    }

    /**
     * The config key must be built before loadPageConfig reads it back through getConfigKey, and
     * every later step reads the loaded page config. Any exception, such as a missing product or
     * config, is logged and stops the remaining steps, so the background image is then not
     * requested.
     */
    public void loadProductPage(){

        try {
            productPage.buildConfigKey("product_page", productPage.getProduct().getProductList().getApplayout_id());
            productPage.loadPageConfig(productPage.getConfigKey());
            productPage.getHelper().getHelper().setupToolbar(productPage.getPageConfig().getMyPageConfig().pageTitleName,true);
            // Each id in the page config is resolved to its value through SpnConfig; only the
            // background value is used as an image URL here, and the other three are stored on the
            // fragment.
            String imageUrl = SpnConfig.getInstance().getSetting(productPage.getPageConfig().getMyPageConfig().pageBackgroundImageId);
            productPage.setProductCode(SpnConfig.getInstance().getSetting(productPage.getPageConfig().getMyPageConfig().selectImageId));
            productPage.setVariantKey(SpnConfig.getInstance().getSetting(productPage.getPageConfig().getMyPageConfig().addCartButtonImageId));
            productPage.setSelectedVariant(SpnConfig.getInstance().getSetting(productPage.getPageConfig().getMyPageConfig().dropDownImageId));

            // Loads asynchronously into the fragment's background view, so this method returns
            // before the image appears.
            ImageLoader.getInstance().displayImage(imageUrl, productPage.getBackgroundFragment());

        }
        catch (Exception e){
            Log.e(tag,e.toString());
        }
    }



    /**
     * The position is printed as passed, so the caller decides whether it starts at 0 or 1; for
     * example, position 2 with five selections shows "2 / 5". With no selections the counter is
     * hidden.
     */
    public void updateImageCounter(int position) {
        if (productPage.getSelections().size() > 0) {
            productPage.getPagingText().setVisibility(View.VISIBLE);
            productPage.getPagingText().setText(String.valueOf(position) + " / " + String.valueOf(productPage.getSelections().size()));
        } else {
            productPage.getPagingText().setVisibility(View.GONE);
        }
    }


    /**
     * The same Drawable instance is set on every spinner in the fragment's spinners list.
     */
    public void setSpinnerBackground(Drawable drawable){

        for(int k=0; k<productPage.getSpinners().size(); k++){

            productPage.getSpinners().get(k).setBackgroundDrawable(drawable);
        }

    }

    /**
     * Clearing first means a new product response replaces the old image URLs instead of appending
     * to them. With no images, selections holds exactly one entry, the default image URL from
     * ImageHolder, and an empty string is added to the options list.
     */
    public void buildImageList(){

        productPage.getSelections().clear();

        if (productPage.getProduct().getProductList().getImage_list().size()>0){

            for (int z=0; z < productPage.getProduct().getProductList().getImage_list().size(); z++){
                productPage.getSelections().add(productPage.getProduct().getProductList().getImage_list().get(z).getUrl());
            }

        }
        else {

            productPage.getOptions().add("");
            productPage.getSelections().add(ImageHolder.getDefaultImageUrl(productPage.getActivity()));
        }
    }



    public void buildVariantSpinners() {
        // One-element array so the image-loading callback below can store the drawable it creates.
        final Drawable[] drawables=new Drawable[1];
        // Nothing is built when the variant layout or the activity is null.
        if (productPage.getLinearVariant() != null && productPage.getActivity() != null) {

            // Removes spinners from an earlier build before adding one per combination.
            productPage.getLinearVariant().removeAllViews();

            // Tracks the group index alongside i so each adapter reads its own group's names.
            int currentCounter = 0;

            for (int i = 0; i < productPage.getCombinations().size(); i++) {

                final Spinner spinner = new Spinner(productPage.getActivity(), 1);
                productPage.getLinearVariant().addView(spinner);
                productPage.getSpinners().add(spinner);
                // The cast to LinearLayout params only holds because addView has already attached
                // the spinner to the LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) spinner.getLayoutParams();
                layoutParams.width = -1;
                // Full width with a 36 dp height converted to pixels for this activity.
                layoutParams.height = (int) library.com.core23library.utilities.DpConverter.dpToPixels(36.0f, productPage.getActivity());
                layoutParams.setMargins(5, 5, 5, 5);
                spinner.setLayoutParams(layoutParams);
                // A change in any spinner re-runs the match over all spinners, because
                // selectMatchingAtom reads every spinner's position.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        productPage.getAdapter().getProductHelper().selectMatchingAtom();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView){

                    }
                });

                if (productPage.getCombinations().size() > 0) {
                    // Copied to a final local so the anonymous adapter's overrides capture this
                    // group's index and not the counter's later values.
                    final int finalCurrentCounter = currentCounter;
                    // Backed by this group's list of variant names, so spinner position k is the
                    // group's k-th name.
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(productPage.getActivity(), android.R.layout.simple_spinner_item, (List) productPage.getCombinations().get(currentCounter)) {

                        @Override
                        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
                            // Drop-down rows take their text again from the same group's name list
                            // at that position.
                            View vy=super.getDropDownView(position, cnvtView, prnt);
                            ((TextView) vy).setText((CharSequence) ((ArrayList) productPage.getCombinations().get(finalCurrentCounter)).get(position));
                            ((TextView) vy).setTextSize(library.com.core23library.utilities.DpConverter.dpToPixels(5.0f, productPage.getActivity()));
                            return vy;
                        }

                        @Override
                        public View getView(int position, View cnvtView, ViewGroup prnt) {

                            // The closed spinner's row fills the spinner, is centred, and gets
                            // background colour 0, which is transparent, so the image set by
                            // setSpinnerBackground shows behind the text.
                            View vw=super.getView(position, cnvtView, prnt);
                            ((TextView) vw).getLayoutParams().height = -1;
                            ((TextView) vw).getLayoutParams().width = -1;
                            ((TextView) vw).setGravity(17);
                            ((TextView) vw).setTextSize(library.com.core23library.utilities.DpConverter.dpToPixels(6.0f, productPage.getActivity()));
                            ((TextView) vw).setBackgroundColor(0);
                            ((TextView) vw).setText((CharSequence) ((ArrayList) productPage.getCombinations().get(finalCurrentCounter)).get(position));
                            return vw;
                        }
                    };

                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    spinner.setAdapter(arrayAdapter);
                }

                currentCounter++;
            }

            // Loads the image whose URL loadProductPage stored as the selected variant. Only a
            // successful load changes anything; a failed or cancelled load leaves the spinners'
            // default backgrounds.
            ImageLoader.getInstance().loadImage(productPage.getSelectedVariant(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String string, View view) {

                }
                @Override
                @SuppressWarnings("deprecation")
                public void onLoadingComplete(String string, View view, Bitmap bitmap) {
                    // The single-argument BitmapDrawable constructor is deprecated and does not
                    // take the Resources density into account.
                    drawables[0] = new BitmapDrawable(bitmap);
                    setSpinnerBackground(drawables[0]);
                }
                @Override
                public void onLoadingFailed(String string, View view, FailReason failReason) {

                }
                @Override
                public void onLoadingCancelled(String string, View view) {

                }
            });
        }
    }
}
