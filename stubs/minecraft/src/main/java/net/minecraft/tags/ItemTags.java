// Stand-in for the game's item tags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ItemTags {
    /**
     * Binds only the plain candle, not coloured ones.
     */
    public static final TagKey<Item> CANDLES = create(ResourceLocation.withDefaultNamespace("candles")).bind(Items.CANDLE), f_144319_ = CANDLES;

    public static TagKey<Item> create(ResourceLocation location) { return TagKey.create(Registries.ITEM, location); }
}
