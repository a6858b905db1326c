/*
 * Maps an affix's tier to a colour: tiers 0 to 4 index the five-colour table, and tier 5 or higher
 * counts as rainbow.
 */
package net.eq.quality;

public class EntryRegistry {

    // 各阶词缀颜色，更高阶为彩虹
    private static final int[] TIER_COLORS = {0xFFFFFF, 0x55FF55, 0x55FFFF, 0xFF55FF, 0xFFAA00};

    public static boolean isRainbowTier(QualityEntry entry) {
        return entry.getTier() >= TIER_COLORS.length;
    }

    public static int getEntryColor(QualityEntry entry) {
        // A negative tier is clamped to 0, which gives white.
        return TIER_COLORS[Math.max(entry.getTier(), 0)];
    }
}
