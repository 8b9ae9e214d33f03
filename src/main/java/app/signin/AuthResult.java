/*
 * A parcelable Play services Result that carries a version, a result code and an Intent. They are
 * written as safe-parcel fields 1 to 3 and recreated through ParcelCreator(4). The status depends
 * only on the result code.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import creators.ParcelCreator;

import safeparcel.SafeParcelBase;

public final class AuthResult extends SafeParcelBase implements Result
{

    public final static Parcelable.Creator<AuthResult> CREATOR = new ParcelCreator(4);
    public final int version;
    public final int resultCode;
    public final Intent data;

    public AuthResult(int n, int n2, Intent intent)
    {
        this.version = n;
        this.resultCode = n2;
        this.data = intent;
    }

    public final Status getStatus()
    {
        Status status;
        // A resultCode of 0 picks Status.e; any other code, for example -1, picks Status.m.
        if (this.resultCode == 0) {
            status = Status.e;
        } else {
            status = Status.m;
        }
        return status;
    }

    public final void writeToParcel(Parcel parcel, int n)
    {
        int start = a_2.U(20293, parcel);
        a_2.T(parcel, 1, 4);
        parcel.writeInt(this.version);
        a_2.T(parcel, 2, 4);
        parcel.writeInt(this.resultCode);
        // Unlike AccountListResult, this forwards the caller's flags n to a_2.O for the nested
        // Intent.
        a_2.O(parcel, 3, this.data, n, false);
        a_2.V(start, parcel);
    }
}
