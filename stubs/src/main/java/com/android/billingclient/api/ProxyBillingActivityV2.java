// Stand-in for Play Billing's ProxyBillingActivityV2 (the activity hosting billing dialogs; `I` is
// the caller's result receiver). Play Billing is not served here and nothing launches it.
package com.android.billingclient.api;

import android.os.ResultReceiver;

import androidx.activity.ComponentActivity;

public class ProxyBillingActivityV2 extends ComponentActivity {
    public ResultReceiver I;
}
