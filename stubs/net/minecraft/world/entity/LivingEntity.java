// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;

    public LivingEntity(Level level) {
        super(level);
        for (Attribute attribute : Attributes.ALL) {
            attributes.put(attribute, new AttributeInstance(attribute.getDefaultValue()));
        }
        health = getMaxHealth();
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = health; }
    public float getMaxHealth() { return (float) getAttribute(Attributes.MAX_HEALTH).getBaseValue(); }
    /**
     * Appends every instance, unlike Minecraft, which merges a repeated effect.
     */
    public void addEffect(MobEffectInstance effect) { effects.add(effect); }
    public List<MobEffectInstance> getActiveEffects() { return effects; }
    public RandomSource getRandom() { return level().getRandom(); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.get(slot); }

    /** Host path: LivingHurtEvent, then LivingDeathEvent at 0 health or below. */
    public void hurt(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        LivingHurtEvent.BUS.post(event);
        // Makes no armour, invulnerability or death check, unlike Minecraft, so each hit that
        // leaves health at or below zero posts LivingDeathEvent again.
        health -= event.getAmount();
        if (health <= 0) LivingDeathEvent.BUS.post(new LivingDeathEvent(this));
    }
}
