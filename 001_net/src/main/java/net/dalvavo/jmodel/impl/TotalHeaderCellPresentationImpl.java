/*
 * Header cell whose name is simply its label text; everything else is inherited from
 * HeaderCellPresentationImpl, and its EClass comes from the class registry.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage.ClassRegistry;
import net.dalvavo.jmodel.TotalHeaderCellPresentation;

import org.eclipse.emf.ecore.EClass;

public class TotalHeaderCellPresentationImpl extends HeaderCellPresentationImpl implements TotalHeaderCellPresentation {


	@Override
	public String getName() {
		return this.getLabel();
	}

	protected TotalHeaderCellPresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ClassRegistry.TOTAL_HEADER_CELL_PRESENTATION_CLASS;
	}

}
