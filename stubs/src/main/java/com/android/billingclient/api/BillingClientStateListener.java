// Stand-in for Play Billing's BillingClientStateListener. Play Billing is not served here.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(L0.b_2 billingResult);

    void onBillingServiceDisconnected();
}
