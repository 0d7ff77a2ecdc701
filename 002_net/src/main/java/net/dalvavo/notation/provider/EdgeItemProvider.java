/*
 * Adapts notation edges to the EMF edit framework. It supplies the property descriptors, child
 * features and new-child descriptors used by tree and property views, builds edit commands that
 * keep the reference style paired with the inherited shared style, and answers layout queries
 * about the edge's route. Each layout query follows the same path: fetch the edge's line
 * constraint from the layout context, adapt it to a LineLayout through the root adapter factory or
 * fall back to a default one, then ask that layout for points. Most command methods send source
 * and target, children, or endpoint requests to a dedicated factory or provider, and return the
 * unexecutable command for features they do not handle. Descriptor and children-feature lists are
 * built on the first request and cached in inherited fields, so later calls return the same lists.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.AbstractLayout;
import app.diagram.commands.AnchorCommandFactory;
import app.diagram.commands.CommandFactory;
import app.diagram.commands.CopyCommandSupport;
import app.diagram.commands.CreateEdgeCommand;
import app.diagram.commands.DiagramElementCopyCommand;
import app.diagram.commands.EdgeLayoutContext;
import app.diagram.commands.ElementKinds;
import app.diagram.commands.IndexedAddCommands;
import app.diagram.commands.ItemLayoutProvider;
import app.diagram.commands.LayoutLookup;
import app.diagram.commands.LineLayout;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.emf.edit.ClippedReference;
import net.dalvavo.notation.DiagramElement;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.common.edit.command.SubsetSupersetReplaceCommand;
import org.eclipse.uml2.common.edit.command.SubsetSupersetSetCommand;
import org.eclipse.uml2.common.edit.command.SupersetRemoveCommand;

/**
 * This is the item provider adapter for a {@link net.dalvavo.notation.Edge} object.
 */
public class EdgeItemProvider extends net.dalvavo.dd.di.provider.DiagramElementItemProvider implements LayoutLookup, ItemLayoutProvider, ElementKinds {

	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public EdgeItemProvider(AdapterFactory adapterFactory) {
		// The factory is kept by the superclass; addReferenceStylePropertyDescriptor later casts
		// it to ComposeableAdapterFactory, so it must be one.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built only once: super fills itemPropertyDescriptors with the inherited
		// descriptors, and the reference style descriptor is then appended after them. Later calls
		// return the cached list whatever object is passed.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addReferenceStylePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Reference Style feature.
	 */
	protected void addReferenceStylePropertyDescriptor(Object object) {

		// The arguments after the feature are settable true, multi-line false and sort choices
		// true, with no static image, category or filter flags. Passing the root adapter factory
		// lets any provider in the composed factory supply labels for candidate values.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DiagramElement_referenceStyle_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_DiagramElement_referenceStyle_feature", "_UI_DiagramElement_type"), //$NON-NLS-1$ //$NON-NLS-2$
				 NotationPackage.Features.referenceStyle,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This specifies the {@link org.eclipse.emf.ecore.EStructuralFeature EStructuralFeatures} representing children of
	 * the item. The
	 * {@link org.eclipse.emf.ecore.EStructuralFeature EStructuralFeatures} for which
	 * {@link org.eclipse.emf.ecore.EStructuralFeature#isContainment()} returns true will be used to create
	 * {@link org.eclipse.emf.edit.command.CreateChildCommand} objects.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Built once, like the descriptors: the inherited children features come first, then
		// source, target and children in that order, which is the order in which the framework
		// walks them for child lists.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(NotationPackage.Features.source);
			childrenFeatures.add(NotationPackage.Features.target);
			childrenFeatures.add(NotationPackage.Features.children);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the child feature.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {

		// Every edge gets the same localized type name whatever its state; the object argument is
		// not read.
		return getString("_UI_Edge_type"); //$NON-NLS-1$
	}

	/**
	 * This handles model notifications by calling
	 * {@link #updateChildren updateChildren} to update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// updateChildren runs first for every notification, so any cached child list is current
		// before a viewer is notified.
		updateChildren(notification);

		// For EDGE__SOURCE_ANCHOR, EDGE__TARGET_ANCHOR and EDGE__LINE_CONSTRAINT the viewer is told to refresh content but not labels, and
		// the inherited handling is skipped entirely; any other ID falls through to super.
		switch (notification.getFeatureID(Edge.class)) {
		case NotationPackage.EDGE__LINE_CONSTRAINT:
		case NotationPackage.EDGE__SOURCE_ANCHOR:
		case NotationPackage.EDGE__TARGET_ANCHOR:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter} objects describing all of the
	 * children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited descriptors come first. Each entry pairs a feature with a fresh prototype
		// child created on every call, and its menu text comes from getCreateChildText.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// A bounds object is offered under the inherited owned-element feature.
		newChildDescriptors.add
			(createChildParameter
				(DIPackage.Literals.DIAGRAM_ELEMENT__OWNED_ELEMENT,
				 DCFactory.eINSTANCE.createBounds()));

		// Source and target each offer an anchor constraint. Because getCreateChildText qualifies
		// these two features, their menu entries name the feature and can be told apart.
		newChildDescriptors.add
			(createChildParameter
				(NotationPackage.Features.source,
				 NotationFactory.eINSTANCE.createAnchorConstraint()));

		newChildDescriptors.add
			(createChildParameter
				(NotationPackage.Features.target,
				 NotationFactory.eINSTANCE.createAnchorConstraint()));

		// The children feature offers side anchors, ratio anchors and locations.
		newChildDescriptors.add
			(createChildParameter
				(NotationPackage.Features.children,
				 NotationFactory.eINSTANCE.createSideAnchor()));

		newChildDescriptors.add
			(createChildParameter
				(NotationPackage.Features.children,
				 NotationFactory.eINSTANCE.createRatioAnchor()));

		newChildDescriptors.add
			(createChildParameter
				(NotationPackage.Features.children,
				 NotationFactory.eINSTANCE.createLocation()));

		newChildDescriptors.add
			(createChildParameter
				(NotationPackage.Features.children,
				 NotationFactory.eINSTANCE.createLocation()));
	}

	/**
	 * This returns the label text for a create child command; source and target children are qualified with the feature name.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		// Features are compared by identity against the feature constants. Example: an anchor
		// constraint under source fills the _UI_CreateChild_text2 pattern with the child's type
		// text, the source feature's text and the owner's type text. A side anchor under children
		// uses the inherited text.
		boolean qualify =
			childFeature == NotationPackage.Features.source ||
			childFeature == NotationPackage.Features.target;

		if (qualify) {
			return getString
				("_UI_CreateChild_text2", //$NON-NLS-1$
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// getString calls in this class, such as the _UI_ keys above, are resolved through this
		// plugin's resources.
		return NotationEditPlugin.INSTANCE;
	}

  /**
   * Removes the reference style together with its superset feature.
   */
	@Override
	protected Command createRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection) {
		// Removing a reference style uses SupersetRemoveCommand with the shared style named as its
		// superset feature, so both features are updated in one command; other features use the
		// inherited remove.
		if (feature == NotationPackage.Features.referenceStyle) {
			return new SupersetRemoveCommand(domain, owner, feature,
					new EStructuralFeature[] { DIPackage.Literals.DIAGRAM_ELEMENT__SHARED_STYLE }, collection);
		}
		return super.createRemoveCommand(domain, owner, feature, collection);
	}

	/**
	 * Replaces the reference style together with its superset feature.
	 */
	@Override
	protected Command createReplaceCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value, Collection<?> collection) {
		if (feature == NotationPackage.Features.referenceStyle) {
			// The reference style is passed with no subsets and the shared style as its superset.
			// The cast on null selects the overload that takes feature arrays.
			return new SubsetSupersetReplaceCommand(domain, owner, feature, (EStructuralFeature[]) null,
					new EStructuralFeature[] { DIPackage.Literals.DIAGRAM_ELEMENT__SHARED_STYLE }, value, collection);
    }
		return super.createReplaceCommand(domain, owner, feature, value, collection);
	}

	/**
	 * This method is used by {@link org.eclipse.emf.edit.command.SetCommand} to set a new value for a feature.
	 */
 	@Override
  protected Command createSetCommand(
    EditingDomain domain, EObject owner,
    EStructuralFeature feature, Object value) {

    // The two branches mirror each other. Setting the shared style names the reference style as
    // its subset, and setting the reference style names the shared style as its superset, so the
    // pairing holds whichever feature the caller sets.
    if (feature == DIPackage.Literals.DIAGRAM_ELEMENT__SHARED_STYLE) {
      return new SubsetSupersetSetCommand(domain, owner, feature,
        new EStructuralFeature[] { NotationPackage.Features.referenceStyle }, null, value);
    } else if (feature == NotationPackage.Features.referenceStyle) {
      return new SubsetSupersetSetCommand(domain, owner, feature, null,
        new EStructuralFeature[] { DIPackage.Literals.DIAGRAM_ELEMENT__SHARED_STYLE }, value);
    }

    return super.createSetCommand(domain, owner, feature, value);
  }

  /**
   * This method creates a command of the named class, if possible, using the specified parameter.
   */
	@Override
	public Command createTypedCommand(Object owner, EditingDomain domain, Class<? extends Command> commandClass, CommandParameter parameter) {
		Command command = null;
		// The original parameter is kept because unwrapCommandValues replaces the local variable,
		// and wrapCommand receives both versions.
		CommandParameter originParameter = parameter;

		parameter = unwrapCommandValues(parameter, commandClass);

    // Only AnchorCommandFactory requests are handled here, and a non-null result is wrapped. Any
    // other class, or a null create command, goes to super, which receives the unwrapped parameter
    // rather than the original.
    if (commandClass == AnchorCommandFactory.class) {
      command = createEdgeCreateCommand(owner, domain, parameter);
    }
    
    if (command != null) {
      return wrapCommand(command, owner, commandClass, parameter, originParameter);
    }

		return super.createTypedCommand(owner, domain, commandClass, parameter);
	}

  /**
   * Create the basic command.
   */
  protected Command createEdgeCreateCommand(Object owner, EditingDomain domain, CommandParameter parameter) {
    // The edge is created for the parameter's command value, and the parameter's owner becomes the
    // container.
    Object targetElement = getCommandValue(parameter);
    return newCreateCommand(domain, targetElement, parameter.getEOwner(), parameter.getCollection());
  }

  /**
   * Create a command to create an edge.
   * @param targetElement the element for which a command is to be created.
   * @param container the owner of the new edge.
   * @param children the list of children in the owner.
   */
  protected Command newCreateCommand(EditingDomain domain, Object targetElement, EObject container, Collection<?> children) {
    // The container is cast to Edge, so the parameter's owner must be an Edge or a
    // ClassCastException is thrown.
    return new CreateEdgeCommand(domain, targetElement, (Edge) container);
  }

  /**
   * This creates a command for the domain to copy a diagram element to the clipboard.
   */
	protected Command createCopyCommand(EditingDomain domain, Object owner, EObject object, CopyCommand.Helper helper) {
		// The copy command follows the editing domain's optimize-copy setting.
		return new DiagramElementCopyCommand(domain, owner, object, helper, domain.getOptimizeCopy());
	}

	/**
	 * Passes the copy of the edge to a copy target helper, unless it is a self copy.
	 */
	@Override
	protected Command createInitializeCopyCommand(EditingDomain domain, EObject object, CopyCommand.Helper helper) {
		// Only helpers that are also copy targets receive the copy, which helper.getCopy returns
		// for this edge. Self copies skip setCopy, but every path still returns the inherited
		// initialize command.
		if ((Object) helper instanceof CopyCommandSupport.CopyTarget) {
			CopyCommandSupport.CopyTarget copyTarget = (CopyCommandSupport.CopyTarget) (Object) helper;
			if (!isSelfCopy((Edge) object, helper)) {
        copyTarget.setCopy(helper.getCopy(object));
			}
		}
		return super.createInitializeCopyCommand(domain, object, helper);
	}

  /**
   * Look up the layout value in the layout context.
   */
  @Override
  public Object getLayoutValue(Object targetElement, EdgeLayoutContext layoutContext) {
    // The target must be an Edge; the result is whatever value the context holds for it.
    return layoutContext.getLayoutValue((Edge) targetElement);
  }

  @Override
  public Bounds getBounds(Object targetElement, EdgeLayoutContext layoutContext) {
    // Bounds are computed from the route points returned by getLinePoints, together with the edge
    // itself.
    List<Point> linePoints = getLinePoints(targetElement, layoutContext);
    return EdgeConstraintLookup.getEdgePointsBounds((Edge) targetElement, linePoints);
  }

  /**
   * Control points, route points and the point at a ratio all use the same constraint lookup and
   * layout resolution; they differ only in the LineLayout method called at the end.
   */
  public List<Point> getConstrainedPoints(Object targetElement, EdgeLayoutContext layoutContext) {
    LineConstraint lineConstraint = EdgeConstraintLookup.getEdgeLineConstraint((Edge) targetElement, layoutContext);
    LineLayout lineLayout = resolveLineLayout(targetElement, lineConstraint);
    return lineLayout.getControlPoints(lineConstraint, targetElement, layoutContext);
  }

  /**
   * Look up the line layout that wraps the {@code lineConstraint} object.
   */
  protected LineLayout resolveLineLayout(Object targetElement, Object lineConstraint) {
    // Adapting through the root adapter factory lets whichever factory handles the constraint's
    // type supply the layout. A null adapter falls back to the default layout.
    LineLayout delegate =
      (LineLayout) validation.AdapterLookup.adaptFromFactory(getRootAdapterFactory(), lineConstraint, LineLayout.class);

    if (delegate != null) {
      return delegate;
    } else {
      return createDefaultLineLayout(targetElement);
    }
  }

  protected LineLayout createDefaultLineLayout(Object targetElement) {
    // A new DefaultLineLayout is created on each fallback and shares this provider's adapter
    // factory.
    return new DefaultLineLayout(adapterFactory);
  }

  /**
   * Unlike getConstrainedPoints, this asks the layout for route points, and getBounds relies on
   * these.
   */
  public List<Point> getLinePoints(Object targetElement, EdgeLayoutContext layoutContext) {
    LineConstraint lineConstraint = EdgeConstraintLookup.getEdgeLineConstraint((Edge) targetElement, layoutContext);
    LineLayout lineLayout = resolveLineLayout(targetElement, lineConstraint);
    return lineLayout.getRoutePoints(lineConstraint, targetElement, layoutContext);
  }

  @Override
  public Point getLinePoint(Object targetElement, Object samplePoint, EdgeLayoutContext layoutContext) {
    LineConstraint lineConstraint = EdgeConstraintLookup.getEdgeLineConstraint((Edge) targetElement, layoutContext);
    LineLayout lineLayout = resolveLineLayout(targetElement, lineConstraint);
    // samplePoint is passed through unchanged; how it maps to a position along the line is decided
    // by the resolved layout.
    return lineLayout.getPointAtRatio(lineConstraint, targetElement, samplePoint, layoutContext);
  }

  @Override
  protected Point getSourceAnchorPoint(Object targetElement, EdgeLayoutContext layoutContext) {
    // A point taken from the edge's own constraints wins; the inherited computation runs only when
    // the lookup returns null.
    Point result = EdgeConstraintLookup.getSourceAnchorPoint((Edge) targetElement, layoutContext);
    if (result != null) {
      return result;
    } else {
      return super.getSourceAnchorPoint(targetElement, layoutContext);
    }
  }

  @Override
  protected Point getTargetAnchorPoint(Object targetElement, EdgeLayoutContext layoutContext) {
    // Same fallback as for the source end.
    Point result = EdgeConstraintLookup.getTargetAnchorPoint((Edge) targetElement, layoutContext);
    if (result != null) {
      return result;
    } else {
      return super.getTargetAnchorPoint(targetElement, layoutContext);
    }
  }

  protected Command createFeatureCommand(EditingDomain domain, Object targetElement, EObject ownerElement, Object feature, Object element) {
    // Source and target go to the add-reference helper with the feature cast to EReference. Null
    // and children go to the constraint set command, and any other feature yields the unexecutable
    // command, which leaves the action disabled.
    if (feature == NotationPackage.Features.source || feature == NotationPackage.Features.target) {
      return createAddReferenceCommand(domain, targetElement, ownerElement, (EReference) feature, element);
    } else if (feature == null || feature == NotationPackage.Features.children) {
      return ConstraintCommandFactory.INSTANCE.createSetCommand(domain, targetElement, ownerElement, feature, element);
    } else {
      return UnexecutableCommand.INSTANCE;
    }
  }

  /**
   * Indexed adds accept only null or the children feature; source and target have no indexed form
   * here.
   */
  protected Command createIndexedFeatureCommand(EditingDomain domain, Object targetElement, EObject ownerElement, Object feature, Object element, int index) {
    if (feature == null || feature == NotationPackage.Features.children) {
      // Children are added to the edge's line constraint rather than to the edge itself, at the
      // given index; a null feature is treated the same as children.
      return IndexedAddCommands.createAdd(domain, targetElement, ((Edge) ownerElement).getLineConstraint(), element, index);
    } else {
      return UnexecutableCommand.INSTANCE;
    }
  }

  protected Command createMoveCommand(EditingDomain domain, Object targetElement, EObject ownerElement, Object feature, Object element) {
    // Only source and target moves are built here. Children are moved only through
    // createIndexedMoveCommand, so an unindexed children move is unexecutable.
    if (feature == NotationPackage.Features.source || feature == NotationPackage.Features.target) {
      return createMoveReferenceCommand(domain, targetElement, ownerElement, (EReference) feature, element);
    } else {
      return UnexecutableCommand.INSTANCE;
    }
  }

  protected Command createIndexedMoveCommand(EditingDomain domain, Object targetElement, EObject ownerElement, Object feature, Object element, int index) {
    if (feature == null || feature == NotationPackage.Features.children) {
      // Indexed moves of children also go through the line constraint, so the owner element must be
      // an Edge.
      return CommandFactory.createMove(domain, targetElement, ((Edge) ownerElement).getLineConstraint(), element, index);
    } else {
      return UnexecutableCommand.INSTANCE;
    }
  }

  protected Command createRemoveChildCommand(EditingDomain domain, Object targetElement, EObject ownerElement, Object feature, Object element) {
    // Only source and target can be removed through this path; every other feature yields the
    // unexecutable command.
    if (feature == NotationPackage.Features.source || feature == NotationPackage.Features.target) {
      return createRemoveReferenceCommand(domain, targetElement, ownerElement, (EReference) feature, element);
    } else {
      return UnexecutableCommand.INSTANCE;
    }
  }

  /**
   * The three reference helpers pass identical arguments to separate shared provider instances; as
   * protected methods, each can be overridden on its own.
   */
  protected Command createAddReferenceCommand(EditingDomain domain, Object targetElement, EObject ownerElement, EReference reference, Object element) {
    return ShapeVectorProvider.INSTANCE.createCommand(domain, targetElement, ownerElement, reference, element);
  }

  protected Command createMoveReferenceCommand(EditingDomain domain, Object targetElement, EObject ownerElement, EReference reference, Object element) {
    return PointCommandProvider.instance.createCommand(domain, targetElement, ownerElement, reference, element);
  }

  protected Command createRemoveReferenceCommand(EditingDomain domain, Object targetElement, EObject ownerElement, EReference reference, Object element) {
    return DimensionCommandProvider.instance.createCommand(domain, targetElement, ownerElement, reference, element);
  }

  //
  // EdgeEndpoint
  //

  @Override
  protected Command createEndpointCommand(EditingDomain domain, Object targetElement, EObject ownerElement, Object feature, Object element) {
    // The endpoint factory gets the first chance; a null result means it does not handle the
    // request, and the inherited endpoint command is used instead.
    Command result =
      EdgeEndpointCommandFactory.instance.createCommand(domain, targetElement, ownerElement, feature, element);
    if (result != null) {
      return result;
    } else {
      return super.createEndpointCommand(domain, targetElement, ownerElement, feature, element);
    }
  }

  @Override
  protected Command createIndexedEndpointCommand(EditingDomain domain, Object targetElement, EObject ownerElement, Object feature, Object element, int index) {
    // Same order as the unindexed case, with the index passed through to both the factory and
    // super.
    Command result =
      EdgeEndpointCommandFactory.instance.createCommandWithIndex(domain, targetElement, ownerElement, feature, element, index);
    if (result != null) {
      return result;
    } else {
      return super.createIndexedEndpointCommand(domain, targetElement, ownerElement, feature, element, index);
    }
  }

  protected Command createElementCommand(EditingDomain domain, Object targetElement, EObject ownerElement, Object feature, Object element) {
    // Element commands reuse the constraint set commands; the indexed form below passes its index
    // to createSetCommandAt.
    return ConstraintCommandFactory.INSTANCE.createSetCommand(domain, targetElement, ownerElement, feature, element);
  }

  protected Command createIndexedElementCommand(EditingDomain domain, Object targetElement, EObject ownerElement, Object feature, Object element, int index) {
    return ConstraintCommandFactory.INSTANCE.createSetCommandAt(domain, targetElement, ownerElement, feature, element, index);
  }

  protected boolean removeDescendantsOf(EditingDomain domain, Object targetElement, Set<Object> affectedElements) {
    return removeDescendants((DiagramElement) targetElement, affectedElements);
  }

  protected boolean removeDescendants(DiagramElement diagramElement, Set<Object> affectedElements) {
    // Removes every other EObject that diagramElement contains, directly or indirectly, and keeps
    // the element itself and any non-EObject entries. The identity check is needed because
    // EcoreUtil.isAncestor also returns true for the element itself. Example: given the edge, one
    // of its anchors and an unrelated node, only the anchor is removed and true is returned.
    return affectedElements.removeIf(element -> {
      if (element != diagramElement && element instanceof EObject) {
        EObject eo = (EObject) element;
        return (EcoreUtil.isAncestor(diagramElement, eo));
      }

      return false;
    });
  }

  @Override
  protected boolean removeEdgeDependents(EditingDomain domain, Object targetElement, Set<Object> affectedElements) {
    Edge edge = (Edge) targetElement;
    boolean changed = false;

    // Don't remove the edge if the source or target is being removed
    if (!affectedElements.contains(edge.getSource()) && !affectedElements.contains(edge.getTarget())) {
      // Example: if neither end is in the set, the edge is removed and changed becomes true; if
      // the source node is in the set, the edge stays.
      changed |= affectedElements.remove(edge);
    }

    // super is evaluated before changed is OR-ed in, so its removals always happen, even when the
    // edge was already removed above.
    return super.removeEdgeDependents(domain, targetElement, affectedElements) || changed;
  }

  protected Object getSourceValue(Object targetElement) {
    // Each value getter reads one style value of the element through the shared
    // DiagramElementStyles instance, so the target must be a DiagramElement; only this first
    // getter also passes this provider.
    return DiagramElementStyles.INSTANCE.isSizeUnset(this, (DiagramElement) targetElement);
  }

  protected Object getTargetValue(Object targetElement) {
    return DiagramElementStyles.INSTANCE.getFillUri((DiagramElement) targetElement);
  }

  protected Object getLabelValue(Object targetElement) {
    return DiagramElementStyles.INSTANCE.getStrokeWidth((DiagramElement) targetElement);
  }

  protected Object getStyleValue(Object targetElement) {
    return DiagramElementStyles.INSTANCE.getStrokeUri((DiagramElement) targetElement);
  }

  protected Object getAnchorValue(Object targetElement) {
    return DiagramElementStyles.INSTANCE.getDashArray((DiagramElement) targetElement);
  }

  protected Object getLayoutValue(Object targetElement) {
    return DiagramElementStyles.INSTANCE.getShadowUri((DiagramElement) targetElement);
  }

  protected Object getBoundsValue(Object targetElement) {
    return DiagramElementStyles.INSTANCE.getFontUri((DiagramElement) targetElement);
  }

  protected Command createDeleteCommand(EditingDomain domain, Object targetElement, EObject ownerElement, Object feature) {
    // This provider is passed to the flag command along with the usual arguments.
    return StyleCommandProvider.instance.createFlagCommand(this, domain, targetElement, ownerElement, feature);
  }

  protected Command createPasteCommand(EditingDomain domain, Object targetElement, EObject ownerElement, Object feature) {
    // Paste is never executable for an edge.
    return UnexecutableCommand.INSTANCE;
  }

  protected Command createMoveCommand(EditingDomain domain, Object targetElement, EObject ownerElement, Object feature) {
    // Move, resize and rotate each map to a command from the same StyleCommandProvider instance
    // and take the same four arguments.
    return StyleCommandProvider.instance.createStrokeColorCommand(domain, targetElement, ownerElement, feature);
  }

  protected Command createResizeCommand(EditingDomain domain, Object targetElement, EObject ownerElement, Object feature) {
    return StyleCommandProvider.instance.createTextColorCommand(domain, targetElement, ownerElement, feature);
  }

  protected Command createRotateCommand(EditingDomain domain, Object targetElement, EObject ownerElement, Object feature) {
    return StyleCommandProvider.instance.createFontCommand(domain, targetElement, ownerElement, feature);
  }

  /**
   * Edges provide no layout of their own.
   */
  @Override
  public AbstractLayout findLayout(Object targetElement) {
    return null;
  }

  @Override
  public void onReferenceChanged(EditingDomain domain, Object targetElement, Object newValue) {
    // Inherited handling runs first. When the new value is a ClippedReference whose original is an
    // Edge, its copy is cast to Edge and rerouted against the original, so the copy must also be
    // an Edge.
    super.onReferenceChanged(domain, targetElement, newValue);

    if (newValue instanceof ClippedReference) {
      ClippedReference clippedReference = (ClippedReference) newValue;
      Object oldValue = clippedReference.getOriginal();
      if (oldValue instanceof Edge) {
        Edge edge = (Edge) oldValue;
        ConstraintCommandFactory.INSTANCE.rerouteEdge(
          domain, this, edge, (Edge) clippedReference.getCopy());
      }
    }
  }

}
