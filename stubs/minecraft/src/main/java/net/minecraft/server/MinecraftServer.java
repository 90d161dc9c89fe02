// Stand-in for the game's server: a tick count and an overworld whose game time advances with it.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel();
    private int tickCount;

    public void tickServer() {
        tickCount++;
        overworld.tick();
    }

    public int getTickCount() { return tickCount; }
    public int m_129921_() { return getTickCount(); }

    public ServerLevel overworld() { return overworld; }
}
