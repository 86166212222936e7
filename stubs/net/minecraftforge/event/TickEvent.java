// Stand-in for Forge's TickEvent.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class TickEvent {
    public static class LevelTickEvent {
        public record Post(Level level) {
            public static final EventBus<Post> BUS = EventBus.create(Post.class);
        }
    }
}
