/*
 * Reads an item stack's quality tag under keys prefixed eq_: the quality name, a level, a list of
 * affix compounds and a list of effect id strings. hasQuality is the only reader that checks for a
 * missing tag. The other readers use method_7969() directly, so callers must see hasQuality return
 * true first.
 */
package net.eq.quality;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2499;

// 读取物品 NBT 中的品质数据
public class QualityData {

    public static boolean hasQuality(class_1799 stack) {
        return stack.method_7969() != null && stack.method_7969().method_10545("eq_quality");
    }

    // null when eq_quality names no quality
    public static QualityLevel getQuality(class_1799 stack) {
        // The stored string is compared case-sensitively with enum constant names; for example,
        // "RARE" gives RARE, while "SHINY" or "rare" gives null.
        String name = stack.method_7969().method_10558("eq_quality");
        for (QualityLevel quality : QualityLevel.values()) {
            if (quality.name().equals(name)) return quality;
        }
        return null;
    }

    public static int getLevel(class_1799 stack) {
        return stack.method_7969().method_10550("eq_level");
    }

    public static List<QualityEntry> getEntries(class_1799 stack) {
        // Type 10 asks for a list of compounds, and readList turns each one into a QualityEntry,
        // nested sub-entries included.
        return QualityEntry.readList(stack.method_7969().method_10554("eq_entries", 10));
    }

    // Ids that name no effect are skipped.
    public static List<EffectRegistry.EffectDef> getEffects(class_1799 stack) {
        // Type 8 asks for a list of strings; each string is an effect id looked up in
        // EffectRegistry.
        class_2499 ids = stack.method_7969().method_10554("eq_effects", 8);
        List<EffectRegistry.EffectDef> effects = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            EffectRegistry.EffectDef effect = EffectRegistry.get(ids.method_10608(i));
            if (effect != null) effects.add(effect);
        }
        return effects;
    }
}
