package com.cytelin.bluebox;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.api.registry.MyBlocks;
import com.cytelin.bluebox.api.registry.MyItems;
import com.cytelin.bluebox.data.PlayerCooldowns;
import com.cytelin.bluebox.data.TeleportLoc;
import com.cytelin.bluebox.init.MyCommands;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.init.MyEvents;
import com.cytelin.bluebox.init.MyItemGroups;
import com.cytelin.bluebox.init.MySounds;
import com.cytelin.bluebox.network.packet.c2s.FlightPackets;
import com.cytelin.bluebox.network.packet.c2s.GuiData;
import com.cytelin.bluebox.network.packet.c2s.TardisPanelPackets;
import com.cytelin.bluebox.utils.MountReq;
import com.cytelin.bluebox.utils.TardisUtil;
import com.cytelin.bluebox.world.level.block.TardisSeedBlock;
import com.cytelin.bluebox.world.level.block.holders.DalekBlock;
import com.cytelin.bluebox.world.level.block.holders.TardisBlock;
import com.cytelin.bluebox.world.level.block.holders.TardisConsoleBlock;
import com.cytelin.bluebox.world.level.block.holders.TardisDoorBlock;
import com.cytelin.bluebox.world.tiles.TardisSeedEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mod entry point. It registers content, packets and commands, and routes block, break and entity
 * interactions through one build-permission check.
 */
public class BlueBox implements ModInitializer
{
	/**
	 * Logger instance
	 */
	public static final Logger LOGGER = LogManager.getLogger();
	/**
	 * TARDIS block instances
	 */
	public static final TardisBlock tardisBlock = new TardisBlock();
	public static final TardisConsoleBlock tardisConsoleBlock = new TardisConsoleBlock();
	public static final TardisDoorBlock tardisDoorBlock = new TardisDoorBlock();
	public static final DalekBlock dalekBlock = new DalekBlock();
	public static final TardisSeedBlock tardisSeedBlock = new TardisSeedBlock();
	
	/**
	 * Server-side lists for teleport and mount requests
	 */
	public static List<TeleportLoc> teleportRequests;
	public static List<MountReq> mountRequests;
	
	/**
	 * Holds the block entity type for the TARDIS seed
	 */
	public static class_2591<TardisSeedEntity> TARDIS_SEED_ENTITY;
	/**
	 * These request maps are keyed by the server player object itself, so an entry is tied to that
	 * player instance rather than to an id.
	 */
	public static HashMap<class_3222, UUID> setExteriorReq = new HashMap<class_3222, UUID>();
	public static List<class_3222> setTardisDoorReq = new LinkedList<>();
	public static HashMap<class_3222, String> pasteArchiveReq = new HashMap<class_3222, String>();
	
	/**
	 * Cooldowns are keyed by player UUID.
	 */
	public static HashMap<UUID, PlayerCooldowns> playerCooldowns = new HashMap<UUID, PlayerCooldowns>();

	@Override
	public void onInitialize()
	{
		class_2378.method_10230(class_2378.field_11146, new class_2960(BlueBoxAPI.MODID, "tardis_block"), tardisBlock);
		class_2378.method_10230(class_2378.field_11146, new class_2960(BlueBoxAPI.MODID, "tardis_console"), tardisConsoleBlock);
		class_2378.method_10230(class_2378.field_11146, new class_2960(BlueBoxAPI.MODID, "tardis_door"), tardisDoorBlock);
		class_2378.method_10230(class_2378.field_11146, new class_2960(BlueBoxAPI.MODID, "dalek_block"), dalekBlock);
		class_2378.method_10230(class_2378.field_11146, new class_2960(BlueBoxAPI.MODID, "tardis_seed_block"), tardisSeedBlock);
		class_2378.method_10230(class_2378.field_11142, new class_2960(BlueBoxAPI.MODID, "tardis_seed_block"), new class_1747(tardisSeedBlock, new FabricItemSettings().group(MyItemGroups.MISC)));
		// The type is built only for tardisSeedBlock, so that block is the only one that can carry
		// this entity.
		TARDIS_SEED_ENTITY = class_2378.method_10226(class_2378.field_11137, BlueBoxAPI.MODID + ":tardis_seed_entity", FabricBlockEntityTypeBuilder.create(TardisSeedEntity::new, tardisSeedBlock).build(null));
		
		MyBlocks.registerBlocks();
		MyBlocks.registerBlockItems();
		MyItems.registerItems();
		MyEntityTypes.registerEntities();
		
		MySounds.regSounds();
		
		TardisPanelPackets.registerPackets();
		FlightPackets.registerPackets();
		GuiData.registerPackets();
		
		MyEvents.registerEvents();
		
		CommandRegistrationCallback.EVENT.register((dispatcher, dedicated, environment) -> MyCommands.registerCommands(dispatcher));
		
		// The request lists are created here, not at class load, so they are null until
		// onInitialize runs.
		teleportRequests = new ArrayList<TeleportLoc>();
		mountRequests = new ArrayList<MountReq>();
		
		PlayerBlockBreakEvents.BEFORE.register(BlueBox::breakBlocks);
		AttackBlockCallback.EVENT.register(BlueBox::startBreakBlocks);
		// Ordering EventPhase before the default phase makes the build check in useBlocks run
		// ahead of use handlers in the default phase.
		UseBlockCallback.EVENT.addPhaseOrdering(EventPhase, Event.DEFAULT_PHASE);
		UseBlockCallback.EVENT.register(EventPhase, BlueBox::useBlocks);
		UseEntityCallback.EVENT.register(BlueBox::useAtEntity);
		AttackEntityCallback.EVENT.register(BlueBox::useAtEntity);
		UseItemCallback.EVENT.register(BlueBox::useItem);
	}
	
	/**
	 * As a static final, this is set at class load, so it already exists when onInitialize reads
	 * it above.
	 */
	public static final class_2960 EventPhase = new class_2960("bluebox", "events");

	/**
	 * Ensures that everything using a block is handled in a consistent fashion
	 * @param player player instance
	 * @param world world instance
	 * @param hand hand used
	 * @param hitResult hit result
	 * @return pass/fail
	 */
	public static class_1269 useBlocks(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult)
	{
		// Only server players are checked; anyone else falls through to pass.
		if (player instanceof class_3222 serverPlayer)
			if (!TardisUtil.canBuildHere(serverPlayer, world, hitResult.method_17777()))
				return class_1269.field_5814;
		
		return class_1269.field_5811;
	}
	
	/**
	 * Ensures that everything using a block is handled in a consistent fashion, based on start break
	 * @param player player instance
	 * @param world world instance
	 * @param hand hand used
	 * @param pos block position
	 * @param direction face clicked
	 * @return pass/fail
	 */
	public static class_1269 startBreakBlocks(class_1657 player, class_1937 world, class_1268 hand, class_2338 pos, class_2350 direction)
	{
		// Runs the same permission check when mining starts, so a refused block fails before any
		// break progress begins.
		return breakBlocks(world, player, pos, world.method_8320(pos), world.method_8321(pos)) ? class_1269.field_5811 : class_1269.field_5814;
	}
	
	/**
	 * Ensures that everything using a block is handled in a consistent fashion, based on breaking
	 * @param world world instance
	 * @param player player instance
	 * @param pos block position
	 * @param state block state
	 * @param blockEntity block entity
	 * @return pass/fail
	 */
	public static boolean breakBlocks(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity)
	{
		// Used as a before-break listener; returning false cancels the break, and true lets it go
		// on.
		if (player instanceof class_3222 serverPlayer)
			if (!TardisUtil.canBuildHere(serverPlayer, world, pos))
				return false;
		
		return true;
	}
	
	/**
	 * Ensures that everything using an item/hand is handled in a consistent fashion
	 * @param player player instance
	 * @param world world instance
	 * @param hand hand used
	 * @param entity entity clicked
	 * @param hitResult hit result of the entity clicked
	 * @return pass/fail
	 */
	public static class_1269 useAtEntity(class_1657 player, class_1937 world, class_1268 hand, class_1297 entity, class_3966 hitResult)
	{
		// Shared by both the use and the attack entity events, so the permission check uses the
		// block position of the target entity.
		if (player instanceof class_3222 serverPlayer)
			if (!TardisUtil.canBuildHere(serverPlayer, world, entity.method_24515()))
				return class_1269.field_5814;
		
		return class_1269.field_5811;
	}
	
	/**
	 * Ensures that everything using an item/hand is handled in a consistent fashion
	 * @param player player instance
	 * @param world world instance
	 * @param hand hand used
	 * @return pass/fail with stack
	 */
	public static class_1271<class_1799> useItem(class_1657 player, class_1937 world, class_1268 hand)
	{
		class_1799 stack = player.method_5998(hand);
		
		if (player instanceof class_3222 serverPlayer)
		{
			// If the ray misses, the player's own block position is the one checked.
			class_2338 pos = player.method_24515();
			class_3965 hitResult = raycast(world, player, class_3959.class_242.field_1345);
			
			// a block was hit, so check where the item would be placed
			if (hitResult.method_17783() == class_239.class_240.field_1332)
				pos = new class_1750(player, hand, stack, hitResult).method_8037();
			
			// A refused position still returns the unchanged stack, but with a fail result instead
			// of pass.
			if (!TardisUtil.canBuildHere(serverPlayer, world, pos))
				return class_1271.method_22431(stack);
		}
		
		return class_1271.method_22430(stack);
	}

	/**
	 * Casts a ray from the player's eyes along their view direction
	 * @param world world instance
	 * @param player player instance
	 * @param fluidHandling fluidHandling variable
	 * @return the block (or air) looked at
	 */
	protected static class_3965 raycast(class_1937 world, class_1657 player, class_3959.class_242 fluidHandling)
	{
		float pitch = player.method_36455();
		float yaw = player.method_36454();
		class_243 eyePos = player.method_33571();
		// The yaw is turned to radians and offset by pi. With yaw 0 and pitch 0, yawCos = -1,
		// yawSin = 0 and pitchCos = -1, so the direction is (0, 0, 1).
		float yawCos = class_3532.method_15362(-yaw * ((float)Math.PI / 180F) - (float)Math.PI);
		float yawSin = class_3532.method_15374(-yaw * ((float)Math.PI / 180F) - (float)Math.PI);
		// With pitch 90, pitchCos = 0 and pitchSin = -1, which gives a ray straight down.
		float pitchCos = -class_3532.method_15362(-pitch * ((float)Math.PI / 180F));
		float pitchSin = class_3532.method_15374(-pitch * ((float)Math.PI / 180F));
		float dirX = yawSin * pitchCos;
		float dirZ = yawCos * pitchCos;
		// The ray reaches 5 blocks from the eye position.
		double reach = 5;
		class_243 rayEnd = eyePos.method_1031(dirX * reach, pitchSin * reach, dirZ * reach);
		
		return world.method_17742(new class_3959(eyePos, rayEnd, class_3959.class_3960.field_17559, fluidHandling, player));
	}
}
