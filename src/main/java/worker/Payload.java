/*
 * Parcelable value made of a string key and a Bundle. writeToParcel and the Parcel constructor
 * must keep the same order, key first and then extras, or reading will misalign every later field.
 */
package worker;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Payload implements Parcelable {

    public String key;
    public Bundle extras;

    public Payload(Parcel in) {
        key = in.readString();
        extras = in.readBundle();
    }

    public Payload(String key, Bundle extras) {
        this.key = key;
        this.extras = extras;
    }

    public static final Creator<Payload> CREATOR = new PayloadCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(key);
        parcel.writeBundle(extras);
    }
}
