// Stand-in for the game's block: its properties and default state, its item (the one of the same id), and no use of its own.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public class Block {
    private final StateDefinition stateDefinition;
    private final BlockState defaultState;

    public Block(Property<?>... properties) {
        stateDefinition = new StateDefinition(List.of(properties));
        Map<Property<?>, Comparable<?>> values = new HashMap<>();
        for (Property<?> property : properties)
            values.put(property, property.getDefault());
        defaultState = new BlockState(this, values);
    }

    public BlockState defaultBlockState() { return defaultState; }
    public StateDefinition getStateDefinition() { return stateDefinition; }
    public StateDefinition m_49965_() { return getStateDefinition(); }

    public Item asItem() { return BuiltInRegistries.ITEM.get(BuiltInRegistries.BLOCK.getKey(this)); }
    public Item m_5456_() { return asItem(); }
    public ItemStack getCloneItemStack(Level level, BlockPos pos, BlockState state) { return new ItemStack(asItem()); }
    public ItemStack m_7397_(Level level, BlockPos pos, BlockState state) { return getCloneItemStack(level, pos, state); }

    public InteractionResult useWithoutItem(BlockState state, Level level, Player player, BlockHitResult hit) { return InteractionResult.PASS; }

    /**
     * Adds any stack to drops, even an empty one or on the client; the game spawns an item entity
     * only server-side for a non-empty stack.
     */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) { level.drops.add(stack); }
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) { popResource(level, pos, stack); }
}
