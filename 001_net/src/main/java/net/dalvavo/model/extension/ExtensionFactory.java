/*
 * Creates the extension model's preferences, hyperlinks and mini icons; INSTANCE comes from
 * ExtensionFactoryImpl.init when this interface is first initialized.
 */
package net.dalvavo.model.extension;

import net.dalvavo.model.extension.impl.ExtensionFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ExtensionFactory extends EFactory {
	ExtensionFactory INSTANCE = ExtensionFactoryImpl.init();

	Preferences createPreferences();

	Hyperlink createHyperlink();

	MiniIcon createMiniIcon();

	ExtensionPackage getExtensionPackage();
}
