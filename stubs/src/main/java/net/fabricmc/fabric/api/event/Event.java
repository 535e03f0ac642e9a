// Stand-in for Fabric API's Event: listeners are asked in turn until one does not pass.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Proxy;
import java.util.*;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    @SuppressWarnings("unchecked")
    public Event(Class<T> type, Object pass) {
        this.invoker = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            for (T listener : this.listeners) {
                Object result = method.invoke(listener, args);
                if (!Objects.equals(result, pass)) {
                    return result;
                }
            }
            return pass;
        });
    }

    /**
     * Only registration order here; Fabric API's Event can also order listeners by phase.
     */
    public void register(T listener) {
        this.listeners.add(listener);
    }

    public T invoker() {
        return this.invoker;
    }
}
