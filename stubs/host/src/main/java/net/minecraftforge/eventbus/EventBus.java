// Stand-in for Forge's event bus: calls listeners by priority, HIGHEST first, then in the order added.
package net.minecraftforge.eventbus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;

public final class EventBus {
    private final List<Map.Entry<EventPriority, Consumer<PlayerInteractEvent>>> listeners = new ArrayList<>();

    public <T extends PlayerInteractEvent> void addListener(EventPriority priority, boolean receiveCanceled,
            Class<T> type, Consumer<T> listener) {
        listeners.add(Map.entry(priority, event -> {
            if (type.isInstance(event) && (receiveCanceled || !event.isCanceled())) {
                listener.accept(type.cast(event));
            }
        }));
        listeners.sort(Map.Entry.comparingByKey());
    }

    /**
     * Takes only PlayerInteractEvent, unlike Forge's bus, which posts any Event.
     */
    public boolean post(PlayerInteractEvent event) {
        List.copyOf(listeners).forEach(listener -> listener.getValue().accept(event));
        return event.isCanceled();
    }
}
