// Stand-in for Google Mobile Ads (not served here): the internal AdRequest builder (b = network extras, d = test devices).
package w3;

import android.os.Bundle;

import java.util.HashSet;

public final class x0_2 {
    public final Bundle b = new Bundle();
    public final HashSet d = new HashSet();
}
