/*
 * Provides one shared options instance with no settings, held in INSTANCE. equals accepts the same
 * object, or another EmptyApiOptions whose null comparisons pass. hashCode hashes a fixed array,
 * so the hash never differs between instances or calls.
 */
package app.auth.options;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.internal.F_2;

import java.util.Arrays;

public final class EmptyApiOptions implements e_2
{
    public static final EmptyApiOptions INSTANCE;
    
    @Override
    public boolean equals(final Object o) {
        // Every option is unset, so each field comparison is between nulls.
        return o == this || (o instanceof EmptyApiOptions && F_2.j(null, null) && F_2.j(null, null) && F_2.j(null, null) && F_2.j(null, null) && F_2.j(null, null));
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null });
    }
    
    static {
        INSTANCE = new EmptyApiOptions();
    }
}
