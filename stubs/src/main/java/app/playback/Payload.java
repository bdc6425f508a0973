// Stand-in for a library payload passed in pairs to a Receiver. Nothing in the app reaches it.
package app.playback;

public class Payload {
}
