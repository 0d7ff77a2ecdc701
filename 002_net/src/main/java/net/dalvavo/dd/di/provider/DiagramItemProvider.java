package net.dalvavo.dd.di.provider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.emf.edit.ClippedFragment;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.DragAndDropCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.dd.di.Diagram} object.
 */
public class DiagramItemProvider extends DiagramElementItemProvider {

	public DiagramItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	@Override
	public String getText(Object object) {
		String label = ((Diagram)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_Diagram_type") :
			getString("_UI_Diagram_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(Diagram.class)) {
			case DIPackage.DIAGRAM__NAME:
			case DIPackage.DIAGRAM__DOCUMENTATION:
			case DIPackage.DIAGRAM__RESOLUTION:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * The children of a diagram are those of {@link #collectChildren(EditingDomain, EObject)}.
	 */
	@Override
	public Collection<?> getChildren(Object object) {
		return collectChildren(AdapterFactoryEditingDomain.getEditingDomainFor(object), (EObject)object);
	}

	protected Collection<Object> collectChildren(EditingDomain domain, EObject parent) {
		Collection<Object> children = new ArrayList<Object>();
		collectChildren(domain, parent, children);
		return children;
	}

	/**
	 * Drops onto a diagram are made by {@link #createDropCommand}.
	 */
	@Override
	protected Command createCommand(EditingDomain domain, Object owner, CommandParameter commandParameter) {
		return createDropCommand(owner, domain, commandParameter);
	}

	/**
	 * Adds the dropped objects that do not go along with another dropped object to the diagram,
	 * each under the feature that holds such a child, with one {@link #createFeatureCommand} per
	 * feature.
	 */
	protected Command createDropCommand(Object owner, EditingDomain domain, CommandParameter commandParameter) {
		EObject diagram = (EObject)owner;
		Map<EStructuralFeature, List<Object>> children = new LinkedHashMap<EStructuralFeature, List<Object>>();
		for (Object child : filterAncestors(domain, commandParameter.getCollection())) {
			EStructuralFeature feature = getChildFeature(diagram, child);
			if (!(feature instanceof EReference) || !((EReference)feature).isContainment()
					|| !(child instanceof DiagramElement) && !canContain(diagram, feature, child)) {
				return UnexecutableCommand.INSTANCE;
			}
			children.computeIfAbsent(feature, f -> new ArrayList<Object>()).add(child);
		}
		Object location = getDropLocation(commandParameter);
		CompoundCommand command = new CompoundCommand();
		for (Map.Entry<EStructuralFeature, List<Object>> entry : children.entrySet()) {
			command.append(createFeatureCommand(domain, location, diagram, entry.getKey(), entry.getValue(), CommandParameter.NO_INDEX));
		}
		return command.isEmpty() ? UnexecutableCommand.INSTANCE : command.unwrap();
	}

	/**
	 * The place of a drop: the feature of the parameter when it is not the detail of an EMF drag
	 * and drop, else the diagram the objects are dropped on.
	 */
	protected Object getDropLocation(CommandParameter commandParameter) {
		Object feature = commandParameter.getFeature();
		return feature == null || feature instanceof DragAndDropCommand.Detail ? commandParameter.getOwner() : feature;
	}

	/**
	 * Adds the dropped objects to the feature of the diagram; source is the place of the drop.
	 */
	protected Command createFeatureCommand(EditingDomain domain, Object source, EObject target, EStructuralFeature feature, Collection<?> collection, int index) {
		return AddCommand.create(domain, target, feature, collection, index);
	}

	/**
	 * Whether the feature of the diagram can hold the object when it is not a diagram element.
	 */
	protected boolean canContain(EObject eObject, EStructuralFeature feature, Object object) {
		return feature.getEType().isInstance(object);
	}

	/**
	 * Whether the content of a clipboard fragment may be pasted or dropped onto the diagram.
	 */
	protected boolean isFragmentAllowed(ClippedFragment fragment, Diagram diagram) {
		return true;
	}
}
