package p0;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import l5.l0_2;

import r0.d_2;
import r0.f_2;

import r6.E_2;
import r6.w_2;

import w6.o_2;

public final class b_2 {
    public final f_2 a;

    public b_2(f_2 topicsService) {
        this.a = topicsService;
    }

    /**
     * Returns null unless the extension version is at least 4; below API 30 the version is never
     * read and stays 0.
     */
    public static final b_2 a(Context context) {
        f_2 topicsService;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        int extensionVersion = 0;
        int i = Build.VERSION.SDK_INT;
        m0.a_2 versionInfo = m0.a_2.a;
        if (i >= 30) {
            extensionVersion = versionInfo.a();
        }
        // Version 5 and up gets d_2 with flag 1; exactly version 4 gets flag 0.
        if (extensionVersion >= 5) {
            Object systemService = context.getSystemService(q0.b_2.s());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026opicsManager::class.java)");
            topicsService = new d_2((TopicsManager) systemService, 1);
        } else {
            if (i >= 30) {
                extensionVersion = versionInfo.a();
            }
            if (extensionVersion == 4) {
                Object systemService2 = context.getSystemService(q0.b_2.s());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(systemService2, "context.getSystemService\u2026opicsManager::class.java)");
                topicsService = new d_2((TopicsManager) systemService2, 0);
            } else {
                topicsService = null;
            }
        }
        if (topicsService != null) {
            return new b_2(topicsService);
        }
        return null;
    }

    /**
     * Wraps the request in a_2 together with this instance; the result comes back through l0_2.a.
     */
    public X4.b_2 b(r0.a_2 request) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        y6.d_2 dispatcher = E_2.a;
        return l0_2.a(w_2.b(w_2.a(o_2.a), new a_2(this, request, null)));
    }
}
