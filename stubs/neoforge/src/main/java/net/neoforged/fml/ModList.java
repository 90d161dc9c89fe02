// Stand-in for NeoForge's list of loaded mods, which the host makes.
package net.neoforged.fml;

import java.util.Set;

public class ModList {
    private static ModList instance = of();
    private final Set<String> modIds;

    private ModList(Set<String> modIds) { this.modIds = modIds; }

    public static ModList of(String... modIds) { return instance = new ModList(Set.of(modIds)); }
    public static ModList get() { return instance; }

    public boolean isLoaded(String modId) { return modIds.contains(modId); }
}
