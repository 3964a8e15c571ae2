// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
	final UUID uuid = UUID.randomUUID();
	public class_2561 name;
	public double x, z, vx, vy, vz;
	public float yaw, field_5982;
	public boolean onGround = true, field_6037;
	public class_1799 held;
	public UUID method_5667() { return uuid; }
	public boolean method_16914() { return name != null; }
	public class_2561 method_5797() { return name; }
	public double method_23317() { return x; }
	public double method_23321() { return z; }
	public float method_36454() { return yaw; }
	public void method_36456(float yaw) { this.yaw = yaw; }
	public boolean method_24828() { return onGround; }
	public void method_18800(double x, double y, double z) { vx = x; vy = y; vz = z; }
	public void method_5762(double x, double y, double z) { vx += x; vy += y; vz += z; }
	/**
	 * Ignores hand; Minecraft returns the main-hand or off-hand stack as asked.
	 */
	public class_1799 method_5998(class_1268 hand) { return held; }
}
