// Stand-in for a library consumer interface (`handle`). Nothing in the app reaches it.
package app.events;

public interface ResultHandler {
    void handle(Object object);
}
