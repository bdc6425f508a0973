// Stand-in for androidx.privacysandbox's TopicsManager implementation over the platform service
// (not served; nothing in the app reaches it).
package r0;

import android.adservices.topics.TopicsManager;

public final class d_2 extends f_2 {
    public final TopicsManager topicsManager;
    public final int kind;

    public d_2(TopicsManager topicsManager, int kind) {
        this.topicsManager = topicsManager;
        this.kind = kind;
    }
}
