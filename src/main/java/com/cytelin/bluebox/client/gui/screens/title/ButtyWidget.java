/*
 * Keeps its own public active field and checks it in method_25306 before calling the press action,
 * while method_25352 forwards every tooltip request to the supplier without looking at it.
 */
package com.cytelin.bluebox.client.gui.screens.title;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_4264;
import net.minecraft.class_4587;

/**
 * Title screen button with its own active flag: while it is false, a press does nothing and a
 * hover shows the tooltip.
 */
public class ButtyWidget extends class_4264 {
    /**
     * No-op supplier for buttons that need no tooltip.
     */
    public static final TooltipSupplier EMPTY = (button, matrices, mouseX, mouseY) -> {
    };

    public boolean active = true;
    private final PressAction onPress;
    private final TooltipSupplier tooltipSupplier;

    public ButtyWidget(int x, int y, int width, int height, class_2561 message, PressAction onPress, TooltipSupplier tooltipSupplier) {
        super(x, y, width, height, message);
        this.onPress = onPress;
        this.tooltipSupplier = tooltipSupplier;
    }

    @Override
    public void method_25306() {
        if (this.active) {
            this.onPress.onPress(this);
        }
    }

    @Override
    public void method_25352(class_4587 matrices, int mouseX, int mouseY) {
        // Runs for active and inactive buttons alike.
        this.tooltipSupplier.onTooltip(this, matrices, mouseX, mouseY);
    }

    public interface PressAction {
        void onPress(ButtyWidget button);
    }

    public interface TooltipSupplier {
        void onTooltip(ButtyWidget button, class_4587 matrices, int mouseX, int mouseY);

        /**
         * Does nothing unless an implementation overrides it, so lambdas built from this interface
         * never feed the consumer.
         */
        default void supply(Consumer<class_2561> consumer) {
        }
    }
}
