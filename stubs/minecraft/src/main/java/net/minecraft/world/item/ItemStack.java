// Stand-in for the game's item stack: an item, a count (empty at 0) and enchantments.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    /**
     * Enchantments are kept in a plain map on the stack here, while the game keeps them in the
     * stack's own data.
     */
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return count > 0 ? item : Items.AIR; }
    public Item m_41720_() { return getItem(); }
    public int getCount() { return count; }
    public void shrink(int amount) { count -= amount; }
    public void m_41774_(int amount) { shrink(amount); }

    public boolean is(Item other) { return getItem() == other; }
    public boolean m_150930_(Item other) { return is(other); }
    public boolean is(TagKey<Item> tag) { return tag.contains(getItem()); }
    public boolean m_204117_(TagKey<Item> tag) { return is(tag); }

    public FoodProperties getFoodProperties(LivingEntity entity) { return getItem().food; }
    public boolean m_41614_() { return getFoodProperties(null) != null; }

    public void enchant(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
    public Map<Enchantment, Integer> getEnchantments() { return enchantments; }

    @Override
    public String toString() { return count + " " + BuiltInRegistries.ITEM.getKey(getItem()).getPath(); }
}
