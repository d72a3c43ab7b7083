// Stand-in for Minecraft's server player (intermediary class_3222), always in survival mode.
package net.minecraft;

public class class_3222 {

    public final class_1703 field_7498 = new class_1703();
    private final class_1661 inventory = new class_1661();

    public class_1661 method_31548() {
        return inventory;
    }

    public boolean method_68878() {
        return false;
    }

    public boolean method_7325() {
        return false;
    }

    public void method_6078(class_1282 damageSource) {
    }
}
