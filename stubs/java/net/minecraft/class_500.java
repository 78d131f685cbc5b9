// Stand-in for Minecraft's multiplayer server list: no servers are listed here, so it only leads back.
package net.minecraft;

public class class_500 extends class_437 {
    private final class_437 parent;

    public class_500(class_437 parent) {
        super(class_2561.method_43471("multiplayer.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        method_37063(new class_4185(field_22789 / 2 - 100, field_22790 - 52, 200, 20, class_2561.method_43470("Back"), button -> field_22787.method_1507(parent)));
    }
}
