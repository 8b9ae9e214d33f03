// Stand-in for EmojiCompat's font request loader; only the members app.dispatch.DispatchRunnable uses.
package androidx.emoji2.text;

import android.content.Context;
import androidx.core.provider.FontsContractCompat;

public class p_2 {
    public final Object d = new Object();
    public Context a;
    public Callback l;

    public FontsContractCompat.FontInfo c() {
        return null;
    }

    public void b() {}

    public static class Callback {
        public void onLoaded(model.EmojiMetadata metadata) {}
        public void onFailed(Throwable t) {}
    }
}
