/*
 * Six item qualities, lowest first, each with a display name and a chat colour. LEGENDARY and
 * MYTHIC share the same colour; MYTHIC is told apart only through isRainbow.
 */
package net.eq.quality;

import net.minecraft.class_124;

// 品质，从低到高
public enum QualityLevel {
    INFERIOR("劣质", class_124.field_1080),
    COMMON("普通", class_124.field_1068),
    RARE("稀有", class_124.field_1078),
    EPIC("史诗", class_124.field_1064),
    LEGENDARY("传说", class_124.field_1065),
    MYTHIC("神话", class_124.field_1065);

    private final String displayName;
    private final class_124 color;

    QualityLevel(String displayName, class_124 color) {
        this.displayName = displayName;
        this.color = color;
    }

    public String getDisplayName() {
        return displayName;
    }

    public class_124 getColor() {
        return color;
    }

    // 神话以彩虹渐变显示
    public boolean isRainbow() {
        return this == MYTHIC;
    }
}
