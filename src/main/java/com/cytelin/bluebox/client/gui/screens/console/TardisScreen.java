/*
 * Passes a fixed title, true for the base flag, and the given console data to BaseTardisScreen,
 * and adds no behaviour of its own.
 */
package com.cytelin.bluebox.client.gui.screens.console;

import com.cytelin.bluebox.network.packet.utils.ConsoleGuiData;

import net.minecraft.class_2561;

public class TardisScreen extends BaseTardisScreen {

    public TardisScreen(ConsoleGuiData data) {
        super(class_2561.method_30163("tardisscreen"), true, data);
    }
}
