/*
 * Checks each feature of the mod through the Example host: eating by repeated clicks, the pause
 * timeout, client clicks, slice refill, silk-touch harvest, fall softening, the four on/off
 * switches and the clicks the mod must leave alone. Config values are static and outlive a test,
 * so setOptions turns every feature on, sets three clicks per bite and clears FD before each test,
 * and dropProgress lets any unfinished click count lapse afterwards.
 */
package com.jalnetix.slicebyslice;

import static com.jalnetix.slicebyslice.SliceBySliceConfig.Common.*;
import static net.minecraft.world.item.ItemStack.EMPTY;
import static org.junit.jupiter.api.Assertions.*;

import com.jalnetix.slicebyslice.core.SliceBySliceEvents;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.*;

class SliceBySliceTest extends Example {
    @BeforeAll
    static void loadMod() { load(); }

    @BeforeEach
    void setOptions() {
        List.of(IMMERSIVE_EATING, SLICE_REPLENISHMENT, SILK_TOUCH, FALL_DAMAGE_REDUCTION).forEach(option -> option.set(true));
        EATING_TIMES.set(3);
        SliceBySliceEvents.FD = false;
    }

    @AfterEach
    void dropProgress() { tick(21); }

    @Test
    void loadingRegistersTheCommonConfig() {
        assertSame(SliceBySliceConfig.COMMON_SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
    }

    @Test
    void theRequiredClicksInARowEatABite() {
        // The non-short-circuit & makes the second click run even if the first is not taken, so
        // exactly two clicks are counted before the third.
        assertTrue(click(EMPTY) & click(EMPTY));
        assertEquals(cake(0), state());
        assertTrue(click(EMPTY));
        assertEquals(cake(1), state());
        // One bite adds 2 to the starting food level of 10.
        assertEquals(12, player.foodLevel);
    }

    @Test
    void clicksOnTheClientAreTakenButCountOnlyOnTheServer() {
        EATING_TIMES.set(2);
        Player onClient = new Player(new Level());
        onClient.level().isClientSide = true;
        onClient.level().setBlock(CAKE, cake(0), 3);
        onClient.foodLevel = 10;
        // The client click must be canceled so the game skips its use there, yet with EATING_TIMES
        // 2 the server cake reaches one bite only after the second server click, so client clicks
        // added nothing.
        for (int bites : new int[] {0, 1}) {
            assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(onClient, InteractionHand.MAIN_HAND, CAKE)));
            click(EMPTY);
            assertEquals(cake(bites), state());
        }
    }

    @Test
    void aPauseLongerThanTheTimeoutDropsProgress() {
        // Trace at 2 clicks per bite: click, 20 ticks, click eats a bite; then click, 21 ticks,
        // click only restarts the count at one, so bites stay at 1.
        EATING_TIMES.set(2);
        click(EMPTY);
        tick(20);
        click(EMPTY);
        assertEquals(cake(1), state());
        click(EMPTY);
        tick(21);
        click(EMPTY);
        assertEquals(cake(1), state());
    }

    @Test
    void aSliceRefillsAnEatenCake() {
        ItemStack slices = new ItemStack(SLICE, 2);
        level.setBlock(CAKE, cake(2), 3);
        assertTrue(click(slices));
        assertEquals(cake(1), state());
        assertEquals(1, slices.getCount());
        // A creative player puts the bite back without spending a slice, so the count stays at 1.
        player.creative = true;
        click(slices);
        assertEquals(cake(0), state());
        assertEquals(1, slices.getCount());
    }

    @Test
    void silkTouchHarvestsOnlyAWholeCake() {
        assertEquals("[1 cake]", breakWith(silkTouchTool()).toString());
        // Drops pile up in the level's list, so it is emptied before the next break.
        level.drops.clear();
        assertEquals(List.of(), breakWith(EMPTY));
        level.setBlock(CAKE, cake(1), 3);
        assertEquals(List.of(), breakWith(silkTouchTool()));
    }

    @Test
    void aCakeSoftensAFallAndAHighFallCrushesIt() {
        assertEquals(0.8f, fall(64.5, 7));
        assertEquals(0.6f, fall(65, 7));
        // The cake survives a 7-block fall and the 8-block one below removes it, so under these
        // settings the crush point lies above 7 and at most 8.
        assertEquals(cake(0), state());
        fall(64.5, 8);
        assertTrue(state().isAir());
    }

    @Test
    void eachSwitchOffLeavesItsJobToTheGame() {
        List.of(IMMERSIVE_EATING, SLICE_REPLENISHMENT, SILK_TOUCH, FALL_DAMAGE_REDUCTION).forEach(option -> option.set(false));
        assertEquals(List.of(), breakWith(silkTouchTool()));
        assertEquals(1f, fall(64.5, 7));
        // With every switch off the click is not taken and the game's own use runs instead.
        assertFalse(click(EMPTY));
        level.setBlock(CAKE, cake(1), 3);
        assertFalse(click(new ItemStack(SLICE)));
    }

    @Test
    void aLitCandleCakeTakesTwoUses() {
        level.setBlock(CAKE, Blocks.CANDLE_CAKE.defaultBlockState().setValue(CandleCakeBlock.LIT, true), 3);
        for (int i = 0; i < 3; i++) click(EMPTY);
        assertEquals(cake(1), state());
    }

    @Test
    void clicksLeftToOthers() {
        assertFalse(click(new ItemStack(Items.CANDLE)), "a candle on a whole cake");
        // ModList lists only forge and this mod, so the farmersdelight case is switched on through
        // FD directly.
        SliceBySliceEvents.FD = true;
        Item knife = new Item();
        ItemTags.create(new ResourceLocation("forge", "tools/knives")).bind(knife);
        assertFalse(click(new ItemStack(knife)), "a knife with farmersdelight");
        level.setBlock(CAKE, Blocks.CANDLE_CAKE.defaultBlockState(), 3);
        assertFalse(click(new ItemStack(Items.FLINT_AND_STEEL)), "flint and steel on a candle cake without amendments");
        player.foodLevel = 20;
        assertFalse(click(EMPTY), "a full player");
    }
}
