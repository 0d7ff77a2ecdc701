package net.dalvavo.golf.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps, for each observed object, the list of objects that observe it.
 */
public final class ObserverSupport {
	private static final Map<Object, List<Object>> OBSERVERS = new WeakHashMap<Object, List<Object>>();

	private ObserverSupport() {
	}

	/** The live list of observers of subject; it is created when first asked for. */
	public static List<Object> observers(Object subject) {
		return OBSERVERS.computeIfAbsent(subject, k -> new ArrayList<Object>());
	}

	/** Adds observer to subject's observers unless it is already there. */
	public static void add(Object subject, Object observer) {
		List<Object> list = observers(subject);
		if (!list.contains(observer)) {
			list.add(observer);
		}
	}

	public static void remove(Object subject, Object observer) {
		List<Object> list = OBSERVERS.get(subject);
		if (list != null) {
			list.remove(observer);
		}
	}

	/** Removes subject from every observer list and drops its own list. */
	public static void detachAll(Object subject) {
		OBSERVERS.remove(subject);
		for (List<Object> list : OBSERVERS.values()) {
			list.remove(subject);
		}
	}
}
