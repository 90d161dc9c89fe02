/*
 * Builds a NeoForge common config spec with six options in a "general" section: four boolean
 * feature toggles, the number of clicks needed per bite, and an idle timeout in ticks. The static
 * initializer runs the builder through the Common constructor, which stores each value handle in a
 * static field. Those fields are therefore filled once SliceBySliceConfig is initialized, and the
 * event code reads them through get().
 */
package com.jalnetix.slicebyslice;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class SliceBySliceConfig {
    public static final ModConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static {
        // configure calls Common::new with the builder, then returns the finished spec on the
        // right side and the Common instance on the left.
        Pair<Common, ModConfigSpec> specPair = new ModConfigSpec.Builder()
                .configure(Common::new);
        COMMON_SPEC = specPair.getRight();
        COMMON = specPair.getLeft();
    }

    public static class Common {
        public static ModConfigSpec.BooleanValue IMMERSIVE_EATING;

        public static ModConfigSpec.BooleanValue SLICE_REPLENISHMENT;

        public static ModConfigSpec.BooleanValue SILK_TOUCH;

        public static ModConfigSpec.BooleanValue FALL_DAMAGE_REDUCTION;

        public static ModConfigSpec.IntValue EATING_TIMES;

        public static ModConfigSpec.LongValue TIMEOUT_TICKS;

        /**
         * Every key is defined between push and pop, so all of them sit under "general". The
         * static fields are assigned only here, so they stay null until this constructor has run.
         */
        Common(ModConfigSpec.Builder builder) {
            builder.push("general");
            IMMERSIVE_EATING = builder
                    .comment("Allows eating cakes/pies by looking and holding a while, not just a right-click.")
                    .define("enableImmersiveEating", true);
            EATING_TIMES = builder
                    .comment("Defines the number of times a player must eat before the bite is actually consumed.")
                    .defineInRange("requiredEatingTimes", 10, 1, Integer.MAX_VALUE);
            TIMEOUT_TICKS = builder
                    .comment("Defines the number of ticks within which eating must continue to retain progress.")
                    .defineInRange("eatingTimeoutTicks", 20L, 1L, Integer.MAX_VALUE);
            SLICE_REPLENISHMENT = builder.comment("Allows using corresponding slices to replenish the cakes/pies.")
                    .define("enableSliceReplenishment", true);
            SILK_TOUCH = builder
                    .comment("Allow tools with Silk Touch enchantment to harvest the complete cakes/pies.")
                    .define("enableSilkTouchHarvest", true);
            FALL_DAMAGE_REDUCTION = builder.comment("Allows falling onto a cake/pie to reduce fall damage.")
                    .define("enableFallDamageReduction", true);
            builder.pop();
        }
    }
}
