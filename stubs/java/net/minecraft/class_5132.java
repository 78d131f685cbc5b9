// Stand-in for Minecraft's attribute container: the maximum health and attack damage that living entities start from.
package net.minecraft;

public class class_5132 {
    final double maxHealth;
    final double attackDamage;

    class_5132(double maxHealth, double attackDamage) {
        this.maxHealth = maxHealth;
        this.attackDamage = attackDamage;
    }

    public static class class_5133 {
        private double maxHealth = 20;
        private double attackDamage = 2;

        public class_5133 maxHealth(double value) {
            this.maxHealth = value;
            return this;
        }

        public class_5133 attackDamage(double value) {
            this.attackDamage = value;
            return this;
        }

        public class_5132 method_26866() {
            return new class_5132(maxHealth, attackDamage);
        }
    }
}
