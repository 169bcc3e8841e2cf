/*
 * Robolectric tests of ProxyRequestCreator and ProxyResponseCreator, which rebuild proxy requests
 * and responses from SafeParcel data. One test reads back what the library's own writeToParcel
 * wrote. The other reads a hand-built parcel to check that fields may come in any order, that
 * unknown ids are skipped and that id 1000 carries the version.
 */
package com.google.android.gms.auth.api.proxy;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyCreatorsTest {
    private static Parcel written(Parcelable sent) {
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // createFromParcel reads from the current position, so the parcel is rewound to the start
        // after writing.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void readBackWhatTheLibraryWrote() {
        ProxyRequest sent = new ProxyRequest.Builder("https://example.com/a").setHttpMethod(ProxyRequest.HTTP_METHOD_POST)
                .setTimeoutMillis(1500).setBody(new byte[] {1, 2}).putHeader("k", "v").build();
        ProxyRequest request = (ProxyRequest) new ProxyRequestCreator().createFromParcel(written(sent));
        assertEquals(sent.url, request.url);
        assertEquals(ProxyRequest.HTTP_METHOD_POST, request.httpMethod);
        assertEquals(1500, request.timeoutMillis);
        assertArrayEquals(sent.body, request.body);
        assertEquals(sent.getHeaderMap(), request.getHeaderMap());
        // zza holds the version code that was written with the request.
        assertEquals(ProxyRequest.VERSION_CODE, request.zza);

        ProxyResponse reply = (ProxyResponse) new ProxyResponseCreator().createFromParcel(
                written(new ProxyResponse(404, Collections.singletonMap("k", "v"), new byte[] {5})));
        assertEquals(404, reply.statusCode);
        // The constructor takes no Play services status, so it reads back as 0.
        assertEquals(0, reply.googlePlayServicesStatusCode);
        assertEquals("v", reply.getHeaders().get("k"));
        assertArrayEquals(new byte[] {5}, reply.body);
    }

    @Test
    public void fieldsInAnyOrderUnknownSkippedVersionFromId1000() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader reserves the header, and finishObjectHeader later fills in the total
        // size that the reader uses to find where the object ends.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 3, 7);
        // Id 77 is not a known field, so the reader must skip it by its written size.
        SafeParcelWriter.writeString(parcel, 77, "unknown", false);
        SafeParcelWriter.writeInt(parcel, 1000, 9);
        // Field 1 is written last, after 3 and 1000, and is still read correctly.
        SafeParcelWriter.writeInt(parcel, 1, 4);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        ProxyResponse reply = (ProxyResponse) new ProxyResponseCreator().createFromParcel(parcel);
        assertEquals(9, reply.zza);
        assertEquals(4, reply.googlePlayServicesStatusCode);
        assertEquals(7, reply.statusCode);
        // No body field was written, so body stays null.
        assertNull(reply.body);
    }
}
