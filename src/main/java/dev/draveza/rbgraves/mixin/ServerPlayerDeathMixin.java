/*
 * Runs after the injected player method returns and, if the backpack holder is empty, clears any
 * stack still shown in the player's BackpackSlot so the menu matches the holder.
 */
package dev.draveza.rbgraves.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.xstopho.resource_backpacks.backpack.api.BackpackHolder;
import net.xstopho.resource_backpacks.client.slot.BackpackSlot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Lower priority values make this mixin apply before others that target the same class.
 */
@Mixin(value = class_3222.class, priority = 900)
public abstract class ServerPlayerDeathMixin {

    @Inject(method = "method_6078(Lnet/minecraft/class_1282;)V", at = @At("TAIL"))
    private void rbgraves$clearBackpackAfterGraveCapture(class_1282 damageSource, CallbackInfo ci) {
        class_3222 self = (class_3222) (Object) this;

        // Skipped for creative and spectator players.
        if (self.method_68878() || self.method_7325()) return;
        if (!(self instanceof BackpackHolder holder)) return;

        class_1799 backpack = holder.getBackpack();
        // A backpack still in the holder leaves the slot untouched.
        if (backpack != null && !backpack.method_7960()) return;

        // The holder is empty, so make sure the visual slot does not still show a backpack.
        clearVisualSlot(self);
    }

    private static void clearVisualSlot(class_3222 player) {
        for (class_1735 slot : player.field_7498.field_7761) {
            if (!(slot instanceof BackpackSlot backpackSlot)) continue;
            if (!backpackSlot.method_7677().method_7960()) backpackSlot.method_53512(class_1799.field_8037);
            // Only the first BackpackSlot found is handled, whether or not it was cleared.
            return;
        }
    }
}
