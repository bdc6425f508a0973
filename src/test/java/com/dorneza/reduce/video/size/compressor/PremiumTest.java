/*
 * Checks the purchase screens against the billing setup available under Robolectric. On the offer
 * screen the store price is shown and a purchase that is never paid leaves premium off. On the
 * premium screen a purchase whose signature does not verify is refused with a toast. setUp()
 * clears PurchaseManager's static instance and billing client, then creates CompressorHelper for
 * the application, so each test builds its billing state anew.
 */
package com.dorneza.reduce.video.size.compressor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import app.ads.CompressorHelper;
import app.ads.PurchaseManager;

import com.dorneza.reduce.video.size.compressor.Activities.OfferActivity;
import com.dorneza.reduce.video.size.compressor.Activities.PremiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @Before
    public void setUp() {
        // These fields are static, so they are cleared to keep an instance or client left by an
        // earlier test from being reused.
        PurchaseManager.instance = null;
        PurchaseManager.billingClient = null;
        CompressorHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The offer shows the store's price; buying ends cancelled, as nothing was paid. */
    @Test
    public void buyingWithoutPaymentLeavesPremiumOff() {
        // A first offer screen runs so that the price is stored in the prefs under
        // NUMBER_OFFLINE_KEY. A second one then shows that price on its button.
        Robolectric.buildActivity(OfferActivity.class).setup();
        idle();
        assertEquals("$4.99", CompressorHelper.prefs.getString("NUMBER_OFFLINE_KEY", null));
        OfferActivity offer = Robolectric.buildActivity(OfferActivity.class).setup().get();
        Button buy = offer.findViewById(R.id.btn_purchase);
        assertEquals("Buy for 4.99 USD", buy.getText().toString());

        buy.performClick();
        idle();
        // A cancelled flow leaves premium off, keeps the screen open and shows no toast.
        assertFalse(CompressorHelper.isSubsPremium());
        assertFalse(offer.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }

    /** A purchase reported with a signature that does not verify unlocks nothing. */
    @Test
    public void purchaseWithBadSignatureIsRefused() {
        // The looper is drained after setup so the screen's billing connection and product query
        // have finished before the purchase is set up.
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle();
        b1.a_2.payNextFlowForTest("{\"productId\":\"rvs_lifetime\",\"purchaseState\":1,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":false}", "c2lnbmF0dXJl");
        Button buy = premium.findViewById(R.id.btn_purchase);
        buy.performClick();
        idle();
        assertFalse(CompressorHelper.isSubsPremium());
        assertEquals(premium.getString(R.string.purchase_not_verified), ShadowToast.getTextOfLatestToast());
        // After the refusal the button is enabled again with its original label, so the purchase
        // can be tried again.
        assertTrue(buy.isEnabled());
        assertEquals(premium.getString(R.string.buy_premium), buy.getText().toString());
    }
}
