// Stand-in for Firestore's Executors holder; only the direct executor is used.
package util;

import exec.DirectExecutor;

public final class ExecutorHolder {
    public static final DirectExecutor direct = new DirectExecutor();
}
