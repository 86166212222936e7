// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.List;

public class Attributes {
    public static final Attribute MAX_HEALTH = new Attribute(20);
    public static final Attribute ATTACK_DAMAGE = new Attribute(2);
    public static final Attribute MOVEMENT_SPEED = new Attribute(0.7);
    public static final Attribute FOLLOW_RANGE = new Attribute(32);
    public static final Attribute ARMOR = new Attribute(0);
    public static final Attribute ARMOR_TOUGHNESS = new Attribute(0);
    public static final Attribute KNOCKBACK_RESISTANCE = new Attribute(0);

    /**
     * A list that Minecraft's Attributes lacks; LivingEntity gives every entity all seven.
     */
    public static final List<Attribute> ALL = List.of(MAX_HEALTH, ATTACK_DAMAGE, MOVEMENT_SPEED,
            FOLLOW_RANGE, ARMOR, ARMOR_TOUGHNESS, KNOCKBACK_RESISTANCE);
}
