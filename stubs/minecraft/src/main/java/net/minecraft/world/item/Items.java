// Stand-in for the game's items that the mods name.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item(), CAKE = new Item(), CANDLE = new Item();
    public static final Item FIRE_CHARGE = new Item(), f_42613_ = FIRE_CHARGE;
    public static final Item FLINT_AND_STEEL = new Item(), f_42409_ = FLINT_AND_STEEL;
}
