// Stand-in for the game's enchantment look-ups on a stack.
package net.minecraft.world.item.enchantment;

import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /**
     * This returns the stack's live map, while the game builds a new one.
     */
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) { return stack.getEnchantments(); }

    public static boolean hasTag(ItemStack stack, TagKey<Enchantment> tag) { return stack.getEnchantments().keySet().stream().anyMatch(tag::contains); }
}
