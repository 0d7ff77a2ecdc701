package app.diagram.commands;

import org.eclipse.emf.ecore.EObject;

public class CopyCommandSupport {

	/**
	 * A copy helper that also wants to be told of the copy made.
	 */
	public interface CopyTarget {

		void setCopy(EObject copy);
	}
}
