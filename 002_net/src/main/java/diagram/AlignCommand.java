package diagram;

/**
 * Aligning and distributing shapes.
 */
public class AlignCommand {

	public enum AlignKind {
		TOP, BOTTOM, LEFT, RIGHT, CENTER_HORIZONTAL, CENTER_VERTICAL, DISTRIBUTE_HORIZONTAL, DISTRIBUTE_VERTICAL
	}
}
