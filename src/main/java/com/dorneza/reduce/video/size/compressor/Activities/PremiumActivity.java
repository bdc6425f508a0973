/*
 * Premium purchase screen. It attaches itself to the shared PurchaseManager, then sets the
 * purchase button from the stored subscription flag. When CompressorHelper reports an active
 * subscription, the button is disabled with a purchased label; otherwise it is enabled for buying.
 * Button clicks go to ActionClickListener kind 3 and close clicks to ClickHandler kind 5.
 */
package com.dorneza.reduce.video.size.compressor.Activities;

import actions.ActionClickListener;

import app.stream.TypedWrapper;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;

import billing.BillingConnection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dorneza.reduce.video.size.compressor.R;

import app.ads.PurchaseManager;
import app.ads.CompressorHelper;

import handlers.ClickHandler;

public class PremiumActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    public PurchaseManager billingClient;
    public BillingConnection billingSession;

    public CompressorHelper settingsStore;
    public Button purchaseButton;
    public ImageView closeButton;
    /**
     * Callback wrapper of kind 17, installed as the manager's purchase listener in onCreate.
     */
    public final TypedWrapper purchaseListener = new TypedWrapper(this, 17);

    /**
     * Each branch sets both enabled and clickable, so repeated calls can move the button from
     * either state to the other.
     */
    public final void refreshPurchaseButton() {
        // This call only null-checks settingsStore, since isSubsPremium is static. It needs
        // onCreate to have assigned settingsStore first.
        this.settingsStore.getClass();
        if (CompressorHelper.isSubsPremium()) {
            this.purchaseButton.setText(R.string.premium_purchased);
            this.purchaseButton.setEnabled(false);
            this.purchaseButton.setClickable(false);
            return;
        }
        this.purchaseButton.setEnabled(true);
        this.purchaseButton.setClickable(true);
        this.purchaseButton.setText(getString(R.string.buy_premium));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_premium);
        this.billingClient = PurchaseManager.getInstance(this);
        this.billingClient.initBillingClient(this);
        this.billingClient.context = this;
        this.billingClient.purchaseListener = this.purchaseListener;
        this.billingSession = this.billingClient.getBillingClient();

        // settingsStore and purchaseButton must be assigned before refreshPurchaseButton below,
        // which reads both.
        this.settingsStore = CompressorHelper.getInstance(this);
        this.purchaseButton = findViewById(R.id.btn_purchase);
        this.closeButton = findViewById(R.id.btn_close);

        refreshPurchaseButton();

        this.purchaseButton.setOnClickListener(new ActionClickListener(this, 3));

        this.closeButton.setOnClickListener(new ClickHandler(this, 5));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // For this item id the screen goes back. The item is still passed to the superclass, whose
        // result is returned.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.premium_bar));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.premium_bg));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // On leaving, both bars return to premium_bg, so the darker status colour appears only
        // while the screen is resumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.premium_bg));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.premium_bg));
        }
    }
}
