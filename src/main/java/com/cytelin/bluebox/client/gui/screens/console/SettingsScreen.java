/*
 * Shows toggle buttons for three TARDIS settings and one local portal-rendering option. Each of
 * the three setting buttons sends a packet on SET_TARDIS_SETTINGS holding the setting's key string
 * and the opposite of its value in the settings snapshot, then calls changeMenu("settings"). The
 * portal button instead edits the IPConfig read during method_25426, saves it and calls
 * onConfigChanged, and sends no packet. Every button's initial state comes from that same snapshot
 * or config.
 */
package com.cytelin.bluebox.client.gui.screens.console;

import com.cytelin.bluebox.client.gui.screens.components.SettingsButton;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.network.packet.utils.ConsoleGuiData;
import com.cytelin.bluebox.network.packet.utils.SettingsScreenData;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2540;
import net.minecraft.class_2561;

import qouteall.imm_ptl.core.platform_specific.IPConfig;

public class SettingsScreen extends BaseTardisScreen {

    /**
     * The snapshot is supplied at construction and nothing here updates it, so each click sends
     * the negation of the value held when this screen was built.
     */
    SettingsScreenData settings;
    protected SettingsButton particles;
    protected SettingsButton sounds;
    protected SettingsButton locked;
    protected SettingsButton portals;

    public SettingsScreen(SettingsScreenData settings) {
        super(class_2561.method_30163("settings_screen"), false, new ConsoleGuiData(true));
        this.settings = settings;
    }

    @Override
    public void method_25426() {
        super.method_25426();
        // The config and its maxPortalLayer are read once per method_25426 and captured by the
        // portal button's handler, so the toggle works from the value seen at init.
        IPConfig currConfig = IPConfig.readConfig();
        int max = currConfig.maxPortalLayer;
        method_37063(particles = new SettingsButton(field_22789 / 2 - 20, field_22790 / 2 - 39, 11, 11, class_2561.method_30163(class_124.field_1078 + "Particles"), button -> {
            // The packet layout is the key string written with method_10814, then the new boolean.
            // "sounds" and "locked" use the same shape with their own key.
            class_2540 buf = new class_2540(Unpooled.buffer());
            buf.method_10814("particles");
            buf.writeBoolean(!settings.isParticles());
            ClientPlayNetworking.send(MyNetworkingConstants.SET_TARDIS_SETTINGS, new class_2540(buf));
            changeMenu("settings");
        }, settings.isParticles(), "visible when flying and teleporting"));
        method_37063(sounds = new SettingsButton(field_22789 / 2 - 5, field_22790 / 2 - 39, 11, 11, class_2561.method_30163(class_124.field_1078 + "Sounds"), button -> {
            class_2540 buf = new class_2540(Unpooled.buffer());
            buf.method_10814("sounds");
            buf.writeBoolean(!settings.isSounds());
            ClientPlayNetworking.send(MyNetworkingConstants.SET_TARDIS_SETTINGS, new class_2540(buf));
            changeMenu("settings");
        }, settings.isSounds(), "teleport and door sounds"));
        method_37063(locked = new SettingsButton(field_22789 / 2 + 10, field_22790 / 2 - 39, 11, 11, class_2561.method_30163(class_124.field_1078 + "Locked"), button -> {
            class_2540 buf = new class_2540(Unpooled.buffer());
            buf.method_10814("locked");
            buf.writeBoolean(!settings.isLocked());
            ClientPlayNetworking.send(MyNetworkingConstants.SET_TARDIS_SETTINGS, new class_2540(buf));
            changeMenu("settings");
        }, settings.isLocked(), "prevent non-friends from entering"));
        method_37063(portals = new SettingsButton(field_22789 / 2 - 5, field_22790 / 2 + 38, 11, 11, class_2561.method_30163(class_124.field_1078 + "Render Portals"), button -> {
            togglePortalSettings(currConfig, max);
            changeMenu("settings");
        }, currConfig.maxPortalLayer != 0, "disable for increased performance"));
    }

    /**
     * Switches between 0 and a nonzero layer count. A max of 0 becomes 1, and any other max, for
     * example 3, becomes 0, so turning portals back on gives 1 rather than the earlier count.
     */
    private void togglePortalSettings(IPConfig currConfig, int max) {
        currConfig.maxPortalLayer = max == 0 ? 1 : 0;
        currConfig.saveConfigFile();
        currConfig.onConfigChanged();
    }
}
