/*
 * A parcelable Play services Result that carries a list and a message string. They are written as
 * safe-parcel fields 1 and 2 between a_2.U and a_2.V, and instances are recreated through
 * ParcelCreator(5).
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import creators.ParcelCreator;

import java.util.ArrayList;

import safeparcel.SafeParcelBase;

public final class AccountListResult extends SafeParcelBase implements Result
{

    public final static Parcelable.Creator<AccountListResult> CREATOR = new ParcelCreator(5);
    public final ArrayList items;
    public final String message;

    public AccountListResult(String str, ArrayList array)
    {
        this.items = array;
        this.message = str;
    }

    public final Status getStatus()
    {
        Status status;
        // A non-null message picks Status.e and a null one picks Status.m; the list has no effect
        // on the status.
        if (this.message != null) {
            status = Status.e;
        } else {
            status = Status.m;
        }
        return status;
    }

    public final void writeToParcel(Parcel parcel, int n)
    {
        // n is overwritten with the result of a_2.U, which is later handed to a_2.V, so the
        // incoming flags are not used in the writes.
        n = a_2.U(20293, parcel);
        a_2.Q(parcel, 1, this.items);
        a_2.P(parcel, 2, this.message, false);
        a_2.V(n, parcel);
    }
}
