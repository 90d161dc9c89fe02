// Stand-in for the game's candle cake: a use puts a lit candle out, else eats it as a cake; it gives a cake as its item.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class CandleCakeBlock extends Block {
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    public CandleCakeBlock() { super(LIT); }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, Player player, BlockHitResult hit) {
        if (!state.getValue(LIT)) return CakeBlock.eat(level, hit.blockPos(), Blocks.CAKE.defaultBlockState(), player);
        level.setBlock(hit.blockPos(), state.setValue(LIT, false), 3);
        return InteractionResult.SUCCESS;
    }

    @Override
    public ItemStack getCloneItemStack(Level level, BlockPos pos, BlockState state) { return new ItemStack(Items.CAKE); }
}
