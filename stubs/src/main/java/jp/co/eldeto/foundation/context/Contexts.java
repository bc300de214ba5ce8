/* Stand-in for the platform: the contexts of the current run, each kept under its class. */
package jp.co.eldeto.foundation.context;

import java.util.HashMap;
import java.util.Map;

public class Contexts {

	private static final Map<Class<?>, Object> CONTEXTS = new HashMap<>();

	public static <T> T get(Class<T> type) {
		return type.cast(CONTEXTS.get(type));
	}

	public static <T> void put(Class<T> type, T context) {
		CONTEXTS.put(type, context);
	}
}
