// Stand-in for the measurement SDK's connector filters (blocked origins and events, reserved
// parameters). Firebase/measurement is not served.
package events;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.Set;

public final class EventFilters {
    public static final Set originBlocklist = Collections.emptySet();
    public static final Set eventBlocklist = Collections.emptySet();
    public static final ImmutableList reservedParams = ImmutableList.of("_r", "_dbg");

    private EventFilters() {
    }
}
