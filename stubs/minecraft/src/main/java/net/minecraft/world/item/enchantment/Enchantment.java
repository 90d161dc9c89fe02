// Stand-in for a game enchantment.
package net.minecraft.world.item.enchantment;

public class Enchantment {}
