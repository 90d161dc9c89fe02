// Stand-in for the game's game events; nothing listens to them.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent BLOCK_CHANGE = new GameEvent(), f_157792_ = BLOCK_CHANGE;
}
