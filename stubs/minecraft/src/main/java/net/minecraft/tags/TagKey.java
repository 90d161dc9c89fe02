// Stand-in for the game's tags: equal keys are one tag, whose members are bound by whoever needs them.
package net.minecraft.tags;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<Object>> MEMBERS = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceLocation registry, ResourceLocation location) { return new TagKey<>(registry, location); }

    @SafeVarargs
    public final TagKey<T> bind(T... values) {
        MEMBERS.computeIfAbsent(this, key -> ConcurrentHashMap.newKeySet()).addAll(List.of(values));
        return this;
    }

    public boolean contains(T value) { return MEMBERS.getOrDefault(this, Set.of()).contains(value); }
}
