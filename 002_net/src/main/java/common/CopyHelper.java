package common;

import org.eclipse.emf.edit.command.CopyCommand;

/**
 * Makes the copy helpers for copying diagrams.
 */
public interface CopyHelper<T extends CopyCommand.Helper> {

	T createHelper();
}
