// Stand-in for Forge's event bus: calls listeners by priority, HIGHEST first, then in the order added.
package net.minecraftforge.eventbus;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;

public final class EventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type,
            Consumer<PlayerInteractEvent> call) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    public <T extends PlayerInteractEvent> void addListener(EventPriority priority, boolean receiveCanceled,
            Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(priority, receiveCanceled, type, event -> listener.accept(type.cast(event))));
        // The sort is stable: within one priority, listeners keep the order they were added in.
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    /** Returns whether the event ends canceled. */
    public boolean post(PlayerInteractEvent event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.type().isInstance(event) && (listener.receiveCanceled() || !event.isCanceled())) {
                listener.call().accept(event);
            }
        }
        return event.isCanceled();
    }
}
