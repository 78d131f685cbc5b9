/*
 * Lets the player browse three archive slides and confirm one. Each slide pairs a player preview
 * wearing a skin with a gui-only box entity set to a matching chameleon state. slideSelected
 * indexes skinNames and drives everything: the arrow handlers move it, update the skin and call
 * switchState, and the confirm action maps it to an archive id that it sends to the server before
 * closing the screen. Render draws both entities and advances the box's open value.
 */
package com.cytelin.bluebox.client.gui.screens.console;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.client.gui.screens.components.PageButton;
import com.cytelin.bluebox.client.gui.screens.components.PageType;
import com.cytelin.bluebox.client.gui.screens.components.TardisSubButton;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.network.packet.utils.ConsoleGuiData;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.cytelin.bluebox.world.level.block.state.ChameleonCircuit;
import com.mojang.blaze3d.systems.RenderSystem;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1158;
import net.minecraft.class_1160;
import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_898;

public class ArchivesScreen extends BaseTardisScreen {
	protected PageButton left;
	protected PageButton right;
	
	protected TardisSubButton confirm;
	
	int slideSelected = 0;
	private PageType leftType;
	private PageType rightType;
	
	private CustomClientPlayerEntity playerEntity;
	private List<String> skinNames = new ArrayList<String>();
	
	private TardisEntity bgTardis;
	
	public ArchivesScreen(ConsoleGuiData data) {
		super(class_2561.method_30163("archives_screen"), false, data);
		this.skinNames.add("hartnell");
		this.skinNames.add("tennant");
		this.skinNames.add("capaldi");
		this.leftType = PageType.LEFT;
		// The screen opens on slide 0, so the arrows start as LEFT and RIGHT_NEXT. The handlers
		// keep both fields in step with the slide, so a re-init builds the current arrows.
		this.rightType = PageType.RIGHT_NEXT;
	}
		
	@Override
	public void method_25426() {
		super.method_25426();
		// The preview entity needs the client's level, so it is built only when the client is set;
		// switchState runs here so the preview matches the current slide from the first frame,
		// including after a re-init.
		if (field_22787 != null) {
			this.bgTardis = new TardisEntity(MyEntityTypes.TARDIS, field_22787.field_1687);
			this.switchState();
			bgTardis.setGuiOnly();
		}
		if (this.field_22787 == null || this.field_22787.field_1724 == null) {} else {
			this.playerEntity = new CustomClientPlayerEntity(this.field_22787.field_1687, this.field_22787.field_1724.method_7334());
			this.playerEntity.setSkinName(this.skinNames.get(this.slideSelected));
		}
		// Uses the no-background constructor, so the button never draws its own hover cell; the
		// screen's render draws the hover highlight for it instead.
		this.method_37063(this.confirm = new TardisSubButton(field_22789 / 2 - 6, field_22790 / 2 + 41, 14, 11, class_2561.method_30163("None"), (button) -> {
			final String archive;
			// Slide 0 sends the classic interior id, slide 1 the second id, and any other index
			// the third, written as a string into the packet buffer; setting the screen to null
			// then closes the GUI.
			switch (this.slideSelected) {
				case 0 -> archive = "classic_interior";
				case 1 -> archive = "tennant_interior";
				default -> archive = "capaldi_interior";
			}
			ClientPlayNetworking.send(MyNetworkingConstants.PASTE_ARCHIVE, new class_2540(Unpooled.buffer()).method_10814(archive));
			class_310.method_1551().method_1507(null);
		}, 234, 0, 14, 11, true));
		
		this.method_37063(this.left = new PageButton(this.field_22789 / 2 - 18, (this.field_22790 / 2) + 42, this.leftType, (button) -> {
			// At slide 0 the press does nothing. Stepping back always turns the right arrow into
			// RIGHT_NEXT, and the left arrow changes to LEFT only on reaching 0: going from 2 to 1
			// keeps LEFT_NEXT, going from 1 to 0 switches to LEFT.
			if (this.slideSelected > 0) {
				this.slideSelected--;
				this.playerEntity.setSkinName(this.skinNames.get(this.slideSelected));
				this.right.setType(this.rightType = PageType.RIGHT_NEXT);
				if (this.slideSelected == 0) {
					this.left.setType(this.leftType = PageType.LEFT);
				}
				this.switchState();
			}
		}));
		this.method_37063(this.right = new PageButton(this.field_22789 / 2 + (12), (this.field_22790 / 2) + 42, this.rightType, (button) -> {
			// Mirrors the left handler with the bound taken from the list, so with three names a
			// press at slide 2 is ignored, and reaching 2 turns the right arrow into RIGHT.
			if (this.slideSelected < this.skinNames.size() - 1) {
				this.slideSelected++;
				this.playerEntity.setSkinName(this.skinNames.get(this.slideSelected));
				this.left.setType(this.leftType = PageType.LEFT_NEXT);
				if (this.slideSelected == this.skinNames.size() - 1) {
					this.right.setType(this.rightType = PageType.RIGHT);
				}
				this.switchState();
			}
		}));
	}
	
	private void switchState() {
		switch (this.skinNames.get(slideSelected)) {
			case "hartnell" -> this.bgTardis.setState(ChameleonCircuit.HARTNELL_63);
			case "tennant" -> this.bgTardis.setState(ChameleonCircuit.TENNANT);
			case "capaldi" -> this.bgTardis.setState(ChameleonCircuit.CAPALDI);
		}
		// Resetting the open value to 0 restarts the opening animation that render advances after
		// every switch.
		this.bgTardis.setOpenVal(0);
	}
	
	@Override
	public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float partialticks) {
		super.method_25394(matrixStack, mouseX, mouseY, partialticks);
		RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardis/chameleon2new.png"));
		if (this.confirm.method_25367())
			method_25302(matrixStack, confirm.field_22760, confirm.field_22761, 220, 0, 14, 12);
        if (this.playerEntity != null) {
            renderEntityInInventory(field_22789 / 2, (field_22790 / 2) + 24, 25, 213.0F - mouseX, 125.0F - mouseY, this.playerEntity, false, -50.0F);
        }
        renderEntityInInventory((field_22789 / 2) - 28, (field_22790 / 2) + 23, 15, -17.0F, 10.0F, this.bgTardis, false, 0.0F);
        // Adds 1 per rendered frame up to 18, so the animation takes about 18 frames after each
        // switch, however long those frames are.
        if (this.bgTardis.getOpenVal() < 18) {
        	this.bgTardis.setOpenVal(this.bgTardis.getOpenVal() + 1);
        }
	}
	
	// Temporarily turns the entity toward the given point, renders it, then restores its rotations.
	public void renderEntityInInventory(int x, int y, int size, float mouseX, float mouseY, class_1309 entity, boolean spin, float zOffset) {
		// The angles are atan of the offset over 40. An offset of 40 gives atan(1) ≈ 0.785, so the
		// body rotation becomes 180 + 15.7 and the Y rotation 180 + 31.4. In render the player's
		// offset is 213 - mouseX, so the player faces straight ahead when the cursor is at x 213.
		float yawAngle = (float)Math.atan(mouseX / 40.0F);
		float pitchAngle = (float)Math.atan(mouseY / 40.0F);
		class_4587 posestack = RenderSystem.getModelViewStack();
		posestack.method_22903();
		// The shared model-view stack is pushed and applied to move the draw to the screen point
		// and flip depth; the matching pop and re-apply at the end restore it for the rest of the
		// GUI.
		posestack.method_22904(x, y, 1050.0D);
		posestack.method_22905(1.0F, 1.0F, -1.0F);
		RenderSystem.applyModelViewMatrix();
		class_4587 entityPoseStack = new class_4587();
		entityPoseStack.method_22904(0.0D, 0.0D, 1000.0D + zOffset);
		entityPoseStack.method_22905(size, size, size);
		class_1158 quaternion = class_1160.field_20707.method_23214(180.0F);
		class_1158 pitchQuaternion = class_1160.field_20703.method_23214(pitchAngle * 20.0F);
		quaternion.method_4925(pitchQuaternion);
		entityPoseStack.method_22907(quaternion);
		float oldBodyRot = entity.field_6283;
		float oldYRot = entity.method_36454();
		float oldXRot = entity.method_36455();
		float oldHeadRotO = entity.field_6259;
		float oldHeadRot = entity.field_6241;
		entity.field_6283 = 180.0F + yawAngle * 20.0F;
		entity.method_36456(180.0F + yawAngle * 40.0F);
		entity.method_36457(-pitchAngle * 20.0F);
		entity.field_6241 = entity.method_36454();
		entity.field_6259 = entity.method_36454();
		class_308.method_34742();
		class_898 entityrenderdispatcher = class_310.method_1551().method_1561();
		pitchQuaternion.method_4926();
		entityrenderdispatcher.method_24196(pitchQuaternion);
		entityrenderdispatcher.method_3948(false);
		// With spin on, the model turns by currentTimeMillis / 11 degrees modulo 360, one full
		// turn about every 3.96 seconds; both callers in this screen pass false.
		if (spin) entityPoseStack.method_22907(class_1160.field_20705.method_23214(System.currentTimeMillis() / 11 % 360));
		class_4597.class_4598 bufferSource = class_310.method_1551().method_22940().method_23000();
		RenderSystem.runAsFancy(() -> {
			entityrenderdispatcher.method_3954(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, entityPoseStack, bufferSource, 15728880);
		});
		// The buffered geometry is drawn here, while the translated model-view matrix is still
		// applied, before the rotations and the stack are restored.
		bufferSource.method_22993();
		entityrenderdispatcher.method_3948(true);
		entity.field_6283 = oldBodyRot;
		entity.method_36456(oldYRot);
		entity.method_36457(oldXRot);
		entity.field_6259 = oldHeadRotO;
		entity.field_6241 = oldHeadRot;
		posestack.method_22909();
		RenderSystem.applyModelViewMatrix();
		class_308.method_24211();
	}
}
