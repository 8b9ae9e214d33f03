// Stand-in for EmojiCompat's MetadataRepo; app.dispatch.DispatchRunnable only constructs it.
package model;

import android.graphics.Typeface;

public class EmojiMetadata {
    public EmojiMetadata(Typeface typeface, Object metadata) {}
}
