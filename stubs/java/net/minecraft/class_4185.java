// Stand-in for Minecraft's button: a press runs its action, hovering shows its tooltip.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends class_4264 {
    public static final class_5316 field_25035 = (button, matrices, mouseX, mouseY) -> {
    };
    private final class_4241 onPress;
    private final class_5316 tooltipSupplier;

    public class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        this(x, y, width, height, message, onPress, field_25035);
    }

    public class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_5316 tooltipSupplier) {
        super(x, y, width, height, message);
        this.onPress = onPress;
        this.tooltipSupplier = tooltipSupplier;
    }

    @Override
    public void method_25306() {
        onPress.onPress(this);
    }

    @Override
    public void method_25352(class_4587 matrices, int mouseX, int mouseY) {
        tooltipSupplier.onTooltip(this, matrices, mouseX, mouseY);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_5316 {
        void onTooltip(class_4185 button, class_4587 matrices, int mouseX, int mouseY);

        default void method_37023(Consumer<class_2561> consumer) {
        }
    }
}
