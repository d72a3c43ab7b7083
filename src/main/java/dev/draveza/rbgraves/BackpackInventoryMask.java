package dev.draveza.rbgraves;

import eu.pb4.graves.GravesApi;
import eu.pb4.graves.grave.GraveInventoryMask;

import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2520;
import net.minecraft.class_3222;
import net.xstopho.resource_backpacks.backpack.api.BackpackHolder;
import net.xstopho.resource_backpacks.client.slot.BackpackSlot;

/**
 * Grave-inventory mask for the Resource Backpacks backpack slot.
 *
 * <p>The backpack is held in {@link BackpackHolder#getBackpack()}, not in the player's
 * regular inventory, so a slot-by-slot capture of the inventory would not see it.
 *
 * <p>This mask bridges that gap:
 * <ul>
 *   <li>{@link #addToGrave} reads the backpack stack from {@link BackpackHolder} and hands
 *       it to the grave, then clears the holder and the visual {@link BackpackSlot}.</li>
 *   <li>The matching {@code moveTo...} callbacks put a returned backpack back into
 *       {@link BackpackHolder} and into the visual {@link BackpackSlot} <em>only if</em> the
 *       holder is currently empty. Otherwise {@link #moveToPlayerClosest} tries to insert
 *       the backpack into the player's regular inventory instead, so an existing backpack
 *       is never overwritten.</li>
 * </ul>
 */
public class BackpackInventoryMask implements GraveInventoryMask {

    /**
     * Slot ID passed to the grave together with the captured backpack.
     */
    private static final int BACKPACK_SLOT = 0;

    /**
     * Finds the {@link BackpackSlot} (the visual representation in the player inventory),
     * or {@code null} if the player's inventory menu has none.
     */
    private static BackpackSlot findBackpackSlot(class_3222 player) {
        // Returns the first match only, so a menu with several BackpackSlot instances has just one
        // kept in sync.
        for (class_1735 slot : player.field_7498.field_7761) {
            if (slot instanceof BackpackSlot bs) return bs;
        }
        return null;
    }

    /**
     * Places {@code toRestore} into the empty {@link BackpackHolder} slot, or refuses if the
     * holder is occupied (so we never overwrite an existing backpack).
     *
     * @return {@code true} if the backpack was placed into the holder/slot, {@code false}
     *         if the holder is currently occupied or the player has no holder.
     */
    private static boolean trySetBackpack(class_3222 player, class_1799 toRestore) {
        // A player that is not a BackpackHolder returns false, so moveToPlayerClosest falls back
        // to the regular inventory.
        if (!(player instanceof BackpackHolder holder)) return false;
        class_1799 current = holder.getBackpack();
        // A null backpack counts as empty, the same as an empty stack.
        if (current != null && !current.method_7960()) return false;

        holder.setBackpack(toRestore);
        // A missing visual slot still counts as success, since the holder already carries the
        // backpack.
        BackpackSlot slot = findBackpackSlot(player);
        if (slot != null) slot.method_53512(toRestore);
        return true;
    }

    @Override
    public void addToGrave(class_3222 player, ItemConsumer consumer) {
        if (!(player instanceof BackpackHolder holder)) return;
        class_1799 backpack = holder.getBackpack();
        if (backpack == null || backpack.method_7960()) return;

        // Skip if the grave mod would reject this stack.
        if (!GravesApi.canAddItem(player, backpack)) return;

        // Clear the holder + visual slot so the backpack only ends up in the grave.
        holder.setBackpack(class_1799.field_8037);
        BackpackSlot slot = findBackpackSlot(player);
        if (slot != null) slot.method_53512(class_1799.field_8037);

        // Handed to the grave only after the holder and slot are cleared, so the backpack never
        // sits in both.
        consumer.addItem(backpack, BACKPACK_SLOT);
    }

    @Override
    public boolean moveToPlayerExactly(class_3222 player, class_1799 itemStack, int slot, class_2520 extraData) {
        // A copy is stored so that emptying itemStack afterwards cannot affect the stack placed in
        // the holder.
        class_1799 toRestore = itemStack.method_7972();
        if (trySetBackpack(player, toRestore)) {
            // Empty the source stack, since a copy of it now sits in the holder.
            itemStack.method_7939(0);
            return true;
        }
        return false;
    }

    @Override
    public boolean moveToPlayerClosest(class_3222 player, class_1799 itemStack, int slot, class_2520 extraData) {
        // A failed exact move leaves itemStack untouched, so the full stack is available for the
        // fallback.
        if (moveToPlayerExactly(player, itemStack, slot, extraData)) return true;
        // Holder occupied — fall back to the regular inventory.
        if (itemStack.method_7960()) return false;
        // The insert may take only part of the stack; what it cannot take stays in itemStack.
        // Success if the insert reported it, or if the stack was used up anyway.
        return player.method_31548().method_7394(itemStack) || itemStack.method_7960();
    }
}
