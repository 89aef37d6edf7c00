// Stand-in for Minecraft's attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = new Holder<>();
    public static final Holder<Attribute> MOVEMENT_SPEED = new Holder<>();
    public static final Holder<Attribute> ATTACK_DAMAGE = new Holder<>();

    private Attributes() {
    }
}
