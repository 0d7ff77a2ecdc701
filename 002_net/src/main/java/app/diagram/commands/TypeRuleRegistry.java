package app.diagram.commands;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;

/**
 * Rules on which element types go with which. Subclasses add instance rules to the builder and
 * register type relations into the maps.
 */
public class TypeRuleRegistry {

	/**
	 * Whether a rule adds the instances it matches or takes them out.
	 */
	public enum Mode {
		INCLUDE, EXCLUDE;

		public int value() {
			return ordinal();
		}
	}

	protected void configure(TypeRules.Builder builder) {
	}

	protected Map<EClass, Set<EClass>> createAncestorMap() {
		return new LinkedHashMap<>();
	}

	protected Map<EClass, Set<EClass>> createDescendantMap() {
		return new LinkedHashMap<>();
	}

	/**
	 * Relates each of the classes to the key; relations already registered are kept.
	 */
	protected void register(Map<EClass, Set<EClass>> map, EClass key, List<EClass> classes) {
		map.computeIfAbsent(key, k -> new LinkedHashSet<>()).addAll(classes);
	}
}
