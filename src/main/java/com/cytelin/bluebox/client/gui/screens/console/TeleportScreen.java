/*
 * Lets the player set a TARDIS destination using three coordinate fields, a planet button, and
 * buttons for a random, back or direct teleport. The fields are filled from data during
 * method_25426 and again on the first tick. The selected planet lives in screenData and defaults
 * to data.getDim(). Each teleport action sends one packet on a MyNetworkingConstants channel and
 * then passes null to method_1507. The planet button instead opens PlanetScreen, which stores a
 * new choice and returns to a fresh TeleportScreen. Fields registered through addLabelledChild get
 * a hover label in renderFieldLabels.
 */
package com.cytelin.bluebox.client.gui.screens.console;

import com.cytelin.bluebox.api.utils.MathUtil;
import com.cytelin.bluebox.client.gui.screens.components.BubbleField;
import com.cytelin.bluebox.client.gui.screens.components.PlanetButton;
import com.cytelin.bluebox.client.gui.screens.components.SwirlButton;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.network.packet.utils.ConsoleGuiData;
import com.cytelin.bluebox.utils.ColorUtil;
import com.google.common.collect.Lists;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_124;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4587;
import net.minecraft.class_6379;

public class TeleportScreen extends BaseTardisScreen {
    
    protected BubbleField textX;
    protected BubbleField textY;
    protected BubbleField textZ;
    protected SwirlButton random;
    protected SwirlButton teleport;
    protected SwirlButton back;
    protected PlanetButton planet;
    /**
     * The counter counts to 2 and stays there, so it equals 1 only on the first tick after
     * method_25426 resets it.
     */
    private int tickCounter = 0;

    public TeleportScreen(ConsoleGuiData data) {
        super(class_2561.method_30163("teleportscreen"), false, data);
    }

    @Override
    public void method_25393() {
        if (tickCounter < 2) tickCounter++;
        // On that first tick the fields are refilled with data's coordinates, replacing anything
        // set between init and the first tick.
        if (tickCounter == 1){
            textX.method_1852(String.valueOf(data.getX()));
            textY.method_1852(String.valueOf(data.getY()));
            textZ.method_1852(String.valueOf(data.getZ()));
        }
        if (textX != null) textX.method_1865();
        if (textY != null) textY.method_1865();
        if (textZ != null) textZ.method_1865();
    }

    @Override
    public void method_25426() {
        // Both resets matter when method_25426 runs again. The counter lets the first tick reapply
        // the coordinates, and clearing labelledChildren stops the old fields from staying in the
        // hover list beside the new ones.
        tickCounter = 0;
        labelledChildren.clear();
        super.method_25426();
        initTextX();
        initTextY();
        initTextZ();
        
        // A planet chosen earlier is kept, and the dimension name from data is used only when none
        // is set.
        if (screenData.getPlanetSelected() == null) screenData.setPlanetSelected(data.getDim());

        method_37063(random = new SwirlButton(field_22789 / 2 - 64, field_22790 / 2 - 15, 99, 0, class_2561.method_30163(class_124.field_1060 + "Random Coords"), button -> runRandom()));
        method_37063(back = new SwirlButton(field_22789 / 2 - 64, field_22790 / 2, 86, getBackIcon(), class_2561.method_30163(class_124.field_1076 + "Back Location"), button -> runBack()));
        method_37063(teleport = new SwirlButton(field_22789 / 2 - 7, field_22790 / 2 + 45, 99, 13, class_2561.method_30163(class_124.field_1075 + "Teleport"), button -> runTeleport()));
        // The icon pair and the label both come from the selected name. For example, "mars" gives
        // the pair {64, 59} and the label "Planet" plus the colon plus "mars", while an unmatched
        // name gets the default pair.
        method_37063(planet = new PlanetButton(field_22789 / 2 + 47, field_22790 / 2 - 10, PlanetScreen.getPlanetIcon(screenData.getPlanetSelected()), class_2561.method_30163(class_124.field_1078 + "Planet" + ColorUtil.getColon() + screenData.getPlanetSelected()), null, button -> runPlanet()));
    }

    private int getBackIcon() {
        return 0;
    }

    private void runRandom() {
        // The payload is only the selected planet name; no coordinates are chosen or sent here.
        class_2540 buf = new class_2540(Unpooled.buffer()).method_10814(screenData.getPlanetSelected());
        ClientPlayNetworking.send(MyNetworkingConstants.TELEPORT_TARDIS_RANDOM, new class_2540(buf));
        class_310.method_1551().method_1507(null);
    }

    private void runPlanet() {
        class_310.method_1551().method_1507(new PlanetScreen(data));
    }

    private void runTeleport() {
        // All three fields must pass MathUtil.isNum before any is parsed. If any one fails, a chat
        // message is shown instead and nothing is sent.
        if (MathUtil.isNum(textX.method_1882()) && MathUtil.isNum(textY.method_1882()) && MathUtil.isNum(textZ.method_1882())) {
            class_2540 buf = new class_2540(Unpooled.buffer());
            // The writes form the packet layout: x, y and z with method_10804, then the planet
            // name, then a flag that is false only for "space" in any letter case. For example,
            // "Space" sends false and "earth" sends true.
            buf.method_10804(Integer.parseInt(textX.method_1882()));
            buf.method_10804(Integer.parseInt(textY.method_1882()));
            buf.method_10804(Integer.parseInt(textZ.method_1882()));
            String dest = screenData.getPlanetSelected();
            buf.method_10814(dest);
            buf.writeBoolean(!dest.equalsIgnoreCase("space"));
            ClientPlayNetworking.send(MyNetworkingConstants.TELEPORT_TARDIS, new class_2540(buf));
        } else {
            class_310.method_1551().field_1724.method_7353(class_2561.method_30163(class_124.field_1061 + "Coords must only contain digits!"), false);
        }
        // This runs on both paths, so a rejected entry also ends with method_1507(null).
        class_310.method_1551().method_1507(null);
    }

    private void runBack() {
        // The back request carries no data; wrapping PacketByteBufs.empty() gives the packet an
        // empty body.
        ClientPlayNetworking.send(MyNetworkingConstants.TELEPORT_TARDIS_BACK, new class_2540(PacketByteBufs.empty()));
        class_310.method_1551().method_1507(null);
    }

    private void initTextX() {
        // The three fields step 18 right and 21 down from each other (x at -33,-26, y at -15,-5, z
        // at 3,16 from the centre). Each is limited with method_1880(5), seeded from data,
        // registered with method_25429 and added to labelledChildren.
        textX = new BubbleField(field_22793, field_22789 / 2 - 33, field_22790 / 2 - 26, 40, 12, class_2561.method_30163(class_124.field_1078 + "Coord" + ColorUtil.getColon() + class_124.field_1080 + "X"));
        textX.method_1880(5);
        textX.method_1852(String.valueOf(data.getX()));
        method_25429(textX);
        addLabelledChild(textX);
    }

    private void initTextY() {
        textY = new BubbleField(field_22793, field_22789 / 2 - 15, field_22790 / 2 - 5, 40, 12, class_2561.method_30163(class_124.field_1078 + "Coord" + ColorUtil.getColon() + class_124.field_1080 + "Y"));
        textY.method_1880(5);
        textY.method_1852(String.valueOf(data.getY()));
        method_25429(textY);
        addLabelledChild(textY);
    }

    private void initTextZ() {
        textZ = new BubbleField(field_22793, field_22789 / 2 + 3, field_22790 / 2 + 16, 40, 12, class_2561.method_30163(class_124.field_1078 + "Coord" + ColorUtil.getColon() + class_124.field_1080 + "Z"));
        textZ.method_1880(5);
        textZ.method_1852(String.valueOf(data.getZ()));
        method_25429(textZ);
        addLabelledChild(textZ);
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        // The fields are drawn after super, and both label passes come last, so the labels are
        // painted over the fields and buttons.
        super.method_25394(matrices, mouseX, mouseY, delta);
        textX.method_25394(matrices, mouseX, mouseY, delta);
        textY.method_25394(matrices, mouseX, mouseY, delta);
        textZ.method_25394(matrices, mouseX, mouseY, delta);
        renderButtonLabels(matrices, mouseX, mouseY);
        renderFieldLabels(matrices, mouseX, mouseY);
    }

    /**
     * Holds the fields added by addLabelledChild, and is cleared at each method_25426 before the
     * fields are rebuilt.
     */
    private final List<class_6379> labelledChildren = Lists.newArrayList();
    /**
     * The bound requires a child that is both a class_364 and a class_6379. The method returns
     * that same child so the call can be chained.
     */
    protected <T extends class_364 & class_6379> T addLabelledChild(T child) {
        labelledChildren.add(child);
        return child;
    }

    protected void renderFieldLabels(class_4587 matrixStack, int mouseX, int mouseY) {
        for (class_6379 child : labelledChildren) {
            // Only class_342 children qualify, and only while method_25367 is true and
            // method_20315 is false. A label whose text is exactly "None" is built but not drawn.
            if (child instanceof class_342 && ((class_342) child).method_25367() && !((class_342) child).method_20315()) {
                List<class_2561> hoveringText = Lists.newArrayList();
                class_2561 message = ((class_342) child).method_25369();
                hoveringText.add(message);
                if (!(((class_342) child).method_25369().getString().equals("None"))) {
                    this.method_30901(matrixStack, hoveringText, mouseX, mouseY);
                }
            }
        }
    }
}
