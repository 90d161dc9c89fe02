// Stand-in for the game's item particle: which particle and the item it shows.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public record ItemParticleOption(String type, ItemStack itemStack) {}
