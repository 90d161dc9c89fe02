// Stand-in for the game's block and item registries, with the vanilla entries the mods name.
package net.minecraft.core.registries;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Registers only these few vanilla entries, whereas the game's registries hold every vanilla block
 * and item.
 */
public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();

    static {
        Map.of("air", Blocks.AIR, "cake", Blocks.CAKE, "candle_cake", Blocks.CANDLE_CAKE)
                .forEach((path, block) -> BLOCK.register(ResourceLocation.withDefaultNamespace(path), block));
        Map.of("air", Items.AIR, "cake", Items.CAKE, "candle", Items.CANDLE, "fire_charge", Items.FIRE_CHARGE, "flint_and_steel", Items.FLINT_AND_STEEL)
                .forEach((path, item) -> ITEM.register(ResourceLocation.withDefaultNamespace(path), item));
    }
}
