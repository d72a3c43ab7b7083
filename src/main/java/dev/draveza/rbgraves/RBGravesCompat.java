/*
 * Registers a single BackpackInventoryMask with the graves API under a fixed identifier when the
 * mod initializes.
 */
package dev.draveza.rbgraves;

import eu.pb4.graves.GravesApi;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

public class RBGravesCompat implements ModInitializer {

    public static final class_2960 MASK_ID =
            class_2960.method_60655("rb_graves_compat", "backpack_slot");

    @Override
    public void onInitialize() {
        GravesApi.registerInventoryMask(MASK_ID, new BackpackInventoryMask());
    }
}
