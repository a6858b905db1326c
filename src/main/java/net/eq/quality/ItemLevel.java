/*
 * Turns an item level into durability text, with negative levels counted as 0; for example, level
 * 3 gives "+30%".
 */
package net.eq.quality;

// 每级增加 10% 耐久，10 级及以上无限耐久
public class ItemLevel {

    public static int getDurabilityBonusPercent(int level) {
        return Math.max(level, 0) * 10;
    }

    public static boolean isInfiniteDurability(int level) {
        return level >= 10;
    }

    public static String getDurabilityDesc(int level) {
        return "+" + getDurabilityBonusPercent(level) + "%";
    }
}
