// Stand-in for Minecraft's melee attack goal: walks straight at the target (no pathing) and hits it within reach.
package net.minecraft;

public class class_1366 extends class_1352 {
    private final class_1314 mob;
    private final double speed;
    private int cooldown;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public boolean method_6264() {
        return mob.method_5968() != null && mob.method_5968().method_5805();
    }

    @Override
    public void method_6268() {
        class_1309 target = mob.method_5968();
        if (target == null) return;
        class_243 toTarget = target.method_19538().method_1020(mob.method_19538());
        // Linear reach; Minecraft compares squared distance with the mob's doubled width squared
        // plus the target's width.
        double reach = mob.method_17681() * 2.0F + target.method_17681();
        if (toTarget.method_1033() > reach) {
            class_243 step = new class_243(toTarget.field_1352, 0, toTarget.field_1350).method_1029().method_1021(0.23 * speed);
            mob.method_5814(mob.method_23317() + step.field_1352, mob.method_23318(), mob.method_23321() + step.field_1350);
        } else if (--cooldown <= 0) {
            mob.method_6121(target);
            cooldown = 20;
        }
    }
}
