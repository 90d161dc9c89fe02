/*
 * Drives the mod's listeners as a running game would: each instance builds its own server,
 * overworld and player, and the helpers turn a click, a run of ticks, a break or a fall into the
 * matching bus event, then read back the cake state, the drops or the damage multiplier. load must
 * run first, so the mod's config sits in CONTAINER and its listeners are subscribed before any
 * event is posted. The test class extends this one, so each test gets a fresh world while the
 * loaded mod, the container and the static config values carry over.
 */
package com.jalnetix.slicebyslice;

import com.jalnetix.slicebyslice.core.SliceBySliceEvents;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

// Does the host's part, NeoForge's and the game's, on the stand-ins; main plays a hungry player at a cake. The tests run on it too.
public class Example {
    /**
     * Holds what the mod registers at load; loadingRegistersTheCommonConfig reads the common spec
     * back from it.
     */
    static final ModContainer CONTAINER = new ModContainer();
    static final BlockPos CAKE = new BlockPos(0, 64, 0);
    /**
     * Registered once, when the class loads, under farmersdelight:cake_slice; the refill cases
     * hand this item to the player.
     */
    static final Item SLICE = BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("farmersdelight", "cake_slice"), new Item(new FoodProperties(2)));
    /**
     * Initializers run in order: level comes from server and player from level, so moving this
     * line below them would read a null server.
     */
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.overworld();
    final ServerPlayer player = new ServerPlayer(level);

    public static void main(String[] args) {
        load();
        Example host = new Example();
        System.out.println("eating: " + host.clicksToBite() + " clicks in a row ate a bite; cake bites " + host.bites());
        for (int i = 0; i < 4; i++) host.click(ItemStack.EMPTY);
        // One tick past the configured timeout, so the four clicks before the pause no longer
        // count toward the next bite.
        host.tick(SliceBySliceConfig.Common.TIMEOUT_TICKS.get() + 1);
        System.out.println("timeout: after 4 clicks and a pause, the next bite took " + host.clicksToBite() + " clicks; cake bites " + host.bites());
        ItemStack slices = new ItemStack(SLICE, 3);
        host.click(slices);
        System.out.println("refill: a cake slice put a bite back; cake bites " + host.bites() + ", slices left " + slices.getCount());
        host.level.setBlock(CAKE, cake(0), 3);
        System.out.println("silk touch: breaking a whole cake drops " + host.breakWith(silkTouchTool()));
        System.out.println("fall: 10 blocks onto a cake; damage multiplier " + host.fall(64.5, 10)
                + ", block left " + BuiltInRegistries.BLOCK.getKey(host.state().getBlock()));
    }

    /** Loads the mod as NeoForge does. */
    static void load() {
        ModList.of("neoforge", SliceBySlice.MODID);
        // The mod gets a freshly built bus plus the shared container, which is where its config
        // spec lands.
        new SliceBySlice(BusBuilder.builder().build(), CONTAINER);
        NeoForge.EVENT_BUS.register(SliceBySliceEvents.class);
    }

    /** Starts a server with a hungry survival player and a cake. */
    Example() {
        ServerLifecycleHooks.handleServerAboutToStart(server);
        player.foodLevel = 10;
        level.setBlock(CAKE, cake(0), 3);
    }

    /** As in the game, a click whose event is left uncancelled gets the block's own use. Returns whether the mod took it. */
    boolean click(ItemStack inHand) {
        player.setItemInHand(InteractionHand.MAIN_HAND, inHand);
        // post hands back the event itself, so the click is the mod's only when a listener
        // canceled it; then the block's own use is skipped.
        if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, CAKE)).isCanceled()) return true;
        state().useWithoutItem(level, player, new BlockHitResult(player.getLookAngle(), player.getDirection(), CAKE, false));
        return false;
    }

    /**
     * Counts empty-hand clicks up to and including the one that changes the bite count, so at
     * EATING_TIMES 3 it returns 3; it never returns if no click can eat, as for a full player.
     */
    int clicksToBite() {
        int before = bites(), clicks = 0;
        for (; bites() == before; clicks++) click(ItemStack.EMPTY);
        return clicks;
    }

    void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            server.tickServer();
            // One server tick, then the Post tick event that listeners see for it.
            NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
        }
    }

    List<ItemStack> breakWith(ItemStack tool) {
        player.setItemInHand(InteractionHand.MAIN_HAND, tool);
        NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, CAKE, player));
        // The list belongs to the level and keeps earlier drops, so a caller checking one break
        // must clear it first.
        return level.drops;
    }

    float fall(double y, float distance) {
        player.setPos(0.5, y, 0.5);
        // The event starts at a multiplier of 1, so a return of 1 means no listener changed it.
        return NeoForge.EVENT_BUS.post(new LivingFallEvent(player, distance, 1)).getDamageMultiplier();
    }

    static ItemStack silkTouchTool() {
        ItemStack tool = new ItemStack(new Item());
        tool.enchant(Enchantments.SILK_TOUCH, 1);
        return tool;
    }

    static BlockState cake(int bites) { return Blocks.CAKE.defaultBlockState().setValue(CakeBlock.BITES, bites); }

    BlockState state() { return level.getBlockState(CAKE); }

    int bites() { return state().getValue(CakeBlock.BITES); }
}
