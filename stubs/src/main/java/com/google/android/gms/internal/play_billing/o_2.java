// Stand-in for Play Billing's logging and intent helpers (`e` warning log, `b` result from a billing
// intent's RESPONSE_CODE/DEBUG_MESSAGE extras). Play Billing is not served here.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class o_2 {
    private o_2() {
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static L0.b_2 b(Intent intent, String tag) {
        if (intent == null) {
            e(tag, "Got null intent!");
            return new L0.b_2(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return new L0.b_2(6, "");
        }
        Object code = extras.get("RESPONSE_CODE");
        int responseCode = code instanceof Integer ? (Integer) code : 6;
        String message = extras.getString("DEBUG_MESSAGE", "");
        return new L0.b_2(responseCode, message);
    }
}
