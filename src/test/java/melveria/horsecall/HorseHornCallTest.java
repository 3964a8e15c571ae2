/*
 * Drives the horn's listeners through HorseHornCallExample: binding stores the horse's UUID on the
 * held stack, an air use sends the horse to the player, and the ticks after that are checked for
 * the jump, the airborne velocity and the stop beside the player.
 */
package melveria.horsecall;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

class HorseHornCallTest {
	@Test
	void bindCallAndFollow() {
		HorseHornCallExample scene = new HorseHornCallExample(class_1802.field_39057);
		class_1498 horse = scene.horse;
		assertEquals(class_1269.field_21466, scene.useOnHorse(scene.world));
		assertEquals(horse.method_5667(), scene.player.held.method_7969().method_25926("BoundHorseUUID"));
		scene.useInAir();
		scene.tick();
		assertFalse(horse.grazing);
		assertSame(scene.player, horse.navigation.target);
		assertEquals(2.0, horse.navigation.speed);
		assertEquals(-10, horse.yaw);
		// Ticks 2 to 20 bring the count to 20 with vy still 0; tick 21 expects 0.7 * 2 / 3, about
		// 0.467.
		for (int tick = 2; tick <= 20; tick++) scene.tick();
		assertEquals(0, horse.vy);
		scene.tick();
		assertEquals(0.7 * 2 / 3, horse.vy, 1e-9);
		horse.onGround = false;
		scene.tick();
		assertEquals(0.7 * 2 / 3 * 0.9 + 0.05, horse.vx, 1e-9);
		horse.onGround = true;
		horse.x = 9;
		scene.tick();
		assertNull(horse.navigation.target);
		assertTrue(horse.grazing);
	}

	@Test
	void otherItemsClientsAndUnboundHornsChangeNothing() {
		HorseHornCallExample other = new HorseHornCallExample(new class_1792());
		assertEquals(class_1269.field_5811, other.useOnHorse(other.world));
		assertFalse(other.player.held.method_7985());
		HorseHornCallExample scene = new HorseHornCallExample(class_1802.field_39057);
		// A plain class_1937 is not a class_3218, so method_8608 reports a client; field_5812
		// comes back and no NBT is written.
		assertEquals(class_1269.field_5812, scene.useOnHorse(new class_1937()));
		assertFalse(scene.player.held.method_7985());
		scene.useOnHorse(scene.world);
		scene.useInAir();
		scene.player.held.method_7969().clear();
		scene.useInAir();
		scene.tick();
		assertSame(scene.player, scene.horse.navigation.target);
	}
}
