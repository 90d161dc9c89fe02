// Stand-in for the game's blocks that the mods name.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block CAKE = new CakeBlock(), f_50145_ = CAKE;
    public static final Block CANDLE_CAKE = new CandleCakeBlock();
}
