/*
 * Changes how cake-like blocks behave, meaning blocks with an integer "bites" property or blocks
 * in the candle-cake tag. A right-click either refills a partly eaten block with a matching slice
 * item or counts toward a bite, and per-position progress is kept in MAP. Once enough clicks build
 * up, the block's own no-item use runs and the entry is removed. The server tick handler drops
 * entries that have been idle longer than the timeout, so clicks must keep coming to hold
 * progress. Breaking such a block with a tool carrying a tagged enchantment drops the whole block,
 * and falling into or onto one scales fall damage and may destroy it.
 */
package com.jalnetix.slicebyslice.core;

import com.jalnetix.slicebyslice.SliceBySliceConfig;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.EnchantmentTags;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

@EventBusSubscriber(modid = "slicebyslice")
public class SliceBySliceEvents {

    /**
     * Holds the click count and the game time of the last click for one block position; it is
     * changed in place after lookup.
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
     * Keyed by position alone, not by player or level, so clicks from any player on the same
     * coordinates share one counter.
     */
    private static final Map<BlockPos, EatingProgressData> MAP = new ConcurrentHashMap<>();

    public static final TagKey<Item> KNIVES = ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", "tools/knife"));
    public static final TagKey<Block> BLACKLIST = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("slicebyslice", "blacklist"));

    /**
     * Both flags are read once at class load and gate the compatibility branches below.
     */
    public static boolean AM = ModList.get().isLoaded("amendments");
    public static boolean FD = ModList.get().isLoaded("farmersdelight");

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        Player player = event.getEntity();
        BlockPos pos = event.getPos();
        InteractionHand hand = event.getHand();
        BlockState state = level.getBlockState(pos);
        ItemStack inHand = player.getItemInHand(hand);
        Block cake = state.getBlock();

        // Both IDs are registry paths. Stripping "_slice" from the held item lets an item path
        // "berry_pie_slice" become "berry_pie", equal to a block path "berry_pie".
        String blockID = BuiltInRegistries.BLOCK.getKey(cake).getPath();
        boolean isAMBlock = BuiltInRegistries.BLOCK.getKey(cake).getNamespace().equals("amendments");
        String inHandID = BuiltInRegistries.ITEM.getKey(inHand.getItem()).getPath().replace("_slice", "");
        // A non-null bites property is what marks a block as edible, apart from candle cakes.
        boolean hasBites = getBites(state) != null;
        boolean isEdibleBlock = state.is(BlockTags.CANDLE_CAKES) || hasBites;

        // only deal with regular cakes (or something like blueberry cake)/pies and candle cakes
        if (!isEdibleBlock || state.is(BLACKLIST))
            return;

        // if farmer's delight is loaded and holding a knife, let FD handle the interaction
        if (FD && inHand.is(KNIVES))
            return;

        // if the block is candle cake and player wants to ignite the candle, let CANDLE handle the interaction
        if (state.is(BlockTags.CANDLE_CAKES) && (inHand.is(Items.FIRE_CHARGE) || inHand.is(Items.FLINT_AND_STEEL))) {
            if (!AM) // without Amendments, always let CANDLE handle the interaction
                return;
            else if (player.isShiftKeyDown()) // with Amendments, only a sneaking player lights the candle; otherwise keep eating
                return;
        }

        // handle blocks that have a bites property
        if (hasBites) {
            // Non-null here because hasBites was computed from the same call.
            IntegerProperty bites = getBites(state);
            int currentBites = state.getValue(bites);
            // Bites count up from 0 for an uneaten block, so a refill lowers the value by one and
            // is only offered when it is above 0.
            boolean isEaten = currentBites != 0;

            // an uneaten non-Amendments cake clicked with a candle (or with the same cake when Amendments is loaded) is left to other handlers
            if (!isAMBlock && !isEaten && isCake(state) && (inHand.is(ItemTags.CANDLES) || (AM && inHand.is(cake.asItem()))))
                return;

            // use unique slice item to replenish or repair cake/pies
            if (SliceBySliceConfig.Common.SLICE_REPLENISHMENT.get() && isEaten && inHand.getFoodProperties(player) != null) {
                // Both flags stay false unless Amendments and Farmer's Delight are both loaded.
                boolean isDoubleCake = false;
                boolean isCakeSlice = false;

                if (AM && FD){
                    Block DOUBLE_CAKE = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("amendments", "double_cake"));
                    Item CAKE_SLICE = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("farmersdelight", "cake_slice"));

                    if (state.is(DOUBLE_CAKE))
                        isDoubleCake = true;
                    if (inHand.is(CAKE_SLICE))
                        isCakeSlice = true;
                }

                // The block path only has to contain the stripped slice path. For example, the
                // held path "cake_slice" becomes "cake", which is contained in "double_cake".
                boolean isOtherDoubleCake = isAMBlock && blockID.contains(inHandID);

                // the slice matches the block, or an Amendments double cake is refilled with its matching slice
                if (blockID.equals(inHandID) || (!isCakeSlice && isOtherDoubleCake) || (isDoubleCake && isCakeSlice)) {
                    // Canceling stops the normal use from also running. The refill itself runs on
                    // both sides.
                    event.setCanceled(true);
                    player.swing(event.getHand(), true);
                    // Flag 3 notifies neighbours and sends the change to clients.
                    level.setBlock(pos, state.setValue(bites, currentBites - 1), 3);
                    level.playSound(null, pos, SoundEvents.WOOL_PLACE, SoundSource.BLOCKS, 1.0f, 1.0f);
                    level.gameEvent(player, GameEvent.BLOCK_CHANGE, pos);
                    player.awardStat(Stats.ITEM_USED.get(inHand.getItem()));
                    // Creative players keep the slice.
                    if (!player.isCreative())
                        inHand.shrink(1);
                    return;
                }
            }
        }

        // A successful refill has already returned, so code past this point means no refill
        // happened.
        if (!SliceBySliceConfig.Common.IMMERSIVE_EATING.get())
            return;

        // When the player cannot eat, the event is left alone and normal interaction proceeds.
        if (!player.canEat(false))
            return;

        // Canceled on both sides so the block's normal use does not take a bite at once.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
        // The client only takes the click; progress is counted on the server alone.
        if (level.isClientSide())
            return;

        long currentTick = level.getGameTime();

        // A first click creates the entry at 0, and the next line raises it to 1. Each click
        // refreshes the stamp, so the tick handler measures time since the latest click.
        EatingProgressData data = MAP.computeIfAbsent(pos, k -> new EatingProgressData(0, currentTick));
        data.progress++;
        data.tick = currentTick; // Update its own time

        player.swing(event.getHand(), true);

        // The clone stack supplies the texture for the crumb particles.
        spawnItemParticles(level, player, cake.getCloneItemStack(level, pos, state));
        level.playSound(null, pos, SoundEvents.GENERIC_EAT, SoundSource.PLAYERS, 1.0f, 1.0f);

        // With the default of 10, the tenth click within the timeout window applies the bite.
        if (data.progress >= SliceBySliceConfig.Common.EATING_TIMES.get()) {
            int use = 1;
            // A lit candle cake gets two calls instead of one.
            if (state.is(BlockTags.CANDLE_CAKES) && state.hasProperty(CandleCakeBlock.LIT) && state.getValue(CandleCakeBlock.LIT))
                use = 2;

            BlockHitResult result = new BlockHitResult(player.getLookAngle(), player.getDirection(), pos, false);
            for (int i = 0; i < use; i++) {
                // The state is read again on each pass because the previous call may have changed
                // the block.
                BlockState currentState = level.getBlockState(pos);
                currentState.useWithoutItem(level, player, result);
            }
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.PLAYER_BURP, SoundSource.PLAYERS, 1.0f, 1.0f);
            // Removing the entry makes the next bite start from zero.
            MAP.remove(pos);
        }
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // Skips the server lookup and iteration when nothing is in progress.
        if (MAP.isEmpty())
            return;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // just in case
        if (server == null)
            return;

        // same clock as the progress timestamps
        long currentTick = server.overworld().getGameTime();

        Iterator<Map.Entry<BlockPos, EatingProgressData>> iterator = MAP.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<BlockPos, EatingProgressData> entry = iterator.next();
            EatingProgressData data = entry.getValue();
            // For example, with a timeout of 20 and a last click at tick 100, the entry survives
            // through tick 120 and is dropped at tick 121.
            if (currentTick - data.tick > SliceBySliceConfig.Common.TIMEOUT_TICKS.get())
                iterator.remove();
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Level level = (Level) event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);
        Player player = event.getPlayer();
        ItemStack tool = player.getMainHandItem();

        if (!SliceBySliceConfig.Common.SILK_TOUCH.get()) {
            return;
        }
        // Only tools whose enchantments are in the tag that prevents decorated pots from
        // shattering go on.
        if (!EnchantmentHelper.hasTag(tool, EnchantmentTags.PREVENTS_DECORATED_POT_SHATTERING))
            return;

        // Stays null for partly eaten blocks, so those add no extra drop.
        ItemStack cake = null;

        boolean hasBites = getBites(state) != null;
        boolean isEdibleBlock = state.is(BlockTags.CANDLE_CAKES) || hasBites;
        boolean isAMBlock = BuiltInRegistries.BLOCK.getKey(state.getBlock()).getNamespace().equals("amendments");

        if (!isEdibleBlock)
            return;

        if (hasBites) {
            IntegerProperty bites = getBites(state);
            int currentBites = state.getValue(bites);
            if (currentBites == 0) {
                // An uneaten Amendments block drops two of its clone item, while any other uneaten
                // block drops one of its block item.
                if (isAMBlock)
                    cake = new ItemStack(state.getBlock().getCloneItemStack(level, pos, state).getItem(), 2);
                else
                    cake = new ItemStack(state.getBlock().asItem());
            }
        }

        // For candle cakes this overrides any earlier choice with the clone stack.
        if (state.is(BlockTags.CANDLE_CAKES))
            cake = state.getBlock().getCloneItemStack(level, pos, state);

        // The event is not canceled, so the block still breaks normally. This only adds a drop,
        // and creative players get none.
        if (!player.isCreative() && cake != null)
            Block.popResource(level, pos, cake);
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        if (!SliceBySliceConfig.Common.FALL_DAMAGE_REDUCTION.get())
            return;

        LivingEntity living = event.getEntity();
        // This is the block the entity's feet occupy on landing.
        BlockPos pos = living.blockPosition();
        Level level = living.level();

        BlockState state = level.getBlockState(pos);
        BlockState below = level.getBlockState(pos.below());
        float distance = event.getDistance();

        // Landing inside a cake block reduces damage less than landing on top of one.
        if (isCake(state) || state.is(BlockTags.CANDLE_CAKES)) {
            // Landing inside the block multiplies damage by 0.8, so 10 becomes 8.
            event.setDamageMultiplier(0.8F);
            // A fall of 8 or more blocks destroys the block without drops.
            if (distance >= 8.0f)
                level.destroyBlock(pos, false, living, 3);
        } else if (state.isAir() && isCake(below)) {
            // Landing on top of a cake through an air block multiplies damage by 0.6, so 10
            // becomes 6. Only isCake is checked on the block below.
            event.setDamageMultiplier(0.6F);
            if (distance >= 8.0f)
                level.destroyBlock(pos.below(), false, living, 3);
        }
    }

    /**
     * Matches any block whose path contains "_cake" plus the vanilla cake. "candle_cake" matches
     * through the substring, while plain "cake" matches only through Blocks.CAKE.
     */
    private static boolean isCake(BlockState state) {
        Block cake = state.getBlock();
        String blockID = BuiltInRegistries.BLOCK.getKey(cake).getPath();
        return blockID.contains("_cake") || state.is(Blocks.CAKE);
    }

    /**
     * Returns the first integer property named "bites", or null when there is none. Callers treat
     * null as "not a biteable block".
     */
    private static IntegerProperty getBites(BlockState state) {
        for (Property<?> prop : state.getBlock().getStateDefinition().getProperties())
            if (prop.getName().equals("bites"))
                if (prop instanceof IntegerProperty)
                    return (IntegerProperty) prop;
        return null;
    }


    /**
     * Spawns five crumb particles. Each offset is built in the player's view frame, then rotated
     * by pitch and then yaw into world space before being added to the eye position.
     */
    private static void spawnItemParticles(Level level, Player player, ItemStack itemStack) {
        RandomSource random = level.getRandom();
        for (int i = 0; i < 5; ++i) {
            // Gives a sideways drift within ±0.05 and an upward speed between 0.1 and 0.2.
            Vec3 velocity = new Vec3((random.nextFloat() - 0.5) * 0.1, Math.random() * 0.1 + 0.1, 0);
            velocity = velocity.xRot(-player.getXRot() * ((float) Math.PI / 180));
            velocity = velocity.yRot(-player.getYRot() * ((float) Math.PI / 180));
            double height = -random.nextFloat() * 0.6 - 0.3;
            // Places each particle within ±0.15 sideways, 0.3 to 0.9 below the eyes, and 0.6
            // forward.
            Vec3 position = new Vec3((random.nextFloat() - 0.5) * 0.3, height, 0.6);
            position = position.xRot(-player.getXRot() * ((float) Math.PI / 180));
            position = position.yRot(-player.getYRot() * ((float) Math.PI / 180));
            position = position.add(player.getX(), player.getEyeY(), player.getZ());

            // On the server, each particle is sent with a count of 1 and a speed of 0, so the
            // given velocity is used as is. Otherwise it is added locally.
            if (level instanceof ServerLevel) {
                ((ServerLevel) level).sendParticles(new ItemParticleOption(ParticleTypes.ITEM, itemStack),
                        position.x, position.y, position.z, 1, velocity.x, velocity.y + 0.05, velocity.z, 0);
            } else {
                level.addParticle(new ItemParticleOption(ParticleTypes.ITEM, itemStack),
                        position.x, position.y, position.z, velocity.x, velocity.y + 0.05, velocity.z);
            }
        }
    }
}
