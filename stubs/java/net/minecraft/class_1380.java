// Stand-in for Minecraft's bow attack goal: a ranged mob shoots its visible target in range at a fixed interval.
package net.minecraft;

public class class_1380<T extends class_1588 & class_1603> extends class_1352 {
    private final T actor;
    private final int attackInterval;
    private final float range;
    private int cooldown;

    public class_1380(T actor, double speed, int attackInterval, float range) {
        this.actor = actor;
        this.attackInterval = attackInterval;
        this.range = range;
    }

    @Override
    public boolean method_6264() {
        return actor.method_5968() != null && actor.method_5968().method_5805();
    }

    @Override
    public void method_6268() {
        class_1309 target = actor.method_5968();
        if (target == null) return;
        actor.method_36456((float) (Math.toDegrees(Math.atan2(target.method_23321() - actor.method_23321(), target.method_23317() - actor.method_23317())) - 90));
        if (--cooldown <= 0 && actor.method_6057(target) && target.method_19538().method_1022(actor.method_19538()) <= range) {
            // Shoots at full pull with no draw; Minecraft draws the bow for 20 ticks first.
            actor.method_7105(target, 1.0F);
            cooldown = attackInterval;
        }
    }
}
