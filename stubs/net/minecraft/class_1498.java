// Stand-in for Minecraft's HorseEntity.
package net.minecraft;

public class class_1498 extends class_1297 {
	public float field_6283, field_6241;
	public boolean grazing;
	public final class_1408 navigation = new class_1408();
	public class_1408 method_5942() { return navigation; }
	public void method_6740(boolean grazing) { this.grazing = grazing; }
	public double method_6771() { return 0.7; }
}
