/*
 * Shows the offer screen for a purchasable product. onCreate points the shared PurchaseManager
 * singleton at this activity, then rewrites the buy button label from the product details, but
 * only if those details are already loaded. PremiumActivity and ResultActivity assign the same
 * context and purchaseListener fields, so purchase callbacks go to whichever of these screens ran
 * onCreate last. Close clicks go to OfferClickListener kind 0 and buy clicks to kind 1. onResume
 * and onPause swap the system bar colours while the screen is in front.
 */
package com.dorneza.reduce.video.size.compressor.Activities;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import billing.BillingConnection;
import billing.PriceInfo;
import billing.PurchaseItem;
import billing.PurchaseCallback;

import com.google.android.material.card.MaterialCardView;

import app.callbacks.OfferClickListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dorneza.reduce.video.size.compressor.R;

import app.ads.PurchaseManager;
import app.ads.CompressorHelper;

import java.text.DecimalFormat;
import java.util.Objects;

public class OfferActivity extends AppCompatActivity {

    public PurchaseManager billingClient;
    public BillingConnection billingSession;
    public static final int DEFAULT_STATE = 0;

    public Button buyButton;
    public ImageView closeButton;
    public CompressorHelper settingsStore;

    public final PurchaseCallback purchaseListener = new PurchaseCallback(this, 7);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_offer);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        this.settingsStore = CompressorHelper.getInstance(this);

        this.billingClient = PurchaseManager.getInstance(this);
        this.billingClient.initBillingClient(this);
        // The manager is a singleton, so this reassignment replaces the context and listener left
        // by any earlier screen.
        this.billingClient.context = this;
        this.billingClient.purchaseListener = this.purchaseListener;
        this.billingSession = this.billingClient.getBillingClient();

        this.buyButton = findViewById(R.id.btn_purchase);
        this.closeButton = findViewById(R.id.btn_close);
        MaterialCardView tapOutside = findViewById(R.id.tap_outside);
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        // Details are read synchronously here. If they have not arrived yet, the button keeps its
        // layout text.
        PurchaseItem purchaseItem = this.billingClient.productDetails;
        if (purchaseItem != null) {
            PriceInfo price = purchaseItem.getPriceInfo();
            Objects.requireNonNull(price);
            // Keeps only digits and dots, e.g. "$4.99" becomes "4.99".
            String priceNumber = price.formattedPrice.replaceAll("[^\\d.]", "");
            // An empty result, with no digits at all, skips the loop and then fails to parse
            // below, leaving the button text unchanged.
            if (priceNumber != null && !priceNumber.isEmpty()) {
                // Convert non-ASCII digits to their ASCII values so the price can be parsed
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < priceNumber.length(); i++) {
                    char charAt = priceNumber.charAt(i);
                    // ASCII digits and the dot are copied unchanged. Other digit characters are
                    // replaced by their decimal value, and any with a negative numeric value are
                    // dropped.
                    if (!Character.isDigit(charAt) || (charAt >= '0' && charAt <= '9')) {
                        stringBuilder.append(charAt);
                    } else {
                        int numericValue = Character.getNumericValue(charAt);
                        if (numericValue >= 0) {
                            stringBuilder.append(numericValue);
                        }
                    }
                }
                priceNumber = stringBuilder.toString();
            }
            try {
                // The pattern "##.##" keeps at most two fraction digits and drops trailing zeros,
                // so 4.50 shows as 4.5 and 10.00 as 10. It uses the default locale's decimal
                // separator.
                String priceFormatted = decimalFormat.format(Double.parseDouble(priceNumber));
                // Any parse or format failure is swallowed, leaving the layout's default label.
                buyButton.setText(getString(R.string.buy_for_price, priceFormatted + " " + billingClient.productDetails.getPriceInfo().currencyCode));
            } catch (Exception ignored) {
            }
        }

        this.closeButton.setOnClickListener(new OfferClickListener(this, 0));

        this.buyButton.setOnClickListener(new OfferClickListener(this, 1));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Bar colours are changed only on API M and above. On older devices both calls are
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.premium_bar));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.premium_bg));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On leaving, both bars are set to premium_bg, so the premium_bar status colour shows
            // only while this activity is resumed.
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.premium_bg));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.premium_bg));
        }
    }

}
