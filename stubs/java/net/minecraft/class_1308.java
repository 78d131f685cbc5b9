// Stand-in for Minecraft's mob: goal and target selectors run each tick, a target, and the use-on-mob hook.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.field_9236) method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827();
    }

    protected void method_5959() {
    }

    @Override
    public void method_6007() {
        if (!field_6002.field_9236) method_5958();
        super.method_6007();
    }

    protected void method_5958() {
        field_6185.method_6275();
        field_6201.method_6275();
    }

    @Nullable
    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(@Nullable class_1309 target) {
        this.target = target;
    }

    @Override
    public final class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Goes straight to the mob hook; Minecraft first handles leads and spawn eggs.
        return method_5992(player, hand);
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public boolean method_5947() {
        return false;
    }

    protected boolean method_5972() {
        return false;
    }

    /** Melee hit on the target with the mob's attack damage. */
    public boolean method_6121(class_1297 target) {
        // Deals only the damage; Minecraft also applies enchantment bonus, knockback and fire.
        return target.method_5643(class_1282.method_5511(this), (float) attackDamage());
    }
}
