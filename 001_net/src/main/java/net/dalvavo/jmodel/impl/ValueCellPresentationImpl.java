/*
 * Cell presentation whose model must be a Dependency or null: validate reports an error for any
 * other model, and setModel detaches the cell before clearing its model.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.ValueCellPresentation;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Dependency;

public class ValueCellPresentationImpl extends LabeledCell implements
		ValueCellPresentation {

	protected ValueCellPresentationImpl() {
		super();
	}

	@Override
	public void validate(final ProjectModelAccess projectModel) {
		super.validate(projectModel);

		// A null model passes; the superclass checks always run first.
		if (model == null || model instanceof Dependency) {
			return;
		}
		reportError(this, "invalid model : model is not dependency");
	}

	@Override
	public String getName() {
		return getLabel();
	}

	@Override
	public String toString() {
		return getName();
	}

	@Override
	public boolean isSupportedStyleKey(String styleKey) {
		// Only fill.color and font are accepted; every other key is rejected.
		if (styleKey.equals("fill.color")) {
			return true;
		}
		if (styleKey.equals("font")) {
			return true;
		}
		return false;
	}

	@Override
	public void setModel(Object model) {
		if (model == null) {
			// Detach runs only while a model element is still attached, and before super.setModel
			// clears it.
			if (getModelElement() != null) { // remove model
				detach();
			}
			super.setModel(model);
			return;
		}
		super.setModel(model);
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.VALUE_CELL_PRESENTATION;
	}
}
