// Stand-in for the game's level: its side, blocks, game time, randomness and the drops left in it; sounds, particles and game events do nothing.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class Level {
    public final List<ItemStack> drops = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RandomSource random = new RandomSource();
    protected long gameTime;
    public boolean isClientSide;

    public boolean isClientSide() { return isClientSide; }
    public boolean m_5776_() { return isClientSide(); }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockState m_8055_(BlockPos pos) { return getBlockState(pos); }

    /**
     * Ignores flags and always returns true; the game returns false when the position is out of
     * bounds or the state is unchanged.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags); }

    /**
     * Ignores drop and the entity and adds nothing to drops; the game drops the block's loot when
     * drop is true and returns false on air.
     */
    public boolean destroyBlock(BlockPos pos, boolean drop, LivingEntity entity, int recursionLeft) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
    public boolean m_7740_(BlockPos pos, boolean drop, LivingEntity entity, int recursionLeft) { return destroyBlock(pos, drop, entity, recursionLeft); }

    public long getGameTime() { return gameTime; }
    public RandomSource getRandom() { return random; }
    public RandomSource m_213780_() { return getRandom(); }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playSound(player, pos, sound, source, volume, pitch); }
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, x, y, z, sound, source, volume, pitch);
    }
    public void gameEvent(LivingEntity entity, GameEvent event, BlockPos pos) {}
    public void m_142346_(LivingEntity entity, GameEvent event, BlockPos pos) { gameEvent(entity, event, pos); }
    public void addParticle(ItemParticleOption particle, double x, double y, double z, double dx, double dy, double dz) {}
    public void m_7106_(ItemParticleOption particle, double x, double y, double z, double dx, double dy, double dz) { addParticle(particle, x, y, z, dx, dy, dz); }
}
