// Forge stub.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public class IEventBus extends java.util.ArrayList<IEventBus.Listener> {
    record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Object> call) {}
    /**
     * Takes only a class and calls its methods with no receiver; Forge's bus also takes an object
     * for its instance methods.
     */
    public void register(Object target) {
        for (java.lang.reflect.Method m : ((Class<?>) target).getMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s != null) addListener(s.priority(), s.receiveCanceled(), m.getParameterTypes()[0], e -> {
                try {
                    m.invoke(null, e);
                } catch (ReflectiveOperationException x) {
                    throw new RuntimeException(x.getCause());
                }
            });
        }
    }
    public <T> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> call) {
        add(new Listener(type, priority, receiveCanceled, e -> call.accept((T) e)));
        sort(java.util.Comparator.comparing(Listener::priority));
    }
    public boolean post(Event event) {
        for (Listener l : new java.util.ArrayList<>(this)) if (l.type.isInstance(event) && (l.receiveCanceled || !event.isCanceled())) l.call.accept(event);
        return event.isCanceled();
    }
}
