// Stand-in for Minecraft's living entity: health, held items, status effects, falling and a plain travel step.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public abstract class class_1309 extends class_1297 {
    private static final Map<class_1299<?>, class_5132> DEFAULT_ATTRIBUTES = new HashMap<>();
    public float field_6283;
    public float field_6241;
    public float field_6259;
    public float field_6212;
    public float field_6250;
    public float field_6281 = 0.02F;
    public int field_6235;
    private float movementSpeed;
    private float health;
    private final class_5132 attributes;
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private final Map<class_1268, class_1799> hands = new HashMap<>();
    private class_1309 attacker;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = DEFAULT_ATTRIBUTES.get(type);
        this.attributes = defaults != null ? defaults : method_26827().method_26866();
        this.health = method_6063();
    }

    /** Records the default attributes of a type; Fabric's attribute registry hands them on. */
    public static void registerDefaultAttributes(class_1299<? extends class_1309> type, class_5132 attributes) {
        DEFAULT_ATTRIBUTES.put(type, attributes);
    }

    public static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133();
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    public float method_6063() {
        return (float) attributes.maxHealth;
    }

    public double attackDamage() {
        return attributes.attackDamage;
    }

    public boolean method_29504() {
        return health <= 0;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Any hit within ten ticks of the last is refused here; Minecraft lets a stronger hit
        // through for the difference and applies armor, resistance and knockback.
        if (field_6002.field_9236 || method_31481() || method_29504() || field_6235 > 0) return false;
        field_6235 = 10;
        if (source.method_5529() instanceof class_1309 living) attacker = living;
        method_6033(health - amount);
        if (method_29504()) method_6078(source);
        return true;
    }

    public void method_6078(class_1282 source) {
        // Removes the entity at once; Minecraft keeps it for a death animation of twenty ticks and
        // drops loot first.
        method_5650(class_5529.field_26998);
    }

    @Nullable
    public class_1309 method_6065() {
        return attacker;
    }

    public class_5819 method_6051() {
        return field_5974;
    }

    // held items

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1799 method_18808(class_1799 stack) {
        return new class_1799(class_1802.field_8107);
    }

    // status effects

    public boolean method_6092(class_1293 effect) {
        // Replaces any effect of the same type; Minecraft keeps the stronger or longer one.
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6016(class_1291 type) {
        return effects.remove(type) != null;
    }

    // ticking and movement

    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(class_1293::tickDown);
        if (field_6235 > 0) field_6235--;
        field_6259 = field_6241;
        method_6007();
    }

    public void method_6007() {
        method_6070();
        method_6091(new class_243(field_6212, 0, field_6250));
    }

    protected void method_6070() {
    }

    /** Moves by the velocity, then levitation lifts or gravity pulls for the next tick; horizontal speed is damped. */
    public void method_6091(class_243 movementInput) {
        class_243 v = method_18798();
        method_5784(v.field_1352, v.field_1351, v.field_1350);
        double vy = method_18798().field_1351;
        class_1293 levitation = effects.get(class_1294.field_5902);
        if (levitation != null) {
            vy += (0.05 * (levitation.method_5578() + 1) - vy) * 0.2;
        } else if (!method_5740()) {
            vy -= 0.08;
        }
        method_18800(v.field_1352 * 0.6, vy * 0.98, v.field_1350 * 0.6);
    }

    public float method_6029() {
        return movementSpeed;
    }

    public void method_6125(float speed) {
        this.movementSpeed = speed;
    }

    public void method_29242(class_1309 entity, boolean flutter) {
    }

    public boolean method_6057(class_1297 entity) {
        // Being in the same world counts as seeing here; Minecraft also traces a line for blocking
        // blocks.
        return entity.field_6002 == field_6002;
    }

    /** Whether the entity may be targeted: one that can take damage. */
    public boolean method_18395(class_1309 entity) {
        return entity.method_33190();
    }
}
