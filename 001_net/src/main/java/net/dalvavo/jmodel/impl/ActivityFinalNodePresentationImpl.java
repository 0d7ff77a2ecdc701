package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.ActivityFinalNodePresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Activity Final Node Presentation</b></em>'.
 */
public class ActivityFinalNodePresentationImpl extends ControlNodePresentationImpl implements ActivityFinalNodePresentation {
	protected ActivityFinalNodePresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.ACTIVITY_FINAL_NODE_PRESENTATION;
	}


	
	@Override
	public void setWidth(double d) {
		// Both setters set width and height to the same value, so setWidth(30) gives a 30 by 30
		// node.
		super.setWidth(d);
		super.setHeight(d);
	}
	
	@Override
	public void setHeight(double d) {
		super.setWidth(d);
		super.setHeight(d);
	}
	
	
	/**
	 * 
	 * {@inheritDoc}
	 * @overridden
	 */
	@Override
	public double getDefaultWidth() {
		// The default size is the minimum size, 20 by 20.
		return getMinWidth();
	}

	/**
	 *
	 * {@inheritDoc}
	 * @overridden
	 */
	@Override
	public double getDefaultHeight() {
		// same as the width, so the shape stays a circle
		return getDefaultWidth();
	}

	/**
	 * 
	 * {@inheritDoc}
	 * @overridden
	 */
	@Override
	public double getMinWidth() {
		return 20;
	}
	
	@Override
	public double getMinHeight() {
		// same as the width, so the shape stays a circle
		return getMinWidth();
	}
	
	/**
	 *
	 * {@inheritDoc}
	 * @overridden
	 */
	@Override
	public double getMinWidthFromRight() {
		// The per-side minimums return the default size, not getMinWidth or getMinHeight.
		return getDefaultWidth();
	}
	
	/**
	 *
	 * {@inheritDoc}
	 * @overridden
	 */
	@Override
	public double getMinHeightFromBottom() {
		return getDefaultHeight();
	}
	
	/**
	 * 
	 * {@inheritDoc}
	 * @overridden
	 */
	@Override
	public double getMinWidthFromLeft() {
		return getDefaultWidth();
	}
	
	/**
	 * 
	 * {@inheritDoc}
	 * @overridden
	 */
	@Override
	public double getMinHeightFromTop() {
		return getDefaultHeight();
	}
	

} //ActivityFinalNodePresentationImpl
