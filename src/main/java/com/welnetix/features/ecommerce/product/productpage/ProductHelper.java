package com.welnetix.features.ecommerce.product.productpage;

import android.util.Log;
import android.widget.Spinner;
import android.widget.Toast;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.ecommerce.product.ProductDetailFragment;
import com.welnetix.utilities.NumberFormatter;
import com.torbeza.generateUrl.EcommerceManager;
import com.torbeza.model.product.AtomModel;
import com.torbeza.model.product.VariantAtomModel;
import com.torbeza.model.product.VariantGroupModel;
import com.torbeza.model.product.VariantModel;

import java.util.ArrayList;

public class ProductHelper {

    ProductDetailFragment productPage;
    private final String tag="ProductHelper";

    public ProductHelper(ProductDetailFragment productPage){

        this.productPage=productPage;

    }

    /**
     * Rebuilds the per-group id and name lists from the product's variant groups, then rebuilds
     * the spinners, one per group, in the same order.
     */
    public void buildVariantLists(){

        this.productPage.getVariantIdLists().clear();
        this.productPage.getVariantNameLists().clear();
        productPage.getVariantIdLists().clear();

        for (int i = 0; i < productPage.getProductModel().getProductList().getVariant_group().size(); i++) {
            // Fresh current lists per group are needed because the lists themselves are added
            // below, not copies of them.
            productPage.resetCurrentVariantLists();
            int loopCounter = ((VariantGroupModel) productPage.getProductModel().getProductList().getVariant_group().get(i)).getVariant().size();

            for (int k = 0; k < loopCounter; k++) {
                productPage.getCurrentVariantIds().add(((VariantModel) ((VariantGroupModel) productPage.getProductModel().getProductList().getVariant_group().get(i)).getVariant().get(k)).getId());
                // The flat id list gathers ids from every group and is never cleared here, so
                // repeated calls keep appending.
                productPage.getVariantIds().add(((VariantModel) ((VariantGroupModel) productPage.getProductModel().getProductList().getVariant_group().get(i)).getVariant().get(k)).getId());
                productPage.getCurrentVariantNames().add(((VariantModel) ((VariantGroupModel) productPage.getProductModel().getProductList().getVariant_group().get(i)).getVariant().get(k)).getName());
            }

            productPage.getVariantIdLists().add(productPage.getCurrentVariantIds());
            productPage.getVariantNameLists().add(productPage.getCurrentVariantNames());
        }

        productPage.getPageHelpers().getDrawerArrowHelper().buildVariantSpinners();
    }

    public void showAtomPrices(AtomModel atom) {

        if (atom != null) {
            if (productPage.getOldPriceView() != null) {
                productPage.getOldPriceView().setText(atom.getPrice_retail() + " " + atom.getFormat().getCurrencyShort());
                // Paint flag 16 strikes through the retail price.
                productPage.getOldPriceView().setPaintFlags(productPage.getOldPriceView().getPaintFlags() | 16);
            }

            if (productPage.getNewPriceView() != null) {
                productPage.getNewPriceView().setText(atom.getPrice() + " " + atom.getFormat().getCurrencyShort());
            }

            if (productPage.getTotalPriceView() != null) {
                // The total is the unit price times the quantity, e.g. a price of "12.50" with
                // quantity 3 gives 37.5 before formatting; a price that is not numeric throws
                // here.
                productPage.getTotalPriceView().setText(NumberFormatter.format2(Double.parseDouble(atom.getPrice()) * productPage.getQuantity()));
            }

            if (productPage.getTotalPriceUnitView() != null) {
                productPage.getTotalPriceUnitView().setText(atom.getFormat().getCurrencyShort());
            }
        }
    }
    public void updateTotalPrice(){

        productPage.getQuantityLabel().setText(productPage.getQuantity() + productPage.getQuantitySuffix());

        if (productPage.getAtom() != null) {
            showAtomPrices(productPage.getAtom());
        }
    }


    public void updateStockStatus(){

        // Inventory is parsed from a string; stock above zero counts as in stock, zero or negative
        // as out of stock.
        if (Integer.parseInt(productPage.getProductModel().getProductList().getAtomResult().getInventory()) > 0) {
            showInStock();
        }
        else {
            showOutOfStock();
        }
    }

    public void showInStock(){

        try {

            productPage.setStockEnabled(true);
            productPage.getStockLabel().setText(productPage.getResources().getString(R.string.product_in_stock));
            productPage.getStockLabel().setTextColor(productPage.getActivity().getResources().getColor(R.color.color_green_text));
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    public void showOutOfStock(){

        try {
            productPage.setStockEnabled(false);
            productPage.getStockLabel().setText(productPage.getResources().getString(R.string.product_out_stock));
            productPage.getStockLabel().setTextColor(productPage.getActivity().getResources().getColor(R.color.warning_coupon_and_product));
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }
    /**
     * Reads the selected id of each spinner by index, so spinners and id lists must line up
     * position for position.
     */
    public void selectMatchingAtom(){

        productPage.getSelectedValues().clear();

        for (int i = 0; i < productPage.getVariantIdLists().size(); i++) {
            String value = (String) ((ArrayList) productPage.getVariantIdLists().get(i)).get(((Spinner) productPage.getSpinners().get(i)).getSelectedItemPosition());
            productPage.getSelectedValues().add(value);
        }

        boolean isMatch = false;

        for (int m = 0; m < productPage.getProductModel().getProductList().getAtom().size(); m++) {
            if (!isMatch) {
                // The key joins the atom's first variant id to itself with "_", matching the keys
                // built in indexAtomsByVariant.
                AtomModel atomModel = (AtomModel) productPage.getAtomsByKey().get(((VariantAtomModel) ((AtomModel) productPage.getProductModel().getProductList().getAtom().get(m)).getVariant().get(0)).getVariant_id() + "_" + ((VariantAtomModel) ((AtomModel) productPage.getProductModel().getProductList().getAtom().get(m)).getVariant().get(0)).getVariant_id());
                productPage.getMatchingAtomIds().clear();

                for (int k = 0; k < atomModel.getVariant().size(); k++) {
                    productPage.getMatchingAtomIds().add(((VariantAtomModel) atomModel.getVariant().get(k)).getVariant_id());
                }

                for (int l = 0; l < productPage.getMatchingAtomIds().size(); l++) {
                    if (!productPage.getMatchingAtomIds().contains(productPage.getMatchingAtomIds().get(l))) {
                        break;
                    }
                    if (productPage.getMatchingAtomIds().size() - 1 == l) {
                        productPage.setPageName(atomModel.getId());
                        productPage.setAtom(atomModel);
                        isMatch = true;
                        // Only the first matching atom is taken; once a match is found the later
                        // atoms are skipped.
                        updateStockStatus();
                    } else {
                        showOutOfStock();
                    }
                }
            }
        }

        // Any change of selection resets the quantity to 1 before the prices are redrawn.
        productPage.setQuantity(1);
        updateTotalPrice();
    }

    public void addToCart(){

        // An empty selected variant blocks the request and enables the button again so the user
        // can retry.
        if (productPage.getSelectedVariant().length() > 0) {
            productPage.showProgress();
            String url = EcommerceManager.getMyCartChanges(productPage.getActivity(), productPage.getProductModel().getProductList().getApplayout_id(), productPage.getSelectedVariant(), productPage.getQuantity(), false);
            productPage.setPageType(url);
        } else {
            Toast.makeText(productPage.getActivity(), productPage.getResources().getString(R.string.please_specific_product_txt), Toast.LENGTH_SHORT).show();
            productPage.getAddToCartButton().setEnabled(true);
        }


    }

    /**
     * Indexes every atom by its first variant id in the same "id_id" form; atoms sharing a first
     * variant overwrite one another.
     */
    public void indexAtomsByVariant(){

        productPage.getAtomsByKey().clear();

        for (int k = 0; k < productPage.getProductModel().getProductList().getAtom().size(); k++) {
            productPage.getAtomsByKey().put(((VariantAtomModel) ((AtomModel) productPage.getProductModel().getProductList().getAtom().get(k)).getVariant().get(0)).getVariant_id() + "_" + ((VariantAtomModel) ((AtomModel) productPage.getProductModel().getProductList().getAtom().get(k)).getVariant().get(0)).getVariant_id(), productPage.getProductModel().getProductList().getAtom().get(k));
        }
    }


}
