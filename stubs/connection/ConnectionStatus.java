// Stand-in for Play services' ConnectionResult; only the CREATOR app.signin reads.
package connection;

import android.os.Parcelable;

import creators.ParcelCreator;

public final class ConnectionStatus {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(0);
}
