/*
 * Exposes the getXpToDrop method of class_1309 as eq$invokeGetXpToDrop, taking a class_1657.
 */
package net.eq.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1309.class)
public interface LivingEntityAccessor {

    @Invoker("getXpToDrop")
    int eq$invokeGetXpToDrop(class_1657 player);
}
