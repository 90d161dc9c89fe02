// Stand-in for the game's registry keys, which tag keys name.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public class Registries {
    public static final ResourceLocation BLOCK = ResourceLocation.withDefaultNamespace("block");
    public static final ResourceLocation ITEM = ResourceLocation.withDefaultNamespace("item");
    public static final ResourceLocation ENCHANTMENT = ResourceLocation.withDefaultNamespace("enchantment");
}
