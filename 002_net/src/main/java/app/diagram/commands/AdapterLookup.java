package app.diagram.commands;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dalvavo.dd.di.DiagramElement;

import org.eclipse.emf.ecore.EObject;

/**
 * A command context: it wraps the context it was made from and holds values put into it by
 * type, which take precedence over what the wrapped context offers.
 */
public class AdapterLookup {

	private final Object context;

	private final Map<Class<?>, Object> values = new HashMap<>();

	public AdapterLookup(Object context) {
		this.context = context;
	}

	public void put(Class<?> type, Object value) {
		values.put(type, value);
	}

	/**
	 * The model objects of the wrapped context: those of a collection, or the object itself.
	 */
	public List<EObject> getElements() {
		if (context instanceof AdapterLookup) {
			return ((AdapterLookup) context).getElements();
		}
		if (context instanceof Collection) {
			List<EObject> elements = new ArrayList<>();
			for (Object element : (Collection<?>) context) {
				if (element instanceof EObject) {
					elements.add((EObject) element);
				}
			}
			return elements;
		}
		if (context instanceof EObject) {
			return Collections.singletonList((EObject) context);
		}
		return Collections.emptyList();
	}

	/**
	 * The value of the type held by a lookup, else the context itself or its adapter of the type;
	 * null if there is none.
	 */
	public static <T> T find(Object context, Class<T> type) {
		if (context instanceof AdapterLookup) {
			AdapterLookup lookup = (AdapterLookup) context;
			Object value = lookup.values.get(type);
			return value != null ? type.cast(value) : find(lookup.context, type);
		}
		Object adapter = validation.AdapterLookup.adapt(context, type);
		return type.isInstance(adapter) ? type.cast(adapter) : null;
	}

	/**
	 * The diagram element that the context is, or is contained in.
	 */
	public static DiagramElement findDiagramElement(Object context) {
		if (context instanceof AdapterLookup) {
			return findDiagramElement(((AdapterLookup) context).context);
		}
		return DiagramBounds.findDiagramElement(context);
	}
}
