/*
 * A parcelable carrying a version, a ConnectionStatus and a z_2 value. AuthServiceStub reads it
 * for transaction code 8 and passes it on through V_2. The fields are written as numbers 1 to 3
 * between a_2.U and a_2.V, and instances are recreated through ParcelCreator(7).
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.internal.z_2;

import connection.ConnectionStatus;

import creators.ParcelCreator;

import safeparcel.SafeParcelBase;

public final class ResolutionResult extends SafeParcelBase
{

    public final static Parcelable.Creator<ResolutionResult> CREATOR = new ParcelCreator(7);
    public final int version;
    public final ConnectionStatus result;
    public final z_2 extra;

    public ResolutionResult(int ver, ConnectionStatus connectionStatus, z_2 response)
    {
        this.version = ver;
        this.result = connectionStatus;
        this.extra = response;
    }

    public final void writeToParcel(Parcel parcel, int n)
    {
        int start = a_2.U(20293, parcel);
        a_2.T(parcel, 1, 4);
        parcel.writeInt(this.version);
        a_2.O(parcel, 2, this.result, n, false);
        a_2.O(parcel, 3, this.extra, n, false);
        a_2.V(start, parcel);
    }
}
