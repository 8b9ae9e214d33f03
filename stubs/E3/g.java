// Stand-in for a Firestore internal (throttled executor); only the member app.dispatch2.ActionTask uses.
package E3;

import java.util.concurrent.Semaphore;

public class g {
    public Semaphore a;
}
