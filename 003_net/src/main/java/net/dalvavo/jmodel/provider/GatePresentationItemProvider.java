/*
 * Adapts gate presentations in a sequence diagram to the EMF edit framework: it adds a settable
 * message property, supplies the icon and label, and changes how a gate is moved, deleted and
 * counted as referenced. A move keeps only the x coordinate, and for a gate that sits on no
 * presentation the point is converted against the diagram frame through FrameUtils. Deletion and
 * reference checks extend the inherited message-end handling with the gate's messages, children
 * and container, and, for reply messages, with the elements related to the message.
 */
package net.dalvavo.jmodel.provider;

import app.editing.DiagramLookup;
import app.editing.ElementResolver;
import validation.FrameUtils;

import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.GatePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.SequenceMessageEndPresentation;
import net.dalvavo.jmodel.UMLDiagram;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.uml2.uml.Gate;
import org.eclipse.uml2.uml.MessageSort;

public class GatePresentationItemProvider extends SequenceMessageEndPresentationItemProvider {

	public GatePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// The inherited descriptors are filled in first, so the message property comes after
			// them; the list is built only on the first call and then returned from the cache.
			addMessagePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addMessagePropertyDescriptor(Object object) {
		// Settable and single line, with sorted choices and no image, category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_GatePresentation_message_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_GatePresentation_message_feature", "_UI_GatePresentation_type"),
				 JmodelPackage.FeatureIds.GATE_PRESENTATION__MESSAGE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/GatePresentation.png"));
	}

	@Override
	public String getText(Object object) {
		String label = ((GatePresentation)object).getName();
		// A null or empty name yields only the type text; a name such as "g1" is appended after
		// one space.
		return label == null || label.length() == 0 ?
			getString("_UI_GatePresentation_type") :
			getString("_UI_GatePresentation_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	protected boolean removeIfAncestorInSet(EditingDomain editingDomain, Object ancestorObject, Set<Object> descendantSet) {
		SequenceMessageEndPresentation ancestor = (SequenceMessageEndPresentation) ancestorObject;
		// Each removeAll or remove is combined with |=, so every step runs even after an earlier
		// one succeeded, and the result is true when any step shrank the set.
		boolean remove = descendantSet.removeAll(ancestor.getAllMessages());
		remove |= descendantSet.removeAll(ancestor.getChildren());
		// The ancestor itself leaves the set only when isRemovableContainer accepts its label
		// presentation.
		if (isRemovableContainer(ancestor.getLabel())) {
			remove |= descendantSet.remove(ancestor);
		}
		return remove;
	}

	@Override
	public void postAddChild(EditingDomain editingDomain, Object parentElement, Object newChildElement) {
		super.postAddChild(editingDomain, parentElement, newChildElement);
		
		// Frame annotations are set only for model elements and only when the gate sits on the
		// diagram frame; the parent must be a GatePresentation or the cast fails.
		if (newChildElement instanceof EModelElement) {
			GatePresentation pres = (GatePresentation)parentElement;
			LabelPresentation container = pres.getLabel();
			if (container instanceof FramePresentation) {
				EModelElement element = (EModelElement) newChildElement;
				FrameUtils.setFrameAnnotations((FramePresentation)container, pres, element);
			}
		}
	}

	@Override
	protected Command createSetPositionCommand(EditingDomain domain, Object owner, EObject feature, Object originalValue, Object newValue) {
		// only the x component of the position is kept
		if (newValue instanceof Point2) {
	      newValue = new Point2(((Point2) newValue).getX(), 0.0);
		}
		// The gate presentation arrives in the feature parameter.
		GatePresentation pres = (GatePresentation)feature;
		LabelPresentation labelPres = pres.getLabel();
		UMLDiagram seqDia = (UMLDiagram) DiagramLookup.findDiagram(owner);

		// A gate with no label presentation is placed relative to the frame of the diagram found
		// for the owner; with no diagram or no frame, the flattened point passes on unchanged.
		// Example: (35.0, 12.5) becomes (35.0, 0.0) before the frame computation.
		if (labelPres == null && seqDia != null) {
			if (newValue instanceof Point2) {
				FramePresentation frame = FrameUtils.getFramePresentation(seqDia);
				if (frame != null) {
					newValue = (Point2) FrameUtils.computeFramePosition(frame, pres, (Point2) newValue);
				}
			}
		}
		return super.createSetPositionCommand(domain, owner, feature, originalValue, newValue);
	}
	@Override
	protected boolean isReferenced(SequenceMessageEndPresentation msgEnd, Set<Object> allReferences) {
		// The inherited check runs first, and the gate-specific rule applies only when it finds no
		// reference.
		if (super.isReferenced(msgEnd, allReferences)) {
			return true;
		}
		
		Gate gate = msgEnd.getModelElement() instanceof Gate ? (Gate)msgEnd.getModelElement() : null;
		// A gate that carries a reply message counts as referenced when any element related to
		// that message is in allReferences; a gate with no message or another message sort is not.
		if (gate != null && gate.getMessage() != null && gate.getMessage().getMessageSort() == MessageSort.REPLY_LITERAL) {
			return Iterables.any(ElementResolver.collectRelatedElements(gate.getMessage()), allReferences::contains);
		}
		return false;
	}
	

	/**
	 * Whether a gate goes along with the presentation it sits on: with a combined fragment or an
	 * interaction use, but not with the frame of the diagram, and not when it sits on none.
	 */
	protected boolean isRemovableContainer(LabelPresentation container) {
		return container != null && !(container instanceof FramePresentation);
	}
}
