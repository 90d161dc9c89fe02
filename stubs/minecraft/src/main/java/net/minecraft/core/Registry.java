// Stand-in for the game's registry: values by id both ways, with minecraft:air for what it lacks.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private static final ResourceLocation DEFAULT_KEY = ResourceLocation.withDefaultNamespace("air");
    private final Map<ResourceLocation, T> byKey = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    public <V extends T> V register(ResourceLocation key, V value) {
        byKey.put(key, value);
        keys.put(value, key);
        return value;
    }

    public T get(ResourceLocation key) { return byKey.getOrDefault(key, byKey.get(DEFAULT_KEY)); }

    public ResourceLocation getKey(T value) { return keys.getOrDefault(value, DEFAULT_KEY); }
}
