// Stand-in for the game's server-side level; particles sent from it go nowhere.
package net.minecraft.server.level;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public void tick() { gameTime++; }

    /**
     * Returns 0 always; the game counts players the particles reached.
     */
    public int sendParticles(ItemParticleOption particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }
    public int m_8767_(ItemParticleOption particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return sendParticles(particle, x, y, z, count, dx, dy, dz, speed);
    }
}
