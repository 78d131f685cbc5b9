/*
 * Builds the flight control screen from three speed buttons, an invisible area that toggles
 * between leisure and battle mode, and a button that closes the screen and toggles piloting. Each
 * control sends a string or an empty packet on its networking channel. Except for the flight
 * button, each then calls changeMenu with "flight". The current speed and mode come from the
 * ConsoleGuiFlight passed in. A GUI-only TardisEntity made in init is returned by
 * selectTardisEntity, and renderEntityInInventory spins the preview at a rate set by the speed and
 * opens or closes that entity by the mode.
 */
package com.cytelin.bluebox.client.gui.screens.console;

import com.cytelin.bluebox.client.gui.screens.components.FlightButton;
import com.cytelin.bluebox.client.gui.screens.components.InvisiButton;
import com.cytelin.bluebox.client.gui.screens.components.SpeedButton;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.network.packet.utils.ConsoleGuiFlight;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.google.common.collect.Lists;
import com.mojang.blaze3d.systems.RenderSystem;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1158;
import net.minecraft.class_1160;
import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5498;
import net.minecraft.class_898;

public class FlightScreen extends BaseTardisScreen {

	protected SpeedButton button1;
    protected SpeedButton button2;
    protected SpeedButton button3;

	protected InvisiButton invisiButton;

    protected FlightButton flightButton;

    /**
     * Static, so every FlightScreen instance shares the preview entity; each init replaces it with
     * a new one in the current client world.
     */
    protected static TardisEntity tardisFlightEntity;

	/**
	 * Kept with its ConsoleGuiFlight type for the getSpeed and getMode reads that the controls and
	 * the preview rely on.
	 */
	private ConsoleGuiFlight dataFlight;

	public FlightScreen(ConsoleGuiFlight data) {
		super(class_2561.method_30163("flightscreen"), true, data);
		this.dataFlight = data;
	}

	@Override
	public void method_25426() {
		super.method_25426();

		// A new entity on each init, marked GUI-only and refreshed through updateMiniTardis before
		// any frame draws it.
		tardisFlightEntity = new TardisEntity(MyEntityTypes.TARDIS, class_310.method_1551().field_1687);
		tardisFlightEntity.setGuiOnly();
		this.updateMiniTardis(tardisFlightEntity);

		// Each speed button sends its lowercase speed name as a string on SET_TARDIS_SPEED, and
		// all three receive the current speed from dataFlight. Positions step right across the top
		// while the size grows from 9 to 11.
		this.method_37063(this.button1 = new SpeedButton(this.field_22789/2 - 17, this.field_22790/2 - 54, 9, 9, class_2561.method_30163(class_124.field_1078 + "Slow"), (button) -> {
			class_2540 buf = new class_2540(Unpooled.buffer());
            buf.method_10814("slow");
            ClientPlayNetworking.send(MyNetworkingConstants.SET_TARDIS_SPEED, new class_2540(buf));
            this.changeMenu("flight");
        }, dataFlight.getSpeed()));
		this.method_37063(this.button2 = new SpeedButton(this.field_22789/2 - 5, this.field_22790/2 - 55, 10, 10, class_2561.method_30163(class_124.field_1078 + "Medium"), (button) -> {
			class_2540 buf = new class_2540(Unpooled.buffer());
            buf.method_10814("medium");
			ClientPlayNetworking.send(MyNetworkingConstants.SET_TARDIS_SPEED, new class_2540(buf));
			this.changeMenu("flight");
		}, dataFlight.getSpeed()));
		this.method_37063(this.button3 = new SpeedButton(this.field_22789/2 + 8, this.field_22790/2 - 56, 11, 11, class_2561.method_30163(class_124.field_1078 + "Fast"), (button) -> {
			class_2540 buf = new class_2540(Unpooled.buffer());
            buf.method_10814("fast");
			ClientPlayNetworking.send(MyNetworkingConstants.SET_TARDIS_SPEED, new class_2540(buf));
			this.changeMenu("flight");
		}, dataFlight.getSpeed()));

		// Invisible button
		this.method_37063(this.invisiButton = new InvisiButton(this.field_22789/2 - 22, this.field_22790/2 - 29, 44, 66, class_2561.method_30163("None"), (button) -> {
			// toggleMode reads the mode this screen was opened with, so the packet carries the
			// opposite of that value.
			String newMode = this.toggleMode();

			class_2540 buf = new class_2540(Unpooled.buffer());
			buf.method_10814(newMode);
			ClientPlayNetworking.send(MyNetworkingConstants.SET_TARDIS_MODE, new class_2540(buf));

			// The camera perspective changes only while the player rides a TardisEntity: battle
			// picks one perspective, and any other mode picks the other.
			if (class_310.method_1551().field_1724.method_5854() instanceof TardisEntity) {
				if (newMode.equals("battle")) {
					class_310.method_1551().field_1690.method_31043(class_5498.field_26665);
				} else {
					class_310.method_1551().field_1690.method_31043(class_5498.field_26664);
				}
			}
			
			this.changeMenu("flight");
		}));

        // toggles piloting
		this.method_37063(this.flightButton = new FlightButton(this.field_22789/2 - 7, this.field_22790/2 + 45, 13, 13, class_2561.method_30163(class_124.field_1078 + "None"), (button) -> {
            // The screen closes before the packet is sent. The check below reads the client's
            // current vehicle, so a rider gets field_26664, and a non-rider in battle mode gets
            // field_26665.
            class_310.method_1551().method_1507(null);
			ClientPlayNetworking.send(MyNetworkingConstants.TOGGLE_FLIGHT_PACKET, new class_2540(Unpooled.buffer()));

			if (class_310.method_1551().field_1724.method_5854() instanceof TardisEntity) {
				class_310.method_1551().field_1690.method_31043(class_5498.field_26664);
			} else if (dataFlight.getMode().equals("battle")) {
				class_310.method_1551().field_1690.method_31043(class_5498.field_26665);
			}

        }, true));

	}

	/**
	 * Only an exact "leisure" maps to "battle"; any other value, including "battle" itself, maps
	 * to "leisure".
	 */
	private String toggleMode() {
		if (this.dataFlight.getMode().equals("leisure")) return "battle";
		else return "leisure";
	}

	@Override
	public List<class_2561> tardisHoverText() {
		List<class_2561> tardisText = Lists.newArrayList();
		tardisText.add(class_2561.method_30163(class_124.field_1078 + data.getNick()));
		tardisText.add(class_2561.method_30163(class_124.field_1076 + "Mode" + class_124.field_1063 + ": " + class_124.field_1080 + this.dataFlight.getMode()));
		// The leading empty string forces String concatenation, since the next two operands are
		// formatting constants rather than text.
		tardisText.add(class_2561.method_30163("" + class_124.field_1080 + class_124.field_1056 + "click to toggle"));
		return tardisText;
	}

	@Override
	public TardisEntity selectTardisEntity() {
		return tardisFlightEntity;
	}

	@Override
	public void renderEntityInInventory(int posX, int posY, int size, float angleXComponent, float angleYComponent, class_1309 entityLiving) {
		// Mouse offsets are softened with atan over 40 and then scaled by 20 or 40. E.g. an offset
		// of 40 gives atan(1), about 0.785, so the body yaw becomes 180 + 15.7 degrees.
		float yawAngle = (float)Math.atan(angleXComponent / 40.0F);
		float pitchAngle = (float)Math.atan(angleYComponent / 40.0F);
		class_4587 posestack = RenderSystem.getModelViewStack();
		posestack.method_22903();
		// The model-view stack is pushed, moved to the target spot at depth 1050 and flipped along
		// z; it is popped and reapplied at the end.
		posestack.method_22904(posX, posY, 1050.0D);
		posestack.method_22905(1.0F, 1.0F, -1.0F);
		RenderSystem.applyModelViewMatrix();
		class_4587 entityPoseStack = new class_4587();
		entityPoseStack.method_22904(0.0D, 0.0D, 1000.0D);
		entityPoseStack.method_22905(size, size, size);
		class_1158 quaternion = class_1160.field_20707.method_23214(180.0F);
		class_1158 pitchQuaternion = class_1160.field_20703.method_23214(pitchAngle * 20.0F);
		quaternion.method_4925(pitchQuaternion);
		entityPoseStack.method_22907(quaternion);
		// The entity's rotations are saved here and written back after drawing, so the preview
		// pose does not stay on the entity.
		float oldBodyRot = entityLiving.field_6283;
		float oldYRot = entityLiving.method_36454();
		float oldXRot = entityLiving.method_36455();
		float oldHeadRotO = entityLiving.field_6259;
		float oldHeadRot = entityLiving.field_6241;
		entityLiving.field_6283 = 180.0F + yawAngle * 20.0F;
		entityLiving.method_36456(180.0F + yawAngle * 40.0F);
		entityLiving.method_36457(-pitchAngle * 20.0F);
		entityLiving.field_6241 = entityLiving.method_36454();
		entityLiving.field_6259 = entityLiving.method_36454();
		class_308.method_34742();
		class_898 entityrenderdispatcher = class_310.method_1551().method_1561();
		// The pitch rotation is conjugated only after it has been multiplied into the pose above,
		// then given to the dispatcher as its camera orientation.
		pitchQuaternion.method_4926();
		entityrenderdispatcher.method_24196(pitchQuaternion);
		entityrenderdispatcher.method_3948(false);

		// A lower divisor means a faster spin. A full turn takes 360 times spinFactor
		// milliseconds: 3960 ms at the default 11 (slow or any other value), 2880 ms for medium
		// and 2520 ms for fast.
		int spinFactor = 11;
		switch(this.dataFlight.getSpeed()) {
			case "medium":
				spinFactor = 8;
				break;
			case "fast":
				spinFactor = 7;
				break;
			default:
		}

		// The long division truncates, so the angle advances in whole-degree steps before wrapping
		// at 360.
		entityPoseStack.method_22907(class_1160.field_20705.method_23214(System.currentTimeMillis()/spinFactor % 360L));
		this.updateMiniTardis(tardisFlightEntity);

		// Set on every frame from the mode this screen was opened with; battle closes the preview,
		// and any other mode opens it.
		if (this.dataFlight.getMode().equals("battle")) {
			tardisFlightEntity.setOpen(false);
			tardisFlightEntity.setOpenVal(0);
		} else {
			tardisFlightEntity.setOpen(true);
			tardisFlightEntity.setOpenVal(18);
		}

		class_4597.class_4598 bufferSource = class_310.method_1551().method_22940().method_23000();
		RenderSystem.runAsFancy(() -> {
			entityrenderdispatcher.method_3954(entityLiving, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, entityPoseStack, bufferSource, 15728880);
		});
		// Flushes the batched vertices while the changed rotations and matrices are still in
		// place, so every restore below has to come after it.
		bufferSource.method_22993();
		entityrenderdispatcher.method_3948(true);
		entityLiving.field_6283 = oldBodyRot;
		entityLiving.method_36456(oldYRot);
		entityLiving.method_36457(oldXRot);
		entityLiving.field_6259 = oldHeadRotO;
		entityLiving.field_6241 = oldHeadRot;
		posestack.method_22909();
		RenderSystem.applyModelViewMatrix();
		class_308.method_24211();
	   }
}
