// Stand-in for the graves mod's inventory mask: what a grave takes from a player and gives back.
package eu.pb4.graves.grave;

import net.minecraft.class_1799;
import net.minecraft.class_2520;
import net.minecraft.class_3222;

public interface GraveInventoryMask {

    void addToGrave(class_3222 player, ItemConsumer consumer);

    boolean moveToPlayerExactly(class_3222 player, class_1799 itemStack, int slot, class_2520 extraData);

    boolean moveToPlayerClosest(class_3222 player, class_1799 itemStack, int slot, class_2520 extraData);

    interface ItemConsumer {

        void addItem(class_1799 stack, int slot);
    }
}
