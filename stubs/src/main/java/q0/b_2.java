// Stand-in for androidx.privacysandbox's helper naming the TopicsManager service class. Not served;
// nothing in the app reaches it.
package q0;

import android.adservices.topics.TopicsManager;

public final class b_2 {
    private b_2() {
    }

    public static Class s() {
        return TopicsManager.class;
    }
}
