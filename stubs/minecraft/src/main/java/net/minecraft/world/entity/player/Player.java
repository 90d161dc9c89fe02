// Stand-in for the game's player: what it holds, its game mode, sneaking, hunger and rotation; swings and stats do nothing.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    public boolean creative, shiftKeyDown;
    public int foodLevel = 20;
    public float xRot, yRot;

    public Player(Level level) { super(level); }

    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public ItemStack m_21120_(InteractionHand hand) { return getItemInHand(hand); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack m_21205_() { return getMainHandItem(); }

    public boolean isCreative() { return creative; }
    public boolean m_7500_() { return isCreative(); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public boolean m_6144_() { return isShiftKeyDown(); }
    /**
     * Ignores creative mode; in the game invulnerable players can always eat.
     */
    public boolean canEat(boolean ignoreHunger) { return ignoreHunger || foodLevel < 20; }
    public boolean m_36391_(boolean ignoreHunger) { return canEat(ignoreHunger); }

    public float getXRot() { return xRot; }
    public float m_146909_() { return getXRot(); }
    public float getYRot() { return yRot; }
    public float m_146908_() { return getYRot(); }
    /**
     * Fixed 1.62 even when sneaking; the game's eye height follows the pose.
     */
    public double getEyeY() { return getY() + 1.62; }
    public double m_20188_() { return getEyeY(); }

    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    public Vec3 m_20154_() { return getLookAngle(); }
    public Direction getDirection() { return Direction.fromYRot(yRot); }
    public Direction m_6350_() { return getDirection(); }

    public void swing(InteractionHand hand, boolean updateSelf) {}
    public void m_21011_(InteractionHand hand, boolean updateSelf) { swing(hand, updateSelf); }
    public void awardStat(Object stat) {}
    public void m_36246_(Object stat) { awardStat(stat); }
}
