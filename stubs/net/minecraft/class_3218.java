// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;

public class class_3218 extends class_1937 {
	public final Map<UUID, class_1297> entities = new HashMap<>();
	public class_1297 method_14190(UUID id) { return entities.get(id); }
	public class_1657 method_18470(UUID id) { return method_14190(id) instanceof class_1657 player ? player : null; }
}
