/*
 * Once the loader constructs the mod class, this registers the mod's common config spec through
 * the loading context so Forge loads that config.
 */
package com.jalnetix.slicebyslice;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(SliceBySlice.MODID)
public class SliceBySlice {
    public static final String MODID = "slice_by_slice";

    public SliceBySlice() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SliceBySliceConfig.COMMON_SPEC);
    }
}
