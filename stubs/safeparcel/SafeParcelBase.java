// Stand-in for Play services' AbstractSafeParcelable that app.signin's results extend.
package safeparcel;

import android.os.Parcelable;

public abstract class SafeParcelBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
