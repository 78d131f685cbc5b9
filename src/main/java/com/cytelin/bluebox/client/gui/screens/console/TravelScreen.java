/*
 * Configures a BaseSelectorScreen with twelve button slots. Seven are labelled "None" and share
 * the array {4, 1, 48, 16}, followed by five planet names with their own arrays. The arguments 14
 * and 13 and every array are handed to BaseSelectorScreen unchanged.
 */
package com.cytelin.bluebox.client.gui.screens.console;

import com.cytelin.bluebox.network.packet.utils.ConsoleGuiData;

import net.minecraft.class_2561;

public class TravelScreen extends BaseSelectorScreen {

    public TravelScreen(class_2561 titleIn, ConsoleGuiData data) {
        super(titleIn, false, 14, 13, data);
        setButton1("None", new int[]{4, 1, 48, 16});
        setButton2("None", new int[]{4, 1, 48, 16});
        setButton3("None", new int[]{4, 1, 48, 16});
        setButton4("None", new int[]{4, 1, 48, 16});
        setButton5("None", new int[]{4, 1, 48, 16});
        setButton6("None", new int[]{4, 1, 48, 16});
        setButton7("None", new int[]{4, 1, 48, 16});
        // The named slots all start with 3, 3 and differ only in the third element; for example,
        // Gallifrey and Mars both use 102.
        setButton8("\u00a79Gallifrey", new int[]{3, 3, 102, 16});
        setButton9("\u00a79Skaro", new int[]{3, 3, 116, 16});
        setButton10("\u00a79Mars", new int[]{3, 3, 102, 16});
        setButton11("\u00a79the Moon", new int[]{3, 3, 116, 16});
        setButton12("\u00a79Earth", new int[]{3, 3, 88, 16});
    }
}
