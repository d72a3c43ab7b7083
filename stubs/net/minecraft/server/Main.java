// Stand-in for the dedicated server: launches the mods, then a player dies into a grave and claims it.
package net.minecraft.server;

import eu.pb4.graves.GravesApi;
import eu.pb4.graves.grave.GraveInventoryMask;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1282;
import net.minecraft.class_1799;
import net.xstopho.resource_backpacks.BackpackPlayer;

public class Main {

    private record GraveItem(GraveInventoryMask mask, class_1799 stack, int slot) {
    }

    public static void main(String[] args) throws Exception {
        Loader.launch();
        BackpackPlayer player = new BackpackPlayer();
        player.wear(new class_1799(args[0], 1));
        List<GraveItem> grave = new ArrayList<>();
        for (GraveInventoryMask mask : GravesApi.MASKS.values()) {
            mask.addToGrave(player, (stack, slot) -> grave.add(new GraveItem(mask, stack, slot)));
        }
        // method_6078 has an empty body here, unlike Minecraft's, which handles death drops; the
        // grave is filled only by the mask loop above.
        player.method_6078(new class_1282());
        print("after death", grave, player);

        if (args.length > 1) player.wear(new class_1799(args[1], 1));
        for (GraveItem item : grave) item.mask().moveToPlayerClosest(player, item.stack(), item.slot(), null);
        print("after claim", grave, player);
    }

    private static void print(String when, List<GraveItem> grave, BackpackPlayer player) {
        System.out.printf("%s: grave %s, holder %s, slot %s, inventory %s%n", when,
                grave.stream().map(GraveItem::stack).toList(), player.getBackpack(), player.slot.method_7677(),
                player.method_31548().field_7547.stream().filter(stack -> !stack.method_7960()).toList());
    }
}
