// Stand-in for the measurement SDK's connector filters (blocked origins and events, reserved
// parameters). Firebase/measurement is not served.
package events;

import collect.ItemList;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

public final class EventFilters {
    public static final Set originBlocklist = Collections.emptySet();
    public static final Set eventBlocklist = Collections.emptySet();
    public static final ItemList reservedParams = new ItemList(Arrays.asList("_r", "_dbg"));

    private EventFilters() {
    }
}
