// Stand-in for Minecraft's player inventory (intermediary class_1661): 36 slots; method_7394 fills a free one.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {

    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));

    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < field_7547.size(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack.method_7972());
                stack.method_7939(0);
                return true;
            }
        }
        return false;
    }
}
