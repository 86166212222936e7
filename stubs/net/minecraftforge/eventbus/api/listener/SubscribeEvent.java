// Stand-in for Forge's SubscribeEvent.
package net.minecraftforge.eventbus.api.listener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Unlike Forge's, this annotation has no priority element.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {
}
