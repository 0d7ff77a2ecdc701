// Stand-in for UML2 edit (not served by any registry here): only the members this project calls.
package org.eclipse.uml2.uml.edit;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/** The resource locator of the UML edit strings and icons; it resolves them from its own location. */
public final class UMLEditPlugin extends EMFPlugin {
	public static final UMLEditPlugin INSTANCE = new UMLEditPlugin();

	private UMLEditPlugin() {
		super(new ResourceLocator[0]);
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return null;
	}
}
