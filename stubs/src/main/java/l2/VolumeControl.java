// Stand-in for ExoPlayer 2.19 (not served here): StreamVolumeManager (j(): release; it holds nothing
// here).
package l2;

public final class VolumeControl {
    public void j() {
    }
}
