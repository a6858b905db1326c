/*
 * Fixed table of three item effects, each with an id, a display name and a chat colour; get scans
 * it in order and matches the id exactly, case included.
 */
package net.eq.quality;

import java.util.List;

import net.minecraft.class_124;

public class EffectRegistry {

    public record EffectDef(String id, String displayName, class_124 color) {
    }

    private static final List<EffectDef> EFFECTS = List.of(
            new EffectDef("lifesteal", "吸血", class_124.field_1061),
            new EffectDef("thunder", "雷霆", class_124.field_1054),
            new EffectDef("frost", "冰霜", class_124.field_1075));

    // null for an unknown id
    public static EffectDef get(String id) {
        for (EffectDef effect : EFFECTS) {
            // A null id matches no entry, so it also yields null.
            if (effect.id().equals(id)) return effect;
        }
        return null;
    }
}
