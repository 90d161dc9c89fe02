// Stand-in for the game's cake: a use by a player who can eat takes a bite and feeds them; the last bite leaves air.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class CakeBlock extends Block {
    public static final IntegerProperty BITES = IntegerProperty.create("bites", 0, 6);

    public CakeBlock() { super(BITES); }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, Player player, BlockHitResult hit) {
        return eat(level, hit.blockPos(), state, player);
    }

    static InteractionResult eat(Level level, BlockPos pos, BlockState state, Player player) {
        if (!player.canEat(false)) return InteractionResult.PASS;
        player.foodLevel = Math.min(20, player.foodLevel + 2);
        int bites = state.getValue(BITES);
        level.setBlock(pos, bites < 6 ? state.setValue(BITES, bites + 1) : Blocks.AIR.defaultBlockState(), 3);
        return InteractionResult.SUCCESS;
    }
}
