// Stand-in for Play services' parcel helper (its version constant). Play services are not served.
package binder;

public final class ParcelCodec {
    public static final int version = 1;

    private ParcelCodec() {
    }
}
