// Stand-in for Firestore's FirestoreClient; only the members app.dispatch2.ActionTask 0x19 uses.
package x3;

import java.util.Map;

public class i_2 {
    public Engine e;

    public static class Engine {
        public w3.e_2 l;
        public Map<Object, Object> j;
        public Store a;
        public D3.C_2 b;
        public void b() {}
    }

    public static class Store {
        public Queue c;
        public Persistence a;
        public Sink f;
        public void a(w3.e_2 user) {}
    }

    public static class Queue {
        public Object c() {
            return null;
        }
    }

    public static class Persistence {
        public void i(Runnable task, String name) {}
    }

    public static class Sink {
        public void v(n3.d keys) {}
    }
}
