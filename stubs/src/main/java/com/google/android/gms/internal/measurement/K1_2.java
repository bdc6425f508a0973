// Stand-in for Play Billing's BillingFlowParams.Builder (`D` setProductDetailsParamsList, `j` build).
// Play Billing is not served here.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class K1_2 {
    private List products;

    public K1_2 D(List productDetailsParamsList) {
        this.products = new ArrayList(productDetailsParamsList);
        return this;
    }

    public w3.B0_2 j() {
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        return new w3.B0_2(products);
    }
}
