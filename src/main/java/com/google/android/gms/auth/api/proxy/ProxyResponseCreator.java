/*
 * Rebuilds a ProxyResponse from a parcel in SafeParcel layout. readHeader gives the object's end
 * offset, and the loop reads one header int per field until then, switching on its low 16 bits.
 * Ids 1 and 3 are ints, 2 a PendingIntent built through PendingIntent.CREATOR, 4 a bundle, 5 a
 * byte array and 1000 the version; other ids are skipped.
 */
package com.google.android.gms.auth.api.proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

public final class ProxyResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        PendingIntent pendingIntent = null;
        Bundle bundle = null;
        byte[] bArr = null;
        int value1 = 0;
        int value3 = 0;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast gives an unsigned 16-bit id, so case 1000 still matches when the upper
            // half of the header is set.
            switch ((char) header) {
                case 1:
                    value1 = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 3:
                    value3 = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    bundle = ParcelReader.readBundle(parcel, header);
                    break;
                case 5:
                    bArr = ParcelReader.readByteArray(parcel, header);
                    break;
                case 1000:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the version first and the id 5 byte array last; fields that never
        // appeared pass as null or 0.
        return new ProxyResponse(version, value1, pendingIntent, value3, bundle, bArr);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProxyResponse[size];
    }
}
