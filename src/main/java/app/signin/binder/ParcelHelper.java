package app.signin.binder;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads an optional typed object: a leading 0 means null, anything else is followed by the object.
 */
public final class ParcelHelper {
    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
