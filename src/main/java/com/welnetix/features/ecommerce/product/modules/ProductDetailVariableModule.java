/*
 * Holds the views of a product detail layout and the state for choosing a variant and a quantity,
 * as a fragment built on CouponFragment. The fields marked with @InjectView are filled by the
 * matching view injector and set to null again by its reset. The model, the selection lists and
 * the variant strings are set through setters. Most members are read back through public getters,
 * so code outside this class or in subclasses fills the screen. No method here checks these values
 * or links them to one another.
 */
package com.welnetix.features.ecommerce.product.modules;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;

import com.welnetix.base.CouponFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.ecommerce.product.productpage.ProductPageHelpers;
import com.torbeza.model.product.AtomModel;
import com.torbeza.model.product.ProductModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductDetailVariableModule extends CouponFragment {
	/**
	 * This field is public and is also returned by getAdapter. It stays null unless something
	 * outside this class assigns it, because nothing here sets it.
	 */
	public ProductPageHelpers helpers;
	/**
	 * Each view field is null until the injector's inject runs and again after its reset, so the
	 * view getters below can return null outside that window.
	 */
	@InjectView(R.id.txt_paging)
	protected TextView mTxtPaging;
	@InjectView(R.id.title_name_txt)
	protected TextView mNameTitle;
	@InjectView(R.id.brand_name_txt)
	protected TextView mBrandNameTitle;
	@InjectView(R.id.old_price)
	protected TextView mOldPrice;
	@InjectView(R.id.new_price)
	protected TextView mNewPrice;
	@InjectView(R.id.inventory_stock)
	protected TextView mInventoryStock;
	@InjectView(R.id.relative_no_item)
	protected RelativeLayout relativeNoItem;
	@InjectView(R.id.relative_price)
	protected RelativeLayout relativePrice;
	@InjectView(R.id.amount)
	protected TextView mAmount;
	@InjectView(R.id.arrow_left)
	protected View mArrowLeft;
	@InjectView(R.id.arrow_right)
	protected View mArrowRight;
	@InjectView(R.id.relative_amount)
	protected RelativeLayout mRelativeAmount;
	@InjectView(R.id.linear_variant)
	protected LinearLayout mLinearVariant;
	@InjectView(R.id.total_price)
	protected TextView mTotalPrice;
	@InjectView(R.id.total_price_unit)
	protected TextView mTotalPriceUnit;
	@InjectView(R.id.bt_add_to_cart)
	protected ImageView mBtAddToCart;
	@InjectView(R.id.product_webview_detail)
	protected WebView mProductWebviewDetail;
	@InjectView(R.id.loadingview)
	protected ProgressBar mProgressBarLoading;
	@InjectView(R.id.background_fragment)
	protected ImageView mBackgroundFragment;
	@InjectView(R.id.linear_product_indicator)
    protected LinearLayout linear_product_indicator;
	@InjectView(R.id.product_viewpager)
    protected ViewPager mProductViewpager;


    /**
     * variantKey and productCode have setters but no getters, so only this package and subclasses
     * can read them, through the protected fields.
     */
    protected String variantKey;

	protected View rootView;

    protected String productCode;
    /**
     * getClass() is resolved at run time, so in a subclass instance this holds the subclass's
     * simple name, not this class's name.
     */
    protected final String className = this.getClass().getSimpleName();

	public TextView getInventoryStock() {
		return mInventoryStock;
	}

	public TextView getAmount() {
		return mAmount;
	}

	public RelativeLayout getRelativeAmount() {
		return mRelativeAmount;
	}

	public LinearLayout getLinearVariant() {
		return mLinearVariant;
	}

	public TextView getTotalPrice() {
		return mTotalPrice;
	}

	public TextView getTotalPriceUnit() {
		return mTotalPriceUnit;
	}

	public ImageView getBtAddToCart() {
		return mBtAddToCart;
	}

	public WebView getProductWebviewDetail() {
		return mProductWebviewDetail;
	}

	public ProgressBar getProgressBarLoading() {
		return mProgressBarLoading;
	}

	public ImageView getBackgroundFragment() {
		return mBackgroundFragment;
	}

	public RelativeLayout getRelativeNoItem() {
		return relativeNoItem;
	}

	public ProductModel getProduct() {
		return product;
	}

	/**
	 * Returns the field atom, which setAtom sets.
	 */
	public AtomModel getAtom() {
		return atom;
	}

	public ArrayList<String> getOptions() {
		return options;
	}

	public ArrayList<String> getSelections() {
		return selections;
	}

	public String getSelectedVariant() {
		return selectedVariant;
	}

	public int getQuantity() {
		return quantity;
	}

	public ArrayList<String> getAttributes() {
		return attributes;
	}

	public ArrayList<ArrayList<String>> getAttributeValues() {
		return attributeValues;
	}

	public ArrayList<ArrayList<String>> getCombinations() {
		return combinations;
	}

	public ArrayList<String> getSelectedFirst() {
		return selectedFirst;
	}

	public ArrayList<String> getSelectedSecond() {
		return selectedSecond;
	}

	public ArrayList<String> getLabels() {
		return labels;
	}

	public ArrayList<String> getTags() {
		return tags;
	}

	public HashMap<String, AtomModel> getAtomsByKey() {
		return atomsByKey;
	}

	public ArrayList<Spinner> getSpinners() {
		return spinners;
	}

	/**
	 * There is no range check, so zero or negative quantities are stored as given.
	 */
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setAtom(AtomModel atom) {
		this.atom = atom;
	}

	public void setProduct(ProductModel product) {
		this.product = product;
	}

	protected ProductModel product;

	protected AtomModel atom;

	/**
	 * The list fields start empty rather than null. Their getters return these same instances, so
	 * a caller that adds to a returned list changes this fragment's state directly.
	 */
	protected ArrayList<String> options = new ArrayList<String>();

	protected ArrayList<String> selections = new ArrayList<String>();

	/**
	 * Defaults to true and changes only through setEnabled. There is no getter for it.
	 */
	protected boolean enabled = true;

	/**
	 * Starts at 1 until setQuantity replaces it.
	 */
	protected int quantity = 1;
	/**
	 * The leading space lets it follow a number directly: quantity 2 concatenated with it gives "2
	 * qtt.".
	 */
	protected final String quantitySuffix = " qtt.";

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getQuantitySuffix() {
		return quantitySuffix;
	}

	protected String selectedVariant;
	protected ArrayList<String> attributes = new ArrayList<String>();
	protected ArrayList<ArrayList<String>> attributeValues = new ArrayList<ArrayList<String>>();
	protected ArrayList<ArrayList<String>> combinations = new ArrayList<ArrayList<String>>();
	protected ArrayList<String> selectedFirst = new ArrayList<String>();
	protected ArrayList<String> selectedSecond = new ArrayList<String>();

	protected ArrayList<String> labels = new ArrayList<String>();

	protected ArrayList<String> tags = new ArrayList<String>();

	/**
	 * Maps a string key to an atom. The map starts empty and nothing here adds to it, so any
	 * entries are added through the reference returned by getAtomsByKey.
	 */
	protected HashMap<String, AtomModel> atomsByKey = new HashMap<String, AtomModel>();

	protected String variantLabel;

	protected ArrayList<Spinner> spinners = new ArrayList<Spinner>();

	public String getVariantLabel() {
		return variantLabel;
	}

	public LinearLayout getLinearProductIndicator() {
		return linear_product_indicator;
	}

	/**
	 * Returns the same helpers instance as the public field.
	 */
	public ProductPageHelpers getAdapter() {
		return helpers;
	}

	public RelativeLayout getRelativePrice() {
		return relativePrice;
	}

	/**
	 * Assigns new empty lists instead of clearing the old ones. Any list obtained earlier from
	 * getSelectedFirst or getSelectedSecond keeps its old contents and no longer belongs to the
	 * fragment, so callers must fetch the lists again after a reset. Other selection state, such
	 * as selections and selectedVariant, is left unchanged.
	 */
	public void resetSelections() {
		selectedFirst = new ArrayList<String>();
		selectedSecond = new ArrayList<String>();
	}

    /**
     * Stores the variant label; getVariantLabel returns this same value.
     */
    public void setVariantLabel(String label) {
        variantLabel = label;
    }

	/**
	 * The value is stored as given, with no check against options or combinations. Passing null
	 * clears it.
	 */
	public void setSelectedVariant(String selectedVariant) {
		this.selectedVariant = selectedVariant;
	}

	public void setVariantKey(String variantKey) {
		this.variantKey = variantKey;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public TextView getPagingText() {
		return mTxtPaging;
	}

	public TextView getNameTitle() {
		return mNameTitle;
	}

	public TextView getBrandNameTitle() {
		return mBrandNameTitle;
	}

	public TextView getOldPrice() {
		return mOldPrice;
	}

	public TextView getNewPrice() {
		return mNewPrice;
	}

}
