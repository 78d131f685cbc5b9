// Stand-in for Minecraft's title screen: the singleplayer and multiplayer buttons, and a Realms notice while Realms notifications are on.
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() {
        super(class_2561.method_43470("Minecraft"));
    }

    @Override
    protected void method_25426() {
        // Lays out only these two buttons, unlike Minecraft's title screen, which also adds
        // Realms, options, language and quit buttons.
        method_19813(field_22790 / 4 + 48, 24);
    }

    private void method_19813(int y, int spacingY) {
        method_37063(new class_4185(field_22789 / 2 - 100, y, 200, 20, class_2561.method_43471("menu.singleplayer"), button -> field_22787.method_1507(new class_526(this))));
        method_37063(new class_4185(field_22789 / 2 - 100, y + spacingY, 200, 20, class_2561.method_43471("menu.multiplayer"),
                button -> field_22787.method_1507(field_22787.field_1690.field_21840 ? new class_500(this) : new class_4749(this))));
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        super.method_25394(matrices, mouseX, mouseY, delta);
        if (method_18105()) field_22793.method_30883(matrices, class_2561.method_43470("Realms notifications"), field_22789 / 2 + 104, field_22790 / 4 + 48 + 24 * 2, 0xFFFFFF);
    }

    private boolean method_18105() {
        return field_22787.field_1690.realmsNotifications;
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
