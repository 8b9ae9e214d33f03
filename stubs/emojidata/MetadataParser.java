// Stand-in for EmojiCompat's metadata reader; only the method app.dispatch.DispatchRunnable uses.
package emojidata;

import java.nio.ByteBuffer;

public final class MetadataParser {
    public static Object parse(ByteBuffer buffer) {
        return null;
    }
}
