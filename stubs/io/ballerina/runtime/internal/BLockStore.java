// Stand-in for the runtime's store of named locks: one lock per name, made on first use.
package io.ballerina.runtime.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BLockStore {
    private final Map<String, BLock> locks = new ConcurrentHashMap<>();

    public BLock getLockFromMap(String name) {
        return locks.computeIfAbsent(name, key -> new BLock());
    }
}
