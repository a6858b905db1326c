// Stand-in for Minecraft's Text: only the members the mod calls.
package net.minecraft;

import java.util.List;

public interface class_2561 {

    String method_10851();

    class_2583 method_10866();

    List<class_2561> method_10855();

    class_5250 method_27662();

    default String method_10863() {
        StringBuilder sb = new StringBuilder(method_10851());
        for (class_2561 sibling : method_10855()) {
            sb.append(sibling.method_10863());
        }
        return sb.toString();
    }
}
