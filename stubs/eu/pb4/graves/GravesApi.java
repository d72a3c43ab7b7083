// Stand-in for the graves mod's API: the registered masks and the items a grave refuses.
package eu.pb4.graves;

import eu.pb4.graves.grave.GraveInventoryMask;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class GravesApi {

    public static final Map<class_2960, GraveInventoryMask> MASKS = new LinkedHashMap<>();
    public static final Set<String> BLOCKED_ITEMS = new HashSet<>();

    public static void registerInventoryMask(class_2960 id, GraveInventoryMask mask) {
        MASKS.put(id, mask);
    }

    public static boolean canAddItem(class_3222 player, class_1799 stack) {
        return !stack.method_7960() && !BLOCKED_ITEMS.contains(stack.item);
    }
}
