// Stand-in for Minecraft's item stack (intermediary class_1799): an item id and a count.
package net.minecraft;

public class class_1799 {

    public static final class_1799 field_8037 = new class_1799("air", 0);

    public final String item;
    private int count;

    public class_1799(String item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Checks count only; Minecraft also treats any air stack as empty.
     */
    public boolean method_7960() {
        return count <= 0;
    }

    public class_1799 method_7972() {
        return new class_1799(item, count);
    }

    public void method_7939(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : item + " x" + count;
    }
}
