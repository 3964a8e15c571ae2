// Stand-in for Minecraft's Path.
package net.minecraft;

public record class_11(class_1297 target) {
	public boolean method_46() { return false; }
}
