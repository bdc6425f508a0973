// Stand-in for ExoPlayer 2.19 (not served here): StreamVolumeManager (j(): release).
package l2;

public final class VolumeControl {
    public boolean released;

    public void j() {
        released = true;
    }
}
