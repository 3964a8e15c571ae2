/*
 * Lets a player bind a held item to an entity and later call that entity to follow them. Three
 * handlers share static state. The entity-use handler writes the entity's UUID into the item's tag
 * under "BoundHorseUUID". The item-use handler reads that UUID back and arms the follow state for
 * the using player. The end-of-world-tick handler then turns, paths, detects stalling and jumps
 * the entity toward that player until it is within 1.5 blocks. Only one follow exists per server,
 * so each activation replaces the previous one.
 */
package melveria.horsecall;

import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_11;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1498;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Horse_horn_call implements ModInitializer {
	// This logger is used to write text to the console and the log file.
	// It is considered best practice to use your mod id as the logger's name.
	// That way, it's clear which mod wrote info, warnings, and errors.
	public static final String MOD_ID = "horse_horn_call";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Set by the item-use handler and read by the tick handler; followActive is cleared by the
	 * tick handler when the entity arrives.
	 */
	private static UUID boundHorseUuid = null;
	private static UUID binderUuid = null;
	private static boolean followActive = false;
	/**
	 * Position from the previous tick, used for stall detection; it starts at 0,0 and carries over
	 * between activations.
	 */
	private static double lastHorseX = 0;
	private static double lastHorseZ = 0;
	private static int stuckTicks = 0;
	/**
	 * Jump level in blocks; reset to 2 on each activation and raised by one after each stall jump,
	 * up to the entity's maximum.
	 */
	private static int currentJumpBlocks = 2;
	@Override
	public void onInitialize() {
		// This code runs as soon as Minecraft is in a mod-load-ready state.
		// However, some things (like resources) may still be uninitialized.
		// Proceed with mild caution.
		LOGGER.info("HorseHornCall initializing for 1.20.1…");
		// Bind horn to a horse
		UseEntityCallback.EVENT.register((player, world, hand, entity, hit) -> {
			if (!(entity instanceof class_1498 horse)) return class_1269.field_5811;
			class_1799 stack = player.method_5998(hand);
			if (stack.method_7909() != class_1802.field_39057) return class_1269.field_5811;
			// The tag is written only when method_8608 is false; both sides return the result
			// built from that same flag.
			if (!world.method_8608()) {
				class_2487 tag = stack.method_7948();
				tag.method_25927("BoundHorseUUID", horse.method_5667());
				if (horse.method_16914()) tag.method_10582("BoundHorseName", horse.method_5797().getString());
				player.method_7353(class_2561.method_43470("§aHorse bound"), true);
				LOGGER.info("Bound horn to horse UUID {}", horse.method_5667());
			}
			return class_1269.method_29236(world.method_8608());
		});

// Use the bound horn to start following
		UseItemCallback.EVENT.register((player, world, hand) -> {
			class_1799 stack = player.method_5998(hand);
			// The item must match and carry a tag with the UUID key, otherwise the stack is
			// returned untouched.
			if (stack.method_7909() != class_1802.field_39057 || !stack.method_7985()) return class_1271.method_22430(stack);
			class_2487 tag = stack.method_7969();
			if (tag == null || !tag.method_25928("BoundHorseUUID")) return class_1271.method_22430(stack);

			if (!world.method_8608()) {
				// Overwrites any earlier binding and resets the jump level and stall counter, so
				// each call starts with a 2-block jump.
				boundHorseUuid = tag.method_25926("BoundHorseUUID");
				binderUuid = player.method_5667();
				followActive = true;
				currentJumpBlocks = 2;
				stuckTicks = 0;
				LOGGER.info("Caller {} activated horse {}", player.method_5667(), boundHorseUuid);
			}
			return class_1271.method_22430(stack);
		});

// Server tick: follow player
		ServerTickEvents.END_WORLD_TICK.register(serverWorld -> {
			// Runs once per world each tick; both lookups are in this world, so it returns early
			// unless the entity and the player are both here.
			if (!followActive || boundHorseUuid == null || binderUuid == null) return;

			class_1297 e = serverWorld.method_14190(boundHorseUuid);
			if (!(e instanceof class_1498 horse)) return;

			class_1657 player = serverWorld.method_18470(binderUuid);
			if (player == null) return;

			// Keep the horse from stopping to graze
			horse.method_6740(false);

			// Only horizontal distance counts; height difference is ignored.
			double dx = player.method_23317() - horse.method_23317();
			double dz = player.method_23321() - horse.method_23321();
			double distanceSq = dx * dx + dz * dz;

			// Smooth rotation
			double desiredYaw = Math.toDegrees(Math.atan2(dz, dx)) - 90.0;
			float currentYaw = horse.method_36454();
			float deltaYaw = (float) (desiredYaw - currentYaw);
			while (deltaYaw > 180F) deltaYaw -= 360F;
			while (deltaYaw < -180F) deltaYaw += 360F;
			// At most 10 degrees per tick, so a 180° turn takes 18 ticks.
			float yawStep = 10.0F;
			float newYaw = currentYaw + Math.max(-yawStep, Math.min(yawStep, deltaYaw));
			horse.method_36456(newYaw);
			horse.field_6283 = newYaw;
			horse.field_6241 = newYaw;
			horse.field_5982 = newYaw;

			// Stop following if close
			if (distanceSq <= 1.5 * 1.5) {
				horse.method_5942().method_6340();
				followActive = false;
				horse.method_6740(true);
				return;
			}

			// Pathfinding
			class_11 path = horse.method_5942().method_6349(player, 8);
			// If no usable path comes back, it falls back to method_6335 toward the player at the
			// same speed.
			if (path != null && !path.method_46()) {
				horse.method_5942().method_6334(path, 2.0);
			} else {
				horse.method_5942().method_6335(player, 2.0);
			}

			// Stuck detection
			double movedSq = Math.pow(horse.method_23317() - lastHorseX, 2) + Math.pow(horse.method_23321() - lastHorseZ, 2);
			// Moving less than 0.1 block horizontally (0.01 squared) counts as a stalled tick.
			if (movedSq < 0.01) stuckTicks++;
			else stuckTicks = 0;
			lastHorseX = horse.method_23317();
			lastHorseZ = horse.method_23321();

			// Adaptive jump if stuck AND on ground
			if (stuckTicks > 20 && horse.method_24828()) {
				// Example: method_6771 returning 0.7 gives ceil(2.8)=3, so a level-2 jump uses
				// strength 0.7·2/3≈0.47 and the next stall jump uses the full 0.7. The floor of 2
				// keeps the divisor nonzero.
				int maxJumpBlocks = Math.max(2, (int) Math.ceil(horse.method_6771() * 4));
				int jumpBlocks = Math.min(currentJumpBlocks, maxJumpBlocks);
				double jumpStrength = horse.method_6771() * ((double) jumpBlocks / maxJumpBlocks);

				// distanceSq is above 2.25 here because of the early return, so dividing by
				// distance is safe from zero.
				double distance = Math.sqrt(distanceSq);
				double dirX = dx / distance;
				double dirZ = dz / distance;
				horse.method_18800(dirX * jumpStrength * 0.9, jumpStrength, dirZ * jumpStrength * 0.9);
				horse.field_6037 = true;

				// The level only rises here; it is reset only by a new activation.
				if (currentJumpBlocks < maxJumpBlocks) currentJumpBlocks++;
				stuckTicks = 0;
			} else if (!horse.method_24828()) {
				// Midair steering
				double distance = Math.sqrt(distanceSq);
				double dirX = dx / distance;
				double dirZ = dz / distance;
				double targetSpeed = 0.05;
				// A small 0.05 push toward the player is added each tick while method_24828 is
				// false.
				horse.method_5762(dirX * targetSpeed, 0, dirZ * targetSpeed);
				horse.field_6037 = true;

				// Continue rotation while airborne
				horse.method_36456(newYaw);
				horse.field_6283 = newYaw;
				horse.field_6241 = newYaw;
				horse.field_5982 = newYaw;
			}
		});
	}
}
