// Stand-in for the backpacks mod's slot that shows the worn backpack in the player's menu.
package net.xstopho.resource_backpacks.client.slot;

import net.minecraft.class_1735;

public class BackpackSlot extends class_1735 {
}
