/*
 * EMF item provider for line constraints that also acts as a LineLayout. getRoutePoints,
 * getControlPoints and getPointAtRatio forward to the LineRouter returned by getLineRouter. That
 * method returns null here, so this class gives empty lists and a null point unless a subclass
 * supplies a router. createItemCommand handles AnchorCommandFactory requests through
 * deleteSelected and createDeleteCommand and wraps a non-null result. Every other request, and a
 * null delete command, falls back to the superclass.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.AnchorCommandFactory;
import app.diagram.commands.EdgeLayoutContext;
import app.diagram.commands.LineLayout;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.dalvavo.dd.dc.Point;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.LineConstraint;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemFontProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

public class LineConstraintItemProvider extends PointItemProvider implements LineLayout, IEditingDomainItemProvider, IItemColorProvider, IItemFontProvider, IItemLabelProvider, IItemPropertySource,
    IStructuredItemContentProvider, ITreeItemContentProvider {
	public LineConstraintItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once into the inherited field and reused on later calls;
		// subclasses append to the same list.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	@Override
	public String getText(Object object) {
		// Every line constraint gets the same label, whatever its state.
		return getString("_UI_LineConstraint_type");
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Child tracking is updated before the notification is passed on to the superclass.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return NotationEditPlugin.INSTANCE;
	}

	@Override
	public List<Point> getRoutePoints(Object lineConstraint, Object edge, EdgeLayoutContext context) {
		// Without a router the route is an empty list.
		LineRouter lineRouter = getLineRouter();
		if (lineRouter != null) {
			return lineRouter.getRoutePoints((LineConstraint) lineConstraint, (Edge) edge, context);
		}
		return Collections.emptyList();
	}

	@Override
	public List<Point> getControlPoints(Object lineConstraint, Object edge, EdgeLayoutContext context) {
		// Same fallback as getRoutePoints: without a router there are no control points.
		LineRouter lineRouter = getLineRouter();
		if (lineRouter != null) {
			return lineRouter.getControlPoints((LineConstraint) lineConstraint, (Edge) edge, context);
		}
		return Collections.emptyList();
	}

	@Override
	public Point getPointAtRatio(Object lineConstraint, Object edge, Object anchor, EdgeLayoutContext context) {
		LineRouter lineRouter = getLineRouter();
		if (lineRouter != null) {
			// The router receives null as the limit point; the anchor is passed through as given.
			return lineRouter.getPointAtRatio((LineConstraint) lineConstraint, (Edge) edge, anchor, null, context);
		}
		return null;
	}

	/**
	 * Subclass hook. The default null turns off all three layout methods above.
	 */
	protected LineRouter getLineRouter() {
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Command createItemCommand(Object object, EditingDomain domain, Class<? extends Command> commandClass,
			CommandParameter commandParameter) {
		Command command = null;
		// The original parameter is kept so that wrapCommand receives both the unwrapped and the
		// original form.
		CommandParameter originalParam = commandParameter;
		// The unwrapped parameter is used for the delete path and for the superclass fallback
		// alike.
		commandParameter = unwrapCommandValues(commandParameter, commandClass);
		// Only requests for exactly this command class take the delete path.
		if (commandClass == AnchorCommandFactory.class) {
			command = deleteSelected(object, domain, commandParameter);
		}
		return command != null ? wrapCommand(command, object, commandClass, commandParameter, originalParam)
				: super.createItemCommand(object, domain, commandClass, commandParameter);
	}

	protected Command deleteSelected(Object owner, EditingDomain domain, CommandParameter parameter) {
		// The command owner comes from the parameter through getCommandOwner, together with its
		// eOwner and collection.
		return createDeleteCommand(domain, getCommandOwner(parameter), parameter.getEOwner(), parameter.getCollection());
	}

	protected Command createDeleteCommand(EditingDomain domain, Object owner, EObject eOwner, Collection<?> collection) {
		// Returning null makes createItemCommand fall through to the superclass; LineItemProvider
		// overrides this.
		return null;
	}

}
