/*
 * Holds one string feature, the icon path, which is read and written reflectively through the
 * MINI_ICON__ICON_PATH literal rather than a Java field, so eStaticFeatureCount returns 0.
 */
package net.dalvavo.model.extension.impl;

import net.dalvavo.model.extension.ExtensionPackage;
import net.dalvavo.model.extension.MiniIcon;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class MiniIconImpl extends MinimalEObjectImpl.Container implements MiniIcon {
	protected MiniIconImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ExtensionPackage.Literals.MINI_ICON;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	public String getIconPath() {
		return (String) eGet(ExtensionPackage.Literals.MINI_ICON__ICON_PATH, true);
	}

	public void setIconPath(String newIconPath) {
		eSet(ExtensionPackage.Literals.MINI_ICON__ICON_PATH, newIconPath);
	}
}
