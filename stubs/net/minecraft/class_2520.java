// Stand-in for Minecraft's NBT element (intermediary class_2520).
package net.minecraft;

public interface class_2520 {
}
