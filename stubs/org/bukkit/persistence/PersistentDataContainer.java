// Stand-in for the Paper API's PersistentDataContainer.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new HashMap<>();

    public <T> T getOrDefault(NamespacedKey key, PersistentDataType<T> type, T defaultValue) {
        return type.type().cast(values.getOrDefault(key, defaultValue));
    }

    /**
     * Unlike Paper, this ignores the type and stores values unconverted.
     */
    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) { values.put(key, value); }
}
