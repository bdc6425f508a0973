// Stand-in for ExoPlayer 2.19 (not served here): the analytics collector's release step, run on its handler.
package D2;

public final class h implements Runnable {
    public final m2.e collector;
    public final int kind;

    public h(m2.e collector, int kind) {
        this.collector = collector;
        this.kind = kind;
    }

    @Override
    public void run() {
        collector.released = true;
    }
}
