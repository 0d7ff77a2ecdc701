/*
 * A shared factory of default EMF copy helpers; each createHelper call returns a new, separate
 * helper.
 */
package common;

import org.eclipse.emf.edit.command.CopyCommand;

/**
 * Makes plain copy helpers.
 */
public class CopyHelperFactory implements CopyHelper<CopyCommand.Helper> {

	public static final CopyHelperFactory INSTANCE = new CopyHelperFactory();

	@Override
	public CopyCommand.Helper createHelper() {
		return new CopyCommand.Helper();
	}
}
