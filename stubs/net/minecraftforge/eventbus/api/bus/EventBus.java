// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventBus<T> {
    private final List<Consumer<T>> listeners = new ArrayList<>();

    public static <T> EventBus<T> create(Class<T> eventType) { return BusGroup.DEFAULT.getBus(eventType); }

    public void addListener(Consumer<T> listener) { listeners.add(listener); }
    /**
     * Listeners run in add order, with no priorities or cancelling.
     */
    public void post(T event) { for (Consumer<T> listener : listeners) listener.accept(event); }
}
