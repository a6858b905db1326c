// Stand-in for Minecraft's ItemStack: a name and an NBT tag.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1799 {

    private final String name;
    private final class_2487 tag;

    public class_1799(String name, class_2487 tag) {
        this.name = name;
        this.tag = tag;
    }

    public class_2487 method_7969() {
        return tag;
    }

    /**
     * Returns only the name line, unlike Minecraft, which also adds enchantment, lore and other
     * lines.
     */
    public List<class_2561> getTooltip(class_1657 player, class_1836 context) {
        List<class_2561> tooltip = new ArrayList<>();
        tooltip.add(new class_2585(name));
        return tooltip;
    }
}
