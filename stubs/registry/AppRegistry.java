// Stand-in for the Firebase app's component registry: one instance per component class, made on first request.
package registry;

import java.util.HashMap;
import java.util.Map;

public final class AppRegistry {
    private static final AppRegistry DEFAULT = new AppRegistry();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static AppRegistry getDefault() {
        return DEFAULT;
    }

    public synchronized Object getComponent(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            components.put(type, component);
        }
        return component;
    }
}
