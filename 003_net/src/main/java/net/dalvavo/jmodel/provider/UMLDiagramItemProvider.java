/*
 * Supplies the EMF editing behavior for UML diagrams: labels, icons, property descriptors,
 * child-creation descriptors, and the commands for dropping, setting, removing, containing and
 * copying. A drop first checks any clipped fragment against the diagram. It then runs the
 * superclass drop, or a classifier command aimed at the single element under the drop point. For
 * dropped presentations, that drop is wrapped with a preparation step, a deferred reorder and a
 * value update. Removing note anchors also unlinks a comment from an element once no anchor ties
 * the two together. Setting the diagram's parent moves the comments the diagram shows into that
 * parent. Clip details that saveAttributesToAnnotation writes under metaclass_-prefixed keys are
 * what isFragmentAllowed reads back to match a fragment to a diagram class.
 */
package net.dalvavo.jmodel.provider;

import app.editing.AddToDiagramCommand;
import app.editing.ClassifierCommandFactory;
import app.editing.ClipboardRecorder;
import app.editing.ContainmentCopyCommand;
import app.editing.DiagramKinds;
import app.editing.DiagramLookup;
import app.editing.ElementFinder;
import app.editing.FeatureKeys;
import app.diagram.commands.DeferredCommand;
import app.editing.ReorderPresentationsCommand;
import app.editing.SetValueCommand;
import app.editing.StateMachineCommand;

import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.provider.DiagramItemProvider;
import net.dalvavo.emf.edit.ClippedFragment;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.model.ModelPackage;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.jmodel.PresentationUtils;
import net.dalvavo.jmodel.ImagePresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LinePresentation;
import net.dalvavo.jmodel.NoteAnchorPresentation;
import net.dalvavo.jmodel.NotePresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.TextPresentation;
import net.dalvavo.jmodel.UMLDiagram;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.Behavior;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Most protected methods here are small hooks (bounds, drop point, pre-drop step, setting and
 * containment checks, copy and add-to-diagram commands) that return fixed or direct results. A
 * subclass can therefore change one step of the drop, set or copy flow without rewriting it. The
 * property descriptor list and the children feature list are cached in inherited fields and shared
 * by every later call.
 */
public class UMLDiagramItemProvider
	extends	DiagramItemProvider implements ClipboardRecorder {

    /**
     * Marks detail keys that come from the EClass of the saved object rather than from the object
     * itself, so both can share one details map. An object attribute name is stored under name,
     * and the EClass's own name under metaclass_name, which is the key isFragmentAllowed reads.
     */
    private static final String metaclassPrefix = "metaclass_";

	/**
	 * The factory is kept by the superclass; cast to a ComposeableAdapterFactory, it supplies the
	 * root factory that each property descriptor below uses.
	 */
	public UMLDiagramItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

    /**
     * Records objectToAdd as string details in the owner's jmodel annotation, creating that
     * annotation on first use; an owner that is not an EModelElement is left alone. Only
     * attributes that are single-valued, not transient and set are written, each converted by
     * EcoreUtil through its data type. A value already under the same key is replaced, and keys of
     * attributes that are now unset stay as they were.
     */
    @SuppressWarnings("unchecked")
    public void saveAttributesToAnnotation(EditingDomain domain, Object objectToAdd, Object owner) {
        if (!(owner instanceof EModelElement modelOwner)) return;

        // isFragmentAllowed reads back with this same source string, so the two must stay equal.
        String source = "http://dalvavo.net/jomt/1.0.0/jmodel";
        EAnnotation annotation = modelOwner.getEAnnotation(source);
        // Looked up first so that repeated saves into one owner reuse a single annotation instead
        // of adding another.
        if (annotation == null) {
            annotation = EcoreFactory.eINSTANCE.createEAnnotation();
            annotation.setSource(source);
            modelOwner.getEAnnotations().add(annotation);
        }

        // objectToAdd must be an EObject; otherwise this cast fails after the annotation may
        // already have been attached to the owner.
        EObject modelToSave = (EObject) objectToAdd;
        EMap<String, String> keyValueMap = annotation.getDetails();

        // getEAllAttributes includes inherited attributes, so a subtype's saved details also carry
        // its supertypes' values.
        for (EAttribute attribute: modelToSave.eClass().getEAllAttributes()) {
            // Transient values are not meant to be kept, and many-valued ones have no single
            // string form here, so both are skipped.
            if (attribute.isTransient() || attribute.isMany()) {
                continue;
            }

            // Unset attributes are skipped so that defaults are not written; a key left by an
            // earlier save for such an attribute is not removed.
            if (!modelToSave.eIsSet(attribute)) {
                continue;
            }

            // In Ecore an EAttribute's type is an EDataType, so this cast holds and
            // convertToString can apply the type's own conversion.
            EDataType dataType = (EDataType) attribute.getEType();
            Object value = modelToSave.eGet(attribute);
            String stringValue = EcoreUtil.convertToString(dataType, value);
            keyValueMap.put(attribute.getName(), stringValue);
        }

        // Second pass: the EClass is itself an EObject whose metaclass is EClass, so its
        // attributes, such as its name, are written the same way but under prefixed keys.
        EClass metaType = modelToSave.eClass();
        for (EAttribute attribute: metaType.eClass().getEAllAttributes()) {
            if (attribute.isTransient() || attribute.isMany()) {
                continue;
            }

            if (!metaType.eIsSet(attribute)) {
                continue;
            }

            EDataType dataType = (EDataType) attribute.getEType();
            Object value = metaType.eGet(attribute);
            String stringValue = EcoreUtil.convertToString(dataType, value);
            // Example: saving an object of EClass X writes the object's set attributes under their
            // plain names, plus metaclass_name = X.
            keyValueMap.put(metaclassPrefix + attribute.getName(), stringValue);
        }
    }

    /**
     * Drops the given elements onto the diagram. Dropped presentations are
     * additionally reordered and updated after the drop.
     */
    @Override
    protected Command createDropCommand(Object owner, EditingDomain domain,
    		CommandParameter commandParam) {
        // The owner must be a Diagram; any other owner fails this cast.
        Diagram diagram = (Diagram)owner;

        // location is what the lookups, the classifier factory, the reorder and the value update
        // below all receive.
        Object location = getDropLocation(commandParam);
        Collection<?> elements = commandParam.getCollection();

        // A clipped fragment that does not suit this diagram stops the whole drop before any
        // command is built.
        ClippedFragment fragmentPresentation = ElementFinder.findFragment(elements);
        if (fragmentPresentation != null && !isFragmentAllowed(fragmentPresentation, diagram)) {
            return UnexecutableCommand.INSTANCE;
        }

        // The superclass's drop is tried first; only when it cannot execute does the code fall
        // back to a classifier-specific command.
        Command basicDropCommand = super.createDropCommand(owner, domain, commandParam);
        Command command = basicDropCommand;
        if (!basicDropCommand.canExecute()) {
            // Disposed because it is discarded here and never returned.
            basicDropCommand.dispose();

            // The fallback needs exactly one model element at the drop location; none or several
            // leave the target ambiguous, so the drop is refused.
            Collection<EObject> targetElements = DiagramLookup.findElements(location);
            if (targetElements.size() != 1) {
                return UnexecutableCommand.INSTANCE;
            }

            // The single element found becomes the target the factory builds the command for, with
            // all dropped elements passed along.
            command = ClassifierCommandFactory.createCommand(domain, location, targetElements.iterator().next(), null, elements);
        }
        @SuppressWarnings("unchecked")
        List<JomtPresentation> drawElements = (List<JomtPresentation>) elements.stream().filter(JomtPresentation.class::isInstance).collect(Collectors.toList());
        // With no presentations there is nothing to prepare, reorder or update, so the bare drop
        // command is returned.
        if (drawElements.isEmpty()) {
            return command;
        }

        // Prepare, drop, reorder and then update the dropped presentations, in this order.
        Command resultCommand =
                createPreDropCommand(domain, location, diagram, null, drawElements)
                .chain(command)
                .chain(createWrappedCommand(diagram, domain, location, elements))
                .chain(new SetValueCommand(domain, location, drawElements, null));

        // The state-machine step is added only when the diagram kind found at the location is
        // SPECIAL.
        if (DiagramLookup.findKind(location, DiagramKinds.Kind.class)  == DiagramKinds.Kind.SPECIAL) {
            // Each presentation's model element is taken once: null model elements are filtered
            // out and distinct removes repeats, so two presentations of one element yield a single
            // entry.
            List<EObject> stateContainer = drawElements.stream()
                    .map(e -> e.getModelElement())
                    .filter(Objects::nonNull)
                    .distinct()
                    .toList();
            CompoundCommand add = StateMachineCommand.createCompound(domain, stateContainer);
            // An EMF CompoundCommand with no commands cannot execute, so this no-op keeps the
            // chain executable even when createCompound adds nothing for the elements.
            add.append(IdentityCommand.INSTANCE);
            // Chained last, so it runs after the presentations have been dropped, reordered and
            // updated.
            resultCommand = resultCommand.chain(add);
        }

        return resultCommand;
    }

    /**
     * Gives the drop point relative to the top-left corner of the selection's bounds, or null when
     * the parameter carries no point. Example: a drop at (120, 80) of elements whose bounds start
     * at (100, 50) yields (20, 30). location is passed to createBoundsForSelection as its owner,
     * which that method here does not use.
     */
    public Object computeDropLocation(EditingDomain domain, Object commandParam, Object location, Collection<?> elements) {
        Point2 from = createWrappedCommandPoint(commandParam, elements);
        if (from != null) {
            Rectangle2D origin = createBoundsForSelection(location, elements);
            return new Point2(from.x - origin.getX(), from.y - origin.getY());
        }
        return null;
    }

    /**
     * The reorder is wrapped in a DeferredCommand so that, as with the comment removal below, it
     * is prepared only when it runs, after the drop command has added the presentations. The owner
     * must be a UMLDiagram, and the insertion index is handed on unchanged.
     */
    protected Command createWrappedCommand(Object owner, EditingDomain domain, Object location, Collection<?> elements){
        return new DeferredCommand(createLayoutCommand(domain, location, (UMLDiagram)owner, elements, Integer.MIN_VALUE));
    }

    /**
     * Hook for the layout step. The drop location arrives as commandParam, and a subclass can
     * return another command here to change how dropped presentations are ordered.
     */
    protected Command createLayoutCommand(EditingDomain domain, Object commandParam, EObject owner, Collection<?> elements, int defaultInsertionIndex) {
        return new ReorderPresentationsCommand(domain, commandParam, owner, elements, defaultInsertionIndex);
    }

    /**
     * Lets the superclass veto first. It then allows the fragment when the EClass name saved under
     * metaclass_name equals the diagram's EClass name. Failing that, every content object must be
     * a note, text, line or image presentation, or have exactly ALLOWED_CLASS as its EClass; a
     * subclass of it does not pass the == test. A fragment with no contents passes, since allMatch
     * is true on an empty stream.
     */
    @Override
    protected boolean isFragmentAllowed(ClippedFragment fragment, Diagram diagram) {
        if (!super.isFragmentAllowed(fragment, diagram)) {
            return false;
        }

        // This is the key saveAttributesToAnnotation writes from the saved object's EClass; a
        // fragment without it yields null and falls through to the content check.
        String diagramType = EcoreUtil.getAnnotation(fragment,  "http://dalvavo.net/jomt/1.0.0/jmodel", metaclassPrefix + EcorePackage.Literals.ENAMED_ELEMENT__NAME.getName());
        if (diagramType != null && diagram.eClass().getName().equals(diagramType)) {
            return true;
        }

        return fragment.getContents().stream().allMatch(n -> n instanceof NotePresentation ||
                                                 n instanceof TextPresentation ||
                                                 n instanceof LinePresentation ||
                                                 n instanceof ImagePresentation ||
                                                 n.eClass() == JmodelPackage.FeatureIds.ALLOWED_CLASS);
    }

    /**
     * Only DiagramElements in the collection contribute; any other objects are ignored by the
     * filter before PresentationUtils combines the bounds.
     */
    protected Rectangle2D computeBounds(Collection<?> elements) {
        return PresentationUtils.unionBounds(Iterables.filter(elements, DiagramElement.class), true);
    }

    /**
     * The bounds the drop point of a selection is measured from; those of computeBounds here.
     */
    protected GeomRectangle createBoundsForSelection(Object owner, Collection<?> selection) {
        // A fresh GeomRectangle is filled from computeBounds, so overriding computeBounds changes
        // this result too; the owner argument is not used here.
        GeomRectangle bounds = new GeomRectangle();
        bounds.setRect(computeBounds(selection));
        return bounds;
    }

    /**
     * The point a drop puts the elements at: the drop point when the parameter is one, else the
     * origin. A new point each time, so callers may change it.
     */
    protected Point2 computeDropLocation(Object source, Collection<?> collection) {
        Point2 point = createWrappedCommandPoint(source, collection);
        return point == null ? new Point2(0.0, 0.0) : new Point2(point.x, point.y);
    }

    /**
     * The drop point held by the command parameter, or null when it is not a point.
     */
    protected Point2 createWrappedCommandPoint(Object commandParam, Collection<?> elements) {
        // Any parameter that is not a Point2, including null, yields null. That makes the
        // two-argument computeDropLocation fall back to the origin and the four-argument form
        // return null.
        return commandParam instanceof Point2 ? (Point2) commandParam : null;
    }

    /**
     * Prepares the diagram for the presentations a drop adds; nothing is needed here.
     */
    protected Command createPreDropCommand(EditingDomain domain, Object location, Diagram diagram, Object feature,
            List<JomtPresentation> presentations) {
        // IdentityCommand can execute and does nothing, so as the first link of the drop chain it
        // never blocks the drop.
        return IdentityCommand.INSTANCE;
    }

    /**
     * Whether the value is set on the diagram rather than held by it; no value is, here.
     */
    protected boolean isSettingAllowed(EObject owner, Object value) {
        // Returning false lets canContain hand non-data-type namespaces to the superclass; a
        // subclass returning true for a value makes canContain refuse that value.
        return false;
    }

    /**
     * Whether the feature of the diagram may be set to the value; every feature may, here.
     */
    protected boolean canSetFeature(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value,
            Collection<?> children) {
        // With true, createSetCommand always goes on to the parent check and the superclass; a
        // subclass returning false makes that set unexecutable.
        return true;
    }

    /**
     * Adds the model elements the diagram can show besides its own, such as those of the behavior
     * it shows; none here.
     */
    public void collectNewChildren(EditingDomain domain, Object object, Collection<Object> result) {
    }

    /**
     * Adds the behavior, when there is one and it is not there yet.
     */
    protected void addBehaviorToCollection(Collection<Object> collection, Behavior behavior) {
        // A null behavior adds nothing, and one already in the collection is not added twice,
        // whatever kind of collection is passed.
        if (behavior != null && !collection.contains(behavior)) {
            collection.add(behavior);
        }
    }

    /**
     * Adds the contents of the owner that are not there yet; nothing for a null owner.
     */
    protected void addContents(Collection<Object> collection, EObject owner) {
        if (owner != null) {
            // Only direct contents are taken, not their nested contents, and they are added in
            // containment order.
            for (EObject content : owner.eContents()) {
                if (!collection.contains(content)) {
                    collection.add(content);
                }
            }
        }
    }

	/**
	 * Builds the descriptor list once, on the first call: the superclass fills the inherited
	 * descriptors, then the eight below are appended in this order. Later calls return the cached
	 * list for any object, so the descriptors cannot vary per object, and the add methods do not
	 * use the object argument.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Called for its side effect: it creates and fills the inherited
			// itemPropertyDescriptors list that the add methods append to.
			super.getPropertyDescriptors(object);

    		        addStyleMapDescriptor(object);
    		        addBindedByUMLNotationDescriptor(object);
    		        addAllStylesWithAutoDescriptor(object);
    		        addAbbreviateTypeDescriptor(object);
    		        addArgumentDescriptor(object);
    		        addContentsPastableDescriptor(object);
    		        addParentDescriptor(object);
    		        addFrameVisibilityDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Editable (the settable flag is true), single-line and unsorted, shown with the generic value
	 * icon and no category. The description is built from the shared description template with the
	 * feature and type keys. Every descriptor below follows this pattern; only the feature, the
	 * flags and the icon differ.
	 */
	protected void addStyleMapDescriptor(Object object) {
        itemPropertyDescriptors.add
                (createItemPropertyDescriptor
                        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                         getResourceLocator(),
                         getString("_UI_IStyleMapOwner_styleMap_feature"),
                         getString("_UI_PropertyDescriptor_description", "_UI_IStyleMapOwner_styleMap_feature", "_UI_IStyleMapOwner_type"),
                         ModelPackage.CachedMetaObjects.STYLE_MAP_ATTRIBUTE,
                         true,
                         false,
                         false,
                         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                         null,
                         null));
    }

	/**
	 * Read-only: the settable flag is false, so the property is shown but cannot be edited. The
	 * boolean icon marks it as a flag.
	 */
	protected void addBindedByUMLNotationDescriptor(Object object) {
        itemPropertyDescriptors.add
                (createItemPropertyDescriptor
                        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                         getResourceLocator(),
                         getString("_UI_IStyleMapOwner_bindedByUMLNotation_feature"),
                         getString("_UI_PropertyDescriptor_description", "_UI_IStyleMapOwner_bindedByUMLNotation_feature", "_UI_IStyleMapOwner_type"),
                         ModelPackage.CachedMetaObjects.BINDED_BY_UML_ATTRIBUTE,
                         false,
                         false,
                         false,
                         ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                         null,
                         null));
    }

	/**
	 * Read-only as well, shown with the generic value icon.
	 */
	protected void addAllStylesWithAutoDescriptor(Object object) {
        itemPropertyDescriptors.add
                (createItemPropertyDescriptor
                        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                         getResourceLocator(),
                         getString("_UI_IStyleMapOwner_allStylesWithAuto_feature"),
                         getString("_UI_PropertyDescriptor_description", "_UI_IStyleMapOwner_allStylesWithAuto_feature", "_UI_IStyleMapOwner_type"),
                         ModelPackage.CachedMetaObjects.ALL_STYLES_ATTRIBUTE,
                         false,
                         false,
                         false,
                         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                         null,
                         null));
    }

	/**
	 * Read-only. Unlike the three above, it takes its display strings from the UMLDiagram keys
	 * rather than the style map owner keys.
	 */
	protected void addAbbreviateTypeDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(
					((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString("_UI_UMLDiagram_abbreviateType_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_UMLDiagram_abbreviateType_feature",
						"_UI_UMLDiagram_type"),
					JmodelPackage.Literals.UML_DIAGRAM__ABBREVIATE_TYPE,
					false,
					false,
					false,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					null,
					null));
	}

	/**
	 * Read-only, shown with the generic value icon.
	 */
	protected void addArgumentDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(
					((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString("_UI_UMLDiagram_argument_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_UMLDiagram_argument_feature",
						"_UI_UMLDiagram_type"),
					JmodelPackage.FeatureIds.ARGUMENT,
					false,
					false,
					false,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					null,
					null));
	}

	/**
	 * Read-only boolean property.
	 */
	protected void addContentsPastableDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(
					((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString("_UI_UMLDiagram_contentsPastable_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_UMLDiagram_contentsPastable_feature",
						"_UI_UMLDiagram_type"),
					JmodelPackage.FeatureIds.CONTENTS_PASTABLE,
					false,
					false,
					false,
					ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
					null,
					null));
	}

	/**
	 * The only descriptor with sortChoices set to true: the parent is editable, its choices are
	 * listed sorted, and no static icon is given. Setting it goes through createSetCommand, which
	 * routes this feature to createParentSetCommand.
	 */
	protected void addParentDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(
					((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString("_UI_UMLDiagram_parent_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_UMLDiagram_parent_feature",
						"_UI_UMLDiagram_type"),
					JmodelPackage.FeatureIds.PARENT,
					true,
					false,
					true,
					null,
					null,
					null));
	}

	/**
	 * Editable boolean property; besides the style map and the parent, it is the only settable
	 * one.
	 */
	protected void addFrameVisibilityDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(
					((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString("_UI_UMLDiagram_frameVisibility_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_UMLDiagram_frameVisibility_feature",
						"_UI_UMLDiagram_type"),
					JmodelPackage.FeatureIds.FRAME_VISIBILITY,
					true,
					false,
					false,
					ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
					null,
					null));
	}

	/**
	 * Built once and cached like the property descriptors: the superclass's children features come
	 * first, then CHILDREN is appended. Tree children and the default add target therefore include
	 * the presentations held under it.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(JmodelPackage.FeatureIds.CHILDREN);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Left to the superclass, which chooses among the features from getChildrenFeatures, so
		// CHILDREN is one of its candidates.
		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		// The diagram icon from this plug-in, passed through overlayImage so the superclass may
		// add decorations.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/UDiagram"));
	}

	@Override
	public String getText(Object object) {
		// The object must be a UMLDiagram. A null or empty name gives the type label alone; a name
		// such as Main gives the label, a space, then Main.
		String name = ((UMLDiagram) object).getName();
		return
			name == null || name.length() == 0 ?
				getString("_UI_UMLDiagram_type") :
				getString("_UI_UMLDiagram_type") + " " + name;
	}

	@Override
	public String getFeatureText(Object feature, Object object) {
        // Only the NAME key is handled here. The feature argument is then cast to a UMLDiagram and
        // its name returned, with null turned into an empty string; every other key goes to the
        // superclass.
        if (object == FeatureKeys.NAME) {
            return getNameText(feature);
        }
        return super.getFeatureText(feature, object);
    }

    public String getNameText(Object object) {
        // Guava's nullToEmpty makes a diagram without a name read as an empty string instead of
        // null.
        return Strings.nullToEmpty(((UMLDiagram)object).getName());
    }

	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are brought up to date before listeners are told, so viewers refreshing
		// on the event see the current children.
		updateChildren(notification);

		// Feature IDs 10, 11, 12, 14, 15, 16 and 18 ask viewers to update labels only; 13 asks for
		// a content refresh without a label update. Each handled case returns, so the superclass
		// is notified only for other features.
		switch (notification.getFeatureID(UMLDiagram.class)) {
			case 10:
			case 11:
			case 12:
			case 14:
			case 15:
			case 16:
			case 18:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case 13:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The superclass's descriptors come first. Each call then creates new, unattached
		// presentation instances as the child values offered for creation.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// The generic Presentation is offered under the owned element feature; the same type is
		// offered again under CHILDREN further down.
		newChildDescriptors.add
			(createChildParameter
				(
					DIPackage.Literals.DIAGRAM_ELEMENT__OWNED_ELEMENT,
					JmodelFactory.DEFAULT.createPresentation()));

		// From here on, every descriptor targets CHILDREN, the feature getChildrenFeatures
		// appends, each offering one presentation type.
		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createActivityEdgePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createAssociationClassAnchorPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createAssociationPathPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createAcceptEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createAcceptTimeEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createActivityFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createActivityNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createActivityParameterNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createAssociationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createBinaryRelationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createCellPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createActivityPartitionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createArtifactPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createAssociationClassPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createCallBehaviorActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createChoicePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createClassifierPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createCombinedFragmentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createCompositeJomtPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createCommunicationMessagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createConnectorPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createContainmentGroupPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createComponentInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createContainmentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createComponentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createControlNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createDataTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createDecisionNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createDeepHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createEntryPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createEnumerationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createExecutableNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createControlFlowPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createDependencyPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createDurationConstraintPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createExecutionSpecificationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createExtendPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createExitPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createFinalStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createFlowFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createFilledTransparentRectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createGatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createForkNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createForkPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createGeneralizationGroupPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createGeneralizationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createFramePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createGroupPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createHeaderCellPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createImagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createInitialNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createInitialStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createInputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createInstanceSpecificationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createIncludePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createInstanceSpecificationLinkPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createInteractionFragmentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createJomtPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createLinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createInteractionUsePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createNoteAnchorPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createJoinNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createJoinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createJunctionPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createLabelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createObjectFlowPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createLifelinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createPathPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createMergeNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createModelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createNodeInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createNotePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createObjectNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createPolyLinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createObjectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createOutputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createPackagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createPartPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createPinPresentation()));

		// The plain Presentation again, this time under CHILDREN rather than the owned element
		// feature.
		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createPortPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createRealizationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createPrimitiveTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createPseudoStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createRectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createQualifierBoxPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createSendSignalActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createShallowHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createSequenceDestructionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createStateInvariantPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createSequenceMessageEndPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createSequenceMessagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createStateVertexPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createSubmachineStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createTableRowPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createTemplateBindingPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createTextPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createTimeConstraintPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createTotalHeaderCellPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createTransitionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createUsagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createUseCasePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createValueCellPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(
					JmodelPackage.FeatureIds.CHILDREN,
					JmodelFactory.DEFAULT.createInformationFlowPresentation()));
	}

	/**
	 * This plug-in instance serves the string keys read through getString and the icon loaded in
	 * getImage.
	 */
	public ResourceLocator getResourceLocator() {
		return PresentationEditPlugin.INSTANCE;
	}

	/**
	 * The superclass's remove runs first, then the cleanup built from the removed anchors, so
	 * comment links are cut only after the presentations are gone.
	 */
	@Override
	protected Command createRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection) {
	    Command command = super.createRemoveCommand(domain, owner, feature, collection);
	    return command.chain(createRemoveAnchorCommand(domain, collection));
	}

	/**
	 * Builds the orphan-comment cleanup when the command is created, not when it runs; only the
	 * NoteAnchorPresentation items of the removed collection matter. Example: element E has
	 * comment C anchored by A1 and A2. Removing A1 leaves C's list as [A2] and nothing happens;
	 * removing both empties the list, and E is taken out of C's annotated elements.
	 */
	private Command createRemoveAnchorCommand(EditingDomain domain, Collection<?> collection) {
        // Iterables.filter gives a lazy view, which is walked twice below; the collection is not
        // changed in between.
        Iterable<NoteAnchorPresentation> anchors = Iterables.filter(collection, NoteAnchorPresentation.class);
        // Maps each annotated element to all anchors that currently link it to each comment, as
        // the model stands now.
        Map<Element, Map<Comment, List<NoteAnchorPresentation>>> anchorMap = groupAnchorsByElement(anchors);
        // Takes the anchors being deleted out of those lists, so an empty list means no anchor
        // would remain between that comment and that element.
        removeAnchorsFromMap(anchorMap, anchors);
        return createRemoveOrphanCommentsCommand(domain, anchorMap);
    }

    /**
     * Returns null when every comment keeps an anchor. Otherwise it returns one RemoveCommand per
     * orphaned comment, chained in the map's iteration order, which a HashMap leaves unspecified.
     */
    private Command createRemoveOrphanCommentsCommand(EditingDomain domain, Map<Element, Map<Comment, List<NoteAnchorPresentation>>> anchorMap) {
        Command command = null;
        for (Element element : anchorMap.keySet()) {
            if (element == null) {
                continue;
            }

            Map<Comment, List<NoteAnchorPresentation>> map = anchorMap.get(element);
            if (map == null) {
                continue;
            }

            for (Comment comment : map.keySet()) {
                List<NoteAnchorPresentation> anchors = map.get(comment);
                // A comment still anchored by another presentation keeps its link to the element.
                if (!anchors.isEmpty()) {
                    continue;
                }

                // Prepared when it runs: a delete may have detached the comment already.
                Command remove = new DeferredCommand(RemoveCommand.create(domain, comment, UMLPackage.Literals.COMMENT__ANNOTATED_ELEMENT, element));
                // The first remove starts the chain; later ones are chained after it.
                if (command == null) {
                    command = remove;
                } else {
                    command = command.chain(remove);
                }
            }
        }
        return command;
    }

    private void removeAnchorsFromMap(Map<Element, Map<Comment, List<NoteAnchorPresentation>>> anchorMap,
            Iterable<NoteAnchorPresentation> anchors) {
        // Anchors without an element, a map entry, a comment or a list are skipped.
        for (NoteAnchorPresentation anchor : anchors) {
            Element element = anchor.getAnnotatedElement();
            if (element == null) {
                continue;
            }

            Map<Comment, List<NoteAnchorPresentation>> map = anchorMap.get(element);
            if (map == null) {
                continue;
            }

            Comment comment = getAnnotatingComment(anchor);
            if (comment == null) {
                continue;
            }

            List<NoteAnchorPresentation> list = map.get(comment);
            if (list == null) {
                continue;
            }

            // List.remove drops the first equal entry; groupAnchorsByElement keeps each anchor in
            // a list once, so one call suffices.
            list.remove(anchor);
        }
    }

    /**
     * For each distinct annotated element among the removed anchors, lists every note anchor
     * PresentationUtils2 finds for that element, grouped by the comment it comes from. Anchors
     * whose note has no Comment model element are left out.
     */
    private  Map<Element, Map<Comment, List<NoteAnchorPresentation>>> groupAnchorsByElement(Iterable<NoteAnchorPresentation> anchors) {
        Map<Element, Map<Comment, List<NoteAnchorPresentation>>> anchorMap = new HashMap<>();
        for (NoteAnchorPresentation anchor : anchors) {
            Element element = anchor.getAnnotatedElement();
            if (element == null) {
                continue;
            }

            Map<Comment, List<NoteAnchorPresentation>> map = anchorMap.get(element);
            // An element seen before keeps its map. Its anchors are collected again, but the
            // contains check below keeps each list free of repeats.
            if (map == null) {
                map = Maps.newHashMap();
                anchorMap.put(element, map);
            }
            for (NoteAnchorPresentation anchorPrenetation : PresentationUtils2.getNoteAnchors(element)) {
                Comment comment = getAnnotatingComment(anchorPrenetation);
                if (comment == null) {
                    continue;
                }

                List<NoteAnchorPresentation> list = map.get(comment);
                if (list == null) {
                    list = Lists.newArrayList();
                    map.put(comment, list);
                }

                if (!list.contains(anchorPrenetation)) {
                    list.add(anchorPrenetation);
                }
            }
        }
        return anchorMap;
    }

    /**
     * Goes from the anchor to its comment presentation, then to that presentation's model element.
     * Returns null when either is missing or the element is not a UML Comment.
     */
    private Comment getAnnotatingComment(NoteAnchorPresentation anchor) {
        Presentation annotatedPresentation = anchor.getCommentPresentation();
        if (annotatedPresentation == null) {
            return null;
        }
        EObject annotatingElement = annotatedPresentation.getModelElement();
        if (annotatingElement instanceof Comment) {
            return (Comment)annotatingElement;
        }
        return null;
    }

    /**
     * canSetFeature is asked with an empty children collection, and a refusal makes the whole set
     * unexecutable. The parent feature is then handled specially, and all other features go to the
     * superclass.
     */
    @Override
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
        if (!canSetFeature(domain, owner, feature, value, Collections.emptyList())) {
            return UnexecutableCommand.INSTANCE;
        }
        if (feature == JmodelPackage.FeatureIds.PARENT) {
            return createParentSetCommand(domain, (UMLDiagram)owner, value);
        }
        return super.createSetCommand(domain, owner, feature, value);
	}

	/**
	 * Sets the parent and moves along the comments the diagram shows; result index 0 makes the set
	 * command's result the compound's result. Example: the diagram shows C1 owned by P and C2
	 * owned by Q. Setting the parent to Q adds only C1 to Q's owned comments, and as a containment
	 * add this moves C1 out of P.
	 */
	protected Command createParentSetCommand(EditingDomain domain, UMLDiagram owner, Object value) {
        CompoundCommand command = new CompoundCommand(0);
        command.append(super.createSetCommand(domain, owner, JmodelPackage.FeatureIds.PARENT, value));

        // Comments are moved only when the new parent is a UML Element; any other value, including
        // null, just sets the parent.
        if (value instanceof Element) {
            List<Comment> comments = new ArrayList<Comment>();
            for (Presentation presentation : owner.getPresentations()) {
                EObject element = presentation.getModelElement();
                if (!(element instanceof Comment)) {
                    continue;
                }

                // Comments already owned by the new parent stay where they are, and a comment
                // shown by several presentations is added once.
                if (((Element)element).getOwner() != value && !comments.contains(element)) {
                    comments.add((Comment)element);
                }
            }

            if (!comments.isEmpty()) {
                command.append(AddCommand.create(domain, value, UMLPackage.Literals.ELEMENT__OWNED_COMMENT, comments));
            }
        }

        // unwrap returns the set command itself when no comments were added, and the compound
        // otherwise.
        return command.unwrap();
	}

    /*
     * Only namespaces other than data types are passed on to the superclass;
     * everything else cannot be contained.
     */
    @Override
    protected boolean canContain(EObject eObject, EStructuralFeature feature, Object newChild) {
        // A data type is a namespace too, so it has to be excluded explicitly. While
        // isSettingAllowed returns false, as it does here, the superclass decides; a subclass that
        // allows setting the value makes the diagram refuse to contain it.
        if (newChild instanceof Namespace && !(newChild instanceof DataType)) {
            if (!isSettingAllowed(eObject, newChild)) {
                return super.canContain(eObject, feature, newChild);
            }
            return false;
        }
        return false;
    }

    /**
     * Hook that lets a subclass replace the command used to add the owner to a diagram.
     */
    protected Command createAddToDiagramCommand(EditingDomain domain, EObject owner, Diagram diagram) {
    	return new AddToDiagramCommand(domain, owner, diagram);
    }

    /**
     * The domain's optimize-copy setting is handed to ContainmentCopyCommand, together with the
     * helper that maps originals to their copies.
     */
    protected Command createCopyCommand(EditingDomain domain, Object featureItem, EObject owner, CopyCommand.Helper helper) {
        return new ContainmentCopyCommand(domain, featureItem, owner, helper, domain.getOptimizeCopy());
    }

}
