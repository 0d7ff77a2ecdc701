package net.dalvavo.dd.di.provider;

import app.diagram.commands.AdapterLookup;
import app.diagram.commands.EdgeLayoutContext;
import diagram.AlignCommand;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.dd.di.Shape;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.provider.EModelElementItemProvider;
import org.eclipse.emf.ecore.util.ECrossReferenceAdapter;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.command.DragAndDropCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemFontProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.dd.di.DiagramElement} object.
 * <p>
 * Besides the generated behaviour it offers the hooks that the providers of concrete diagram
 * elements override: style values (which also answer {@link IItemColorProvider} and
 * {@link IItemFontProvider}), geometry in a layout context, copy commands, and the sets of objects
 * that a removal takes along ({@link #createRemoveCommand}).
 */
public class DiagramElementItemProvider extends EModelElementItemProvider implements IItemColorProvider, IItemFontProvider {

	public DiagramElementItemProvider(AdapterFactory adapterFactory) {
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
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(DIPackage.Literals.DIAGRAM_ELEMENT__LOCAL_STYLE);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	@Override
	public String getText(Object object) {
		return getString("_UI_DiagramElement_type");
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(DiagramElement.class)) {
			case DIPackage.DIAGRAM_ELEMENT__LOCAL_STYLE:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case DIPackage.DIAGRAM_ELEMENT__SHARED_STYLE:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return DIEditPlugin.INSTANCE;
	}

	// Children

	/**
	 * The children are gathered by {@link #collectChildren(EditingDomain, Object, Collection)}.
	 */
	@Override
	public Collection<?> getChildren(Object object) {
		Collection<Object> children = new ArrayList<Object>();
		collectChildren(AdapterFactoryEditingDomain.getEditingDomainFor(object), object, children);
		return children;
	}

	/**
	 * Adds the children of the object: those of its children features, then those of
	 * {@link #addCommentChildren}.
	 */
	public void collectChildren(EditingDomain domain, Object object, Collection<Object> children) {
		for (Object child : super.getChildren(object)) {
			addChild(children, child);
		}
		if (object instanceof EObject) {
			for (Object child : addCommentChildren(domain, (EObject)object)) {
				addChild(children, child);
			}
		}
	}

	/**
	 * Further children shown with the object, such as the comments it stands for; none here.
	 */
	protected Collection<Object> addCommentChildren(EditingDomain domain, EObject owner) {
		return new ArrayList<Object>();
	}

	/**
	 * Adds a child once; <code>null</code> is skipped.
	 */
	protected void addChild(Collection<Object> children, Object child) {
		if (child != null && !children.contains(child)) {
			children.add(child);
		}
	}

	/**
	 * The children that a view of the object shows.
	 */
	public Collection<?> getDisplayedChildren(Object object) {
		return getChildren(object);
	}

	/**
	 * Whether the children may be removed from the object; the features they are held by map to
	 * their values.
	 */
	public boolean canRemoveChildren(EditingDomain domain, Object object, Map<EStructuralFeature, Object> featureToValue, Collection<?> children) {
		return true;
	}

	// Style values: each returns the value of one kind of style of the element, or null.

	/**
	 * Whether the element's size is left to its layout.
	 */
	protected Object getSourceValue(Object element) {
		return null;
	}

	/**
	 * The fill colour as a colour URI; it is the background of {@link IItemColorProvider}.
	 */
	protected Object getTargetValue(Object element) {
		return null;
	}

	/**
	 * The stroke width.
	 */
	protected Object getLabelValue(Object element) {
		return null;
	}

	/**
	 * The stroke colour as a colour URI; it is the foreground of {@link IItemColorProvider}.
	 */
	protected Object getStyleValue(Object element) {
		return null;
	}

	/**
	 * The dash lengths of the stroke.
	 */
	protected Object getAnchorValue(Object element) {
		return null;
	}

	/**
	 * The shadow colour as a colour URI.
	 */
	protected Object getLayoutValue(Object element) {
		return null;
	}

	/**
	 * The font as a font URI; it is the font of {@link IItemFontProvider}.
	 */
	protected Object getBoundsValue(Object element) {
		return null;
	}

	@Override
	public Object getBackground(Object object) {
		return getTargetValue(object);
	}

	@Override
	public Object getForeground(Object object) {
		return getStyleValue(object);
	}

	@Override
	public Object getFont(Object object) {
		return getBoundsValue(object);
	}

	/**
	 * The default style of the element, or null.
	 */
	public Object getDefaultStyle(Object object) {
		return null;
	}

	// The classes of the commands that createItemCommand routes to the hooks below: a move by a
	// vector, a location, a size, bounds, an end of an edge (at the index if one is given), whether
	// the size is left to the layout, the fill, stroke and text colours and the font; and a feature
	// of the element's graphic or line set to a value (at the index if one is given).

	public interface MoveByCommand extends Command {}
	public interface LocationCommand extends Command {}
	public interface SizeCommand extends Command {}
	public interface BoundsCommand extends Command {}
	public interface EndpointCommand extends Command {}
	public interface LayoutFlagCommand extends Command {}
	public interface FillColorCommand extends Command {}
	public interface StrokeColorCommand extends Command {}
	public interface TextColorCommand extends Command {}
	public interface FontCommand extends Command {}
	public interface FeatureValueCommand extends Command {}

	// Style commands: each sets one kind of style of an element.

	/**
	 * Sets whether the size is left to the layout.
	 */
	protected Command createDeleteCommand(EditingDomain domain, Object context, EObject owner, Object value) {
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Sets the fill colour.
	 */
	protected Command createPasteCommand(EditingDomain domain, Object context, EObject owner, Object value) {
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Sets the stroke colour.
	 */
	protected Command createMoveCommand(EditingDomain domain, Object context, EObject owner, Object value) {
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Sets the text colour.
	 */
	protected Command createResizeCommand(EditingDomain domain, Object context, EObject owner, Object value) {
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Sets the font.
	 */
	protected Command createRotateCommand(EditingDomain domain, Object context, EObject owner, Object value) {
		return UnexecutableCommand.INSTANCE;
	}

	// Element commands

	protected Command createChildAddCommand(EditingDomain domain, Object context, EObject owner, Object reference, Object value) {
		return createFeatureCommand(domain, context, owner, reference, value);
	}

	protected Command createChildRemoveCommand(EditingDomain domain, Object context, EObject owner, Object reference, Object value) {
		return createMoveCommand(domain, context, owner, reference, value);
	}

	protected Command createOtherChildAddCommand(EditingDomain domain, Object context, EObject owner, Object reference, Object value) {
		return createRemoveChildCommand(domain, context, owner, reference, value);
	}

	// The move by a vector, location and size of an edge, by the feature of the edge they change;
	// at an index, a point of its line is added or moved.

	protected Command createFeatureCommand(EditingDomain domain, Object context, EObject owner, Object feature, Object value) {
		return UnexecutableCommand.INSTANCE;
	}

	protected Command createIndexedFeatureCommand(EditingDomain domain, Object context, EObject owner, Object feature, Object value, int index) {
		return UnexecutableCommand.INSTANCE;
	}

	protected Command createMoveCommand(EditingDomain domain, Object context, EObject owner, Object feature, Object value) {
		return UnexecutableCommand.INSTANCE;
	}

	protected Command createIndexedMoveCommand(EditingDomain domain, Object context, EObject owner, Object feature, Object value, int index) {
		return UnexecutableCommand.INSTANCE;
	}

	protected Command createRemoveChildCommand(EditingDomain domain, Object context, EObject owner, Object feature, Object value) {
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Sets a feature of the element's graphic or line to the value.
	 */
	protected Command createElementCommand(EditingDomain domain, Object context, EObject owner, Object feature, Object value) {
		return UnexecutableCommand.INSTANCE;
	}

	protected Command createIndexedElementCommand(EditingDomain domain, Object context, EObject owner, Object feature, Object value, int index) {
		return UnexecutableCommand.INSTANCE;
	}

	protected Command createSetChildCommand(EditingDomain domain, Object context, EObject owner, Object reference, Object value) {
		return UnexecutableCommand.INSTANCE;
	}

	protected Command createContainmentCommand(EditingDomain domain, Object context, EObject owner, Collection<?> reference, Object value) {
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Moves an end of an edge.
	 */
	protected Command createEndpointCommand(EditingDomain domain, Object context, EObject owner, Object feature, Object value) {
		return UnexecutableCommand.INSTANCE;
	}

	protected Command createIndexedEndpointCommand(EditingDomain domain, Object context, EObject owner, Object feature, Object value, int index) {
		return UnexecutableCommand.INSTANCE;
	}

	protected Command createSetPositionCommand(EditingDomain domain, Object context, EObject owner, Object oldValue, Object newValue) {
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Sets a feature of the owner.
	 */
	protected Command createPresentationSetCommand(EditingDomain domain, Object context, EObject owner, Object feature, Object value) {
		return SetCommand.create(domain, owner, feature, value);
	}

	/**
	 * Adds a value to a feature of the owner at the index.
	 */
	protected Command createAddChildCommand(EditingDomain domain, Object context, EObject owner, Object feature, Object value, int index) {
		return AddCommand.create(domain, owner, feature, value, index);
	}

	/**
	 * Removes a value from a feature of the owner.
	 */
	protected Command createRemoveChildCommand(EditingDomain domain, Object context, EObject owner, Object feature, Object value, int index) {
		return RemoveCommand.create(domain, owner, feature, value);
	}

	/**
	 * Removes the values from their containers.
	 */
	protected Command createDeleteCommand(EditingDomain domain, Object context, EObject owner, Collection<?> values) {
		return RemoveCommand.create(domain, values);
	}

	/**
	 * The object a command works on.
	 */
	protected Object getCommandOwner(CommandParameter parameter) {
		return parameter.getOwner();
	}

	/**
	 * The value a command works with.
	 */
	protected Object getCommandValue(CommandParameter parameter) {
		return parameter.getValue();
	}

	/**
	 * The text of a feature of the object.
	 */
	public String getFeatureText(Object feature, Object object) {
		return getFeatureText(feature);
	}

	/**
	 * The value of an attribute of the element that is named by a key; none here.
	 */
	public String getAttributeValue(Object object, Object key) {
		return null;
	}

	/**
	 * The value of a property of the element that is named by a key; none here.
	 */
	public String getPropertyValue(Object object, Object key) {
		return null;
	}

	/**
	 * The descriptor to show for the property named by the key, or null to hide it; the descriptor
	 * itself here.
	 */
	protected IItemPropertyDescriptor filterPropertyDescriptor(Object object, IItemPropertyDescriptor descriptor, PropertyKey key) {
		return descriptor;
	}

	/**
	 * The URI of the resource, such as an image, that the element shows; none here.
	 */
	public URI getResourceUri(EObject object) {
		return null;
	}

	/**
	 * Resize results pass unchanged.
	 */
	public Object adjustResizeResult(EditingDomain domain, Object part, Object model, Object resizeResult, boolean keepAspectRatio) {
		return resizeResult;
	}

	/**
	 * Called after a reference of the element has changed.
	 */
	public void onReferenceChanged(EditingDomain domain, Object element, Object newValue) {
	}

	/**
	 * Called for each reference of a pasted or dropped element.
	 */
	public void processReference(EditingDomain domain, Object command, Object value) {
	}

	/**
	 * Called after a child has been added to the element.
	 */
	public void postAddChild(EditingDomain domain, Object element, Object child) {
	}

	/**
	 * Called after a child has been detached from the element.
	 */
	public void detachElement(EditingDomain domain, Object element, Object child) {
	}

	/**
	 * Called after a child has been removed from the element.
	 */
	public void removeChild(EditingDomain domain, Object element, Object child) {
	}

	/**
	 * Commands are created by {@link #createTypedCommand}.
	 */
	@Override
	public Command createCommand(Object object, EditingDomain domain, Class<? extends Command> commandClass, CommandParameter commandParameter) {
		return createTypedCommand(object, domain, commandClass, commandParameter);
	}

	public Command createTypedCommand(Object owner, EditingDomain domain, Class<? extends Command> commandClass, CommandParameter parameter) {
		return createItemCommand(owner, domain, commandClass, parameter);
	}

	/**
	 * Copies go to {@link #createOwnerCopyCommand}, drops to
	 * {@link #createCommand(EditingDomain, Object, CommandParameter)}, the element and style
	 * commands to their hooks (context from {@link #getCommandOwner}, element from the owner; an
	 * alignment's context looks up the selection in the collection); the other commands are the
	 * generated ones.
	 */
	public Command createItemCommand(Object object, EditingDomain domain, Class<? extends Command> commandClass, CommandParameter commandParameter) {
		if (commandClass == CopyCommand.class) {
			return createOwnerCopyCommand(object, domain, commandParameter);
		}
		if (commandClass == DragAndDropCommand.class) {
			return createCommand(domain, object, commandParameter);
		}
		Object context = getCommandOwner(commandParameter), feature = commandParameter.getFeature(), value = commandParameter.getValue();
		EObject owner = commandParameter.getEOwner();
		int index = commandParameter.getIndex();
		if (commandClass == MoveByCommand.class) {
			return index == CommandParameter.NO_INDEX ? createChildAddCommand(domain, context, owner, feature, value)
					: createIndexedFeatureCommand(domain, context, owner, feature, value, index);
		}
		if (commandClass == LocationCommand.class) {
			return index == CommandParameter.NO_INDEX ? createChildRemoveCommand(domain, context, owner, feature, value)
					: createIndexedMoveCommand(domain, context, owner, feature, value, index);
		}
		if (commandClass == SizeCommand.class) {
			return createOtherChildAddCommand(domain, context, owner, feature, value);
		}
		if (commandClass == BoundsCommand.class) {
			return createSetChildCommand(domain, context, owner, feature, value);
		}
		if (commandClass == AlignCommand.class) {
			return createContainmentCommand(domain, new AdapterLookup(commandParameter.getCollection()), owner, commandParameter.getCollection(), value);
		}
		if (commandClass == EndpointCommand.class) {
			return index == CommandParameter.NO_INDEX ? createEndpointCommand(domain, context, owner, feature, value)
					: createIndexedEndpointCommand(domain, context, owner, feature, value, index);
		}
		if (commandClass == LayoutFlagCommand.class) {
			return createDeleteCommand(domain, context, owner, value);
		}
		if (commandClass == FillColorCommand.class) {
			return createPasteCommand(domain, context, owner, value);
		}
		if (commandClass == StrokeColorCommand.class) {
			return createMoveCommand(domain, context, owner, value);
		}
		if (commandClass == TextColorCommand.class) {
			return createResizeCommand(domain, context, owner, value);
		}
		if (commandClass == FontCommand.class) {
			return createRotateCommand(domain, context, owner, value);
		}
		if (commandClass == FeatureValueCommand.class) {
			return index == CommandParameter.NO_INDEX ? createElementCommand(domain, context, owner, feature, value)
					: createIndexedElementCommand(domain, context, owner, feature, value, index);
		}
		return super.createCommand(object, domain, commandClass, commandParameter);
	}

	/**
	 * The command that drops the objects of the parameter onto the owner.
	 */
	protected Command createCommand(EditingDomain domain, Object owner, CommandParameter commandParameter) {
		return super.createCommand(owner, domain, DragAndDropCommand.class, commandParameter);
	}

	protected Command createSetCommand2(Object owner, EditingDomain domain, CommandParameter commandParameter) {
		return super.createCommand(owner, domain, SetCommand.class, commandParameter);
	}

	/**
	 * Whether the feature of the object is to be treated as set whatever its value; a removal takes
	 * along the objects whose such features refer to a removed object.
	 */
	protected boolean isFeatureAlwaysSet(EditingDomain domain, EObject object, EStructuralFeature feature, Object value, Collection<?> collection) {
		return false;
	}

	// Copy

	protected Command createOwnerCopyCommand(Object owner, EditingDomain domain, CommandParameter commandParameter) {
		return createCopyCommand(domain, commandParameter.getEOwner(), (CopyCommand.Helper)commandParameter.getValue());
	}

	/**
	 * The copy of an element is made by {@link #createDiagramCopyCommand}.
	 */
	@Override
	protected Command createCopyCommand(EditingDomain domain, EObject owner, CopyCommand.Helper helper) {
		return createDiagramCopyCommand(domain, owner.eContainer(), owner, helper);
	}

	protected Command createDiagramCopyCommand(EditingDomain domain, Object owner, EObject object, CopyCommand.Helper helper) {
		return createContainmentCopyCommand(domain, owner, object, helper);
	}

	protected Command createContainmentCopyCommand(EditingDomain domain, Object owner, EObject object, CopyCommand.Helper helper) {
		return createCopyCommand(domain, owner, object, helper);
	}

	/**
	 * The command that copies the object held by the owner.
	 */
	protected Command createCopyCommand(EditingDomain domain, Object owner, EObject object, CopyCommand.Helper helper) {
		return super.createCopyCommand(domain, object, helper);
	}

	/**
	 * Whether the object is its own copy.
	 */
	protected boolean isSelfCopy(EObject object, CopyCommand.Helper helper) {
		return helper.getCopy(object) == object;
	}

	// Geometry in a layout context

	/**
	 * A copy of the bounds of a shape, or null.
	 */
	public Bounds getBounds(Object element, EdgeLayoutContext context) {
		if (element instanceof Shape && ((Shape)element).getShapeBounds() != null) {
			return DCFactory.eINSTANCE.copyBounds(((Shape)element).getShapeBounds());
		}
		return null;
	}

	public Point getLocation(Object element, EdgeLayoutContext context) {
		Bounds bounds = getBounds(element, context);
		return bounds == null ? null : DCFactory.eINSTANCE.createPoint(bounds.getX(), bounds.getY());
	}

	public Dimension getSize(Object element, EdgeLayoutContext context) {
		Bounds bounds = getBounds(element, context);
		return bounds == null ? null : DCFactory.eINSTANCE.createDimension(bounds.getWidth(), bounds.getHeight());
	}

	/**
	 * The point of the element for the value; the element's location here.
	 */
	public Point getPoint(Object element, Object value, EdgeLayoutContext context) {
		return getLocation(element, context);
	}

	/**
	 * The point where an edge meets the element; the centre of its bounds here.
	 */
	public Point getAnchorPoint(Object element, Object value, EdgeLayoutContext context) {
		Bounds bounds = getBounds(element, context);
		return bounds == null ? null : DCFactory.eINSTANCE.createPoint(bounds.getX() + bounds.getWidth() / 2, bounds.getY() + bounds.getHeight() / 2);
	}

	/**
	 * The point of a line next to the sample point; none here.
	 */
	public Point getLinePoint(Object element, Object samplePoint, EdgeLayoutContext context) {
		return null;
	}

	public Object getLayoutValue(Object element, EdgeLayoutContext context) {
		return null;
	}

	/**
	 * The shape that stands for the element in the layout; the element itself here.
	 */
	public Object resolveShape(Object element, EdgeLayoutContext context) {
		return element;
	}

	/**
	 * The object that holds the points of the element; its container here.
	 */
	protected Object getEdgeConstraint(Object element, EdgeLayoutContext context) {
		return element instanceof EObject ? ((EObject)element).eContainer() : null;
	}

	/**
	 * The first waypoint of an edge, or the anchor point of its source.
	 */
	protected Point getSourceAnchorPoint(Object element, EdgeLayoutContext context) {
		Edge edge = (Edge)element;
		if (!edge.getWaypoints().isEmpty()) {
			return DCFactory.eINSTANCE.copyPoint(edge.getWaypoints().get(0));
		}
		return getEndAnchorPoint(edge.getSource(), context);
	}

	/**
	 * The last waypoint of an edge, or the anchor point of its target.
	 */
	protected Point getTargetAnchorPoint(Object element, EdgeLayoutContext context) {
		Edge edge = (Edge)element;
		EList<Point> waypoints = edge.getWaypoints();
		if (!waypoints.isEmpty()) {
			return DCFactory.eINSTANCE.copyPoint(waypoints.get(waypoints.size() - 1));
		}
		return getEndAnchorPoint(edge.getTarget(), context);
	}

	private Point getEndAnchorPoint(DiagramElement end, EdgeLayoutContext context) {
		DiagramElementItemProvider provider = providerOf(end);
		return provider == null ? null : provider.getAnchorPoint(end, null, context);
	}

	// Removal: the set of objects a removal takes along

	/**
	 * Removes the objects together with those they take along: the hooks that add to the set run
	 * for every object in it, including those they add, then the hooks that take objects out of the
	 * set run once for each. Removed edges are detached from the ends that stay
	 * ({@link #createDetachCommand}).
	 */
	@Override
	protected Command createRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection) {
		Set<Object> objects = collectRemovedObjects(domain, collection);
		CompoundCommand detach = createDetachCommand(domain, owner, objects);
		if (detach.isEmpty() && objects.size() == collection.size() && objects.containsAll(collection)) {
			return super.createRemoveCommand(domain, owner, feature, collection);
		}
		List<Object> ownValues = new ArrayList<Object>();
		Map<EObject, Map<EStructuralFeature, List<Object>>> others = new LinkedHashMap<EObject, Map<EStructuralFeature, List<Object>>>();
		for (Object object : objects) {
			EObject eObject = object instanceof EObject ? (EObject)object : null;
			if (eObject != null && (eObject.eContainer() != owner || eObject.eContainingFeature() != feature) && eObject.eContainer() != null) {
				others.computeIfAbsent(eObject.eContainer(), k -> new LinkedHashMap<EStructuralFeature, List<Object>>())
					.computeIfAbsent(eObject.eContainingFeature(), k -> new ArrayList<Object>()).add(eObject);
			}
			else if (collection.contains(object) || eObject != null && eObject.eContainer() == owner) {
				ownValues.add(object);
			}
		}
		CompoundCommand command = detach;
		if (!ownValues.isEmpty()) {
			command.append(super.createRemoveCommand(domain, owner, feature, ownValues));
		}
		for (Map.Entry<EObject, Map<EStructuralFeature, List<Object>>> entry : others.entrySet()) {
			for (Map.Entry<EStructuralFeature, List<Object>> values : entry.getValue().entrySet()) {
				command.append(RemoveCommand.create(domain, entry.getKey(), values.getKey(), values.getValue()));
			}
		}
		return command.isEmpty() ? UnexecutableCommand.INSTANCE : command.unwrap();
	}

	private Set<Object> collectRemovedObjects(EditingDomain domain, Collection<?> collection) {
		Set<Object> objects = new LinkedHashSet<Object>(collection);
		Deque<Object> pending = new ArrayDeque<Object>(collection);
		while (!pending.isEmpty()) {
			Object object = pending.poll();
			if (!objects.contains(object)) {
				continue;
			}
			Set<Object> before = new LinkedHashSet<Object>(objects);
			DiagramElementItemProvider provider = providerOf(object);
			if (provider != null) {
				provider.addRemovedObjects(domain, object, objects);
			}
			addReferringObjects(domain, object, objects);
			for (Object added : objects) {
				if (!before.contains(added)) {
					pending.add(added);
				}
			}
		}
		for (Object object : new ArrayList<Object>(objects)) {
			DiagramElementItemProvider provider = providerOf(object);
			if (provider != null && objects.contains(object)) {
				provider.removeKeptObjects(domain, object, objects);
			}
		}
		// The hooks only decide on what a removal takes along: the objects asked for always go.
		objects.addAll(collection);
		return objects;
	}

	/**
	 * The hooks that add what goes with the object. Not among them: {@link #collectRelatedObjects}
	 * and {@link #pruneDetachedFromSet}, which close a set of copied objects (they drop a relation
	 * or message whose ends are not all copied), {@link #updateSelectedChildren} and
	 * {@link #updateSelection}, which adjust a selection, and {@link #removeIfAncestorInSet}, which
	 * filters moved or dropped objects.
	 */
	private void addRemovedObjects(EditingDomain domain, Object object, Set<Object> objects) {
		addChildPresentations(domain, object, objects);
		addContainedElements(domain, object, objects);
		collectDependents(domain, object, objects);
		collectPresentationsForRemoval(domain, object, objects);
		collectRelatedPresentations(domain, object, objects);
		collectRemovableChildren(domain, object, objects);
	}

	private void removeKeptObjects(EditingDomain domain, Object object, Set<Object> objects) {
		removeFromSet(domain, object, objects);
		removeDescendantsFromSet(domain, object, objects);
		removeEdgeDependents(domain, object, objects);
		removeIfMembersAbsent(domain, object, objects);
		removeIfUnreferenced(domain, object, objects);
		removePresentationFromSet(domain, object, objects);
		removeUncoveredElements(domain, object, objects);
		removeUnreferenced(domain, object, objects);
		removeWhenLifelineMissing(domain, object, objects);
	}

	/**
	 * Unsets the single-valued references with an opposite (source and target) by which a removed
	 * edge holds an object that stays, so that the object no longer lists the edge. The owner is
	 * left out: removing the edge from the owner's list detaches it from the owner.
	 */
	private CompoundCommand createDetachCommand(EditingDomain domain, EObject owner, Set<Object> objects) {
		CompoundCommand command = new CompoundCommand();
		for (Object object : objects) {
			if (object instanceof Edge) {
				EObject edge = (EObject)object;
				for (EReference reference : edge.eClass().getEAllReferences()) {
					if (!reference.isMany() && reference.getEOpposite() != null && reference.isChangeable() && !reference.isDerived()
							&& !reference.isContainer() && !reference.isContainment() && edge.eGet(reference) != null && edge.eGet(reference) != owner && !objects.contains(edge.eGet(reference))) {
						command.append(new SetCommand(domain, edge, reference, null));
					}
				}
			}
		}
		return command;
	}

	/**
	 * Adds the objects whose always-set features ({@link #isFeatureAlwaysSet}) refer to the
	 * object, as far as a cross-reference adapter knows them.
	 */
	private void addReferringObjects(EditingDomain domain, Object object, Set<Object> objects) {
		if (!(object instanceof EObject)) {
			return;
		}
		ECrossReferenceAdapter crossReferences = ECrossReferenceAdapter.getCrossReferenceAdapter((EObject)object);
		if (crossReferences == null) {
			return;
		}
		for (EStructuralFeature.Setting setting : crossReferences.getInverseReferences((EObject)object)) {
			EObject referrer = setting.getEObject();
			DiagramElementItemProvider provider = providerOf(referrer);
			if (provider != null && !objects.contains(referrer)
					&& provider.isFeatureAlwaysSet(domain, referrer, setting.getEStructuralFeature(), object, objects)) {
				objects.add(referrer);
			}
		}
	}

	private DiagramElementItemProvider providerOf(Object object) {
		if (object == null) {
			return null;
		}
		Object provider = getRootAdapterFactory().adapt(object, IEditingDomainItemProvider.class);
		return provider instanceof DiagramElementItemProvider ? (DiagramElementItemProvider)provider : null;
	}

	// Hooks that add to a set of removed objects what goes with the object (its children, contained
	// elements, dependents, pins, sub-states); each returns whether the set changed.

	protected boolean addChildPresentations(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	protected boolean addContainedElements(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	protected boolean collectDependents(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	protected boolean collectPresentationsForRemoval(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	protected boolean collectRelatedPresentations(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	protected boolean collectRemovableChildren(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	// Hooks that take out of a set of removed objects the object or others that stay after all: an
	// end none of whose messages goes, a fragment or destruction whose lifelines stay, a group none
	// of whose members goes, a pin whose owner stays; each returns whether the set changed.

	protected boolean removeFromSet(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	protected boolean removeDescendantsFromSet(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	protected boolean removeEdgeDependents(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	protected boolean removeIfMembersAbsent(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	protected boolean removeIfUnreferenced(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	protected boolean removePresentationFromSet(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	protected boolean removeUncoveredElements(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	protected boolean removeUnreferenced(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	protected boolean removeWhenLifelineMissing(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	// Hooks that close a set of copied objects: they add what a copy takes along and take out a
	// relation or message whose ends are not all copied.

	/**
	 * The objects a copy of the collection takes: {@link #collectRelatedObjects} runs once for each
	 * object in the set, including those it adds, then {@link #pruneDetachedFromSet} once for each
	 * object left.
	 */
	public static Set<Object> collectCopiedObjects(EditingDomain domain, Collection<?> collection) {
		Set<Object> objects = new LinkedHashSet<Object>(collection);
		Set<Object> done = new HashSet<Object>();
		for (boolean changed = true; changed;) {
			changed = false;
			for (Object object : new ArrayList<Object>(objects)) {
				DiagramElementItemProvider provider = providerOf(domain, object);
				if (provider != null && objects.contains(object) && done.add(object)) {
					provider.collectRelatedObjects(domain, object, objects);
					changed = true;
				}
			}
		}
		for (Object object : new ArrayList<Object>(objects)) {
			DiagramElementItemProvider provider = providerOf(domain, object);
			if (provider != null && objects.contains(object)) {
				provider.pruneDetachedFromSet(domain, object, objects);
			}
		}
		return objects;
	}

	private static DiagramElementItemProvider providerOf(EditingDomain domain, Object object) {
		Object provider = domain instanceof AdapterFactoryEditingDomain
				? ((AdapterFactoryEditingDomain)domain).getAdapterFactory().adapt(object, IEditingDomainItemProvider.class) : null;
		return provider instanceof DiagramElementItemProvider ? (DiagramElementItemProvider)provider : null;
	}

	protected boolean collectRelatedObjects(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	protected boolean pruneDetachedFromSet(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	// Hooks that adjust a selection.

	protected boolean updateSelectedChildren(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	protected boolean updateSelection(EditingDomain domain, Object object, Set<Object> objects) {
		return false;
	}

	/**
	 * Takes the object out of a set of moved or dropped objects when one of its containers is in
	 * it, as it goes along with that container.
	 */
	protected boolean removeIfAncestorInSet(EditingDomain domain, Object object, Set<Object> objects) {
		if (object instanceof EObject) {
			for (EObject container = ((EObject)object).eContainer(); container != null; container = container.eContainer()) {
				if (objects.contains(container)) {
					return objects.remove(object);
				}
			}
		}
		return false;
	}

	/**
	 * The objects of the collection that do not go along with another one of them
	 * ({@link #removeIfAncestorInSet}).
	 */
	protected Set<Object> filterAncestors(EditingDomain domain, Collection<?> collection) {
		Set<Object> objects = new LinkedHashSet<Object>(collection);
		for (Object object : collection) {
			DiagramElementItemProvider provider = providerOf(object);
			if (provider != null) {
				provider.removeIfAncestorInSet(domain, object, objects);
			}
		}
		return objects;
	}
}
