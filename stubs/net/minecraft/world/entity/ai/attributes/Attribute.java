// Stand-in for Minecraft's Attribute.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

/**
 * Acts as its own Holder, unlike Minecraft, which reaches attributes through registry holders.
 */
public class Attribute implements Holder<Attribute> {
    private final double defaultValue;

    Attribute(double defaultValue) { this.defaultValue = defaultValue; }
    public double getDefaultValue() { return defaultValue; }
}
