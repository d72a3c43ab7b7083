// Stand-in for a server player as the backpacks mod makes it at run time.
package net.xstopho.resource_backpacks;

import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.xstopho.resource_backpacks.backpack.api.BackpackHolder;
import net.xstopho.resource_backpacks.client.slot.BackpackSlot;

public class BackpackPlayer extends class_3222 implements BackpackHolder {

    public final BackpackSlot slot = new BackpackSlot();
    private class_1799 backpack = class_1799.field_8037;

    public BackpackPlayer() {
        field_7498.field_7761.add(slot);
    }

    @Override
    public class_1799 getBackpack() {
        return backpack;
    }

    @Override
    public void setBackpack(class_1799 backpack) {
        this.backpack = backpack;
    }

    public void wear(class_1799 backpack) {
        setBackpack(backpack);
        slot.method_53512(backpack);
    }
}
