// Stand-in for Minecraft's VertexFormat: a named vertex layout, and the draw modes.
package net.minecraft;

public class class_293 {
    private final String name;

    public class_293(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum class_5596 {
        field_27382
    }
}
