// Stand-in for the game's statistics; the stats that players are given are not kept.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public class Stats {
    public static final StatType<Item> ITEM_USED = new StatType<>(), f_12982_ = ITEM_USED;

    public static class StatType<T> {
        public Object get(T value) { return value; }
        public Object m_12902_(T value) { return get(value); }
    }
}
