// Stand-in for Minecraft's multiplayer warning screen: proceed to the server list or go back.
package net.minecraft;

public class class_4749 extends class_437 {
    private final class_437 parent;

    public class_4749(class_437 parent) {
        super(class_2561.method_43471("multiplayerWarning.header"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        method_37063(new class_4185(field_22789 / 2 - 155, field_22790 - 52, 150, 20, class_2561.method_43470("Proceed"), button -> {
            // Always sets the skip flag; Minecraft sets it only when its checkbox is ticked.
            field_22787.field_1690.field_21840 = true;
            field_22787.method_1507(new class_500(parent));
        }));
        method_37063(new class_4185(field_22789 / 2 + 5, field_22790 - 52, 150, 20, class_2561.method_43470("Back"), button -> field_22787.method_1507(parent)));
    }
}
