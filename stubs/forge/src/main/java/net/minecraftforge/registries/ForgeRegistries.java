// Stand-in for Forge's registries: its names over the game's block and item registries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(BuiltInRegistries.BLOCK);
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(BuiltInRegistries.ITEM);

    public record ForgeRegistry<V>(Registry<V> registry) {
        public ResourceLocation getKey(V value) { return registry.getKey(value); }
        public V getValue(ResourceLocation key) { return registry.get(key); }
    }
}
