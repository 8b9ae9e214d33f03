// Stand-in for AndroidX TypefaceCompat's implementation; only the members app.dispatch.DispatchRunnable uses.
package typefaces;

import android.content.Context;
import android.graphics.Typeface;
import androidx.core.provider.FontsContractCompat;

public class TypefaceFactory {
    public static TypefaceFactory impl = new TypefaceFactory();

    public Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        return null;
    }
}
