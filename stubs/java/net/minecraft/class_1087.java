// Stand-in for Minecraft's BakedModel: a blank placeholder model (no quads) for one block state.
package net.minecraft;

public final class class_1087 {
    public final class_2680 state;

    public class_1087(class_2680 state) {
        this.state = state;
    }
}
