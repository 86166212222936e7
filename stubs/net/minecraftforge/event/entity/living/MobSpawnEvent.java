// Stand-in for Forge's MobSpawnEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class MobSpawnEvent {
    /**
     * Holds only the mob, unlike Forge's richer event.
     */
    public static class FinalizeSpawn {
        public static final EventBus<FinalizeSpawn> BUS = EventBus.create(FinalizeSpawn.class);

        private final Mob entity;

        public FinalizeSpawn(Mob entity) { this.entity = entity; }
        public Mob getEntity() { return entity; }
    }
}
