// Stand-in for Fabric API's EventFactory: makes events whose invoker calls the listeners in registration order.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Objects;
import java.util.function.Function;

public final class EventFactory {
	private EventFactory() {
	}

	public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
		return new ArrayBackedEvent<>(type, invokerFactory);
	}

	private static final class ArrayBackedEvent<T> extends Event<T> {
		private final Function<T[], T> invokerFactory;
		private T[] listeners;

		@SuppressWarnings("unchecked")
		ArrayBackedEvent(Class<? super T> type, Function<T[], T> invokerFactory) {
			this.invokerFactory = invokerFactory;
			this.listeners = (T[]) Array.newInstance(type, 0);
			this.invoker = invokerFactory.apply(listeners);
		}

		// Each register hands the factory a new array, so an invoker taken earlier keeps its own listeners.
		@Override
		public synchronized void register(T listener) {
			Objects.requireNonNull(listener, "listener");
			T[] grown = Arrays.copyOf(listeners, listeners.length + 1);
			grown[listeners.length] = listener;
			listeners = grown;
			invoker = invokerFactory.apply(grown);
		}
	}
}
