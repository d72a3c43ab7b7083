// Stand-in for the backpacks mod's holder of the backpack a player wears.
package net.xstopho.resource_backpacks.backpack.api;

import net.minecraft.class_1799;

public interface BackpackHolder {

    class_1799 getBackpack();

    void setBackpack(class_1799 backpack);
}
