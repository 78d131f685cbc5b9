// Stand-in for Minecraft's fluid state.
package net.minecraft;

public class class_3610 {
    private final class_3611 fluid;
    private final boolean still;

    class_3610(class_3611 fluid, boolean still) {
        this.fluid = fluid;
        this.still = still;
    }

    public class_3611 method_15772() {
        return fluid;
    }

    public boolean method_15767(class_6862<class_3611> tag) {
        return tag.contains(fluid);
    }
}
