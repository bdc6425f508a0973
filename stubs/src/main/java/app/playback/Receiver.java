// Stand-in for a library receiver of payload pairs. Nothing in the app reaches it.
package app.playback;

public interface Receiver {
    void deliverPair(int index, Payload first, Payload second);
}
