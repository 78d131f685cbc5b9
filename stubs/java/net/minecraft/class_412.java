// Stand-in for Minecraft's connect screen: tries to reach the server and shows how that went.
package net.minecraft;

import java.net.InetSocketAddress;

public class class_412 extends class_437 {
    private final class_437 parent;
    private final String status;

    private class_412(class_437 parent, String status) {
        super(class_2561.method_43471("connect.connecting"));
        this.parent = parent;
        this.status = status;
    }

    public static void method_36877(class_437 parent, class_310 client, class_639 address, class_642 info) {
        String status = "Connecting to " + info.name() + " (" + address.host() + ":" + address.port() + ")";
        try {
            // Connects on the calling thread; Minecraft connects on a thread of its own and opens
            // a disconnected screen when it fails.
            class_2535.method_10753(new InetSocketAddress(address.host(), address.port()), false);
        } catch (RuntimeException e) {
            status = "Failed to connect to the server: " + e.getMessage();
        }
        client.method_1507(new class_412(parent, status));
    }

    @Override
    protected void method_25426() {
        method_37063(new class_4185(field_22789 / 2 - 100, field_22790 / 2 + 40, 200, 20, class_2561.method_43470("Back"), button -> field_22787.method_1507(parent)));
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        super.method_25394(matrices, mouseX, mouseY, delta);
        field_22793.method_30883(matrices, class_2561.method_43470(status), field_22789 / 2 - status.length() * 3, field_22790 / 2 - 20, 0xFFFFFF);
    }
}
