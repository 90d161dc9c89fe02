// Stand-in for the game's enchantment tags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class EnchantmentTags {
    /**
     * Here the tag's members are fixed in code, while the game loads them from data packs.
     */
    public static final TagKey<Enchantment> PREVENTS_DECORATED_POT_SHATTERING = TagKey.<Enchantment>create(Registries.ENCHANTMENT,
            ResourceLocation.withDefaultNamespace("prevents_decorated_pot_shattering")).bind(Enchantments.SILK_TOUCH);
}
