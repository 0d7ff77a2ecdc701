/*
 * Adapts diagram Shape elements for the EMF edit framework, supplying their property sheet
 * entries, tree label, child kinds and viewer refresh rules. Editing requests are turned into
 * commands: changes to the reference style and shared style features are paired through
 * subset/superset commands so that a change to one is carried over to the other. Location, size
 * and bounds changes are sent to point and dimension command providers, with the location
 * constraint and size constraint features as targets. Layout queries such as bounds and anchor
 * points are answered from an EdgeLayoutContext through EdgeConstraintLookup.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.AbstractLayout;
import app.diagram.commands.AdapterLookup;
import app.diagram.commands.CommandFactory;
import app.diagram.commands.DiagramElementCopyCommand;
import app.diagram.commands.EdgeLayoutContext;
import app.diagram.commands.EdgeLayoutProvider;
import app.diagram.commands.ElementKinds;
import app.diagram.commands.ItemLayoutProvider;
import app.diagram.commands.FeatureSetCommand;
import app.diagram.commands.LayoutLookup;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.provider.DiagramElementItemProvider;
import net.dalvavo.emf.edit.ClippedReference;
import net.dalvavo.notation.DiagramElement;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.Shape;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.common.edit.command.SubsetSupersetReplaceCommand;
import org.eclipse.uml2.common.edit.command.SubsetSupersetSetCommand;
import org.eclipse.uml2.common.edit.command.SupersetRemoveCommand;

/**
 * This is the item provider adapter for a {@link net.dalvavo.notation.Shape} object.
 */
public class ShapeItemProvider
	extends DiagramElementItemProvider
	implements
		LayoutLookup, ItemLayoutProvider, EdgeLayoutProvider, ElementKinds {
	/**
	 * This constructs an instance from a factory.
	 */
	public ShapeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached in the inherited field. The superclass fills it
		// first, so the two descriptors added here follow the inherited ones in the property
		// sheet.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addReferenceStylePropertyDescriptor(object);
			addVisiblePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Reference Style feature.
	 */
	protected void addReferenceStylePropertyDescriptor(Object object) {
		// Flags in order: settable, not multi-line, choices sorted. There is no image, category or
		// filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DiagramElement_referenceStyle_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DiagramElement_referenceStyle_feature", "_UI_DiagramElement_type"),
				 NotationPackage.Literals.DIAGRAM_ELEMENT__REFERENCE_STYLE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Visible feature.
	 */
	protected void addVisiblePropertyDescriptor(Object object) {
		// Settable and unsorted, and it uses the boolean image so the property sheet shows the
		// value as a checkbox-style flag.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Shape_visible_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Shape_visible_feature", "_UI_Shape_type"),
				 NotationPackage.Literals.SHAPE__VISIBLE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Cached on first call. Child shapes and edges are both held in children, and this list is
		// what add, remove and move commands use to pick a child feature.
		if (childrenFeatures == null) {
			// The superclass adds its features first, so the children feature comes after any
			// inherited ones.
			super.getChildrenFeatures(object);
			childrenFeatures.add(NotationPackage.Literals.DIAGRAM_ELEMENT__CHILDREN);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		Shape shape = (Shape) object;
		// The label is the localized type name followed by the raw visible flag, for example
		// "<type> false" for a hidden shape.
		return getString("_UI_Shape_type") + " " + shape.isVisible();
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any viewer notification is fired, so a refresh sees
		// the current children.
		updateChildren(notification);

		// SHAPE__VISIBLE only refreshes the label (content false, label true). SHAPE__CHILDREN
		// refreshes the content without relabelling. Any other feature is left to the superclass.
		switch (notification.getFeatureID(Shape.class)) {
			case NotationPackage.SHAPE__VISIBLE:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case NotationPackage.SHAPE__CHILDREN:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Features not matched above, including all inherited ones, are handled by the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited child descriptors come first. The five added here all go under the same
		// children feature and differ only in the kind of element created.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(NotationPackage.Literals.DIAGRAM_ELEMENT__CHILDREN,
				 NotationFactory.eINSTANCE.createDiagramElement()));

		newChildDescriptors.add
			(createChildParameter
				(NotationPackage.Literals.DIAGRAM_ELEMENT__CHILDREN,
				 NotationFactory.eINSTANCE.createShape()));

		newChildDescriptors.add
			(createChildParameter
				(NotationPackage.Literals.DIAGRAM_ELEMENT__CHILDREN,
				 NotationFactory.eINSTANCE.createImageShape()));

		newChildDescriptors.add
			(createChildParameter
				(NotationPackage.Literals.DIAGRAM_ELEMENT__CHILDREN,
				 NotationFactory.eINSTANCE.createEdge()));

		newChildDescriptors.add
			(createChildParameter
				(NotationPackage.Literals.DIAGRAM_ELEMENT__CHILDREN,
				 NotationFactory.eINSTANCE.createEdgeLabel()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return NotationEditPlugin.INSTANCE;
	}

	@Override
	protected Command createRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature,
			Collection<?> collection) {
		// Removing a reference style value also removes it from the shared style superset, so the
		// two features do not drift apart.
		if (feature == NotationPackage.Literals.DIAGRAM_ELEMENT__REFERENCE_STYLE) {
			return new SupersetRemoveCommand(domain, owner, feature,
					new EStructuralFeature[] { DIPackage.Literals.DIAGRAM_ELEMENT__SHARED_STYLE }, (Collection) collection);
		}
		return super.createRemoveCommand(domain, owner, feature, collection);
	}

	@Override
	protected Command createReplaceCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value,
			Collection<?> collection) {
		if (feature == NotationPackage.Literals.DIAGRAM_ELEMENT__REFERENCE_STYLE) {
			// The reference style has no subsets here (null) and shared style as its only
			// superset, so a replace inside it is mirrored in shared style.
			return new SubsetSupersetReplaceCommand(domain, owner, feature, (EStructuralFeature[]) null,
					new EStructuralFeature[] { DIPackage.Literals.DIAGRAM_ELEMENT__SHARED_STYLE }, value, (Collection) collection);
		}
		return super.createReplaceCommand(domain, owner, feature, value, collection);
	}

	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
		// The two features are paired both ways. Setting shared style also updates reference style
		// as its subset, and setting reference style also updates shared style as its superset.
		if (feature == DIPackage.Literals.DIAGRAM_ELEMENT__SHARED_STYLE) {
			return new SubsetSupersetSetCommand(domain, owner, feature,
					new EStructuralFeature[] { NotationPackage.Literals.DIAGRAM_ELEMENT__REFERENCE_STYLE }, null, value);
		} else if (feature == NotationPackage.Literals.DIAGRAM_ELEMENT__REFERENCE_STYLE) {
			return new SubsetSupersetSetCommand(domain, owner, feature, null,
					new EStructuralFeature[] { DIPackage.Literals.DIAGRAM_ELEMENT__SHARED_STYLE }, value);
		}
		return super.createSetCommand(domain, owner, feature, value);
	}

	@Override
	protected Command createDiagramCopyCommand(EditingDomain domain, Object feature, EObject owner,
			org.eclipse.emf.edit.command.CopyCommand.Helper helper) {
		// The copy command takes the editing domain's optimize-copy setting.
		return new DiagramElementCopyCommand(domain, feature, owner, helper, domain.getOptimizeCopy());
	}

	@Override
	public Object resolveShape(Object object, EdgeLayoutContext context) {
		return context.resolveShape((Shape) object);
	}

	@Override
	public Bounds getBounds(Object element, EdgeLayoutContext context) {
		// Point and size are looked up separately, and a missing part defaults to zeros. For
		// example, no point and a 50×20 dimension give bounds (0, 0, 50, 20), while a point (10,
		// 5) with no dimension gives (10, 5, 0, 0).
		Point point = getPoint(element, context);
		Dimension dimension = getDimension(element, context);
		// Only when both parts are missing is there no bounds at all.
		if (point == null && dimension == null) {
			return null;
		}
		double x = 0.0;
		double y = 0.0;
		if (point != null) {
			x = point.getX();
			y = point.getY();
		}
		double width = 0.0;
		double height = 0.0;
		if (dimension != null) {
			width = dimension.getWidth();
			height = dimension.getHeight();
		}
		return DCFactory.INSTANCE.createBounds(x, y, width, height);
	}

	public Point getPoint(Object object, EdgeLayoutContext context) {
		// The object must be a Shape; any other type fails the cast with a ClassCastException.
		return EdgeConstraintLookup.getShapeLocation((Shape) object, context);
	}

	public Dimension getDimension(Object object, EdgeLayoutContext context) {
		return EdgeConstraintLookup.getShapeDimension((Shape) object, context);
	}

	@Override
	public Point getAnchorPoint(Object element, Object value, EdgeLayoutContext context) {
		// The anchor is computed from the bounds the context holds for the element, not from this
		// provider's getBounds.
		return EdgeConstraintLookup.getAnchorPoint(context.getBounds(element), value);
	}

	@Override
	protected Command createChildAddCommand(EditingDomain domain, Object owner, EObject feature, Object reference,
			Object collection) {
		// A null reference means the default feature. Any reference other than the location
		// constraint cannot be executed.
		if (reference == null || reference == NotationPackage.Literals.SHAPE__LOCATION_CONSTRAINT) {
			// A null reference or the location constraint is routed to the point-based location
			// command.
			return addChildCommand(domain, owner, feature, collection);
		}
		return UnexecutableCommand.INSTANCE;
	}

	@Override
	protected Command createChildRemoveCommand(EditingDomain domain, Object owner, EObject feature, Object reference,
			Object collection) {
		// Uses the same rule as the add case: null or the location constraint is accepted, and any
		// other reference is unexecutable.
		if (reference == null || reference == NotationPackage.Literals.SHAPE__LOCATION_CONSTRAINT) {
			return removeChildCommand(domain, owner, feature, collection);
		}
		return UnexecutableCommand.INSTANCE;
	}

	@Override
	protected Command createOtherChildAddCommand(EditingDomain domain, Object owner, EObject feature, Object reference,
			Object collection) {
		// A null reference or the size constraint is accepted here. Anything else cannot be executed.
		if (reference == null || reference == NotationPackage.Literals.SHAPE__SIZE_CONSTRAINT) {
			return addOtherChildCommand(domain, owner, feature, collection);
		}
		return UnexecutableCommand.INSTANCE;
	}

	@Override
	protected Command createSetChildCommand(EditingDomain domain, Object owner, EObject feature, Object reference,
			Object collection) {
		if (reference == null) {
			// Only a null reference builds a bounds command, with the collection argument taken as
			// the new bounds value.
			return createBoundsCommand(domain, owner, feature, collection);
		}
		return UnexecutableCommand.INSTANCE;
	}

	protected Command addChildCommand(EditingDomain domain, Object owner, EObject feature, Object collection) {
		// The target feature is always the location constraint, whatever reference the caller
		// passed.
		return ShapeVectorProvider.INSTANCE.createCommand(domain, owner, feature, NotationPackage.Literals.SHAPE__LOCATION_CONSTRAINT,
				collection);
	}

	protected Command removeChildCommand(EditingDomain domain, Object feature, EObject value, Object collection) {
		return PointCommandProvider.instance.createCommand(domain, feature, value,
				NotationPackage.Literals.SHAPE__LOCATION_CONSTRAINT, collection);
	}

	protected Command addOtherChildCommand(EditingDomain domain, Object owner, EObject feature, Object collection) {
		// The target feature is always the size constraint.
		return DimensionCommandProvider.instance.createCommand(domain, owner, feature, NotationPackage.Literals.SHAPE__SIZE_CONSTRAINT,
				collection);
	}

	protected Command createBoundsCommand(EditingDomain domain, Object owner, EObject feature, Object value) {
		// Any value that is not a Bounds gives an unexecutable command.
		if (value instanceof Bounds) {
			// The shape being resized is passed in the parameter named feature.
			Shape shape = (Shape) feature;
			Bounds bounds = (Bounds) value;
			// The compound runs in order: the new location, then the new size, then one update for
			// each affected child.
			CompoundCommand command = new CompoundCommand();
			EdgeLayoutContext context = new EdgeLayoutContext();
			// With a null reference this routes to removeChildCommand, so the shape's location
			// constraint receives a new point built from the bounds' x and y.
			command.append(createChildRemoveCommand(domain, owner, feature, null, DCFactory.INSTANCE.createPoint(
					bounds.getX(), bounds.getY())));
			// With a null reference this routes to the size constraint, with a new dimension built
			// from the bounds' width and height.
			command.append(createOtherChildAddCommand(domain, owner, feature, null,
					DCFactory.INSTANCE.createDimension(bounds.getWidth(), bounds.getHeight())));
			AdapterLookup adapterLookup = new AdapterLookup(owner);
			// The new bounds are registered in the lookup so the child commands below can use
			// them.
			adapterLookup.put(Bounds.class, bounds);
			// Update the child shapes and the inner points of child edges
			for (EObject child : shape.getOwnedElements()) {
				// Only child shapes that already have a location constraint are moved. Their
				// position is read from the layout context and given as a new point with the same
				// coordinates.
				if (child instanceof Shape && ((Shape) child).getLocationConstraint() != null) {
					Point position = context.getLocation(child);
					command.append(CommandFactory.create(domain, adapterLookup, child, DCFactory
							.INSTANCE.createPoint(position.getX(), position.getY())));
				} else if (child instanceof Edge && ((Edge) child).getSource() != ((Edge) child).getTarget()) {
					List points = context.getRoutePoints(child, null);
					// Only the inner route points are kept, dropping the first and the last. For
					// example, points [p0, p1, p2, p3] give [p1, p2]. The route must have at least
					// two points for this sublist to be valid.
					command.append(FeatureSetCommand.create(domain, adapterLookup, child, points.subList(1,
							(points.size() - 1))));
				}
			}
			// An empty compound is possible only if both the location and size appends add
			// nothing; otherwise the result holds at least those two commands.
			return command;
		}
		return UnexecutableCommand.INSTANCE;
	}

	@Override
	protected Command createContainmentCommand(EditingDomain domain, Object feature, EObject newOwner, Collection<?> reference,
			Object collection) {
		// Containment commands are delegated to AlignCommandFactory with all arguments unchanged.
		return AlignCommandFactory.instance.createAlignCommand(domain, feature, newOwner, reference, collection);
	}

	@Override
	protected Object getSourceValue(Object element) {
		// Each of these value getters casts the element to DiagramElement and returns a value read
		// through DiagramElementStyles.
		return DiagramElementStyles.INSTANCE.isSizeUnset(this, (DiagramElement) element);
	}

	@Override
	protected Object getTargetValue(Object element) {
		return DiagramElementStyles.INSTANCE.getFillUri((DiagramElement) element);
	}

	@Override
	protected Object getLabelValue(Object element) {
		return DiagramElementStyles.INSTANCE.getStrokeWidth((DiagramElement) element);
	}

	@Override
	protected Object getStyleValue(Object element) {
		return DiagramElementStyles.INSTANCE.getStrokeUri((DiagramElement) element);
	}

	@Override
	protected Object getAnchorValue(Object element) {
		return DiagramElementStyles.INSTANCE.getDashArray((DiagramElement) element);
	}

	@Override
	protected Object getLayoutValue(Object element) {
		return DiagramElementStyles.INSTANCE.getShadowUri((DiagramElement) element);
	}

	@Override
	protected Object getBoundsValue(Object element) {
		return DiagramElementStyles.INSTANCE.getFontUri((DiagramElement) element);
	}

	@Override
	protected Command createDeleteCommand(EditingDomain domain, Object command, EObject feature, Object collection) {
		// These command factories are delegated to StyleCommandProvider, which receives the same
		// domain, feature, owner and collection arguments.
		return StyleCommandProvider.instance.createFlagCommand(this, domain, command, feature, collection);
	}

	@Override
	protected Command createPasteCommand(EditingDomain domain, Object feature, EObject owner,
			Object collection) {
		return StyleCommandProvider.instance.createFillColorCommand(domain, feature, owner, collection);
	}

	@Override
	protected Command createMoveCommand(EditingDomain domain, Object feature, EObject owner,
			Object collection) {
		return StyleCommandProvider.instance.createStrokeColorCommand(domain, feature, owner, collection);
	}

	@Override
	protected Command createResizeCommand(EditingDomain domain, Object feature, EObject owner,
			Object collection) {
		return StyleCommandProvider.instance.createTextColorCommand(domain, feature, owner, collection);
	}

	@Override
	protected Command createRotateCommand(EditingDomain domain, Object feature, EObject owner,
			Object collection) {
		return StyleCommandProvider.instance.createFontCommand(domain, feature, owner, collection);
	}

	@Override
	protected boolean removeDescendantsFromSet(EditingDomain domain, Object object, Set<Object> possibleReferencingObjects) {
		return removeDescendants((DiagramElement) object, possibleReferencingObjects);
	}

	protected boolean removeDescendants(final DiagramElement shape, Set<Object> possibleReferencingObjects) {
		// Removes every EObject contained anywhere below the shape but keeps the shape itself. For
		// example, with {shape, childLabel, unrelatedNode}, only childLabel is removed, and the
		// result is true because the set changed.
		return possibleReferencingObjects.removeIf(child -> child != shape && child instanceof EObject
				&& EcoreUtil.isAncestor(shape, (EObject) child));
	}

	@Override
	public AbstractLayout findLayout(Object object) {
		// No layout is offered for shapes, so callers receive null.
		return null;
	}

	@Override
	public void processReference(EditingDomain domain, Object command, Object value) {
		// The superclass handles the reference first. When the reference is a clipped one whose
		// original is a Shape, the edge points are then reset from the original shape to its copy.
		super.processReference(domain, command, value);
		if (value instanceof ClippedReference) {
			if (((ClippedReference) value).getOriginal() instanceof Shape) {
				ClippedReference ref = (ClippedReference) value;
				PointCommandProvider.instance.setEdgePoint(domain, this, (Shape) ref.getOriginal(), (Shape) ref.getCopy());
			}
		}
	}

	public boolean isShapeVisible(Object object) {
		// Reads the visible flag directly; the object must be a Shape.
		return ((Shape)object).isVisible();
	}
}
