/*
 * Makes instances of the extension classes and converts the URI data type to and from strings,
 * choosing each case by the classifier IDs that ExtensionPackage declares.
 */
package net.dalvavo.model.extension.impl;

import net.dalvavo.model.extension.ExtensionFactory;
import net.dalvavo.model.extension.ExtensionPackage;
import net.dalvavo.model.extension.Hyperlink;
import net.dalvavo.model.extension.MiniIcon;
import net.dalvavo.model.extension.Preferences;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class ExtensionFactoryImpl extends EFactoryImpl implements ExtensionFactory {

	public static ExtensionFactory init() {
		// Reuses the factory of a package already registered under the namespace URI, so the
		// registered package and INSTANCE share one factory; otherwise a new factory not yet tied
		// to a package is returned.
		Object registered = EPackage.Registry.INSTANCE.get(ExtensionPackage.eNS_URI);
		if (registered instanceof EPackage && ((EPackage) registered).getEFactoryInstance() instanceof ExtensionFactory) {
			return (ExtensionFactory) ((EPackage) registered).getEFactoryInstance();
		}
		return new ExtensionFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		// An EClass with ID 1 gives a HyperlinkImpl; IDs outside 0 to 2 throw
		// IllegalArgumentException.
		switch (eClass.getClassifierID()) {
			case ExtensionPackage.PREFERENCES:
				return createPreferences();
			case ExtensionPackage.HYPERLINK:
				return createHyperlink();
			case ExtensionPackage.MINI_ICON:
				return createMiniIcon();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case ExtensionPackage.URI:
				// A null string stays null; any other string goes through URI.createURI, and
				// convertToString turns it back with toString.
				return initialValue == null ? null : URI.createURI(initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case ExtensionPackage.URI:
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public Preferences createPreferences() {
		return new PreferencesImpl();
	}

	public Hyperlink createHyperlink() {
		return new HyperlinkImpl();
	}

	public MiniIcon createMiniIcon() {
		return new MiniIconImpl();
	}

	public ExtensionPackage getExtensionPackage() {
		return (ExtensionPackage) getEPackage();
	}
}
