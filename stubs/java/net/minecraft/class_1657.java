// Stand-in for Minecraft's player: profile, name, held item and chat.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import org.jetbrains.annotations.Nullable;

public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile, @Nullable class_7428 publicKey) {
        super(class_1299.field_6097, world);
        this.profile = profile;
        this.uuid = profile.getId();
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0);
    }

    public GameProfile method_7334() {
        return profile;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(profile.getName());
    }

    public void method_7353(class_2561 message, boolean actionBar) {
    }

    @Override
    public double method_5678() {
        return -0.35;
    }

    /** Players are moved by their client, so the server applies no gravity to them. */
    @Override
    public void method_6091(class_243 movementInput) {
    }
}
