// Stand-in for Minecraft's client player: the player this client plays; messages to it are printed as chat.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
    public class_746(class_638 world, GameProfile profile) {
        super(world, profile, null);
    }

    @Override
    public void method_7353(class_2561 message, boolean actionBar) {
        System.out.println(method_7334().getName() + ": " + class_124.method_539(message.getString()));
    }
}
