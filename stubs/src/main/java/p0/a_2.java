// Stand-in for the suspend block androidx.privacysandbox's TopicsManagerFutures runs (owner,
// request, continuation). Not served; nothing in the app reaches it.
package p0;

public final class a_2 {
    public final b_2 owner;
    public final r0.a_2 request;
    public final Object continuation;

    public a_2(b_2 owner, r0.a_2 request, Object continuation) {
        this.owner = owner;
        this.request = request;
        this.continuation = continuation;
    }
}
