/*
 * Builds the extension package's metadata once and registers it under its namespace URI. init runs
 * createPackageContents, which makes the classes, features and data type in ID order, then
 * initializePackageContents, which names and types them, then freezes the package. The getters
 * reach features by position in each class's feature list, so that order must match the IDs in
 * ExtensionPackage.
 */
package net.dalvavo.model.extension.impl;

import net.dalvavo.model.extension.ExtensionFactory;
import net.dalvavo.model.extension.ExtensionPackage;
import net.dalvavo.model.extension.Hyperlink;
import net.dalvavo.model.extension.MiniIcon;
import net.dalvavo.model.extension.Preferences;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class ExtensionPackageImpl extends EPackageImpl implements ExtensionPackage {
	/**
	 * Set by createPackageContents and null until then, so the getters must not be used before it
	 * runs.
	 */
	private EClass preferencesEClass = null;

	private EClass hyperlinkEClass = null;

	private EClass miniIconEClass = null;

	private EDataType uriEDataType = null;

	private ExtensionPackageImpl() {
		// Hands the factory from ExtensionFactory.INSTANCE to the package.
		super(eNS_URI, ExtensionFactory.INSTANCE);
	}

	/**
	 * Shared by all calls: after the first init, later calls only look the package up in the
	 * registry.
	 */
	private static boolean isInited = false;

	public static ExtensionPackage init() {
		if (isInited) {
			return (ExtensionPackage) EPackage.Registry.INSTANCE.getEPackage(ExtensionPackage.eNS_URI);
		}
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		ExtensionPackageImpl theExtensionPackage = registered instanceof ExtensionPackageImpl
				? (ExtensionPackageImpl) registered : new ExtensionPackageImpl();
		// Set before the contents are built, so a nested call to init during that work takes the
		// registry branch instead of building again.
		isInited = true;

		theExtensionPackage.createPackageContents();
		theExtensionPackage.initializePackageContents();
		theExtensionPackage.freeze();

		// The put replaces any earlier entry for the namespace URI with this package.
		EPackage.Registry.INSTANCE.put(ExtensionPackage.eNS_URI, theExtensionPackage);
		return theExtensionPackage;
	}

	public EClass getPreferences() {
		return preferencesEClass;
	}

	public EReference getPreferences_Values() {
		// Index 0 is the first feature createPackageContents adds to this class.
		return (EReference) preferencesEClass.getEStructuralFeatures().get(0);
	}

	public EClass getHyperlink() {
		return hyperlinkEClass;
	}

	public EAttribute getHyperlink_Uri() {
		return (EAttribute) hyperlinkEClass.getEStructuralFeatures().get(0);
	}

	public EReference getHyperlink_Target() {
		return (EReference) hyperlinkEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getHyperlink_Comment() {
		return (EAttribute) hyperlinkEClass.getEStructuralFeatures().get(2);
	}

	public EClass getMiniIcon() {
		return miniIconEClass;
	}

	public EAttribute getMiniIcon_IconPath() {
		return (EAttribute) miniIconEClass.getEStructuralFeatures().get(0);
	}

	public EDataType getURI() {
		return uriEDataType;
	}

	public ExtensionFactory getExtensionFactory() {
		return (ExtensionFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		// The flag makes a repeated call a no-op, which keeps the classes from being created
		// twice.
		isCreated = true;

		preferencesEClass = createEClass(PREFERENCES);
		createEReference(preferencesEClass, PREFERENCES__VALUES);

		hyperlinkEClass = createEClass(HYPERLINK);
		createEAttribute(hyperlinkEClass, HYPERLINK__URI);
		createEReference(hyperlinkEClass, HYPERLINK__TARGET);
		createEAttribute(hyperlinkEClass, HYPERLINK__COMMENT);

		miniIconEClass = createEClass(MINI_ICON);
		createEAttribute(miniIconEClass, MINI_ICON__ICON_PATH);

		uriEDataType = createEDataType(URI);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		initEClass(preferencesEClass, Preferences.class, "Preferences", false, false, true);
		// Lower bound 0 and upper bound -1 make values an unbounded list of string-to-string map
		// entries.
		initEReference(getPreferences_Values(), ecorePackage.getEStringToStringMapEntry(), null, "values", null, 0, -1,
				Preferences.class, false, false, true, true, false, false, true, false, true);

		initEClass(hyperlinkEClass, Hyperlink.class, "Hyperlink", false, false, true);
		initEAttribute(getHyperlink_Uri(), getURI(), "uri", null, 0, 1, Hyperlink.class, false, false, true, false,
				false, true, false, true);
		initEReference(getHyperlink_Target(), ecorePackage.getEObject(), null, "target", null, 0, 1, Hyperlink.class,
				false, false, true, false, true, false, true, false, true);
		// The comment attribute defaults to an empty string, unlike uri and iconPath, which have
		// no default.
		initEAttribute(getHyperlink_Comment(), ecorePackage.getEString(), "comment", "", 0, 1, Hyperlink.class, false,
				false, true, false, false, true, false, true);

		initEClass(miniIconEClass, MiniIcon.class, "MiniIcon", false, false, true);
		initEAttribute(getMiniIcon_IconPath(), ecorePackage.getEString(), "iconPath", null, 0, 1, MiniIcon.class,
				false, false, true, false, false, true, false, true);

		// Serializable, so URI values are written with convertToString and read with
		// createFromString of the factory.
		initEDataType(uriEDataType, URI.class, "URI", true, false);

		// Puts the package into a resource named by its namespace URI.
		createResource(eNS_URI);
	}
}
