/*
 * Forge event handlers make cake-like blocks (blocks with an integer "bites" property, or blocks
 * in the tag tested throughout) eatable by repeated right-clicks, refillable with matching slice
 * items, droppable whole on break with an enchanted tool, and able to soften falls. The
 * right-click handler counts clicks per block position in the shared MAP on the server side only.
 * When the count reaches the configured number, it calls the block's own use once or twice and
 * removes the entry. The server tick handler drops entries whose last click is older than the
 * timeout. Each handler reads SliceBySliceConfig.Common on every event, so config changes apply to
 * the next event.
 */
package com.jalnetix.slicebyslice.core;

import com.jalnetix.slicebyslice.SliceBySliceConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "slice_by_slice")
public class SliceBySliceEvents {

    /**
     * Keyed by position alone, so clicks from any player on a block at the same coordinates add to
     * one count; a ConcurrentHashMap lets the tick handler remove entries through its iterator
     * while clicks add new ones.
     */
    private static final Map<BlockPos, EatingProgressData> MAP = new ConcurrentHashMap<>();

    public static final TagKey<Item> KNIVES = ItemTags.create(new ResourceLocation("forge", "tools/knives"));
    /**
     * Both flags are computed once when the class loads and gate the integration branches with the
     * mods "amendments" and "farmersdelight".
     */
    public static boolean AM = ModList.get().isLoaded("amendments");
    public static boolean FD = ModList.get().isLoaded("farmersdelight");

    /**
     * Mutable record of one block's click count and the server tick of its latest click; the
     * right-click handler updates it in place and never replaces it.
     */
    private static class EatingProgressData {
        int progress;
        long tick;
        EatingProgressData(int progress, long tick) {
            this.progress = progress;
            this.tick = tick;
        }
    }

    /**
     * Filters out non-edible blocks and excluded held items, tries a slice refill, and otherwise
     * cancels the click and counts one eating step toward consuming a bite.
     */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        Player player = event.getEntity();
        BlockPos pos = event.getPos();
        InteractionHand hand = event.getHand();
        BlockState state = level.m_8055_(pos);
        ItemStack inHand = player.m_21120_(hand);

        final Block cake = state.m_60734_();
        final String blockID = ForgeRegistries.BLOCKS.getKey(cake).m_135815_();
        final boolean isAMBlock = ForgeRegistries.BLOCKS.getKey(cake).m_135827_().equals("amendments");

        // Strips "_slice" so a slice item's registry path can be compared with block paths, e.g.
        // "apple_pie_slice" becomes "apple_pie".
        final String inHandID = ForgeRegistries.ITEMS.getKey(inHand.m_41720_()).m_135815_().replace("_slice", "");

        final boolean hasBites = getBites(state) != null;
        final boolean isEdibleBlock = state.m_204336_(BlockTags.f_144268_) || hasBites;

        if (!isEdibleBlock) return;
        // With farmersdelight loaded, holding any item in the forge:tools/knives tag returns
        // without touching the event, so the block's normal handling runs.
        if (FD && inHand.m_204117_(KNIVES)) return;
        if (state.m_204336_(BlockTags.f_144268_) && (inHand.m_150930_(Items.f_42613_) || inHand.m_150930_(Items.f_42409_))) {
            if (!AM) return;
            if (player.m_6144_()) return;
        }

        if (hasBites) {
            IntegerProperty bites = getBites(state);

            // uneaten cakes keep their normal interactions with candles and the cake item
            final int currentBites = state.m_61143_(bites);
            final boolean isEaten = currentBites != 0;
            if (!isAMBlock && !isEaten && isCake(state)
                    && (inHand.m_204117_(ItemTags.f_144319_) || inHand.m_150930_(cake.m_5456_()))) return;

            // refill an eaten cake with its matching slice
            if (SliceBySliceConfig.Common.SLICE_REPLENISHMENT.get() && isEaten && inHand.m_41614_()) {
                // Set only when both mods are loaded, the block is amendments:double_cake and the
                // held item is farmersdelight:cake_slice; the registry lookups are null-checked
                // against DOUBLE_CAKE but not CAKE_SLICE.
                boolean isDoubleCake = false;
                if (AM && FD) {
                    Block DOUBLE_CAKE = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("amendments", "double_cake"));
                    Item CAKE_SLICE = ForgeRegistries.ITEMS.getValue(new ResourceLocation("farmersdelight", "cake_slice"));

                    if (DOUBLE_CAKE != null && state.m_60713_(DOUBLE_CAKE) && inHand.m_150930_(CAKE_SLICE)) {
                        isDoubleCake = true;
                    }
                }

                // An amendments block qualifies when its path merely contains the stripped item
                // path, e.g. "double_cake" contains "cake".
                boolean isOtherDoubleCake = isAMBlock && blockID.contains(inHandID);
                // Together this accepts an exact path match, any containing amendments block, or
                // the double-cake pairing, because the middle term only matters when isDoubleCake
                // is false.
                if (blockID.equals(inHandID) || (!isDoubleCake && isOtherDoubleCake) || isDoubleCake) {
                    event.setCanceled(true);
                    player.m_21011_(event.getHand(), true);
                    // isEaten guarantees currentBites is at least 1, so the new value never drops
                    // below 0; e.g. bites 3 becomes 2.
                    level.m_7731_(pos, state.m_61124_(bites, currentBites - 1), 3);
                    level.m_5594_(null, pos, SoundEvents.f_12642_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    level.m_142346_(player, GameEvent.f_157792_, pos);
                    player.m_36246_(Stats.f_12982_.m_12902_(inHand.m_41720_()));

                    if (!player.m_7500_()) {
                        inHand.m_41774_(1);
                    }
                    // Returning here keeps a refill click from also counting as an eating step.
                    return;
                }
            }
        }

        if (!SliceBySliceConfig.Common.IMMERSIVE_EATING.get()) return;
        if (!player.m_36391_(false)) return;
        // Cancelling on both client and server stops the block's normal use on each click; the
        // block's use is only invoked later, once enough clicks have accumulated.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
        // The client only takes the click; progress is counted on the server alone.
        if (level.m_5776_()) return;

        final long currentServerTick = ServerLifecycleHooks.getCurrentServer().m_129921_();
        // A new entry starts at 0 and is incremented right away, so the first click records
        // progress 1; each click also refreshes the tick, which keeps the entry alive in
        // onServerTick.
        EatingProgressData data = MAP.computeIfAbsent(pos, k -> new EatingProgressData(0, currentServerTick));

        data.progress++;
        data.tick = currentServerTick;

        player.m_21011_(hand, true);
        spawnItemParticles(level, player, cake.m_7397_(level, pos, state));
        level.m_5594_(null, pos, SoundEvents.f_11912_, SoundSource.PLAYERS, 1.0F, 1.0F);

        // With the default of 10, the tenth click that arrives before the timeout calls the
        // block's use; a count of 1 acts on the first click.
        if (data.progress >= SliceBySliceConfig.Common.EATING_TIMES.get()) {
            if (player instanceof ServerPlayer serverPlayer) {
                // a lit candle cake needs one use to blow out the candle and one to eat
                int use = 1;
                if (state.m_204336_(BlockTags.f_144268_) && state.m_61143_(BooleanProperty.m_61465_("lit"))) {
                    use = 2;
                }

                final BlockHitResult result = new BlockHitResult(serverPlayer.m_20154_(), serverPlayer.m_6350_(), pos, false);
                // State is re-read on every pass because the first use changes the block, and the
                // second use must act on that new state.
                for (int i = 0; i < use; i++) {
                    final BlockState currentState = level.m_8055_(pos);
                    currentState.m_60664_(level, serverPlayer, hand, result);
                }
                level.m_6263_(null, serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(),
                        SoundEvents.f_12321_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
            // The entry is removed even if the player is not a ServerPlayer, so the next click
            // always starts a fresh count.
            MAP.remove(pos);
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || MAP.isEmpty()) return;

        final long currentTick = ServerLifecycleHooks.getCurrentServer().m_129921_();
        final var iterator = MAP.entrySet().iterator();
        while (iterator.hasNext()) {
            var entry = iterator.next();
            EatingProgressData data = entry.getValue();
            // With a 20-tick timeout and the last click at tick 100, the entry survives tick 120
            // (gap 20) and is removed at tick 121 (gap 21).
            if (currentTick - data.tick > SliceBySliceConfig.Common.TIMEOUT_TICKS.get()) {
                iterator.remove();
            }
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        final Level level = (Level) event.getLevel();
        final BlockPos pos = event.getPos();
        final BlockState state = level.m_8055_(pos);
        Player player = event.getPlayer();
        ItemStack tool = player.m_21205_();
        
        if (!SliceBySliceConfig.Common.SILK_TOUCH.get()) return;
        if (!EnchantmentHelper.m_44831_(tool).containsKey(Enchantments.f_44985_)) return;

        ItemStack cake = null;
        final boolean hasBites = getBites(state) != null;
        final boolean isEdibleBlock = state.m_204336_(BlockTags.f_144268_) || hasBites;
        final boolean isAMBlock = ForgeRegistries.BLOCKS.getKey(state.m_60734_()).m_135827_().equals("amendments");
        
        if (!isEdibleBlock) return;

        if (hasBites) {
            IntegerProperty bites = getBites(state);

            // only an uneaten cake drops as a whole
            final int currentBites = state.m_61143_(bites);
            // A block with bites drops as an item only when no bite has been taken; amendments
            // blocks drop a stack of 2 of the block's item, others drop one of the block's own
            // item.
            if (currentBites == 0) {
                if (isAMBlock) {
                    cake = new ItemStack(state.m_60734_().m_7397_(level, pos, state).m_41720_(), 2);
                } else {
                    cake = new ItemStack(state.m_60734_().m_5456_());
                }
            }
        }

        // Tagged blocks always take this assignment, overriding any stack chosen in the bites
        // branch.
        if (state.m_204336_(BlockTags.f_144268_)) {
            cake = state.m_60734_().m_7397_(level, pos, state);
        }

        // Nothing drops if no stack was chosen, e.g. a partly eaten cake outside the tag.
        if (!player.m_7500_() && cake != null) {
            Block.m_49840_(level, pos, cake);
        }
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        if (!SliceBySliceConfig.Common.FALL_DAMAGE_REDUCTION.get()) return;

        final LivingEntity living = event.getEntity();
        BlockPos pos = living.m_20183_();
        final Level level = living.m_9236_();
        final BlockState state = level.m_8055_(pos);
        final BlockState below = level.m_8055_(pos.m_7495_());
        final float distance = event.getDistance();

        if (isCake(state) || state.m_204336_(BlockTags.f_144268_)) {
            event.setDamageMultiplier(0.8f);
            // Only falls of distance 8 or more also make the level act on the block position; a
            // fall of 7.9 changes the damage alone.
            if (distance >= 8) {
                level.m_7740_(pos, false, living, 3);
            }
        } else if (state.m_60795_() && isCake(below)) {
            event.setDamageMultiplier(0.6f);
            if (distance >= 8) {
                level.m_7740_(pos.m_7495_(), false, living, 3);
            }
        }
    }

    /**
     * Matches by registry path text, so "double_cake" qualifies through "_cake" while a plain
     * "cake" path relies on the direct block comparison.
     */
    private static boolean isCake(BlockState state) {
        final Block cake = state.m_60734_();
        final String blockID = ForgeRegistries.BLOCKS.getKey(cake).m_135815_();

        return blockID.contains("_cake") || state.m_60713_(Blocks.f_50145_);
    }

    /**
     * Returns the first integer property named "bites" in the block's state definition, or null
     * when there is none; callers treat null as "has no bites".
     */
    private static IntegerProperty getBites(BlockState state) {
        for (Property<?> prop : state.m_60734_().m_49965_().m_61092_()) {
            if (prop.m_61708_().equals("bites") && prop instanceof IntegerProperty) {
                return (IntegerProperty) prop;
            }
        }
        return null;
    }

    /**
     * Spawns five item particles, each offset from the player and given a small upward velocity,
     * with both vectors rotated by two of the player's angles converted from degrees to radians.
     */
    private static void spawnItemParticles(Level level, Player player, ItemStack itemStack) {
        RandomSource random = level.m_213780_();

        for (int i = 0; i < 5; i++) {
            Vec3 velocity = new Vec3(
                    (random.m_188501_() - 0.5) * 0.1,
                    Math.random() * 0.1 + 0.1,
                    0.0
            );

            velocity = velocity.m_82496_(-player.m_146909_() * ((float)Math.PI / 180F));
            velocity = velocity.m_82524_(-player.m_146908_() * ((float)Math.PI / 180F));

            // Places each particle 0.3 to 0.9 below the reference height and 0.6 ahead before
            // rotation, with a sideways spread of ±0.15.
            double yOffset = -random.m_188501_() * 0.6 - 0.3;
            Vec3 position = new Vec3(
                    (random.m_188501_() - 0.5) * 0.3,
                    yOffset,
                    0.6
            );

            position = position.m_82496_(-player.m_146909_() * ((float)Math.PI / 180F));
            position = position.m_82524_(-player.m_146908_() * ((float)Math.PI / 180F));
            position = position.m_82520_(player.m_20185_(), player.m_20188_(), player.m_20189_());

            // The right-click handler calls this only after its client-side return, so from there
            // only the server branch runs, sending one particle per call with speed 0 and an extra
            // 0.05 of upward velocity.
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        new ItemParticleOption(ParticleTypes.f_123752_, itemStack),
                        position.f_82479_, position.f_82480_, position.f_82481_,
                        1,
                        velocity.f_82479_, velocity.f_82480_ + 0.05, velocity.f_82481_,
                        0.0
                );
            } else {
                level.m_7106_(
                        new ItemParticleOption(ParticleTypes.f_123752_, itemStack),
                        position.f_82479_, position.f_82480_, position.f_82481_,
                        velocity.f_82479_, velocity.f_82480_ + 0.05, velocity.f_82481_
                );
            }
        }
    }
}
