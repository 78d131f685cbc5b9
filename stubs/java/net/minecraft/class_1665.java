// Stand-in for Minecraft's persistent projectile (arrow): flies by its velocity and damages the first living entity it reaches.
package net.minecraft;

import java.util.Comparator;

import org.jetbrains.annotations.Nullable;

public abstract class class_1665 extends class_1297 {
    public static final class_1299<class_1665> field_6122 = class_2378.method_10230(class_2378.field_11145, new class_2960("arrow"),
            new class_1299<>((type, world) -> new class_1665(type, world) {
            }, class_1311.field_17715, class_4048.method_18385(0.5F, 0.5F), true));
    public class_1666 field_7572 = class_1666.field_7593;
    private double damage = 2.0;
    private class_1297 owner;
    private boolean inGround;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(@Nullable class_1297 owner) {
        this.owner = owner;
    }

    public void method_7438(double damage) {
        this.damage = damage;
    }

    public void method_7435(class_1309 shooter, float damageModifier) {
        // Adds to stored damage with no random, difficulty or enchantment part; Minecraft sets
        // damage from those and twice the modifier.
        this.damage += damageModifier * 2.0;
    }

    /** Sets the velocity towards (x, y, z) at the given speed, spread by up to divergence hundredths. */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 direction = new class_243(x, y, z).method_1029().method_1031(
                field_5974.method_43059() * 0.0075 * divergence, field_5974.method_43059() * 0.0075 * divergence, field_5974.method_43059() * 0.0075 * divergence);
        method_18799(direction.method_1021(speed));
        method_36456((float) Math.toDegrees(Math.atan2(x, z)));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6002.field_9236 || inGround) {
            if (field_6012 > 1200) method_31472();
            return;
        }
        class_243 start = method_19538();
        class_243 velocity = method_18798();
        class_243 end = start.method_1019(velocity);
        // Entities across the whole step are checked before blocks; Minecraft finds the block hit
        // first and searches entities only up to it.
        class_1309 hit = field_6002.method_8390(class_1309.class, method_5829().method_1012(velocity.field_1352, velocity.field_1351, velocity.field_1350).method_1014(0.3),
                        e -> e != owner && e.method_5805())
                .stream().min(Comparator.comparingDouble(e -> e.method_19538().method_1022(start))).orElse(null);
        if (hit != null) {
            method_7454(hit);
            return;
        }
        class_3965 blockHit = field_6002.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        if (blockHit.method_17783() == class_239.class_240.field_1332) {
            class_243 at = blockHit.method_17784();
            method_5814(at.field_1352, at.field_1351, at.field_1350);
            inGround = true;
            return;
        }
        method_5814(end.field_1352, end.field_1351, end.field_1350);
        method_18799(velocity.method_1021(0.99).method_1031(0, method_5740() ? 0 : -0.05, 0));
        // Airborne arrows expire here; Minecraft's expire only after resting in ground.
        if (field_6012 > 200) method_31472();
    }

    /** Damage grows with speed, as an arrow's does. */
    protected void method_7454(class_1297 target) {
        float amount = (float) Math.ceil(Math.min(method_18798().method_1033() * damage, Integer.MAX_VALUE));
        target.method_5643(class_1282.method_5522(this, owner), amount);
        method_31472();
    }

    public enum class_1666 {
        field_7593,
        field_7592,
        field_7594
    }
}
