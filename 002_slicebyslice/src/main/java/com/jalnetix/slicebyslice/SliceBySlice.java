/*
 * Mod entry point whose constructor, run by the mod loader, registers the mod's common
 * configuration spec with its container.
 */
package com.jalnetix.slicebyslice;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(SliceBySlice.MODID)
public class SliceBySlice {
    public static final String MODID = "slicebyslice";

    public SliceBySlice(IEventBus modEventBus, ModContainer container) {
        // The COMMON type loads these settings on both client and server.
        container.registerConfig(ModConfig.Type.COMMON, SliceBySliceConfig.COMMON_SPEC);
    }
}
