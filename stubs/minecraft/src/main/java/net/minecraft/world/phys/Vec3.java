// Stand-in for the game's vector, its coordinates also under their runtime names.
package net.minecraft.world.phys;

public class Vec3 {
    public final double x, y, z, f_82479_, f_82480_, f_82481_;

    public Vec3(double x, double y, double z) {
        this.x = f_82479_ = x;
        this.y = f_82480_ = y;
        this.z = f_82481_ = z;
    }

    public Vec3 xRot(float angle) {
        // This uses exact Math.cos and sin, while the game uses lookup-table approximations, so
        // results can differ slightly.
        double cos = Math.cos(angle), sin = Math.sin(angle);
        return new Vec3(x, y * cos + z * sin, z * cos - y * sin);
    }
    public Vec3 m_82496_(float angle) { return xRot(angle); }

    public Vec3 yRot(float angle) {
        double cos = Math.cos(angle), sin = Math.sin(angle);
        return new Vec3(x * cos + z * sin, y, z * cos - x * sin);
    }
    public Vec3 m_82524_(float angle) { return yRot(angle); }

    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 m_82520_(double dx, double dy, double dz) { return add(dx, dy, dz); }
}
