// Stand-in for the immutable-list factory Play Billing uses (`D` of one element). Play Billing is
// not served here.
package U4;

import java.util.Collections;
import java.util.List;

public final class I_2 {
    private I_2() {
    }

    public static List D(Object element) {
        return Collections.singletonList(element);
    }
}
