// Stand-in host: plays Fabric Loader and Minecraft to load the mod and run its jobs.
package melveria.horsecall;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.*;

public class HorseHornCallExample {
	static {
		try {
			// Loads only the first main entrypoint, found by exact text match; Fabric Loader
			// parses the JSON and runs them all.
			String main = new String(HorseHornCallExample.class.getResourceAsStream("/fabric.mod.json").readAllBytes()).split("\"main\": \\[\"")[1].split("\"")[0];
			((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	final class_3218 world = new class_3218();
	final class_1498 horse = new class_1498();
	final class_1657 player = new class_1657();

	HorseHornCallExample(class_1792 held) {
		world.entities.put(horse.method_5667(), horse);
		world.entities.put(player.method_5667(), player);
		horse.method_6740(true);
		player.x = 10;
		player.held = new class_1799(held);
	}

	class_1269 useOnHorse(class_1937 world) {
		return UseEntityCallback.EVENT.listeners.stream().map(listener -> listener.interact(player, world, class_1268.field_5808, horse, new class_3966())).filter(result -> result != class_1269.field_5811).findFirst().orElse(class_1269.field_5811);
	}

	void useInAir() {
		// Runs every listener, ignoring results; Fabric API stops at the first non-PASS result.
		UseItemCallback.EVENT.listeners.forEach(listener -> listener.interact(player, world, class_1268.field_5808));
	}

	void tick() {
		ServerTickEvents.END_WORLD_TICK.listeners.forEach(listener -> listener.onEndTick(world));
	}

	public static void main(String[] args) {
		HorseHornCallExample scene = new HorseHornCallExample(class_1802.field_39057);
		class_1498 horse = scene.horse;
		horse.name = class_2561.method_43470("Bucephalus");
		scene.useOnHorse(scene.world);
		System.out.println(scene.player.held.method_7969());
		scene.useInAir();
		for (int tick = 1; tick <= 24; tick++) {
			horse.onGround = tick < 22 || tick > 23;
			if (tick == 24) horse.x = 9;
			scene.tick();
			System.out.printf("tick %d: yaw %.0f, velocity (%.2f, %.2f), grazing %b, navigating %b%n", tick, horse.yaw, horse.vx, horse.vy, horse.grazing, horse.navigation.target != null);
		}
	}
}
