/*
 * Declares the mod's common config with Forge's config spec builder: the static initializer runs
 * the builder through the Common constructor, keeping the built spec in COMMON_SPEC and the Common
 * object in COMMON. The constructor defines six options inside a "general" section and stores each
 * handle in a static field, so other code reads values as SliceBySliceConfig.Common.X.get() rather
 * than through the COMMON instance.
 */
package com.jalnetix.slicebyslice;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = "slice_by_slice", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SliceBySliceConfig {

    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static {
        //noinspection removal
        Pair<Common, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON_SPEC = specPair.getRight();
        COMMON = specPair.getLeft();
    }

    /**
     * The fields are static but assigned by this constructor, so they are set only once
     * SliceBySliceConfig's static initializer has constructed Common.
     */
    public static class Common {
        public static ForgeConfigSpec.BooleanValue IMMERSIVE_EATING;
        public static ForgeConfigSpec.BooleanValue SLICE_REPLENISHMENT;
        public static ForgeConfigSpec.BooleanValue SILK_TOUCH;
        public static ForgeConfigSpec.BooleanValue FALL_DAMAGE_REDUCTION;
        public static ForgeConfigSpec.IntValue EATING_TIMES;
        public static ForgeConfigSpec.LongValue TIMEOUT_TICKS;

        Common(ForgeConfigSpec.Builder builder) {
            builder.push("general");

            IMMERSIVE_EATING = builder
                    .comment("Allows eating cakes/pies by looking and holding a while, not just a right-click.")
                    .define("enableImmersiveEating", true);

            // With the lower bound of 1, a single click already completes a bite; the right-click
            // handler compares its per-block click count against this value.
            EATING_TIMES = builder
                    .comment("Defines the number of times a player must eat before the bite is actually consumed.")
                    .defineInRange("requiredEatingTimes", 10, 1, Integer.MAX_VALUE);

            // Stored as a long but capped at Integer.MAX_VALUE; the server tick handler compares
            // it with the number of ticks since a block's last eating click.
            TIMEOUT_TICKS = builder
                    .comment("Defines the number of ticks within which eating must continue to retain progress.")
                    .defineInRange("eatingTimeoutTicks", 20L, 1L, Integer.MAX_VALUE);

            SLICE_REPLENISHMENT = builder
                    .comment("Allows using corresponding slices to replenish the cakes/pies.")
                    .define("enableSliceReplenishment", true);

            SILK_TOUCH = builder
                    .comment("Allow tools with Silk Touch enchantment to harvest the complete cakes/pies.")
                    .define("enableSilkTouchHarvest", true);

            FALL_DAMAGE_REDUCTION = builder
                    .comment("Allows falling onto a cake/pie to reduce fall damage.")
                    .define("enableFallDamageReduction", true);

            // Closes the "general" section opened by push so later definitions are not nested
            // inside it.
            builder.pop();
        }
    }
}
