package diagram;

import org.eclipse.emf.common.command.Command;

/**
 * The class of the commands that align and distribute shapes: item providers make them for a
 * shape, with the kind as value and the selection as collection.
 */
public interface AlignCommand extends Command {

	public enum AlignKind {
		TOP, BOTTOM, LEFT, RIGHT, CENTER_HORIZONTAL, CENTER_VERTICAL, DISTRIBUTE_HORIZONTAL, DISTRIBUTE_VERTICAL
	}
}
