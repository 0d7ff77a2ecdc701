/*
 * Declares the extension package's namespace, its classifier and feature IDs, and accessors for
 * its metadata; ExtensionPackageImpl builds that metadata and ExtensionFactoryImpl switches on
 * these IDs.
 */
package net.dalvavo.model.extension;

import net.dalvavo.model.extension.impl.ExtensionPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The extension model: preferences, hyperlinks and mini icons that the application attaches to
 * model elements.
 */
public interface ExtensionPackage extends EPackage {
	String eNAME = "extension";

	String eNS_URI = "http://dalvavo.net/model/1.0.0/extension";

	String eNS_PREFIX = "extension";

	ExtensionPackage eINSTANCE = ExtensionPackageImpl.init();

	/**
	 * Classifier IDs follow creation order in ExtensionPackageImpl: preferences 0, hyperlink 1,
	 * mini icon 2, the URI data type 3.
	 */
	int PREFERENCES = 0;

	int PREFERENCES__VALUES = 0;

	int HYPERLINK = 1;

	/**
	 * Feature IDs count within their own class, so HYPERLINK__TARGET 1 is the second feature of
	 * the hyperlink class; the package getters read features by these positions.
	 */
	int HYPERLINK__URI = 0;

	int HYPERLINK__TARGET = 1;

	int HYPERLINK__COMMENT = 2;

	int MINI_ICON = 2;

	int MINI_ICON__ICON_PATH = 0;

	int URI = 3;

	EClass getPreferences();

	EReference getPreferences_Values();

	EClass getHyperlink();

	EAttribute getHyperlink_Uri();

	EReference getHyperlink_Target();

	EAttribute getHyperlink_Comment();

	EClass getMiniIcon();

	EAttribute getMiniIcon_IconPath();

	EDataType getURI();

	ExtensionFactory getExtensionFactory();

	/**
	 * Each literal is fetched from eINSTANCE when Literals is first used, so the package has been
	 * built by then.
	 */
	interface Literals {
		EClass PREFERENCES = eINSTANCE.getPreferences();

		EReference PREFERENCES__VALUES = eINSTANCE.getPreferences_Values();

		EClass HYPERLINK = eINSTANCE.getHyperlink();

		EAttribute HYPERLINK__URI = eINSTANCE.getHyperlink_Uri();

		EReference HYPERLINK__TARGET = eINSTANCE.getHyperlink_Target();

		EAttribute HYPERLINK__COMMENT = eINSTANCE.getHyperlink_Comment();

		EClass MINI_ICON = eINSTANCE.getMiniIcon();

		EAttribute MINI_ICON__ICON_PATH = eINSTANCE.getMiniIcon_IconPath();

		EDataType URI = eINSTANCE.getURI();
	}
}
