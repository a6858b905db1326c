// Stand-in for Minecraft's LivingEntity: it drops the experience it was made with.
package net.minecraft;

public class class_1309 {

    private final int xp;

    public class_1309(int xp) {
        this.xp = xp;
    }

    protected int getXpToDrop(class_1657 player) {
        return xp;
    }
}
