// Stand-in for a Play services/support helper class: SafeParcel writers (app.signin) and a font-file buffer (DispatchRunnable 19).
package android.support.v4.media.session;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Writers here leave the parcel untouched, and D returns null rather than a mapped font file.
 */
public final class a_2 {
    public static ByteBuffer D(Context c, Uri u) {
        return null;
    }

    public static void O(Parcel parcel, int id, Object value, int flags, boolean writeNull) {
    }

    public static void P(Parcel parcel, int id, String value, boolean writeNull) {
    }

    public static void Q(Parcel parcel, int id, List values) {
    }

    public static void T(Parcel parcel, int id, int size) {
    }

    public static int U(int id, Parcel parcel) {
        return 0;
    }

    public static void V(int start, Parcel parcel) {
    }
}
