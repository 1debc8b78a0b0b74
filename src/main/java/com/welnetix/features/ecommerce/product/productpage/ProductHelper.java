/*
 * Turns a product's variant groups and atoms into the selection state the fragment shows.
 * buildVariantLists fills attributeValues with variant ids and combinations with variant names,
 * one list per group, and then has DrawerArrowHelper build the spinners. indexAtomsByVariant keys
 * every atom by its first and last variant ids, and selectMatchingAtom uses that map to find the
 * atom matching the spinners. It then stores that atom and its id as the variant label and updates
 * stock and prices. addToCart sends the stored label and quantity; it refuses while the label is
 * empty.
 */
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
     * resetSelections runs at the start of each group, before that group's ids and names are
     * appended to getSelectedFirst and getSelectedSecond, which are then added as the group's
     * entries.
     */
    public void buildVariantLists(){

        this.productPage.getAttributeValues().clear();
        this.productPage.getCombinations().clear();
        productPage.getAttributeValues().clear();

        for (int i = 0; i < productPage.getProduct().getProductList().getVariant_group().size(); i++) {
            productPage.resetSelections();
            int loopCounter = productPage.getProduct().getProductList().getVariant_group().get(i).getVariant().size();

            for (int k = 0; k < loopCounter; k++) {
                // Ids and names are appended at the same index k, so spinner position k maps to
                // variant id k; ids also go into the flat attributes list across all groups.
                productPage.getSelectedFirst().add(productPage.getProduct().getProductList().getVariant_group().get(i).getVariant().get(k).getId());
                productPage.getAttributes().add(productPage.getProduct().getProductList().getVariant_group().get(i).getVariant().get(k).getId());
                productPage.getSelectedSecond().add(productPage.getProduct().getProductList().getVariant_group().get(i).getVariant().get(k).getName());
            }

            productPage.getAttributeValues().add(productPage.getSelectedFirst());
            productPage.getCombinations().add(productPage.getSelectedSecond());
        }

        // Spinners are built only after every group's names are in combinations.
        productPage.getAdapter().getDrawerArrowHelper().buildVariantSpinners();
    }

    public void showAtomPrices(AtomModel atom) {

        // A null atom changes nothing. Each price view is filled only if the fragment has it.
        if (atom != null) {
            if (productPage.getOldPrice() != null) {
                productPage.getOldPrice().setText(atom.getPrice_retail() + " " + atom.getFormat().getCurrencyShort());
                // ORs flag 16 into the existing paint flags so the flags already set are kept.
                productPage.getOldPrice().setPaintFlags(productPage.getOldPrice().getPaintFlags() | 16);
            }

            if (productPage.getNewPrice() != null) {
                productPage.getNewPrice().setText(atom.getPrice() + " " + atom.getFormat().getCurrencyShort());
            }

            if (productPage.getTotalPrice() != null) {
                // The price string is parsed as a double and multiplied by quantity; for example,
                // "12.5" times 3 gives 37.5, which NumberFormatter then formats. A non-numeric
                // price throws.
                productPage.getTotalPrice().setText(NumberFormatter.format(Double.parseDouble(atom.getPrice()) * productPage.getQuantity()));
            }

            if (productPage.getTotalPriceUnit() != null) {
                productPage.getTotalPriceUnit().setText(atom.getFormat().getCurrencyShort());
            }
        }
    }
    public void updateTotalPrice(){

        // Quantity and suffix are joined as text before prices are redrawn for the current atom,
        // if any.
        productPage.getAmount().setText(productPage.getQuantity() + productPage.getQuantitySuffix());

        if (productPage.getAtom() != null) {
            showAtomPrices(productPage.getAtom());
        }
    }


    /**
     * Requires a current atom. The inventory string is parsed as an int, so only a count above
     * zero counts as in stock, and non-numeric inventory throws.
     */
    public void updateStockStatus(){

        if (Integer.parseInt(productPage.getAtom().getInventory()) > 0) {
            showInStock();
        }
        else {
            showOutOfStock();
        }
    }

    public void showInStock(){

        try {

            // Resource or colour lookups that fail, for example with no activity, are only logged.
            productPage.setEnabled(true);
            productPage.getInventoryStock().setText(productPage.getResources().getString(R.string.product_in_stock));
            productPage.getInventoryStock().setTextColor(productPage.getActivity().getResources().getColor(R.color.color_green_text));
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    public void showOutOfStock(){

        try {
            productPage.setEnabled(false);
            productPage.getInventoryStock().setText(productPage.getResources().getString(R.string.product_out_stock));
            productPage.getInventoryStock().setTextColor(productPage.getActivity().getResources().getColor(R.color.warning_coupon_and_product));
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }
    public void selectMatchingAtom(){

        productPage.getLabels().clear();

        for (int i = 0; i < productPage.getAttributeValues().size(); i++) {
            // Spinner i's selected position indexes group i's id list. For example, with groups
            // [c1,c2] and [s1,s2] and positions 1 and 0, the labels are [c2,s1].
            String value = (String) ((ArrayList) productPage.getAttributeValues().get(i)).get(productPage.getSpinners().get(i).getSelectedItemPosition());
            productPage.getLabels().add(value);
        }

        boolean isMatch = false;

        // Stops testing atoms after the first match; with no match, the fragment keeps its earlier
        // atom and variant label.
        for (int m = 0; m < productPage.getProduct().getProductList().getAtom().size(); m++) {
            if (!isMatch) {
                // The key joins the atom's first and last variant ids with "_", matching the keys
                // built in indexAtomsByVariant.
                AtomModel atomModel = productPage.getAtomsByKey().get(productPage.getProduct().getProductList().getAtom().get(m).getVariant().get(0).getVariant_id() + "_" + productPage.getProduct().getProductList().getAtom().get(m).getVariant().get(productPage.getProduct().getProductList().getAtom().get(m).getVariant().size() - 1).getVariant_id());
                productPage.getTags().clear();

                for (int k = 0; k < atomModel.getVariant().size(); k++) {
                    productPage.getTags().add(atomModel.getVariant().get(k).getVariant_id());
                }

                // Each id except the last that is among the labels calls showOutOfStock; the first
                // missing id ends the check. For tags [c2,s1] and labels [c2,s1], l=0 marks out of
                // stock, then l=1 selects the atom and updateStockStatus sets the final state.
                for (int l = 0; l < productPage.getTags().size(); l++) {
                    if (!productPage.getLabels().contains(productPage.getTags().get(l))) {
                        break;
                    }
                    if (productPage.getTags().size() - 1 == l) {
                        productPage.setVariantLabel(atomModel.getId());
                        productPage.setAtom(atomModel);
                        isMatch = true;
                        updateStockStatus();
                    } else {
                        showOutOfStock();
                    }
                }
            }
        }

        // Every selection resets quantity to 1 before prices are redrawn.
        productPage.setQuantity(1);
        updateTotalPrice();
    }

    public void addToCart(){

        // An empty label means no atom has matched yet, so a toast is shown and the button is
        // re-enabled instead. Otherwise the cart URL is built from the layout id, label and
        // quantity, and the fragment sends it.
        if (productPage.getVariantLabel().length() > 0) {
            productPage.showProgress();
            String url = EcommerceManager.getMyCartChanges(productPage.getActivity(), productPage.getProduct().getProductList().getApplayout_id(), productPage.getVariantLabel(), productPage.getQuantity(), false);
            productPage.sendAddToCartRequest(url);
        } else {
            Toast.makeText(productPage.getActivity(), productPage.getResources().getString(R.string.please_specific_product_txt), Toast.LENGTH_SHORT).show();
            productPage.getBtAddToCart().setEnabled(true);
        }


    }

    /**
     * Indexes every atom by its first and last variant ids in the same "id_id" form; atoms sharing
     * both overwrite one another.
     */
    public void indexAtomsByVariant(){

        // Cleared first so atoms of an earlier product cannot be found.
        productPage.getAtomsByKey().clear();

        for (int k = 0; k < productPage.getProduct().getProductList().getAtom().size(); k++) {
            productPage.getAtomsByKey().put(productPage.getProduct().getProductList().getAtom().get(k).getVariant().get(0).getVariant_id() + "_" + productPage.getProduct().getProductList().getAtom().get(k).getVariant().get(productPage.getProduct().getProductList().getAtom().get(k).getVariant().size() - 1).getVariant_id(), productPage.getProduct().getProductList().getAtom().get(k));
        }
    }


}
