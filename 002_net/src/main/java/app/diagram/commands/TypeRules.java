package app.diagram.commands;

import java.util.ArrayList;
import java.util.List;

/**
 * The instance rules of a type rule registry, each with its mode.
 */
public class TypeRules {

	public static class Builder {

		protected final List<InstanceRule<?>> rules = new ArrayList<>();

		protected final List<Integer> modes = new ArrayList<>();

		public Builder add(InstanceRule<?> rule) {
			return add(rule, TypeRuleRegistry.Mode.INCLUDE.value());
		}

		public Builder add(InstanceRule<?> rule, int mode) {
			rules.add(rule);
			modes.add(mode);
			return this;
		}
	}
}
