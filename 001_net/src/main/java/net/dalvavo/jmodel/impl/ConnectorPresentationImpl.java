/*
 * Presents a UML Connector as an association-style edge, taking its label, constraints and
 * represented element from the connector's type (an Association) when it has one and falling back
 * to the superclass otherwise. It keeps a lazily created list of communication message
 * presentations with an inverse reference, reachable reflectively under feature ID 105. The label
 * attribute (ID 106) is read-only and comes from the second label presentation. When a typed
 * connector's end roles are ordered target first, then source, a notification swaps the edge's
 * ends, anchors, control points and end labels before delegating.
 */
package net.dalvavo.jmodel.impl;

import validation.ConnectorValidator;
import validation.ElementReferenceFinder;
import validation.LabelProvider;

import com.google.common.collect.Iterables;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.BinaryRelationPresentation;
import net.dalvavo.jmodel.CommunicationMessagePresentation;
import net.dalvavo.jmodel.ConnectorPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.PresentationUtils;
import net.dalvavo.jmodel.ProjectModelAccess;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.ConnectorEnd;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.Element;

public class ConnectorPresentationImpl extends AssociationPresentationImpl
		implements ConnectorPresentation {

    /**
     * Applies the requested depth only for an unattached edge whose own depth is 0; otherwise the
     * argument is ignored and the depth becomes the effective depth minus 2, e.g. own 5, source 3,
     * target 4 gives effective 3 and a new depth of 1.
     */
    @Override
     public void setDepth(int depth) {
         if (getEffectiveDepth() == 0 
         		&& getSourcePresentation() == null
         		&& getTargetPresentation() == null) {
             super.setDepth(depth);
         } else {
             super.setDepth(getEffectiveDepth() - 2);
         }
     }
     
     /**
      * Uses the lowest of the edge's and both ends' depths, but only when both ends exist; with
      * either end missing it is just the edge's own depth.
      */
     private int getEffectiveDepth() {
         JomtPresentation sourcePresentation = getSourcePresentation();
         JomtPresentation targetPresentation = getTargetPresentation();
         if (sourcePresentation == null || targetPresentation == null) {
             return getDepth();
         }
         return Math.min(getDepth(), Math.min(sourcePresentation.getDepth(), targetPresentation.getDepth()));
     }

	/**
	 * The cached value of the '{@link #getCommunicationMessages() <em>CommunicationMessage</em>}' reference list.
	 * @see #getCommunicationMessages()
	 */
	protected EList<CommunicationMessagePresentation> communicationMessages;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @see #getLabel()
	 */
	protected static final String defaultLabel = null;

	protected ConnectorPresentationImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.connectorClass;
	}

	@Override
	public List<CommunicationMessagePresentation> getCommunicationMessages() {
		return getCommunicationMessageList();
	}

	/**
	 * Creates the list on first use; 105 is this side's feature ID and 100 the opposite feature on
	 * each message presentation, so adds and removes here also update the message's back
	 * reference.
	 */
	protected List<CommunicationMessagePresentation> getCommunicationMessageList() {
		if (communicationMessages == null) {
			communicationMessages = new EObjectWithInverseResolvingEList<CommunicationMessagePresentation>(
					CommunicationMessagePresentation.class,
					this,
					105,
					100);
		}
		return communicationMessages;
	}

	@Override
	public String getLabel() {
		// The label is the second label presentation's text, or null when there is no such
		// presentation.
		return getLabelText2();
	}

	/**
	 * Requires exactly two linked presentations and reports otherwise, then runs the inherited
	 * checks, then the connector source/target rule with no diagnostics chain or context.
	 */
	@Override
	protected void validateServers(ProjectModelAccess access) {
		List<Presentation> servers = getLinkedPresentations();
		if (servers == null) {
			reportNull(this, "servers is null");
		}
		if (servers.size() != 2) {
			reportSmallSize(servers, "connector servers");
		}
		super.validateServers(access);

		if (!ConnectorValidator.validateSourceAndTarget(this, null, null)) {
			reportError(this, "ConnectorPresentation's servers not in same container");
		}
	}

	@Override
	public void handleNotification(Notifier notifier, Object feature) {

		Connector model = (Connector) getModelElement();

		// An untyped connector is never reoriented, so the notification goes straight to the
		// superclass.
		if (model == null || model.getType() == null) {
			super.handleNotification(notifier, feature);
			return;
		}

		DiagramElement source = getSource();
		DiagramElement target = getTarget();

		EList<ConnectorEnd> ends = model.getEnds();
		
		// Reorients only when there are exactly two ends and their roles match the current target
		// and source in that order. Every other case just forwards the notification.
		if (ends.size() == 2 
				&& ends.get(0).getRole() == ElementReferenceFinder.findModelElement(target) 
				&& ends.get(1).getRole() == ElementReferenceFinder.findModelElement(source)) {
			;
		} else {
			super.handleNotification(notifier, feature);
			return;
		}
		
		// Both points are read before the ends change; the old last point becomes the new source
		// anchor and the old label point the new target anchor.
		Point2 labelPoint = getLabelPoint();
		Point2 lastPoint = getLastPoint();

		setSourceElement(target);
		setTargetElement(source);

		setSourceAnchorPoint(lastPoint);
		setTargetAnchorPoint(labelPoint);

		// Keep the control points in line with the swapped ends.
		ECollections.reverse((EList<?>) (Object) getControlPoints());

		// Moving the first of two labels to index 1 swaps them, so each label stays at its end
		// after the flip; with fewer than two labels nothing moves.
		if (roleLabels.size() == 2) {
			roleLabels.move(1, (LabelPresentation) roleLabels.get(0));
		}

		if (multiplicityLabels.size() == 2) {
			multiplicityLabels.move(1, (LabelPresentation) multiplicityLabels.get(0));
		}

        // Child relations anchored on this edge mirror their horizontal offset to follow the
        // reversed direction, e.g. 0.25 becomes 0.75, while the vertical offset is kept.
        Iterable<BinaryRelationPresentation> relations = Iterables.filter(getChildren(), BinaryRelationPresentation.class);
        for (BinaryRelationPresentation relation : relations) {
            if (relation.getSource() == this) {
                relation.setSourceAnchorXY(1.0 - relation.getSourceOffsetX(), relation.getSourceOffsetY());
            }
            if (relation.getTarget() == this) {
                relation.setTargetAnchorXY(1.0 - relation.getTargetOffsetX(), relation.getTargetOffsetY());
            }
        }

		super.handleNotification(notifier, feature);

	}

	@Override
	public void reroute() {
		// The note anchor is synced after rerouting so it follows the new path.
		super.reroute();
		PresentationUtils.syncNoteAnchor(this);
	}

	
	/**
	 * Only an in-range index into the type's owned rules picks a rule; e.g. with two rules, index
	 * 2 or -1 goes to the superclass, as do untyped connectors.
	 */
	@Override	
	public Constraint getConstraint(int index) {

		if (getModelElement() != null) {
			Connector connector = (Connector) getModelElement();

			if (connector.getType() != null) {
				if (connector.getType().getOwnedRules().size() > index
						&& index >= 0) {
					return connector.getType().getOwnedRules().get(index);
				} else {
					return super.getConstraint(index);
				}

			}

		}
		return super.getConstraint(index);
	}

	private String getLabelText2() {
		return getLabel2() != null ? getLabel2().getLabel() : null;
	}

	@Override
	public void setLabelVisible(boolean visible) {
		if (getLabel2() != null) {
			getLabel2().setVisibility(visible);
		}
	}

	/**
	 * The same flag is passed unchanged to the label visibility and to each of the five setters
	 * below.
	 */
	@Override
	public void setHidden(boolean isHidden) {
		if (getLabel2() != null) {
			getLabel2().setVisibility(isHidden);
		}
		setSourceLocked(isHidden);
		setCenterLabelShown(isHidden);
		setSourceLabelShown(isHidden);
		setConstraintVisibility(isHidden);
		setDraggable(isHidden);
	}

	@Override
	public boolean validateConnector(DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ConnectorValidator.validateSourceAndTarget(this, diagnostics, context);
	}

	/**
	 * basicAdd puts the message into the list without making the opposite reference update again,
	 * since the other end is already doing that.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 105:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getCommunicationMessages()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 105:
				return ((InternalEList<?>) getCommunicationMessages()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Returns the connector's type when it has one, otherwise the connector itself, which may be
	 * null.
	 */
	@Override
	public Element getRepresentedElement() {
	    Connector model = (Connector) getModelElement();
	    if (model != null && model.getType() != null) {
	        return model.getType();
	    }
	    return model;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 105:
				return getCommunicationMessageList();

			case 106:
				return getLabelText2();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 105:
				getCommunicationMessageList().clear();
				getCommunicationMessageList().addAll((Collection<? extends CommunicationMessagePresentation>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 105:
				getCommunicationMessageList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Because the default label is null, the label counts as set whenever it is non-null.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 105:
				return communicationMessages != null && !communicationMessages.isEmpty();
			case 106:
				return defaultLabel == null ? getLabel() != null : !defaultLabel
						.equals(getLabel());
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Operation 78 hides or shows using a Boolean argument; operation 79 expects a diagnostics
	 * chain and a context map, in that order.
	 */
	@Override
	public Object eInvoke(int operationId, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationId) {
			case 78:
				setHidden((Boolean) arguments.get(0));
				return null;
			case 79:
				return validateConnector((DiagnosticChain)arguments.get(0), (Map<Object, Object>)arguments.get(1));
		}
		return super.eInvoke(operationId, arguments);
	}

	@Override
	protected Association getAssociation() {
    	final Connector connector = (Connector) getModelElement();
    	return connector != null ? connector.getType() : null;
    }

	@Override
    protected boolean isAssociation(EObject element) {
        return element instanceof Connector;
    }

	@Override
    public boolean isConstraintVisible() {
    	return false;
    }

    /**
     * One shared, fixed array of features that getClientFeatures hands to the superclass for every
     * connector presentation.
     */
    private static final EStructuralFeature[] connectorFeatures = new EStructuralFeature[]{
    		JmodelPackage.ClassRegistry.commonFeatureA,
    		JmodelPackage.ClassRegistry.commonFeatureB,
    		JmodelPackage.ClassRegistry.commonFeatureC,
    		JmodelPackage.ClassRegistry.connectorFeature
    	};

	@Override
	protected EStructuralFeature[] getClientFeatures() {
		return connectorFeatures;
	}

    /**
     * Appends ":" plus the type's name (empty if unnamed) only when the type exists and
     * LabelProvider gives it a non-empty label; e.g. default text "c" and type "Owns" give
     * "c:Owns".
     */
    @Override
	protected String getLabelText() {
		String label = getDefaultLabelText();
		Connector connector = (Connector) getModelElement();
		if (connector != null) {
			Association association = connector.getType();

			String typeString = LabelProvider.getLabel(association);

			if (association != null && typeString != null
					&& !typeString.equals("")) {
				label += ":" + Objects.toString(association.getName(), ""); //$NON-NLS-1$ //$NON-NLS-2$
				// 2nd optional argument in Objects.toString() is defaultValue.
			}
		}
		return label;
	}
}
