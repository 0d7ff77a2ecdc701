/*
 * Presents the destruction mark at the end of a sequence-diagram lifeline. It holds an optional
 * message-end reference (feature 68), resolved lazily from a proxy, and takes its lifeline as the
 * first entry of getLifelines. translateLocation and attachToLifeline keep mark and lifeline
 * consistent: moves are corrected so the mark stays centred on the lifeline, and attaching sets
 * the lifeline length to reach the mark's centre. validate checks the diagram, the linked
 * presentations and the message end, in that order, before the superclass checks.
 */
package net.dalvavo.jmodel.impl;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LifelinePresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.SequenceDestructionPresentation;
import net.dalvavo.jmodel.SequenceMessageEndPresentation;
import net.dalvavo.jmodel.UMLDiagram;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.DestructionOccurrenceSpecification;
import org.eclipse.uml2.uml.Message;

/**
 * An implementation of a sequence destruction presentation.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link net.dalvavo.jmodel.impl.SequenceDestructionPresentationImpl#getMessageEnd <em>Message End</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.SequenceDestructionPresentationImpl#getLabel <em>Label</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.SequenceDestructionPresentationImpl#getPreferredWidth <em>Preferred Width</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.SequenceDestructionPresentationImpl#getPreferredHeight <em>Preferred Height</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.SequenceDestructionPresentationImpl#getLifeline <em>Lifeline</em>}</li>
 * </ul>
 * </p>
 */
public class SequenceDestructionPresentationImpl extends InteractionFragmentPresentationImpl implements SequenceDestructionPresentation {
	/**
	 * The cached value of the '{@link #getMessageEnd() <em>Message End</em>}' reference.
	 * @see #getMessageEnd()
	 */
	protected SequenceMessageEndPresentation relatedEnd;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @see #getLabel()
	 */
	protected static final String defaultLabel=null;

	/**
	 * The default value of the '{@link #getPreferredWidth() <em>Preferred Width</em>}' derived feature.
	 * @see #getPreferredWidth()
	 */
	protected static final double defaultSizeX=0;

	/**
	 * The default value of the '{@link #getPreferredHeight() <em>Preferred Height</em>}' derived feature.
	 * @see #getPreferredHeight()
	 */
	protected static final double defaultSizeY=0;

	protected SequenceDestructionPresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.SEQUENCE_DESTRUCTION_PRESENTATION;
	}

	@Override
	public SequenceMessageEndPresentation getMessageEnd() {
		return this.resolveRelatedEnd();
	}

	protected SequenceMessageEndPresentation resolveRelatedEnd() {
		// A proxy is replaced in place by its resolved object, and a RESOLVE notification fires
		// only when resolution produced a different object; a null or already resolved end is
		// returned as is.
		if (this.relatedEnd != null && this.relatedEnd.eIsProxy()) {
			InternalEObject oldRelatedEnd = (InternalEObject)this.relatedEnd;
			this.relatedEnd = (SequenceMessageEndPresentation)this.eResolveProxy(oldRelatedEnd);
			if (this.relatedEnd != oldRelatedEnd) {
				if (this.eNotificationRequired())
					this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, 68, oldRelatedEnd, this.relatedEnd));
			}
		}
		return this.relatedEnd;
	}

	/**
	 * Returns the field without resolving proxies; eGet uses this when resolve is false.
	 */
	public SequenceMessageEndPresentation basicGetRelatedEnd() {
		return this.relatedEnd;
	}

	@Override
	public void setMessageEnd(SequenceMessageEndPresentation relatedEnd) {
		this.setRelatedEnd(relatedEnd);
	}
	
	@Override
	public boolean isObjectValid(EObject newEntity) {
		// Accepts either a Message or a DestructionOccurrenceSpecification, then defers to the
		// superclass checks.
		if (!(newEntity instanceof Message) && !(newEntity instanceof DestructionOccurrenceSpecification)) {
			return false;
		}
		
		return super.isObjectValid(newEntity);
	}

	protected void setRelatedEnd(SequenceMessageEndPresentation newRelatedEnd) {
		// A plain SET with notification; the message end's own link back is not updated here, and
		// validateRelatedEnd reports when that end does not point back.
		SequenceMessageEndPresentation oldRelatedEnd = this.relatedEnd;
		this.relatedEnd = newRelatedEnd;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 68, oldRelatedEnd, this.relatedEnd));
	}

	@Override
	public String getLabel() {

		return this.computeLabel();
	}

	@Override
	public double getMinWidth() {
		
		// Minimum and preferred sizes are all a fixed 20 units.
		return 20;
	}

	@Override
	public double getMinHeight() {
		
		return 20;
	}
	
	protected String computeLabel() {

		return this.getName();
	}

	@Override
	public double getPreferredWidth() {

		return this.getDefaultWidth();
	}

	protected double getDefaultWidth() {
		
		return 20.0;
	}

	@Override
	public double getPreferredHeight() {
		return this.getDefaultHeight();
	}

	protected double getDefaultHeight() {
		
		return 20.0;
	}

	@Override
	public LifelinePresentation getLifeline() {

		return this.findLifeline2();
	}

	protected LifelinePresentation findLifeline2() {

		// Resolves the found lifeline if it is a proxy; the resolved object is returned but not
		// written back to the list.
		LifelinePresentation lifeline = this.findLifeline();
		if (lifeline != null && lifeline.eIsProxy()) {
			lifeline = (LifelinePresentation)eResolveProxy((InternalEObject)lifeline);
		}
		return lifeline;
		
	}

	public LifelinePresentation findLifeline() {
		// Only the first lifeline counts; an empty list gives null.
		if (!this.getLifelines().isEmpty()) {
			return (LifelinePresentation)this.getLifelines().get(0);
		}
		return null;
	}

	@Override
	public void translateLocation(Box newLocation) {
		// Works on a copy, so the caller's box is not changed; with a message end present the
		// vertical part of the move is dropped.
		Box location = new Box(newLocation);
		if (this.resolveRelatedEnd() != null) {
			location.y = 0;
		}
		
		super.translateLocation(this.computeAnchorPoint(location));
	}

	/**
	 * Keeps the presentation centered on the lifeline and, without a message end,
	 * no higher than the lifeline's end.
	 */
	private Box computeAnchorPoint(Box location) {
		LifelinePresentation l = this.getLifeline();
		// Needs a lifeline, since a null one throws NullPointerException here. Example: lifeline
		// top 40 and length 200, mark top 220 and height 20 give y = 240 - 230 = 10.
		double y = l.getTopYValue() + l.getLifelineLengthValue() - (this.getTop() + this.getHeight() / 2.0);
		if (this.resolveRelatedEnd() != null) {
			y = 0;
		}
		// Example: lifeline centre 100, mark x 85 and width 20 give x = 5, which puts the mark's
		// centre on the lifeline.
		double x = l.getCenterXValue() - this.getLocation2().x - this.getWidth() / 2.0;
		// The vertical move is at least the computed offset, so a smaller requested y is raised to
		// it.
		y = Math.max(y, location.y);
		return new Box(x, y);
	}

	@Override
	public void attachToLifeline() {
		LifelinePresentation l = this.getLifeline();
		// The length runs from the lifeline top to the mark's centre, e.g. mark top 220, height 20
		// and lifeline top 40 give 190.
		l.setLength(this.getTop() + this.getHeight() / 2.0 - l.getTopYValue());
	}

	@Override
	public void validate(ProjectModelAccess modelAccess) {
	  
	  // The three local checks run before the superclass check, so their reports come first.
	  this.validateDiagram(modelAccess);
	  this.validatePresentations(modelAccess);
	  this.validateRelatedEnd(modelAccess);
	  super.validate(modelAccess);
	  
	}

	private void validateDiagram(ProjectModelAccess modelAccess) {

          UMLDiagram owner=this.getDiagram();
          // A missing diagram is reported once; otherwise the diagram must be in the model and
          // must list this presentation among its own.
          if (owner == null) {
            reportNull(this, "diagram");
          } else {
            if (owner != null && !modelAccess.contains(owner)) {
              reportMissingEntity(this, "diagram");
            }
            if (!owner.getPresentations().contains(this)) {
              reportNotInverse(this, "diagram");
            }
          }
        
      }

	private void validatePresentations(ProjectModelAccess modelAccess) {

        
        Iterator<Presentation> listIt=this.getLinkedPresentations().iterator();
        // Each linked presentation absent from the model adds its own report, so several missing
        // ones give several reports.
        while (listIt.hasNext()) {
          Presentation entity=listIt.next();
          if (!modelAccess.contains(entity)) {
            reportMissingEntity(this, "server");
          }
        }
      
      }

	private void validateRelatedEnd(ProjectModelAccess modelAccess) {

          SequenceMessageEndPresentation relatedAp=this.getMessageEnd();
          // An absent message end is allowed; a present one must be in the model, have a
          // destruction terminal and point back to this presentation.
          if (relatedAp!= null) {
            if (!modelAccess.contains(relatedAp)) {
              reportMissingEntity(this, "relatedAp");
            }
            if (relatedAp.getDestructionTerminal() == null) {
              reportNull(this, "terminationActivator");
            }
            if (relatedAp.getDestruction() != this) {
              reportNotInverse(this, "relatedAp");
            }
          }
        
      }
	
	@Override
	public boolean isSupportedStyleKey(String key) {
		// No style key applies to this presentation.
		return false;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 68:
				// Ids 68 and 72 honour the resolve flag and return the raw reference when it is
				// false.
				if (resolve) return resolveRelatedEnd();
				return basicGetRelatedEnd();
			case 69:
				return computeLabel();
			case 70:
				return getDefaultWidth();
			case 71:
				return getDefaultHeight();
			case 72:
				if (resolve) return findLifeline2();
				return findLifeline();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 68:
				setRelatedEnd((SequenceMessageEndPresentation)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 68:
				setRelatedEnd((SequenceMessageEndPresentation)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 68:
				return relatedEnd != null;
			case 69:
				return defaultLabel == null ? this.getLabel()!=null : !defaultLabel.equals(this.getLabel());
			case 70:
				// Preferred sizes are a fixed 20 against a default of 0, so ids 70 and 71 always
				// report set.
				return this.getPreferredWidth()!=defaultSizeX;
			case 71:
				return this.getPreferredHeight()!=defaultSizeY;
			case 72:
				// The lifeline counts as set whenever getLifelines is non-empty.
				return findLifeline() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			// Operation id 64 runs attachToLifeline and returns null, as it has no result.
			case 64:
				attachToLifeline();
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	

	@Override
	public double getX() {
		// X and Y are read straight from getLocation2.
		return getLocation2().x;
	}

	@Override
	public double getY() {
		return getLocation2().y;
	}
}
