// Stand-in for a block state: its block and a value for each of the block's properties.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
    public Block getBlock() { return block; }
    public Block m_60734_() { return getBlock(); }
    public boolean is(TagKey<Block> tag) { return tag.contains(block); }
    public boolean m_204336_(TagKey<Block> tag) { return is(tag); }
    public boolean is(Block other) { return block == other; }
    public boolean m_60713_(Block other) { return is(other); }
    public boolean isAir() { return block == Blocks.AIR; }
    public boolean m_60795_() { return isAir(); }

    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) values.get(property); }
    public <T extends Comparable<T>> T m_61143_(Property<T> property) { return getValue(property); }

    /**
     * Makes a new state each call and adds unknown properties; the game reuses prebuilt states and
     * throws on unknown properties.
     */
    public <T extends Comparable<T>> BlockState setValue(Property<T> property, T value) {
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
    public <T extends Comparable<T>> BlockState m_61124_(Property<T> property, T value) { return setValue(property, value); }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) { return block.useWithoutItem(this, level, player, hit); }
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return useWithoutItem(level, player, hit); }
}
