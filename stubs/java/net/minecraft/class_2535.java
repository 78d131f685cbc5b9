// Stand-in for Minecraft's connection. Packets go in-process to the peer attached to it (the client stand-in);
// with no peer, what reaches the player is printed behind the player's name. No remote connection is ever opened.
package net.minecraft;

import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.util.function.Consumer;

public class class_2535 {
    private final String name;
    private Object listener;
    private boolean open = true;
    /** Where packets sent on this connection go; null prints them. */
    public Consumer<class_2596> peer;
    private String lastPrinted;

    public class_2535(String name) {
        this.name = name;
    }

    /** The network protocol is not rebuilt: connecting to a remote server always fails. */
    public static class_2535 method_10753(InetSocketAddress address, boolean useEpoll) {
        throw new UncheckedIOException(new java.io.IOException("No network here: cannot connect to " + address));
    }

    public void method_10763(Object listener) {
        this.listener = listener;
    }

    public void method_10743(class_2596 packet) {
        if (!open) return;
        if (peer != null) {
            peer.accept(packet);
        } else if (packet instanceof class_7439 message) {
            print(class_124.method_539(message.comp_763().getString()));
        } else if (packet instanceof class_2749 health) {
            print("health " + health.method_11833());
        } else if (packet instanceof class_2767 sound) {
            print("sound " + sound.method_11894());
        } else if (packet instanceof class_2658 payload) {
            print("packet " + payload.method_11456() + " (" + payload.method_11458().readableBytes() + " bytes)");
        }
    }

    /** Prints a line behind the player's name; the same packet line sent again in a row is printed once. */
    private void print(String line) {
        if (line.startsWith("packet ") && line.equals(lastPrinted)) return;
        lastPrinted = line;
        System.out.println(name + ": " + line);
    }

    public void method_10747(class_2561 reason) {
        if (open) System.out.println(name + " disconnected: " + reason.getString());
        open = false;
    }

    public boolean method_10758() {
        return open;
    }
}
