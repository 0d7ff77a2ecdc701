package app.diagram.commands;

import java.util.LinkedHashMap;
import java.util.Map;

import net.dalvavo.emf.compare.diagram.DiffRegistry;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.internal.postprocessor.factories.IChangeFactory;

public class NotationChangeFactories {

	/**
	 * The change factories for the differences of notation diagrams, by the kind of difference
	 * they make; notation diagrams have none of their own, so the map starts empty for callers to
	 * add to.
	 */
	public static Map<Class<? extends Diff>, IChangeFactory> create(DiffRegistry registry) {
		return new LinkedHashMap<>();
	}
}
