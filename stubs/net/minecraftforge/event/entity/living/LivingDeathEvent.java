// Stand-in for Forge's LivingDeathEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.bus.EventBus;

/**
 * Unlike Forge's, carries no damage source.
 */
public class LivingDeathEvent extends LivingEvent {
    public static final EventBus<LivingDeathEvent> BUS = EventBus.create(LivingDeathEvent.class);

    public LivingDeathEvent(LivingEntity entity) { super(entity); }
}
