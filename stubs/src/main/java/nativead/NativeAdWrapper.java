// Stand-in for the Facebook mediation adapter's native ad wrapper (`callback`). Not served.
package nativead;

import mediation.AdEventCallback;

public class NativeAdWrapper {
    public AdEventCallback callback;
}
