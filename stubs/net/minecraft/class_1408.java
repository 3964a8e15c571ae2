// Stand-in for Minecraft's EntityNavigation.
package net.minecraft;

public class class_1408 {
	public class_1297 target;
	public double speed;
	/**
	 * Always returns a path; Minecraft may return null.
	 */
	public class_11 method_6349(class_1297 entity, int range) { return new class_11(entity); }
	public boolean method_6334(class_11 path, double speed) { return method_6335(path.target(), speed); }
	public boolean method_6335(class_1297 entity, double speed) { target = entity; this.speed = speed; return true; }
	public void method_6340() { target = null; }
}
