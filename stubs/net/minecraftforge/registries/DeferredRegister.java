// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public class DeferredRegister<T> {
    private final Map<String, T> registry;
    private final String modId;
    private final Map<String, RegistryObject<T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Map<String, T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(Map<String, T> registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    /**
     * A repeated name returns the first entry here, where Forge throws on duplicates.
     */
    public RegistryObject<T> register(String name, Supplier<? extends T> supplier) {
        return entries.computeIfAbsent(key(name).location(), id -> new RegistryObject<>(supplier));
    }

    public ResourceKey<T> key(String name) { return new ResourceKey<>(modId + ":" + name); }

    public void register(BusGroup group) {
        group.getBus(RegisterEvent.class).addListener(event ->
                entries.forEach((id, entry) -> registry.put(id, entry.value = entry.supplier.get())));
    }
}
