/*
 * Handles player interaction with TARDIS exteriors and places their interiors in the shared TARDIS
 * world. rightClick has three outcomes for an exterior with no stored profile or a known one: it
 * either finishes a pending exterior swap from BlueBox.setExteriorReq, claims the exterior as a
 * new TARDIS, or opens a known one for its owner, staff or friends. Claiming reads the next
 * interior z from tardisZ.txt, records the TARDIS in TardisDB, pastes the interior template at
 * that z, then advances the stored z by 300 so interiors don't overlap. The remaining methods
 * force-load exterior positions, find an exterior for a selection, summon one beside a player and
 * move entities into the interior.
 */
package com.cytelin.bluebox.world.data.database;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.api.utils.PermissionUtil;
import com.cytelin.bluebox.data.DataManager;
import com.cytelin.bluebox.data.TardisProfile;
import com.cytelin.bluebox.network.packet.c2s.TeleportTardis;
import com.cytelin.bluebox.utils.PlayerUtil;
import com.cytelin.bluebox.utils.TardisUtil;
import com.cytelin.bluebox.world.data.TardisZFile;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.cytelin.bluebox.world.level.block.state.ChameleonCircuit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1301;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

public class TardisManager {

	public static void rightClick(class_3222 player, TardisEntity tardisEntity) throws IOException {

		TardisProfile profile = DataManager.getTardisProfile(tardisEntity.method_5667());

		// A null profile means DataManager has no record for this entity, so it is either a swap
		// target or an unclaimed exterior.
		if (profile == null) {
			// Not in storage

			if (BlueBox.setExteriorReq.containsKey(player)) {
				// Set exterior request
				UUID oldUUID = BlueBox.setExteriorReq.get(player);
				String newUUID = tardisEntity.method_5667().toString();

				// Moves the database record from the requested TARDIS's id to this entity, with
				// this entity's coordinates and dimension.
				TardisDB.setTardisExterior(oldUUID.toString(), newUUID, tardisEntity.method_23317(), tardisEntity.method_23318(), tardisEntity.method_23321(), DimUtil.getDimName(tardisEntity.method_37908()));

				// Remove the old one
				TardisProfile oldProfile = DataManager.getTardisProfile(oldUUID);
				// The old profile is read before it is removed, because its stored dimension is
				// needed to find the old entity.
				if (oldProfile != null) {
					class_1297 oldTardis = DimUtil.getWorldFromName(oldProfile.getDim()).method_14190(oldUUID);
					if (oldTardis instanceof TardisEntity) {
						TardisEntity tardis = (TardisEntity) oldTardis;
						// The old shell is closed and loses its portals, so the interior is left
						// reachable only through the new exterior.
						tardis.setOpen(false);
						tardis.removePortals();
					}
					DataManager.removeTardisProfile(oldUUID);
				}

				// Remove request
				BlueBox.setExteriorReq.remove(player);
				// The request is consumed whether or not the old profile still existed.
				PlayerUtil.throwSuccess(player, class_124.field_1060 + "Successfully set your TARDIS to this exterior!");
				return;

			}

			int tardisCount = TardisDB.getNumTardises(player.method_5845());
			// Anyone may claim a first TARDIS; donators may claim until they own five, e.g. a
			// count of 4 is allowed and 5 is refused.
			if (tardisCount == 0 || (PermissionUtil.isDonator(player) && tardisCount < 5)) {

				// Create TARDIS!
				String worldLoc = TardisDB.getTardisWorldData();
				// Without a world data folder there is nowhere to keep the z counter, so nothing
				// is created and no message is sent.
				if (worldLoc == null) {
					return;
				}

				String tardisWorldData = worldLoc + "/tardisZ.txt";

				// Get the next free interior z position
				int zCenter = TardisZFile.readZ(tardisWorldData);

				// zCenter becomes the interior's z; createTardisStructure advances the counter
				// afterwards, so it must not be advanced here.
				createTardis(tardisEntity, player, tardisWorldData, zCenter);

			} else {
				// Cannot spawn new tardis
				PlayerUtil.throwError(player, "You cannot claim any more tardises!");
			}
			return;
		}

		List<UUID> friends = TardisDB.getFriends(tardisEntity.method_5845());

		boolean attemptOpen = false;
		boolean isOwner = false;

		// The owner is checked first, so an owner who is also staff still counts as the owner and
		// gets no "Accessing" message.
		if (profile.getOwner().equals(player.method_5667())) {
			attemptOpen = true;
			isOwner = true;
		} else if (PermissionUtil.isStaff(player)) {
			attemptOpen = true;
		} else if (!friends.isEmpty() && friends.contains(player.method_5667())) {
			attemptOpen = true;
		}

		if (attemptOpen) {
			// Check that TARDIS world is generated and then attempt to open if so
			if (BlueBoxAPI.tardisWorld == null) {
				PlayerUtil.throwError(player, "TARDIS dimension not yet generated, please exit this world and re-enter to continue!");
				return;
			}
			TardisUtil.attemptOpen(tardisEntity);

			String username = TardisDB.getPlayerUsername(profile.getOwner().toString());
			// Falls back to the raw owner UUID when the database has no username stored.
			if (username == null) {
				username = profile.getOwner().toString();
			}
			if (!isOwner)
				PlayerUtil.sendMessage(player, "Accessing " + username + "'s TARDIS");
		}
		else {
			PlayerUtil.throwError(player, "This TARDIS does not belong to you!");
		}

	}

	/**
	 * Only when the block at (0, 120, 0) is field_10124 does it set field_10219's default state
	 * there and refresh the surrounding cube; tardisWorld must be non-null.
	 */
	public static void attemptFixLighting() {
		class_2338 pos = new class_2338(0, 120, 0);
		if (BlueBoxAPI.tardisWorld.method_8320(pos).method_26204() == class_2246.field_10124) {
			BlueBoxAPI.tardisWorld.method_8501(pos, class_2246.field_10219.method_9564());
			updateLighting(pos);
		}
	}

	public static void createTardis(TardisEntity tardisEntity, class_3222 player, String tardisWorldData, int zCenter) throws IOException {
		String dimName = DimUtil.getDimName(tardisEntity.method_5770());

		// Interiors start at y 103; the six shapes listed below start half a block higher, at
		// 103.5.
		double interiorY = 103;

		switch (tardisEntity.getState()) {
		case CAPSULE_2013:
		case CAPSULE_2015:
		case HARTNELL_63:
		case TROUGHTON_66:
		case TROUGHTON_68:
		case TENNANT:
			interiorY = 103.5;
		default:
			break;
		}

		// TENNANT gets the raised y but is not a classic, so its door z stays on zCenter; classics
		// get zCenter - 0.5, e.g. 600 becomes 599.5. The match uses the lowercased toString of the
		// state, so it depends on that string matching these names.
		List<String> classics = new ArrayList<>();
		classics.add("capsule_2013");
		classics.add("capsule_2015");
		classics.add("hartnell_63");
		classics.add("troughton_66");
		classics.add("troughton_68");

		double zDoorExact = (classics.contains(tardisEntity.getState().toString().toLowerCase()) ? zCenter - .5 : zCenter);

		// The database row is written before the interior is pasted, so the TARDIS is recorded
		// even if the paste places nothing.
		TardisDB.createTardis(player, tardisEntity.method_5845(), player.method_5845(), tardisEntity.method_23317(), tardisEntity.method_23318(), tardisEntity.method_23321(), zCenter, dimName, interiorY, zDoorExact);

		TardisUtil.attemptOpen(tardisEntity);
		createTardisStructure(player, tardisWorldData, zCenter, tardisEntity.getState());
		tardisEntity.setOpen(true);

		// The welcome is only sent if DataManager now holds a profile for the entity.
		TardisProfile profile = DataManager.getTardisProfile(tardisEntity.method_5667());
		if (profile != null) {
			PlayerUtil.sendMessage(player, "Your " + profile.getNick() + " welcomes you, " + player.method_5476().getString());
		}
	}

	/**
	 * Maps the exterior shape to an interior template: the five classic shapes share
	 * classic_interior, TENNANT gets its own, and every other shape uses capaldi_interior. After
	 * pasting it re-reads the counter file and stores 300 more, e.g. 0 becomes 300. The counter
	 * advances even when the paste placed nothing.
	 */
	public static void createTardisStructure(class_3222 player, String tardisWorldData, int zCenter, ChameleonCircuit chameleon) throws IOException {
		String path;

		switch (chameleon) {
		case CAPSULE_2013:
		case CAPSULE_2015:
		case HARTNELL_63:
		case TROUGHTON_66:
		case TROUGHTON_68:
			path = "classic_interior";
			break;
		case TENNANT:
			path = "tennant_interior";
			break;
		default:
			path = "capaldi_interior";
			break;
		}

		pasteTardisStructure(player.method_5682(), zCenter, path);

		int nextZ = TardisZFile.readZ(tardisWorldData);
		nextZ += 300;
		TardisZFile.writeZ(tardisWorldData, String.valueOf(nextZ));
	}

	public static void pasteTardisStructure(MinecraftServer server, int zCenter, String path) {


		// Paste the template into the world
		class_2960 loc = new class_2960(BlueBoxAPI.MODID, path);

		// Every interior is centred at x 1000, y 99; only z differs, stepping 300 per TARDIS.
		class_2338 interiorCenter = new class_2338(1000, 99, zCenter);
		class_2338 templateCorner;

		switch (path) {
		case "classic_interior":
			// Each template's corner offset places the template relative to the shared centre,
			// e.g. classic at zCenter 300 gives the corner (990, 101, 298).
			templateCorner = interiorCenter.method_10069(-10, 2, -2);
			break;
		case "tennant_interior":
			templateCorner = interiorCenter.method_10069(-13, 0, -3);
			break;
		default:
			templateCorner = interiorCenter.method_10069(-18, 0, -9);
			break;
		}

		class_3492 settings = (new class_3492()).method_15125(class_2415.field_11302)
				.method_15123(class_2470.field_11467).method_15133(false);

		// Attempt paste
		class_3218 tardisLevel = BlueBoxAPI.tardisWorld;

		// With no TARDIS world or no template under that id, the method returns quietly and pastes
		// nothing.
		if (tardisLevel != null) {
			Optional<class_3499> template = server.method_27727().method_15094(loc);
			if (template.isPresent()) {
				// The corner is passed as both position arguments, with a fixed random source and
				// flag 2.
				template.get().method_15172(tardisLevel, templateCorner, templateCorner, settings, class_5819.method_43047(), 2);
			}
		}
	}

	public static void updateLighting(class_2338 pos) {
		// Covers pos ± 15 on each axis inclusive, a 31×31×31 cube of 29,791 positions, and sets
		// each block to its own current state with flag 2.
		Iterable<class_2338> poses = class_2338.method_10097(new class_2338(pos.method_10263() - 15, pos.method_10264() - 15, pos.method_10260() - 15), new class_2338(pos.method_10263() + 15, pos.method_10264() + 15, pos.method_10260() + 15));
		for (class_2338 blockPos : poses) {
			BlueBoxAPI.tardisWorld.method_8652(blockPos, BlueBoxAPI.tardisWorld.method_8320(blockPos), 2);
		}
	}

	/**
	 * Moves entityIn into tardisLevel at (x, y, z) only when the database knows this TARDIS, then
	 * force-loads its stored exterior position in the exterior's own world.
	 */
	public static void dismount(TardisEntity tardisEntity, class_1297 entityIn, class_3218 tardisLevel, double x,
			double y, double z, float yRot) {
		TardisQuery tardisQuery = TardisDB.queryTardis(tardisEntity.method_5845());
		if (tardisQuery.foundTardis()) {

			// A non-player entity arrives as a copy, which is the one placed.
			entityIn = entityIn.method_5731(tardisLevel);
			// The position is set on the entity returned by the move, not the one passed in.
			entityIn.method_20620(x, y, z);

			forceLoadExterior(DimUtil.getWorldFromName(tardisQuery.getDimension()), tardisQuery.getTardisPosX(), tardisQuery.getTardisPosZ());
		}
	}

	/**
	 * Force-loads the selected TARDIS's stored position, then returns the first TardisEntity found
	 * in a box at that block, adjusted by 1 and -1 on y. It returns null when the world is unknown
	 * or no entity is there. forceLoadExterior handles a null world itself, so it runs before the
	 * null check.
	 */
	public static TardisEntity getTardisExteriorPanel(String playerUUID, int selectTardis) {
		TardisQuery query = TardisDB.getExteriorLocSelection(playerUUID, selectTardis);
		class_3218 foundWorld = DimUtil.getWorldFromName(query.getDimension());
		forceLoadExterior(foundWorld, query.getTardisPosX(), query.getTardisPosZ());

		if (foundWorld != null) {
			List<TardisEntity> entities = foundWorld.method_8390(TardisEntity.class, new class_238(new class_2338(query.getTardisPosX(), query.getTardisPosY(), query.getTardisPosZ())).method_1012(0.0D, 1.0D, 0.0D).method_1012(0.0D, -1.0D, 0.0D), class_1301.field_6154);
			if (!entities.isEmpty()) {
				return entities.get(0);
			}
		}

		return null;
	}

	public static boolean attemptSummon(class_3222 player, TardisEntity tardisEntity) {

		// A player standing in the TARDIS world is refused, so an exterior is never summoned
		// inside an interior.
		if (player.method_14220() == BlueBoxAPI.tardisWorld) {
			PlayerUtil.throwError(player, "You cannot summon tardises into another tardis!");
			return false;
		}

		double x = player.method_23317();
		double y = player.method_23318();
		double z = player.method_23321();
		class_2350 playerFacing = player.method_5735();

		// Each of the four listed facings moves the target 3 blocks along x or z; any other facing
		// leaves it on the player.
		switch (playerFacing) {
		case field_11034:
			x += 3;
			break;
		case field_11039:
			x -= 3;
			break;
		case field_11035:
			z += 3;
			break;
		case field_11043:
			z -= 3;
		default:
			break;
		}

		// Turns the yaw by 180 degrees to face the player: yaw 90 gives -90, yaw -90 gives 90, and
		// yaw 0 gives 180.
		int sign = (player.method_36454() > 0 && player.method_36454() < 180) ? -1 : 1;

		TeleportTardis.execute(player, x, y, z, player.method_36454() + 180 * sign, DimUtil.getDimName(player.method_5770()), false, tardisEntity);
		// Returns true once the teleport is issued, whatever TeleportTardis.execute then does.
		return true;
	}

	/**
	 * A null world only sends an error text. Otherwise it runs the vanilla "forceload add x z"
	 * command as the server's command source set to that world, so the chunk holding the floored
	 * position stays loaded.
	 */
	public static void forceLoadExterior(class_3218 world, double exteriorPosX, double exteriorPosZ) {
		if (world == null) {
			BlueBoxAPI.server.method_43496(class_2561.method_43470(class_124.field_1061 + "Error: could not access tardis dimension. Please exit this world save and re-enter to generate the dimensions"));
		} else {
			class_2168 source = BlueBoxAPI.server.method_3739().method_9227(world);
			// Floored to the block the exterior stands in, so -0.7 becomes -1.
			int x =  class_3532.method_15357(exteriorPosX);
			int z =  class_3532.method_15357(exteriorPosZ);
			BlueBoxAPI.server.method_3734().method_9249(source, "forceload add " + x + " " + z);
		}
	}

	/**
	 * There is no null check here, so world must be non-null.
	 */
	public static void forceUnloadExterior(class_3218 world, double exteriorPosX, double exteriorPosZ) {
		// Uses the same flooring as forceLoadExterior, so the removal targets the same position an
		// earlier add loaded.
		class_2168 source = world.method_8503().method_3739().method_9227(world);
		int x =  class_3532.method_15357(exteriorPosX);
		int z =  class_3532.method_15357(exteriorPosZ);
		world.method_8503().method_3734().method_9249(source, "forceload remove " + x + " " + z);
	}

	/**
	 * Propagates IllegalAccessException from TardisDB.getWorldFolder; the path is the overworld's
	 * world folder plus "/data".
	 */
	public static String getDataStorage() throws IllegalAccessException {
		return TardisDB.getWorldFolder(BlueBoxAPI.overworld) + "/data";
	}



}
