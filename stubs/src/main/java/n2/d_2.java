// Stand-in for ExoPlayer 2.19 (not served here): AudioAttributes (content type, flags, usage, allowed
// capture policy, spatialization behaviour; nothing reads them here).
package n2;

public final class d_2 {
    public d_2(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
    }
}
