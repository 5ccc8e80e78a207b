// Stand-in of Forge's EventBus (host class, not the real one): static @SubscribeEvent methods, matched by event type.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<Method> listeners = new ArrayList<>();

    /** Registers the class's static listeners, in name order. */
    public void register(Class<?> type) {
        Arrays.stream(type.getDeclaredMethods())
                .filter(m -> m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1)
                .sorted(Comparator.comparing(Method::getName))
                .forEach(listeners::add);
    }

    public boolean post(Event event) {
        for (Method listener : new ArrayList<>(listeners))
            if (accepts(listener, event)) invoke(listener, null, event);
        return false;
    }

    /** A listener of a generic event takes it only when its type argument is the event's type. */
    private static boolean accepts(Method listener, Event event) {
        if (!listener.getParameterTypes()[0].isInstance(event)) return false;
        Type parameter = listener.getGenericParameterTypes()[0];
        return !(event instanceof GenericEvent && parameter instanceof ParameterizedType)
                || ((ParameterizedType) parameter).getActualTypeArguments()[0] == ((GenericEvent<?>) event).getGenericType();
    }

    /** Calls the method, passing on what it throws. */
    public static void invoke(Method method, Object target, Object argument) {
        try {
            method.setAccessible(true);
            method.invoke(target, argument);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
