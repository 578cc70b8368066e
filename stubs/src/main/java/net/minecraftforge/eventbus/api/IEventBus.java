// Stand-in for Forge, which no registry serves: only what the mod and its host call.
// Forge's bus is an interface; this one is a plain class that the host makes and posts to.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
  private final List<Consumer<Object>> listeners = new ArrayList<>();

  @SuppressWarnings("unchecked")
  public <T> void addListener(Consumer<T> listener) {
    listeners.add((Consumer<Object>) listener);
  }

  /** Hands the event to every listener; the host posts only the events they take. */
  public void post(Object event) {
    // Unlike Forge, listeners get events of any type.
    listeners.forEach(listener -> listener.accept(event));
  }
}
