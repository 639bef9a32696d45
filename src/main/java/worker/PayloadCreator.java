/*
 * Parcelable creator for Payload. It builds instances through the Payload(Parcel) constructor and
 * allocates typed Payload arrays.
 */
package worker;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayloadCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Payload[i];
    }


    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Payload(parcel);
    }
}
