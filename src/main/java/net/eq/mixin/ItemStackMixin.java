/*
 * Adds quality information to the tooltip list that getTooltip on class_1799 returns, for stacks
 * where QualityData reports a quality. It edits the returned list in place. First it rewrites the
 * first line with a quality prefix. Then it appends three sections, each after a blank line: a
 * level line with a durability note, the entries, and the effects. Entry lines come from
 * buildEntryText, and colors come from QualityLevel, EntryRegistry and each effect definition.
 * Strings containing "&" codes pass through ColorCode.translateAltCodes before they are wrapped.
 */
package net.eq.mixin;

import java.util.List;

import net.eq.quality.ColorCode;
import net.eq.quality.EffectRegistry;
import net.eq.quality.EntryRegistry;
import net.eq.quality.ItemLevel;
import net.eq.quality.QualityData;
import net.eq.quality.QualityEntry;
import net.eq.quality.QualityLevel;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2585;
import net.minecraft.class_5250;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class ItemStackMixin {

    @Inject(method = "getTooltip", at = @At("RETURN"))
    private void eq_appendQualityTooltip(@Nullable class_1657 player, class_1836 context,
                                          CallbackInfoReturnable<List<class_2561>> cir) {
        // The cast through Object is needed because the mixin class has no compile-time relation
        // to class_1799; at runtime this is the stack whose tooltip is being built.
        class_1799 stack = (class_1799) (Object) this;

        // Stacks without quality keep their tooltip exactly as the original method built it.
        if (!QualityData.hasQuality(stack)) {
            return;
        }

        // All edits go into this returned list itself, so the callback never sets a new return
        // value.
        List<class_2561> tooltip = cir.getReturnValue();

        // 在物品名称前面加上品质前缀 ★
        QualityLevel quality = QualityData.getQuality(stack);
        // Even when hasQuality is true, a null quality stops everything here, so no level, entry
        // or effect lines are added either.
        if (quality == null) return;

        // Index 0 is treated as the name line. An empty tooltip skips the prefix, but the sections
        // below are still appended.
        if (!tooltip.isEmpty() && quality != QualityLevel.INFERIOR) {
            class_2561 originalName = tooltip.get(0);
            // Rainbow qualities get their display name from ColorCode.rainbowText. Other qualities
            // use a bold style in quality.getColor().
            if (quality.isRainbow()) {
                class_5250 rainbowPrefix = ColorCode.rainbowText(quality.getDisplayName());
                // The pieces are chained onto an empty literal, giving for example "<display name>
                // ★ <original name>".
                class_5250 newName = new class_2585("")
                        .method_10852(rainbowPrefix)
                        .method_10852(new class_2585(" ★ "))
                        .method_10852(originalName);
                tooltip.set(0, newName);
            } else {
                class_5250 prefix = new class_2585(quality.getDisplayName())
                        .method_10862(class_2583.field_24360.method_10977(quality.getColor()).method_10982(true));
                class_5250 newName = new class_2585("")
                        .method_10852(prefix)
                        .method_10852(new class_2585(" ★ "))
                        .method_10852(originalName);
                tooltip.set(0, newName);
            }
        } else if (!tooltip.isEmpty() && quality == QualityLevel.INFERIOR) {
            // 劣质显示特殊前缀「劣质」，固定灰色
            class_2561 originalName = tooltip.get(0);
            // INFERIOR uses a fixed gray, non-bold label joined by a single space, with no star.
            class_5250 prefix = new class_2585("劣质")
                    .method_10862(class_2583.field_24360.method_10977(class_124.field_1080));
            class_5250 newName = new class_2585("")
                    .method_10852(prefix)
                    .method_10852(new class_2585(" "))
                    .method_10852(originalName);
            tooltip.set(0, newName);
        }

        // 装备等级描述
        int level = QualityData.getLevel(stack);
        // For example, level 5 gives "等级: 5" before any durability suffix is added.
        String levelText = "等级: " + level;
        // Infinite durability is checked first, so its note replaces the percentage note. The "&7"
        // marker is converted by translateAltCodes below.
        if (ItemLevel.isInfiniteDurability(level)) {
            levelText += " &7(无限耐久)";
        } else if (ItemLevel.getDurabilityBonusPercent(level) > 0) {
            levelText += " &7(" + ItemLevel.getDurabilityDesc(level) + "耐久)";
        }
        // Each section is preceded by a blank literal line to separate it from what came before.
        tooltip.add(new class_2585(""));
        tooltip.add(new class_2585(ColorCode.translateAltCodes(levelText))
                .method_10862(class_2583.field_24360.method_36139(0xFFFF55).method_10982(true)));

        // 词缀（赋色由 EntryRegistry 统一管理）
        List<QualityEntry> entries = QualityData.getEntries(stack);
        // The blank line is added either way. With no entries, a single gray "无" line stands in
        // for the section.
        tooltip.add(new class_2585(""));
        if (!entries.isEmpty()) {
            tooltip.add(new class_2585("✦ 词缀 ✦")
                    .method_10862(class_2583.field_24360.method_36139(0xFFAA00).method_10982(true)));
            for (QualityEntry entry : entries) {
                tooltip.add(buildEntryText(entry));
            }
        } else {
            tooltip.add(new class_2585(ColorCode.translateAltCodes("  词缀: &7无"))
                    .method_10862(class_2583.field_24360.method_36139(0xAAAAAA)));
        }

        // 特效
        List<EffectRegistry.EffectDef> effects = QualityData.getEffects(stack);
        // The effects section follows the same layout, but each effect line uses its own bold
        // color from effect.color().
        tooltip.add(new class_2585(""));
        if (!effects.isEmpty()) {
            tooltip.add(new class_2585("✧ 特效 ✧")
                    .method_10862(class_2583.field_24360.method_36139(0x55FFFF).method_10982(true)));
            for (EffectRegistry.EffectDef effect : effects) {
                tooltip.add(new class_2585("  ◆ " + effect.displayName())
                        .method_10862(class_2583.field_24360.method_10977(effect.color()).method_10982(true)));
            }
        } else {
            tooltip.add(new class_2585(ColorCode.translateAltCodes("  特效: &7无"))
                    .method_10862(class_2583.field_24360.method_36139(0xAAAAAA)));
        }
    }

    /**
     * 构建单个词缀的Tooltip文本，若有子词缀则追加显示。
     * 赋色统一由 EntryRegistry.getEntryColor 管理，彩虹词缀使用彩虹渐变。
     */
    private static class_2561 buildEntryText(QualityEntry entry) {
        // For example, an entry "A" with sub-entries "B" and "C" yields "  » A [B, C]".
        String display = "  » " + entry.getDisplay();
        if (entry.hasSubEntries()) {
            StringBuilder sb = new StringBuilder(" [");
            for (int i = 0; i < entry.getSubEntries().size(); i++) {
                QualityEntry sub = entry.getSubEntries().get(i);
                // The comma goes only between items, never before the first.
                if (i > 0) sb.append(", ");
                sb.append(sub.getDisplay());
            }
            sb.append("]");
            display += sb.toString();
        }

        // The rainbow tier takes precedence, so getEntryColor is not consulted for these entries.
        if (EntryRegistry.isRainbowTier(entry)) {
            return ColorCode.rainbowText(display);
        }

        // The color is an RGB int, the same kind as the hex literals passed to method_36139 above.
        int color = EntryRegistry.getEntryColor(entry);
        return new class_2585(display)
                .method_10862(class_2583.field_24360.method_36139(color));
    }

}
