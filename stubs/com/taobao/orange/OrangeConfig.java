// Stand-in for Orange's config center (not served): keeps the listeners of each namespace. No
// remote config arrives here, so they are never called. Called members only.
package com.taobao.orange;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrangeConfig {
    private static final OrangeConfig INSTANCE = new OrangeConfig();
    private final Map<String, List<OrangeConfigListenerV1>> listeners = new ConcurrentHashMap<>();

    public static OrangeConfig getInstance() {
        return INSTANCE;
    }

    public void registerListener(String[] namespaces, OrangeConfigListenerV1 listener) {
        for (String namespace : namespaces) {
            List<OrangeConfigListenerV1> list = listeners.get(namespace);
            if (list == null) listeners.put(namespace, list = new CopyOnWriteArrayList<>());
            list.add(listener);
        }
    }

    public void unregisterListener(String[] namespaces, OrangeConfigListenerV1 listener) {
        for (String namespace : namespaces) {
            List<OrangeConfigListenerV1> list = listeners.get(namespace);
            if (list != null) list.remove(listener);
        }
    }
}
