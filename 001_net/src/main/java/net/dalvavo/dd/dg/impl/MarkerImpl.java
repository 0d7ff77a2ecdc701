/*
 * Marker is a Group with its own model class; it inherits the member list and styles and adds no
 * features.
 */
package net.dalvavo.dd.dg.impl;

import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.Marker;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Marker</b></em>'.
 */
public class MarkerImpl extends GroupImpl implements Marker {

	protected MarkerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DGPackage.Literals.MARKER;
	}
}
