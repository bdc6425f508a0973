// Stand-in for the measurement SDK's analytics event listener (internal, not served).
package eventlog;

import android.os.Bundle;

public interface EventLogListener {
    void onEvent(Bundle bundle);
}
