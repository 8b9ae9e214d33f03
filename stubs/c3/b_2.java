// Stand-in for Firebase ABT's experiment info; only the members app.dispatch2.ActionTask uses.
package c3;

import java.util.Date;

public class b_2 {

    public b_2(String experimentId, String variantId, String triggerEvent, Date start, long timeout, long ttl) {}
}
