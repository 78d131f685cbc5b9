/*
 * Shows a monitor screen whose init and render add nothing beyond the base class. A static helper
 * renders a view from a given world position into a framebuffer through the imm_ptl portal
 * renderer, then draws that framebuffer on screen.
 */
package com.cytelin.bluebox.client.gui.screens.console;

import com.cytelin.bluebox.client.utils.ClientDims;
import com.cytelin.bluebox.network.packet.utils.ConsoleGuiData;

import net.minecraft.class_1159;
import net.minecraft.class_1160;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_276;
import net.minecraft.class_310;
import net.minecraft.class_4587;

import qouteall.imm_ptl.core.CHelper;
import qouteall.imm_ptl.core.ClientWorldLoader;
import qouteall.imm_ptl.core.render.GuiPortalRendering;
import qouteall.imm_ptl.core.render.MyRenderHelper;
import qouteall.imm_ptl.core.render.context_management.WorldRenderInfo;

public class MonitorScreen extends BaseTardisScreen {

    public MonitorScreen(ConsoleGuiData data) {
        super(class_2561.method_30163("monitor_screen"), false, data, true);
    }

    @Override
    public void method_25426() {
        super.method_25426();
    }

    @Override
    public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
        super.method_25394(matrixStack, mouseX, mouseY, partialTicks);
    }

    public static void renderCamera(ConsoleGuiData data, class_276 framebuffer, class_243 viewingPosition, int width, int height) {
        CHelper.getSmoothCycles(503L);
        CHelper.getSmoothCycles(197L);
        
        // Starts from identity and applies rotations of 50 degrees about Y, then 12 about Z and 12
        // about X, in that order, giving a fixed camera angle.
        class_1159 cameraTransformation = new class_1159();
        cameraTransformation.method_22668();
        cameraTransformation.method_22670(class_1160.field_20705.method_23214(50.0F));
        cameraTransformation.method_22670(class_1160.field_20707.method_23214(12.0F));
        cameraTransformation.method_22670(class_1160.field_20703.method_23214(12.0F));

        // The world is looked up from the dimension in data through ClientDims; the last argument
        // is a value read from the client options.
        WorldRenderInfo renderInfo = new WorldRenderInfo(
            ClientWorldLoader.getWorld(ClientDims.getWorldKey(data.getDim())),
            viewingPosition,
            cameraTransformation,
            true,
            null,
            class_310.method_1551().field_1690.method_42503().method_41753()
        );
        
        GuiPortalRendering.submitNextFrameRendering(
            renderInfo,
            framebuffer
        );
        
        int screenHeight = class_310.method_1551().method_22683().method_4507();
        int screenWidth = class_310.method_1551().method_22683().method_4480();

        // Bounds are 0.7 and 1.3 times the window size; e.g. a 1920 by 1080 window gives 1344 to
        // 2496 across and 756 to 1404 down.
        MyRenderHelper.drawFramebuffer(
            framebuffer, false, false,
            screenWidth * 0.7f, (screenWidth * 1.3),
            screenHeight * 0.7f, screenHeight * 1.3
        );
        
    }
}
