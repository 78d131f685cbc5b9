// Stand-in for Minecraft's matrix stack: push, pop, translate, scale and rotate the top entry.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(new class_1159()));
    }

    public void method_22903() {
        stack.push(new class_4665(new class_1159(method_23760().method_23761())));
    }

    public void method_22909() {
        if (stack.size() == 1) throw new IllegalStateException("Pop on an empty matrix stack");
        stack.pop();
    }

    public class_4665 method_23760() {
        return stack.peek();
    }

    public void method_22904(double x, double y, double z) {
        method_23760().method_23761().method_22670((float) x, (float) y, (float) z);
    }

    public void method_22905(float x, float y, float z) {
        method_23760().method_23761().method_35507(x, y, z);
    }

    public void method_22907(class_1158 rotation) {
        method_23760().method_23761().method_22671(rotation);
    }

    public static final class class_4665 {
        /**
         * Holds only the position matrix; Minecraft's entry also keeps a normal matrix, which
         * scale and rotate update.
         */
        private final class_1159 position;

        class_4665(class_1159 position) {
            this.position = position;
        }

        public class_1159 method_23761() {
            return position;
        }
    }
}
