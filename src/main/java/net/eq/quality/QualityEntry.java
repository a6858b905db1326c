/*
 * Builds a tree of affixes from NBT. The constructor reads the display text and tier, then passes
 * the "subs" list to readList. readList calls the constructor once per compound, so nesting
 * recurses to any depth. Fields are set once, and getSubEntries hands out the internal list
 * itself.
 */
package net.eq.quality;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2487;
import net.minecraft.class_2499;

// 词缀：{display, tier, subs: [子词缀]}
public class QualityEntry {

    private final String display;
    private final int tier;
    private final List<QualityEntry> subEntries;

    public QualityEntry(class_2487 nbt) {
        display = nbt.method_10558("display");
        tier = nbt.method_10550("tier");
        // Recursion stops at a compound with no subs key, which yields an empty list, so
        // hasSubEntries is false there.
        subEntries = readList(nbt.method_10554("subs", 10));
    }

    public static List<QualityEntry> readList(class_2499 list) {
        List<QualityEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            entries.add(new QualityEntry(list.method_10602(i)));
        }
        return entries;
    }

    public String getDisplay() {
        return display;
    }

    public int getTier() {
        return tier;
    }

    public List<QualityEntry> getSubEntries() {
        return subEntries;
    }

    public boolean hasSubEntries() {
        return !subEntries.isEmpty();
    }
}
