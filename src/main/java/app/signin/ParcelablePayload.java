/*
 * A parcelable holding a version int and a y_2 value. They are written as safe-parcel fields 1 and
 * 2 between a_2.U and a_2.V, and instances are recreated through ParcelCreator(6). The caller's
 * flags are forwarded to a_2.O for the nested value.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.internal.y_2;

import creators.ParcelCreator;

import safeparcel.SafeParcelBase;

public final class ParcelablePayload extends SafeParcelBase
{

    public final static Parcelable.Creator<ParcelablePayload> CREATOR = new ParcelCreator(6);
    public final int version;
    public final y_2 payload;

    public ParcelablePayload(int n, y_2 request)
    {
        this.version = n;
        this.payload = request;
    }

    public final void writeToParcel(Parcel parcel, int n)
    {
        int start = a_2.U(20293, parcel);
        a_2.T(parcel, 1, 4);
        parcel.writeInt(this.version);
        a_2.O(parcel, 2, this.payload, n, false);
        a_2.V(start, parcel);
    }
}
