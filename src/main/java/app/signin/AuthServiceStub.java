/*
 * Handles incoming sign-in callback transactions. zaa reads the arguments for a transaction code
 * from the incoming parcel through zac.zaa and each type's CREATOR, then calls zac.zad on that
 * parcel. Codes 3, 4, 6, 7, 8 and 9 are answered with writeNoException; any other code returns
 * false and leaves the reply untouched. Only code 8 acts on what it reads.
 */
package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.K_2;
import com.google.android.gms.common.api.internal.V_2;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

import connection.ConnectionStatus;

public abstract class AuthServiceStub extends zab
{
    public AuthServiceStub(String paramString)
    {
        super(paramString);
    }

    public final boolean zaa(int mode, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    {
        switch (mode)
        {
            default:
                return false;
            case 9:
                // Codes other than 8 read their arguments, which moves the parcel position past
                // them, but then leave the values unused.
                AccountListResult accountListResult = (AccountListResult) zac.zaa(paramParcel1, AccountListResult.CREATOR);
                zac.zad(paramParcel1);
                break;
            case 8:
                ResolutionResult resolutionResult = (ResolutionResult) zac.zaa(paramParcel1, ResolutionResult.CREATOR);
                zac.zad(paramParcel1);
                // Casting this to K_2 means code 8 throws ClassCastException unless the instance
                // is a K_2. The result is wrapped in V_2 together with 2 and posted through
                // stub.b.
                K_2 stub = (K_2) this;
                V_2 task = new V_2(2, stub, resolutionResult);
                stub.b.post(task);
                break;
            case 7:
                Status status2 = (Status) zac.zaa(paramParcel1, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) zac.zaa(paramParcel1, GoogleSignInAccount.CREATOR);
                zac.zad(paramParcel1);
                break;
            case 6:
                Status status1 = (Status) zac.zaa(paramParcel1, Status.CREATOR);
                zac.zad(paramParcel1);
                break;
            case 4:
                Status status = (Status) zac.zaa(paramParcel1, Status.CREATOR);
                zac.zad(paramParcel1);
                break;
            case 3:
                ConnectionStatus connectionStatus = (ConnectionStatus) zac.zaa(paramParcel1, ConnectionStatus.CREATOR);
                // ConnectionStatus is read before AuthResult; parcel reads must follow the order
                // in which the values were written.
                AuthResult authResult = (AuthResult) zac.zaa(paramParcel1, AuthResult.CREATOR);
                zac.zad(paramParcel1);
                break;
        }
        // Every handled code answers with only the no-exception marker in the reply.
        paramParcel2.writeNoException();
        return true;
    }
}
