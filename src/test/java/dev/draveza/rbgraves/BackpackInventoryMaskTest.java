/*
 * Launches the mod entrypoints once through the stub loader, looks up the mask registered as
 * rb_graves_compat:backpack_slot and drives it with stub players whose worn backpack sits both in
 * the holder and in a menu slot. Death tests collect what addToGrave hands its consumer into a
 * slot-keyed map, and claim tests check each move method's result and where the stack lands. The
 * static mask is shared by all tests, and the blocked id added to BLOCKED_ITEMS is never removed,
 * so it stays refused for the rest of the JVM.
 */
package dev.draveza.rbgraves;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.pb4.graves.GravesApi;
import eu.pb4.graves.grave.GraveInventoryMask;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.xstopho.resource_backpacks.BackpackPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BackpackInventoryMaskTest {

    private static GraveInventoryMask mask;

    @BeforeAll
    static void launch() throws Exception {
        // MASKS starts empty, so the launch must come first or the lookup below gives null and
        // every test fails.
        Loader.launch();
        mask = GravesApi.MASKS.get(class_2960.method_60655("rb_graves_compat", "backpack_slot"));
    }

    @Test
    void startRegistersTheMask() {
        assertInstanceOf(BackpackInventoryMask.class, mask);
    }

    @Test
    void deathHandsTheBackpackToTheGrave() {
        BackpackPlayer player = new BackpackPlayer();
        class_1799 backpack = new class_1799("backpack", 1);
        player.wear(backpack);
        Map<Integer, class_1799> grave = new HashMap<>();
        mask.addToGrave(player, (stack, slot) -> grave.put(slot, stack));
        // Map.equals compares with equals, which class_1799 does not override, so this demands the
        // very same backpack instance under grave slot 0.
        assertEquals(Map.of(0, backpack), grave);
        // Holder and menu slot keep separate references, so each is checked for emptiness on its
        // own.
        assertTrue(player.getBackpack().method_7960());
        assertTrue(player.slot.method_7677().method_7960());

        grave.clear();
        // The player now wears nothing, so this call must add nothing; the empty-map assert below
        // covers it as well.
        mask.addToGrave(player, (stack, slot) -> grave.put(slot, stack));
        // The stub canAddItem refuses any item id in this set, so the blocked backpack must reach
        // no grave slot and stay worn.
        GravesApi.BLOCKED_ITEMS.add("blocked");
        player.wear(new class_1799("blocked", 1));
        mask.addToGrave(player, (stack, slot) -> grave.put(slot, stack));
        assertEquals(Map.of(), grave);
        assertEquals("blocked x1", player.getBackpack().toString());
    }

    @Test
    void claimPutsTheBackpackIntoAnEmptyHolder() {
        BackpackPlayer player = new BackpackPlayer();
        class_1799 graveStack = new class_1799("backpack", 1);
        // The holder is empty, so the exact move succeeds and drains the grave stack to count 0.
        assertTrue(mask.moveToPlayerExactly(player, graveStack, 0, null));
        assertEquals("backpack x1", player.getBackpack().toString());
        assertEquals("backpack x1", player.slot.method_7677().toString());
        assertTrue(graveStack.method_7960());

        class_1799 second = new class_1799("other", 1);
        // A backpack is already worn, so a second exact move must fail and leave the offered stack
        // at count 1.
        assertFalse(mask.moveToPlayerExactly(player, second, 0, null));
        assertEquals("backpack x1", player.getBackpack().toString());
        assertEquals("other x1", second.toString());
    }

    @Test
    void claimWhileWearingOneFallsBackToTheInventory() {
        BackpackPlayer player = new BackpackPlayer();
        class_1799 worn = new class_1799("worn_backpack", 1);
        player.wear(worn);
        class_1799 graveStack = new class_1799("backpack", 1);
        // With the holder occupied, the closest move falls back to the first free inventory slot,
        // index 0, and the worn instance stays put.
        assertTrue(mask.moveToPlayerClosest(player, graveStack, 0, null));
        assertEquals("backpack x1", player.method_31548().field_7547.get(0).toString());
        assertSame(worn, player.getBackpack());
        assertTrue(graveStack.method_7960());

        // Collections.fill stores one shared stone stack in all 36 slots, so no slot is empty and
        // the fallback has nowhere to go.
        Collections.fill(player.method_31548().field_7547, new class_1799("stone", 1));
        class_1799 another = new class_1799("backpack", 1);
        assertFalse(mask.moveToPlayerClosest(player, another, 0, null));
        assertEquals("backpack x1", another.toString());
    }
}
