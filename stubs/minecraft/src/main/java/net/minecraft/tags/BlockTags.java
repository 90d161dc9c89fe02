// Stand-in for the game's block tags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockTags {
    /**
     * Only the plain candle cake is bound.
     */
    public static final TagKey<Block> CANDLE_CAKES = TagKey.<Block>create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("candle_cakes"))
            .bind(Blocks.CANDLE_CAKE), f_144268_ = CANDLE_CAKES;
}
