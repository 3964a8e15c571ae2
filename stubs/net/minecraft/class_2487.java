// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.*;

public class class_2487 extends TreeMap<String, Object> {
	/**
	 * Keeps the UUID object; Minecraft stores four ints.
	 */
	public void method_25927(String key, UUID value) { put(key, value); }
	public void method_10582(String key, String value) { put(key, value); }
	public boolean method_25928(String key) { return get(key) instanceof UUID; }
	public UUID method_25926(String key) { return (UUID) get(key); }
}
