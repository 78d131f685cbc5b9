/*
 * Shows a ring of planet buttons around the screen centre and records which planet the player
 * picks. Each active button's handler passes its name to runPlanet. runPlanet stores the name
 * through screenData.setPlanetSelected and then builds a new TeleportScreen from the same data,
 * whose planet button reads that name back. getPlanetIcon maps a planet name to a two-int pair and
 * is static, so TeleportScreen reuses it for its own planet button.
 */
package com.cytelin.bluebox.client.gui.screens.console;

import com.cytelin.bluebox.client.gui.screens.components.PlanetButton;
import com.cytelin.bluebox.network.packet.utils.ConsoleGuiData;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4068;

public class PlanetScreen extends BaseTardisScreen {

    private PlanetButton end;
    private PlanetButton nether;
    private PlanetButton earth;
    private PlanetButton moon;
    private PlanetButton mars;
    private PlanetButton mars2;
    private PlanetButton space;
    private PlanetButton skaro;
    private PlanetButton gallifrey;
    private PlanetButton midnight;
    private PlanetButton mondas;
    private PlanetButton earthParallel;
    private PlanetButton bumblezone;

    public PlanetScreen(ConsoleGuiData data) {
        super(class_2561.method_30163("planetscreen"), false, data);
    }

    @Override
    public void method_25426() {
        super.method_25426();
        // Every position is an offset from half of field_22789 and half of field_22790, so the
        // ring stays centred at any size. For example, the End button sits 40 left of and 52 above
        // the centre, and the left column (Nether, Earth, Moon) mirrors the right column
        // (Midnight, Parallel, Sun) around it.
        method_37063(end = new PlanetButton(field_22789 / 2 - 40, field_22790 / 2 - 52, getPlanetIcon("end"), class_2561.method_30163(class_124.field_1078 + "End"), "geronimo!", button -> runPlanet("end")));
        method_37063(nether = new PlanetButton(field_22789 / 2 - 64, field_22790 / 2 - 33, getPlanetIcon("nether"), class_2561.method_30163(class_124.field_1078 + "Nether"), "the Beast has awoken...", button -> runPlanet("nether")));
        method_37063(earth = new PlanetButton(field_22789 / 2 - 72, field_22790 / 2 - 8, getPlanetIcon("earth"), class_2561.method_30163(class_124.field_1078 + "Earth"), "the fourth great & bountiful human empire", button -> runPlanet("earth")));
        method_37063(moon = new PlanetButton(field_22789 / 2 - 64, field_22790 / 2 + 17, getPlanetIcon("moon"), class_2561.method_30163(class_124.field_1078 + "Moon"), "is it ... hatching?", button -> runPlanet("moon")));
        method_37063(mars = new PlanetButton(field_22789 / 2 - 40, field_22790 / 2 + 36, getPlanetIcon("mars"), class_2561.method_30163(class_124.field_1078 + "Mars"), "water is patient, water waits...", button -> runPlanet("mars")));
        method_37063(mars2 = new PlanetButton(field_22789 / 2 - 9, field_22790 / 2 + 44, getPlanetIcon("mars2"), class_2561.method_30163(class_124.field_1063 + "Icy Mars"), "coming soon", button -> {}));
        method_37063(space = new PlanetButton(field_22789 / 2 + 22, field_22790 / 2 + 36, getPlanetIcon("space"), class_2561.method_30163(class_124.field_1078 + "Space"), "allons-yyy!", button -> runPlanet("space")));
        method_37063(bumblezone = new PlanetButton(field_22789 / 2 + 46, field_22790 / 2 + 17, getPlanetIcon("bumblezone"), class_2561.method_30163(class_124.field_1063 + "Sun"), "coming soon", button -> {}));
        method_37063(earthParallel = new PlanetButton(field_22789 / 2 + 53, field_22790 / 2 - 8, getPlanetIcon("parallel earth"), class_2561.method_30163(class_124.field_1063 + "Parallel"), "coming soon", button -> {}));
        method_37063(midnight = new PlanetButton(field_22789 / 2 + 46, field_22790 / 2 - 33, getPlanetIcon("midnight"), class_2561.method_30163(class_124.field_1063 + "Midnight"), "coming soon", button -> {}));
        method_37063(gallifrey = new PlanetButton(field_22789 / 2 + 22, field_22790 / 2 - 52, getPlanetIcon("gallifrey"), class_2561.method_30163(class_124.field_1063 + "Gallifrey"), "coming soon", button -> {}));
        method_37063(skaro = new PlanetButton(field_22789 / 2 - 9, field_22790 / 2 - 60, getPlanetIcon("skaro"), class_2561.method_30163(class_124.field_1063 + "Skaro"), "coming soon", button -> {}));

    }

    /**
     * A name must match a case exactly, so "Earth" or any unknown name falls through to the
     * default pair {32, 59}, the same pair as "earth". A null name makes the String switch throw
     * NullPointerException. For example, "mars" returns {64, 59}. Every call returns a newly built
     * array, so callers may keep or change it.
     */
    public static int[] getPlanetIcon(String selectedPlanet) {
        int[] offsets = {32, 59};

        switch (selectedPlanet) {
            case "midnight" -> {
                offsets = new int[]{32, 75};
            }
            case "gallifrey" -> {
                offsets = new int[]{16, 75};
            }
            case "skaro" -> {
                offsets = new int[]{0, 75};
            }
            case "end" -> {
                offsets = new int[]{0, 59};
            }
            case "nether" -> {
                offsets = new int[]{16, 59};
            }
            case "earth" -> {
                offsets = new int[]{32, 59};
            }
            case "moon" -> {
                offsets = new int[]{48, 59};
            }
            case "mars" -> {
                offsets = new int[]{64, 59};
            }
            case "mars2" -> {
                offsets = new int[]{80, 59};
            }
            case "space" -> {
                offsets = new int[]{96, 59};
            }
            case "bumblezone" -> {
                offsets = new int[]{0, 91};
            }
            case "parallel earth" -> {
                offsets = new int[]{64, 75};
            }
        }
        return offsets;
    }

    /**
     * The choice is stored before the TeleportScreen is built because that screen's method_25426
     * reads screenData.getPlanetSelected to set its planet button's icon and label.
     */
    private void runPlanet(String planet) {
        selectPlanet(planet);
        back();
    }

    private void selectPlanet(String planet) {
        screenData.setPlanetSelected(planet);
    }

    /**
     * A fresh TeleportScreen is built from this screen's data, so its coordinate fields are filled
     * from data again rather than keeping earlier text.
     */
    private void back() {
        class_310.method_1551().method_1507(new TeleportScreen(data));
    }

    /**
     * Clears the selected flag on each PlanetButton among drawables and leaves other drawables
     * untouched.
     */
    protected void deselectAll() {
        for (class_4068 button : drawables) {
            if (button instanceof PlanetButton) {
                ((PlanetButton) button).selected = false;
            }
        }
    }

}
