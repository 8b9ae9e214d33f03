// Stand-in for Firestore's direct executor: runs each job on the calling thread.
package exec;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
