// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Holds only booleans, unlike Minecraft's CompoundTag, which holds any tag type.
 */
public class CompoundTag {
    private final Map<String, Boolean> values = new HashMap<>();

    public Optional<Boolean> getBoolean(String key) { return Optional.ofNullable(values.get(key)); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
}
