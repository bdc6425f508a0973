// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (the product a flow buys). Play
// Billing is not served here.
package com.android.billingclient.api;

public final class ProductDetailsParams {
    public ProductDetailsParams(b1.e productDetails) {
        if (productDetails == null) {
            throw new IllegalArgumentException("ProductDetails is required for constructing ProductDetailsParams.");
        }
    }
}
