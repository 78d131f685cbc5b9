/*
 * Draws a console menu: a ring of ten round buttons around a slowly spinning preview of the
 * TARDIS, a large backdrop, per-button icons, hover tooltips and, when built with the monitor
 * flag, a camera view. Interactive buttons and plain drawables both go into the drawables list,
 * which render walks once to draw them and again to show a label for the one under the mouse.
 * Eight of the buttons send a menu name to the server through changeMenu. Subclasses change the
 * preview by overriding updateMiniTardis, selectTardisEntity and tardisHoverText. The framebuffer
 * and viewing position are static, so every monitor screen reuses and replaces one shared buffer.
 */
package com.cytelin.bluebox.client.gui.screens.console;

import com.cytelin.bluebox.BlueBoxClient;
import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.client.gui.screens.ConsoleScreenData;
import com.cytelin.bluebox.client.gui.screens.components.ButtonDescriptor;
import com.cytelin.bluebox.client.gui.screens.components.TardisButton;
import com.cytelin.bluebox.client.gui.screens.components.TardisSubButton;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.network.packet.utils.ConsoleGuiData;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.google.common.collect.Lists;
import com.mojang.blaze3d.systems.RenderSystem;

import io.netty.buffer.Unpooled;

import java.util.Iterator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1158;
import net.minecraft.class_1160;
import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_276;
import net.minecraft.class_2960;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_6367;
import net.minecraft.class_6379;
import net.minecraft.class_898;

public class BaseTardisScreen extends class_437 {

    private TardisButton main;
    private TardisButton chameleon;
    private TardisButton flight;
    private TardisButton teleport;
    private TardisButton waypoints;
    private TardisButton settings;
    private TardisButton archives;
    private TardisButton monitor;

    private TardisButton sonic;
    private TardisButton energy;

    protected ConsoleGuiData data;
    protected ConsoleScreenData screenData;

    /**
     * Holds every element added through method_37063 or method_37060, in the order added.
     * method_37067 empties it, so a repeated init does not stack duplicates. The reference is
     * final, so it never changes, but other code may read it.
     */
    public final List<class_4068> drawables = Lists.newArrayList();

    /**
     * When true, render draws the preview entity and shows its hover text over the preview area.
     */
    protected boolean renderTardis;

    /**
     * Preview entity, rebuilt on every init against the current client world and marked GUI-only.
     * Render resets its state from data each frame through updateMiniTardis.
     */
    protected TardisEntity tardisCopy;
    private TardisSubButton buttonpls;
    /**
     * Set only by the four-argument constructor. When true, render hands the shared framebuffer to
     * MonitorScreen.renderCamera.
     */
    private boolean renderMonitor;
    @Environment(EnvType.CLIENT)
    private static class_276 framebuffer;
    /**
     * Camera position for the monitor view, set together with framebuffer from the console
     * coordinates in data.
     */
    private static class_243 viewingPosition;

    /**
     * Builds a screen without a monitor view, so renderMonitor stays false and the static
     * framebuffer is left as it is. screenData is looked up by the TARDIS id, so per-TARDIS screen
     * state, such as the chameleon page, is shared between the screens of one TARDIS.
     */
    public BaseTardisScreen(class_2561 titleIn, boolean renderTardis, ConsoleGuiData dataIn) {
        super(titleIn);
        this.renderTardis = renderTardis;
        this.data = dataIn;
        this.screenData = BlueBoxClient.getConsoleScreenData(dataIn.getTardis_id());
    }

    public BaseTardisScreen(class_2561 titleIn, boolean renderTardis, ConsoleGuiData dataIn, boolean monitor) {
        super(titleIn);
        this.renderTardis = renderTardis;
        this.data = dataIn;
        this.screenData = BlueBoxClient.getConsoleScreenData(dataIn.getTardis_id());
        this.renderMonitor = monitor;
        if(monitor) {
            // Monitor buffer is 135 by 80 pixels. The one an earlier monitor screen made is
            // deleted first.
            if (framebuffer != null) framebuffer.method_1238();
            framebuffer = new class_6367(135 * 1, 80 * 1, true, true);
            // The camera sits 3.5 blocks toward negative X, 3 up and 3 toward positive Z from the
            // console. For a console at (10, 64, 10) that is (6.5, 67, 13).
            viewingPosition = new class_243(dataIn.getX() - 3.5D, dataIn.getY() + 3, dataIn.getZ() + 3.0D);
        }
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * This method needs to be overridden based on which console was interacted with
     *
     * @param miniTardis an instance of minitardis with appropriate data
     */
    protected void updateMiniTardis(TardisEntity miniTardis) {
        // The base version copies the console's type from data. Render calls this every frame
        // before drawing, so the base preview always matches data.
        miniTardis.setState(data.getType());
    }

    @Override
    public void method_25426() {
        // Clears the drawables and earlier children first, so running init again rebuilds the
        // buttons instead of adding a second set.
        this.method_37067();
        super.method_25426();
        // Created after super, so it uses the world that is current when init runs.
        tardisCopy = new TardisEntity(MyEntityTypes.TARDIS, class_310.method_1551().field_1687);
        tardisCopy.setGuiOnly();
        createMainButtons();
    }

    /**
     * Create the console buttons
     */
    public void createMainButtons() {
        //Main button
        int buttonW = 26;
        // The buttons form a ring around the screen center, each 26 pixels square, with the
        // top-left corner given as an offset from the center. For a 400 by 300 screen the main
        // button starts at (186, 51), so its middle lands at x 199, close to the center line.
        this.method_37063(main = new TardisButton(this.field_22789 / 2 - 14, this.field_22790 / 2 - 99, buttonW, buttonW, class_2561.method_30163(class_124.field_1068 + "Main Menu"), (button) -> {

            changeMenu("main");
        }));
        this.method_37063(chameleon = new TardisButton(this.field_22789 / 2 - 75, this.field_22790 / 2 - 77, buttonW, buttonW, class_2561.method_30163(class_124.field_1076 + "Chameleon"), (button) -> {

            changeMenu("chameleon");

        }));
        this.method_37063(flight = new TardisButton(this.field_22789 / 2 - 110, this.field_22790 / 2 - 37, buttonW, buttonW, class_2561.method_30163(class_124.field_1075 + "Flight"), (button) -> {

            changeMenu("flight");
        }));
        this.method_37063(teleport = new TardisButton(this.field_22789 / 2 - 110, this.field_22790 / 2 + 13, buttonW, buttonW, class_2561.method_30163(class_124.field_1078 + "Teleport"), (button) -> {

            changeMenu("teleport");
        }));
        this.method_37063(waypoints = new TardisButton(this.field_22789 / 2 - 75, this.field_22790 / 2 + 53, buttonW, buttonW, class_2561.method_30163(class_124.field_1065 + "Warps"), (button) -> {

            changeMenu("waypoints");
        }));
        this.method_37063(settings = new TardisButton(this.field_22789 / 2 - 14, this.field_22790 / 2 + 76, buttonW, buttonW, class_2561.method_30163(class_124.field_1080 + "Settings"), (button) -> {

            changeMenu("settings");
        }));
        this.method_37063(archives = new TardisButton(this.field_22789 / 2 + 47, this.field_22790 / 2 + 53, buttonW, buttonW, class_2561.method_30163(class_124.field_1060 + "Archives"), (button) -> {

            changeMenu("archives");
        }));
        this.method_37063(monitor = new TardisButton(this.field_22789 / 2 + 82, this.field_22790 / 2 + 13, buttonW, buttonW, class_2561.method_30163(class_124.field_1078 + "Monitor"), (button) -> {

            changeMenu("monitor");
        }));
        // Sonic and energy go in through method_37060. They are drawn and checked for labels like
        // the others, but they are not registered through method_25429.
        this.method_37060(sonic = new TardisButton(this.field_22789 / 2 + 82, this.field_22790 / 2 - 37, buttonW, buttonW, class_2561.method_30163(class_124.field_1063 + "Sonic"), (button) -> {

        }, "coming soon"));
        this.method_37060(energy = new TardisButton(this.field_22789 / 2 + 47, this.field_22790 / 2 - 76, buttonW, buttonW, class_2561.method_30163(class_124.field_1063 + "Energy"), (button) -> {

        }, "coming soon"));

    }

    /**
     * Writes the menu name as a string into a fresh buffer and sends it on the OPEN_GUI channel.
     * Nothing on the client changes here.
     */
    protected void changeMenu(String menu) {
        ClientPlayNetworking.send(MyNetworkingConstants.OPEN_GUI, new class_2540(Unpooled.buffer()).method_10814(menu));
    }

    /**
     * Returns an ArrayList of lines of text that is used to show details when hovering over the tardis in the menu
     *
     * @return list of lines of text
     */
    public List<class_2561> tardisHoverText() {

        List<class_2561> tardisText = Lists.newArrayList();
        tardisText.add(class_2561.method_30163(class_124.field_1078 + data.getNick()));
        String dimensionName = data.getDim();
        // Capitalises only the first character, so "earth" shows as "Earth". The dimension name
        // must not be empty, because substring(0, 1) on an empty string throws
        // StringIndexOutOfBoundsException.
        tardisText.add(class_2561.method_30163(class_124.field_1076 + "Planet" + class_124.field_1063 + ": " + class_124.field_1080 + dimensionName.substring(0, 1).toUpperCase() + dimensionName.substring(1)));
        // Shows the three coordinates separated by single spaces.
        tardisText.add(class_2561.method_30163(class_124.field_1076 + "Coords" + class_124.field_1063 + ": " + class_124.field_1080 + data.getX() + " " + data.getY() + " " + data.getZ()));
        return tardisText;
    }

    /**
     * @return the minitardis entity instance to render
     */
    public TardisEntity selectTardisEntity() {
        // Subclasses override this to render a different entity, while render and the hover box
        // stay the same.
        return tardisCopy;
    }

    /**
     * Draws every recorded element in insertion order, so later additions paint over earlier ones.
     */
    protected void drawRenderables(class_4587 matrixStack, int mouseX, int mouseY, float partialticks) {
        Iterator<class_4068> iterator = this.drawables.iterator();

        while(iterator.hasNext()) {
            class_4068 drawable = iterator.next();
            drawable.method_25394(matrixStack, mouseX, mouseY, partialticks);
        }
    }

    protected void renderButtonIcons(class_4587 matrixStack){
        // The first icon is drawn directly, with no push, because it needs no sub-pixel shift.
        RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardis/chameleon2new.png"));
        RenderSystem.enableBlend();
        this.method_25302(matrixStack, this.field_22789 / 2 - 71, this.field_22790 / 2 -72,
                0,
                0,
                19, 21);
        // Each block below saves the pose, shifts it by half a pixel in X and/or Y, draws one
        // region, then pops. Because of the pop, no shift carries over into the next icon.
        matrixStack.method_22903(); //Transformations are saved
        matrixStack.method_22904(0.5, 0, 0);
        method_25302(matrixStack,
                field_22789 / 2 - 103,
                field_22790 / 2 - 33,
                15,
                41,
                13, 19); //flight
        matrixStack.method_22909(); //Transform is popped off
        // Every icon after this point comes from bg.png, since the bound shader texture stays in
        // place until it is changed.
        RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardispanel/bg.png"));
        matrixStack.method_22903(); //Transformations are saved
        matrixStack.method_22904(-0.5,0,0);
        method_25302(matrixStack, field_22789 / 2 - 104, field_22790 / 2 + 18, 96,
                75, 16, 16);
        matrixStack.method_22909(); //Transform is popped off
        matrixStack.method_22903(); //Transformations are saved
        matrixStack.method_22904(-0.5, 0.5, 0);
        method_25302(matrixStack, field_22789 / 2 - 70, field_22790 / 2 + 58,
                168, 73, 16,
                16);
        matrixStack.method_22909(); //Transform is popped off
        matrixStack.method_22903(); //Transformations are saved
        matrixStack.method_22904(0.5, 0, 0);
        method_25302(matrixStack, field_22789 / 2 - 9, field_22790 / 2 + 80,
                168, 0, 16,
                16);
        matrixStack.method_22909(); //Transform is popped off
        matrixStack.method_22903(); //Transformations are saved
        matrixStack.method_22904(0.5, 0, 0);
        method_25302(matrixStack, field_22789 / 2 + 52, field_22790 / 2 + 58,
                168, 41, 16,
                16);
        matrixStack.method_22909(); //Transform is popped off
        matrixStack.method_22903(); //Transformations are saved
        matrixStack.method_22904(0.5, 0.5, 0);
        method_25302(matrixStack, field_22789 / 2 + 87, field_22790 / 2 + 21,
                168, 32, 16,
                9);
        matrixStack.method_22909(); //Transform is popped off
        matrixStack.method_22903(); //Transformations are saved
        matrixStack.method_22904(0.5, 0.5, 0);
        method_25302(matrixStack, field_22789 / 2 - 9, field_22790 / 2 - 95,
                168, 16, 16,
                16);
        matrixStack.method_22909(); //Transform is popped off
        matrixStack.method_22903(); //Transformations are saved
        matrixStack.method_22904(0, -0.5, 0);
        method_25302(matrixStack, field_22789 / 2 + 52, field_22790 / 2 - 71,
                168, 57, 16,
                16);
        matrixStack.method_22909(); //Transform is popped off
        matrixStack.method_22903(); //Transformations are saved
        // A zero translate keeps the same push and pop pattern while leaving this icon unshifted.
        matrixStack.method_22904(0, 0, 0);
        method_25302(matrixStack, field_22789 / 2 + 86, field_22790 / 2 - 33,
                168, 89, 16,
                16);
        matrixStack.method_22909(); //Transform is popped off


    }

    @Override
    public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float partialticks) {
        // The draw order sets the layering. Background, backdrop, recorded elements and super come
        // first, then icons over the buttons, then the preview and monitor. Labels come last, so
        // tooltips sit above everything.
        this.method_25420(matrixStack);
        // Runs every frame, which keeps the base preview in step with data.
        updateMiniTardis(tardisCopy);
        renderBG(matrixStack);
        drawRenderables(matrixStack, mouseX, mouseY, partialticks);
        super.method_25394(matrixStack, mouseX, mouseY, partialticks);

        renderButtonIcons(matrixStack);
        int WIDTH = 248;
        int HEIGHT = 166;
        // Centers the 248 by 166 panel and makes the mouse coordinates relative to its top-left
        // corner. For a 400 by 300 screen posX is 76 and posY is 67. A mouse at (200, 150) then
        // gives (124, 83), which is inside the 102 to 136 by 54 to 110 box over the preview.
        final int posX = (this.field_22789 - WIDTH) / 2;
        final int posY = (this.field_22790 - HEIGHT) / 2;
        float yCoord = mouseY - posY;
        float xCoord = mouseX - posX;

        if (renderTardis) {
            // The preview stands at the screen center, 24 pixels down, at scale 14. The fixed 50
            // and 25 give a constant tilt rather than following the mouse.
            renderEntityInInventory(this.field_22789 / 2, this.field_22790 / 2 + 24, 14, 50, 25, selectTardisEntity());
            List<class_2561> tardisText = tardisHoverText();

            if (xCoord >= 102 && xCoord <= 136 && yCoord >= 54 && yCoord <= 110) {
                this.method_30901(matrixStack, tardisText, mouseX, mouseY);
            }
        }
        if(renderMonitor) {
            // Uses the static buffer and position set by the most recent monitor constructor.
            MonitorScreen.renderCamera(data, framebuffer, viewingPosition, field_22789, field_22790);
        }

        renderButtonLabels(matrixStack, mouseX, mouseY);
    }

    /**
     * Only class_4185 elements for which method_25367 is true get a tooltip. The tooltip holds the
     * message, plus the ButtonDescriptor description in gray when one is set. A message reading
     * "None", in any case, shows no tooltip at all.
     */
    protected void renderButtonLabels(class_4587 matrixStack, int mouseX, int mouseY) {
        for (class_4068 comp : drawables) {
            if (comp instanceof class_4185 && ((class_4185) comp).method_25367()) {
                List<class_2561> hoveringText = Lists.newArrayList();
                class_2561 message = ((class_4185) comp).method_25369();
                hoveringText.add(message);
                if (comp instanceof ButtonDescriptor && ((ButtonDescriptor) comp).getDescription() != null) {
                    hoveringText.add(class_2561.method_30163(class_124.field_1080 + ((ButtonDescriptor) comp).getDescription()));
                }
                if (!((class_4185) comp).method_25369().getString().equalsIgnoreCase("None")) {
                    this.method_30901(matrixStack, hoveringText, mouseX, mouseY);
                }
            }
        }
    }

    @Override
    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T drawableElement) {
        // Unlike method_37060, this also registers the element through method_25429. It returns
        // that result, so callers can assign inline, as createMainButtons does.
        this.drawables.add(drawableElement);
        return this.method_25429(drawableElement);
    }


    /**
     * Only records the drawable; it is not passed to method_25429.
     */
    protected <T extends class_4068> T method_37060(T drawable) {
        this.drawables.add(drawable);
        return drawable;
    }

    protected void method_37067() {
        // Empties the draw list and, through super, every registration made through method_25429.
        super.method_37067();
        this.drawables.clear();
    }

    private void renderBG(class_4587 matrixStack) {
        RenderSystem.enableBlend();
        matrixStack.method_22903();
        // Together, the translate and the 2x scale place the 4000 by 4000 region at (width/2 -
        // 1780, height/2 - 1800) and stretch it to 8000 pixels. For a 400 by 300 screen the image
        // starts at (-1580, -1650), far beyond the window on every side.
        matrixStack.method_22904((2000 - this.field_22789 / 2.0D), (2000 - this.field_22790 / 2.0D), 0.0D);
        matrixStack.method_22905(2, 2, 1);
        RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardis/tight.png"));
        this.method_25302(matrixStack, this.field_22789 / 2 - 1890, this.field_22790 / 2 - 1900, 0, 0, 4000, 4000);
        matrixStack.method_22909();
        RenderSystem.disableBlend();
    }

    public void renderEntityInInventory(int screenX, int screenY, int scale, float mouseX, float mouseY, class_1309 entityIn) {
        // Each angle is atan of its input divided by 40. With the fixed 50 and 25 from render, yaw
        // is about 0.896 and pitch about 0.559. That gives a body yaw near 197.9, a head and
        // entity yaw near 215.8, and a pitch near -11.2 degrees.
        float yawAngle = (float) Math.atan(mouseX / 40.0F);
        float pitchAngle = (float) Math.atan(mouseY / 40.0F);
        // Moves the shared model-view stack to the target point, flips Z, and applies it. This
        // push is popped and applied again at the end, so later rendering sees the earlier matrix.
        class_4587 posestack = RenderSystem.getModelViewStack();
        posestack.method_22903();
        posestack.method_22904(screenX, screenY, 1050.0D);
        posestack.method_22905(1.0F, 1.0F, -1.0F);
        RenderSystem.applyModelViewMatrix();
        class_4587 entityPoseStack = new class_4587();
        entityPoseStack.method_22904(0.0D, 0.0D, 1000.0D);
        entityPoseStack.method_22905(scale, scale, scale);
        // Turns the model 180 degrees about Z and then tilts it by the pitch.
        class_1158 quaternion = class_1160.field_20707.method_23214(180.0F);
        class_1158 pitchQuaternion = class_1160.field_20703.method_23214(pitchAngle * 20.0F);
        quaternion.method_4925(pitchQuaternion);
        entityPoseStack.method_22907(quaternion);
        // Saves the rotation fields here and restores them after drawing, so posing the entity for
        // the preview leaves its rotation as it was.
        float oldBodyRot = entityIn.field_6283;
        float oldYRot = entityIn.method_36454();
        float oldXRot = entityIn.method_36455();
        float oldHeadRotO = entityIn.field_6259;
        float oldHeadRot = entityIn.field_6241;
        entityIn.field_6283 = 180.0F + yawAngle * 20.0F;
        entityIn.method_36456(180.0F + yawAngle * 40.0F);
        entityIn.method_36457(-pitchAngle * 20.0F);
        entityIn.field_6241 = entityIn.method_36454();
        entityIn.field_6259 = entityIn.method_36454();
        class_308.method_34742();
        class_898 entityrenderdispatcher = class_310.method_1551().method_1561();
        // Conjugates the pitch and sets it on the dispatcher. The flag passed to method_3948 is
        // switched to false for this draw and back to true afterwards.
        pitchQuaternion.method_4926();
        entityrenderdispatcher.method_24196(pitchQuaternion);
        entityrenderdispatcher.method_3948(false);
        // Adds a spin about Y of (milliseconds / 11) mod 360 degrees, one full turn every 3960 ms,
        // so the preview rotates without any tick state.
        entityPoseStack.method_22907(class_1160.field_20705.method_23214((System.currentTimeMillis() / 11) % 360));
        class_4597.class_4598 bufferSource = class_310.method_1551().method_22940().method_23000();
        RenderSystem.runAsFancy(() -> {
            entityrenderdispatcher.method_3954(entityIn, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, entityPoseStack, bufferSource, 15728880);
        });
        // Flushes the buffered geometry before the rotations are restored and the model-view stack
        // is popped.
        bufferSource.method_22993();
        entityrenderdispatcher.method_3948(true);
        entityIn.field_6283 = oldBodyRot;
        entityIn.method_36456(oldYRot);
        entityIn.method_36457(oldXRot);
        entityIn.field_6259 = oldHeadRotO;
        entityIn.field_6241 = oldHeadRot;
        posestack.method_22909();
        RenderSystem.applyModelViewMatrix();
        class_308.method_24211();
    }

}
