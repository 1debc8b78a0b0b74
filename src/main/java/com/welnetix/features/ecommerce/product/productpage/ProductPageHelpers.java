/*
 * Creates one NetworkHelper, ProductHelper and DrawerArrowHelper for a single product fragment and
 * returns each through a getter; all three act on that same fragment and keep no state of their
 * own beyond it.
 */
package com.welnetix.features.ecommerce.product.productpage;

import com.welnetix.features.ecommerce.product.ProductDetailFragment;

public class ProductPageHelpers {

    NetworkHelper networkHelper;
    ProductHelper productHelper;
    DrawerArrowHelper drawerArrowHelper;

    public ProductPageHelpers(ProductDetailFragment productPage){

        networkHelper=new NetworkHelper(productPage);
        productHelper=new ProductHelper(productPage);
        drawerArrowHelper=new DrawerArrowHelper(productPage);

    }


    public NetworkHelper getNetworkHelper(){
        return networkHelper;
    }
    public ProductHelper getProductHelper(){
        return productHelper;
    }
    public DrawerArrowHelper getDrawerArrowHelper(){
        return drawerArrowHelper;
    }


}
