// Stand-in for a Play services request parcelable that a logging call writes. Play services are
// not served.
package client;

import android.os.Parcel;

public interface ParcelablePayload {
    void writeToParcel(Parcel parcel, int flags);
}
