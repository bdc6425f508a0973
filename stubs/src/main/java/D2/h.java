// Stand-in for ExoPlayer 2.19 (not served here): the analytics collector's release step, run on its
// handler; the collector holds nothing to release here.
package D2;

public final class h implements Runnable {
    public h(m2.e collector, int kind) {
    }

    @Override
    public void run() {
    }
}
