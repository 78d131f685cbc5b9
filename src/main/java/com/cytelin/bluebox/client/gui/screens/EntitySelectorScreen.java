/*
 * Base screen that shows eight SelectorButtons in a ring around the screen centre for one entity
 * in one dimension. Subclasses set the labels in their constructors and set icons and states after
 * calling this init. A click on a button with an action sends its state, the entity id and the
 * dimension to the server in one packet, then closes the screen. Widgets are kept in this class's
 * own drawables list: rendering draws that list, then shows the label of the hovered button as a
 * tooltip.
 */
package com.cytelin.bluebox.client.gui.screens;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.client.gui.screens.components.SelectorButton;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.google.common.collect.Lists;
import com.mojang.blaze3d.systems.RenderSystem;

import io.netty.buffer.Unpooled;

import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_6379;

/**
 * The entity id and dimension are fixed at construction and sent with every selection.
 */
public abstract class EntitySelectorScreen extends class_437 {

    /**
     * button1–button8 are built anew by each init. button7 is the centre button, and its action
     * does nothing.
     */
    protected SelectorButton button1, button2, button3, button4, button5, button6, button7, button8;
    protected String nameButton1, nameButton2, nameButton3, nameButton4, nameButton5, nameButton6, nameButton7, nameButton8;
    /**
     * Filled by the method_37063 and method_37060 overrides and drawn by drawRenderables. Public,
     * so it can be read from outside the class.
     */
    public final List<class_4068> drawables = Lists.newArrayList();
    private final int entity_id;
    private final String dim;

    public EntitySelectorScreen(int entity_id, String dim) {
        super(class_2561.method_30163("Entity Selector Screen"));
        this.entity_id = entity_id;
        this.dim = dim;
        // Set here so every subclass gets the remove button. Subclass constructors run after this
        // and set only labels 1–7.
        setButton8(class_124.field_1061 + "Remove");
    }

    protected void setButton1(String name) {
        nameButton1 = name;
    }
    protected void setButton2(String name) {
        nameButton2 = name;
    }
    protected void setButton3(String name) {
        nameButton3 = name;
    }
    protected void setButton4(String name) {
        nameButton4 = name;
    }
    protected void setButton5(String name) {
        nameButton5 = name;
    }
    protected void setButton6(String name) {
        nameButton6 = name;
    }
    protected void setButton7(String name) {
        nameButton7 = name;
    }
    protected void setButton8(String name) {
        nameButton8 = name;
    }

    @Override
    public void method_25426() {
        super.method_25426();
        // Positions are offsets from the screen centre. With a 320×240 screen the centre is
        // (160,120), so button1 sits at (152,70). The lambdas read the state when clicked, not
        // when built.
        this.method_37063(this.button1 = new SelectorButton(this.field_22789 / 2 - 8, this.field_22790 / 2 - 50, class_2561.method_30163(nameButton1), b -> runButton(button1.getState())));
        this.method_37063(this.button2 = new SelectorButton(this.field_22789 / 2 + 19, this.field_22790 / 2 - 38, class_2561.method_30163(nameButton2), b -> runButton(button2.getState())));
        this.method_37063(this.button3 = new SelectorButton(this.field_22789 / 2 + 33, this.field_22790 / 2 - 10, class_2561.method_30163(nameButton3), b -> runButton(button3.getState())));
        // button7 is placed at the left, in line with button3, and its click does nothing.
        this.method_37063(this.button7 = new SelectorButton(this.field_22789 / 2 - 49, this.field_22790 / 2 - 10, class_2561.method_30163(nameButton7), b -> {}));
        this.method_37063(this.button4 = new SelectorButton(this.field_22789 / 2 + 19, this.field_22790 / 2 + 17, class_2561.method_30163(nameButton4), b -> runButton(button4.getState())));
        this.method_37063(this.button5 = new SelectorButton(this.field_22789 / 2 - 8, this.field_22790 / 2 + 29, class_2561.method_30163(nameButton5), b -> runButton(button5.getState())));
        this.method_37063(this.button6 = new SelectorButton(this.field_22789 / 2 - 35, this.field_22790 / 2 + 17, class_2561.method_30163(nameButton6), b -> runButton(button6.getState())));
        this.method_37063(this.button8 = new SelectorButton(this.field_22789 / 2 - 35, this.field_22790 / 2 - 38, class_2561.method_30163(nameButton8), b -> runButton(button8.getState())));
        // The remove button gets its icon and its "remove" state here, so subclasses don't set
        // them.
        this.button8.setImageIcon(new int[]{2, 2, 196, 30, 14, 14});
        this.button8.setState("remove");
    }

    /**
     * Writes the state string, the entity id as a var-int, then the dimension string. The server
     * must read them in this same order. A button whose state was never set sends a null state.
     */
    public void runButton(String state) {
        ClientPlayNetworking.send(MyNetworkingConstants.SELECT_ENTITY, new class_2540(Unpooled.buffer()).method_10814(state).method_10804(this.entity_id).method_10814(this.dim));
        // Setting the screen to null closes this screen once the selection has been sent.
        class_310.method_1551().method_1507(null);
    }

    /**
     * Returning false keeps the game running while this screen is open.
     */
    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Draws every widget in this class's own list, in the order it was added.
     */
    protected void drawRenderables(class_4587 matrixStack, int mouseX, int mouseY, float partialticks) {
        Iterator<class_4068> iterator = this.drawables.iterator();

        while(iterator.hasNext()) {
            class_4068 drawable = iterator.next();
            drawable.method_25394(matrixStack, mouseX, mouseY, partialticks);
        }

    }

    /**
     * Widgets are drawn before the base render. Tooltips are drawn last so they appear on top of
     * every button.
     */
    @Override
    public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float partialticks) {
        this.drawRenderables(matrixStack, mouseX, mouseY, partialticks);
        super.method_25394(matrixStack, mouseX, mouseY, partialticks);
        RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardis/chameleon2new.png"));
        this.renderButtonLabels(matrixStack, mouseX, mouseY);
    }

    /**
     * Only hovered buttons get a tooltip, and the tooltip's first line is the button's own label.
     */
    protected void renderButtonLabels(class_4587 pMatrixStack, int pMouseX, int pMouseY) {
        for (class_4068 widget : this.drawables) {
            if (widget instanceof class_4185 && ((class_4185)widget).method_25367()) {
                List<class_2561> hoveringText = Lists.newArrayList();
                class_2561 message = ((class_4185)widget).method_25369();
                hoveringText.add(message);
                // A label containing "Archives" gets a second line saying "Coming soon!".
                if (message.getString().contains("Archives")) {
                    hoveringText.add(class_2561.method_30163("" + class_124.field_1080 + class_124.field_1056 + "Coming soon!"));
                }
                // Labels equal to "None", in any case, show no tooltip. This hides the tooltip of
                // the centre button.
                if (!((class_4185)widget).method_25369().getString().equalsIgnoreCase("None"))
                    method_30901(pMatrixStack, hoveringText, pMouseX, pMouseY);
            }
        }
    }

    /**
     * Adds the widget to this class's own drawables and registers it as a selectable child through
     * method_25429, so it gets input while this class draws it.
     */
    @Override
    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T drawableElement) {
        this.drawables.add(drawableElement);
        return this.method_25429(drawableElement);
    }

    /**
     * Adds a widget that is only drawn. It is not registered as a child, so it gets no input.
     */
    protected <T extends class_4068> T method_37060(T drawable) {
        this.drawables.add(drawable);
        return drawable;
    }

    protected void method_37067() {
        // Clears this screen's drawables and, through super, every registered child.
        super.method_37067();
        this.drawables.clear();
    }

}
