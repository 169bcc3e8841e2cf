/*
 * Rebuilds a ProxyRequest from a parcel in SafeParcel layout. readHeader gives the object's end
 * offset, and the loop reads one header int per field until then. Ids 1 to 5 fill the string, int,
 * long, byte array and bundle in turn, id 1000 sets the version, and other ids are skipped.
 */
package com.google.android.gms.auth.api.proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

import com.google.android.gms.auth.api.proxy.ProxyRequest;

public final class ProxyRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int version = 0;
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        long longValue = 0;
        byte[] bArr = null;
        Bundle bundle = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) header;
            // The char cast keeps the low 16 bits unsigned, so a header of 0x000403E8 yields id
            // 1000.
            if (fieldId == 1) {
                str = ParcelReader.readString(parcel, header);
            } else if (fieldId == 2) {
                intValue = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                longValue = ParcelReader.readLong(parcel, header);
            } else if (fieldId == 4) {
                bArr = ParcelReader.readByteArray(parcel, header);
            } else if (fieldId != 5) {
                if (fieldId != 1000) {
                    // Skipping unknown ids lets data with extra fields still parse.
                    ParcelReader.skipField(parcel, header);
                } else {
                    version = ParcelReader.readInt(parcel, header);
                }
            } else {
                bundle = ParcelReader.readBundle(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Fields that never appeared reach the constructor as null or 0.
        return new ProxyRequest(version, str, intValue, longValue, bArr, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProxyRequest[size];
    }
}
