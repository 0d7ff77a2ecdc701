/*
 * Adapts activity diagrams to the EMF editing framework: it supplies the property sheet, label,
 * icon and tree children, and builds the commands that run when presentations are dropped or when
 * features and the parent are set. createFeatureCommand is the central path. It refuses some
 * partition drops, then chains ensurePartitions, the superclass command and, for additions to the
 * presentations feature, frame, partition link and node-to-partition commands. ensurePartitions
 * stores a PartitionHolder on the source through DiagramLookup while the command is being built,
 * and createAddNodesToPartitionCommand reads it later in that same build, so ensurePartitions has
 * to be called first. createParentSetCommand rehomes the diagram's activity, and createSetCommand
 * copies a diagram rename onto the activity.
 */
package net.dalvavo.jmodel.provider;

import app.diagram.commands.DeferredCommand;
import app.editing.DiagramLookup;
import app.editing.MoveCommandFactory;
import app.editing.PartitionHolder;
import validation.FrameUtils;
import validation.DalvavoEnvironment;
import app.editing.StateMachineCommand;
import app.editing.TypeFilters;

import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.ActivityNodePresentation;
import net.dalvavo.jmodel.ActivityParameterNodePresentation;
import net.dalvavo.jmodel.ActivityPartitionPresentation;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.PinPresentation;
import net.dalvavo.jmodel.PresentationUtils;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.UMLActivityDiagram;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.project.Facet;
import net.dalvavo.project.ProjectUtil;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.Activity;
import org.eclipse.uml2.uml.ActivityEdge;
import org.eclipse.uml2.uml.ActivityNode;
import org.eclipse.uml2.uml.ActivityPartition;
import org.eclipse.uml2.uml.Behavior;
import org.eclipse.uml2.uml.BehavioralFeature;
import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

import validation.ActivityPartitionUtil;

/**
 * This is the item provider adapter for a
 * {@link net.dalvavo.jmodel.UMLActivityDiagram} object.
 */
public class ActivityDiagramItemProvider extends UMLDiagramItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public ActivityDiagramItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built once and cached. The superclass descriptors come first, and
		// the order of the add calls below sets the order of the four activity diagram properties.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addActivityGraphPropertyDescriptor(object);

			addHorizontalMaxLevelPropertyDescriptor(object);

			addVerticalMaxLevelPropertyDescriptor(object);

			addDFDNotationPropertyDescriptor(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Activity Graph feature.
	 */
	protected void addActivityGraphPropertyDescriptor(Object object) {
		// The activity graph property is settable and its choices are sorted; it has no static
		// image, category or filter flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_UMLActivityDiagram_activityGraph_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_UMLActivityDiagram_activityGraph_feature",
						"_UI_UMLActivityDiagram_type"),
				JmodelPackage.Literals.activityGraph, true, false, true, null,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Horizontal Max Level feature.
	 */
	protected void addHorizontalMaxLevelPropertyDescriptor(Object object) {
		// The horizontal max level is shown read-only, with the integral value image.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_UMLActivityDiagram_horizontalMaxLevel_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_UMLActivityDiagram_horizontalMaxLevel_feature",
						"_UI_UMLActivityDiagram_type"),
				JmodelPackage.Literals.horizontalMaxLevel, false, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Vertical Max Level feature.
	 */
	protected void addVerticalMaxLevelPropertyDescriptor(Object object) {
		// The vertical max level mirrors the horizontal one: read-only, with the integral value
		// image.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_UMLActivityDiagram_verticalMaxLevel_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_UMLActivityDiagram_verticalMaxLevel_feature",
						"_UI_UMLActivityDiagram_type"),
				JmodelPackage.Literals.verticalMaxLevel, false, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the DFD Notation feature.
	 */
	protected void addDFDNotationPropertyDescriptor(Object object) {
		// The DFD notation flag is shown read-only, with the generic value image.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_UMLActivityDiagram_dFDNotation_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_UMLActivityDiagram_dFDNotation_feature",
						"_UI_UMLActivityDiagram_type"),
				JmodelPackage.Literals.dFDNotation, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns the activity diagram icon.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object,
				getResourceLocator().getImage("dalvavo/ActivityDgm.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// A null or empty name yields the bare type string; a name such as "Flow" yields the type
		// string, a space and "Flow".
		String label = ((UMLActivityDiagram) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_UMLActivityDiagram_type")
				: getString("_UI_UMLActivityDiagram_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// For feature IDs 20, 21 and 22 only a label update (no content refresh) is fired, and the
		// superclass handler is skipped; every other feature falls through to the superclass.
		switch (notification.getFeatureID(UMLActivityDiagram.class)) {
		case 20:
		case 21:
		case 22:
			fireNotifyChanged(new ViewerNotification(notification,
					notification.getNotifier(), false, true));
			return;
		default:
			super.notifyChanged(notification);
		}
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors,
			Object object) {
		// Adds no descriptors of its own, so activity diagrams offer exactly the superclass's new
		// children.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public void collectNewChildren(EditingDomain domain, Object result, Collection<Object> newChildDescriptors) {
		// The contents of the diagram's activity are added before the superclass contributes its
		// own children.
		UMLActivityDiagram diagram = (UMLActivityDiagram)result;
		addContents(newChildDescriptors, diagram.getActivity());
		
		super.collectNewChildren(domain, result, newChildDescriptors);
	}

	@Override
	protected Command createFeatureCommand(final EditingDomain domain,
			Object source, final EObject target, EStructuralFeature feature,
			Collection<?> collection, int index) {
		final UMLActivityDiagram diagram = (UMLActivityDiagram) target;
		// A drop that brings both horizontal and vertical partitions is refused outright when the
		// diagram already shows any partition presentation. The same drop into a diagram without
		// partitions is allowed.
		if (diagram.getPresentations().stream().anyMatch(ActivityPartitionPresentation.class::isInstance)
				&& hasHorizontalAndVerticalPartitions(collection)) {
			return UnexecutableCommand.INSTANCE;
		}

		// ensurePartitions runs now, during construction, so its PartitionHolder is in place for
		// the helpers below. Its creation commands are chained ahead of the superclass add, so
		// missing root partitions exist before the dropped elements are added.
		Command command = ensurePartitions(domain, source, collection).chain(
				super.createFeatureCommand(domain, source, target, feature,
						collection, index));
		// The extra steps apply only to additions to the presentations feature. They assign the
		// frame, then link horizontal and then vertical partitions, then put nodes into horizontal
		// and then vertical partitions.
		if (feature == JmodelPackage.Literals.UML_DIAGRAM__PRESENTATIONS) {
			{
				// Activity parameter node presentations are attached to the diagram's frame
				// presentation. With no frame, nothing is set.
				FramePresentation ffp = FrameUtils.getFramePresentation(diagram);
				if (ffp != null) {
					for (Object element : collection) {
						if (element instanceof ActivityParameterNodePresentation) {
							command = command.chain(SetCommand.create(domain,
									element,
									JmodelPackage.Literals.frame, ffp));
						}
					}
				}
			}
			// partition link
			command = command
					.chain(createPartitionLinkCommand(domain, source, collection, true))
					.chain(createPartitionLinkCommand(domain, source, collection, false))
					.chain(createAddNodesToPartitionCommand(domain, source, collection, true))
					.chain(createAddNodesToPartitionCommand(domain, source, collection, false))
					;
		}
		return command;
	}

	private boolean hasHorizontalAndVerticalPartitions(Collection<?> collection) {
		// Bit 1 records a horizontal partition and bit 2 a vertical one. For example, the sequence
		// horizontal, horizontal, vertical gives 1, 1, then 3, and returns true at the third
		// element.
		int k = 0;
		for (ActivityPartitionPresentation activityPartitionPresentation : Iterables.filter(collection, ActivityPartitionPresentation.class)) {
			k |= (activityPartitionPresentation.isHorizontal() ? 0x01 : 0x02);
			if (k == 0x03) {
				return true;
			}
		}
		return false;
	}

	private Command createAddNodesToPartitionCommand(EditingDomain domain,
			Object source, Collection<?> collection, boolean horizontal) {
		// Identity is the neutral start value for chaining. It is returned unchanged when no
		// target partition can be found.
		Command command = IdentityCommand.INSTANCE;
		ActivityPartitionPresentation activityPartitionPresentation = findTargetPartition(source, collection, horizontal);
		if (activityPartitionPresentation == null) {
			return command;
		}
		// Each moved node and its edges get the target's ancestors plus the orientation's root
		// partition. The root is read from the holder stored by ensurePartitions, so it may be a
		// partition that is only created when the command runs.
		final Set<ActivityPartition> set = ActivityPartitionUtil.getAncestors(activityPartitionPresentation.getActivityPartition());
		PartitionHolder partitionHolder = DiagramLookup.getProperty(source, PartitionHolder.class);
		set.add(partitionHolder.getPartition(horizontal));
		// Only nodes that have no partition of this orientation yet are affected. See
		// findNodesToMove.
		for (ActivityNode node : findNodesToMove(source, collection, horizontal)) {
			ActivityNodePresentation nodeToMove = (ActivityNodePresentation) PresentationUtils2.getPresentation(node);
			// Nodes are shifted only when the drop itself contains partitions. The shift on each
			// axis is max(0, partition edge minus node edge). With a partition left of 100 and a
			// node left of 40, the node moves by 60; with a node left of 150, it does not move on
			// that axis.
			if (collection.stream().anyMatch(ActivityPartitionPresentation.class::isInstance)) {
				command = command.chain(MoveCommandFactory.createMoveCommand(domain, source, nodeToMove, new Point2(
						Math.max(0, activityPartitionPresentation.getLeft() - nodeToMove.getLeft()), 
						Math.max(0, activityPartitionPresentation.getTop() - nodeToMove.getTop()))));
			}
			command = command
					.chain(new AddCommand(domain, node.getInPartitions(), set));
			// The union collects incoming and outgoing edges into one set, so an edge that is both
			// (a self loop) gets its partitions added only once.
			for (ActivityEdge activityEdge : Sets.union(new HashSet<>(node.getIncomings()), new HashSet<>(node.getOutgoings()))) {
				command = command
						.chain(new AddCommand(domain, activityEdge
								.getInPartitions(), set));
			}
		}
		return command;
	}

	/**
	 * Candidates come from the dropped collection followed by every presentation already on the
	 * diagram. Parameter nodes and pins are skipped, as are nodes already in some partition whose
	 * presentation has the requested orientation.
	 */
	private List<ActivityNode> findNodesToMove(Object source,
			Collection<?> collection, boolean horizontal) {
		UMLActivityDiagram activityDiagram = (UMLActivityDiagram) DiagramLookup.getDiagram(source);
		List<Object> nodes = new ArrayList<>(collection);
		nodes.addAll(activityDiagram.getPresentations());
		List<ActivityNode> list = new ArrayList<>();
		for (ActivityNodePresentation activityNodePresentation : Iterables.filter(nodes, ActivityNodePresentation.class)) {
			if (activityNodePresentation instanceof ActivityParameterNodePresentation) {
				continue;
			}
			if (activityNodePresentation instanceof PinPresentation) {
				continue;
			}
			ActivityNode node = (ActivityNode) activityNodePresentation.getModelElement();
			// Every partition of the node is expected to have a presentation, since isHorizontal
			// is called on the lookup result without a null check.
			if (node.getInPartitions().stream().anyMatch(activityPartition -> {
				ActivityPartitionPresentation presentation = ActivityPartitionUtil.getPresentation(activityPartition);
				return presentation.isHorizontal() == horizontal;
			})) {
				continue;
			}
			list.add(node);
		}
		return list;
	}

	private ActivityPartitionPresentation findTargetPartition(
			Object source, Collection<?> collection, boolean horizontal) {
		// Only leaf partitions of the wanted orientation qualify. After sorting, the first one is
		// the target; when none was dropped, it is the diagram's partition of that orientation, or null.
		@SuppressWarnings("unchecked")
		List<ActivityPartitionPresentation> partitions = List.class.cast(collection.stream()
				.filter(ActivityPartitionPresentation.class::isInstance)
				.filter(it -> ActivityPartitionPresentation.class.cast(it).isHorizontal() == horizontal)
				.filter(it -> ActivityPartitionPresentation.class.cast(it).getActivityPartition()
						.getSubpartitions().isEmpty())
				.collect(Collectors.toList()));
		
		// The list is sorted in place by coordinate for the orientation, so get(0) below picks the
		// first leaf partition along that axis.
		ActivityPartitionUtil.sortByCoordinate(partitions, horizontal);
		return partitions.isEmpty() ? ActivityPartitionUtil.getPresentation(ActivityPartitionUtil.getRootPartition((UMLActivityDiagram) DiagramLookup.getDiagram(source), horizontal)) : partitions.get(0);
	}

	private Command ensurePartitions(final EditingDomain domain,
			final Object source, Collection<?> collection) {
		// Identity is the neutral start value for chaining. It stays unchanged when both root
		// partitions already exist or none is needed.
		Command command = IdentityCommand.INSTANCE;

		UMLActivityDiagram diagram = (UMLActivityDiagram) DiagramLookup.getDiagram(source);
		PartitionHolder partitionHolder = new PartitionHolder();
		// Horizontal is handled first, then vertical. A root partition is created only when the
		// diagram lacks one and the drop contains a partition presentation of that orientation.
		for (boolean horizontal : new boolean[] { true, false }) {
			ActivityPartition partition = ActivityPartitionUtil.getRootPartition(diagram, horizontal);

			if (partition == null) {
				if (collection.stream().anyMatch(element -> element instanceof ActivityPartitionPresentation && ((ActivityPartitionPresentation) element).isHorizontal() == horizontal)) {
					partition = UMLFactory.eINSTANCE.createActivityPartition();
					command = command.chain(createPartition(partition, domain, source, horizontal));
				}
			}
			// The holder records a root for each orientation. The value is null when the diagram
			// has none and none was created.
			partitionHolder.setPartition(partition, horizontal);
		}
		// The holder is attached to the source so that createAddNodesToPartitionCommand, called
		// later in the same createFeatureCommand, can read it.
		DiagramLookup.setProperty(source, PartitionHolder.class, partitionHolder);
		return command;
	}

	private Command createPartition(final ActivityPartition partition,
			final EditingDomain domain, Object source, boolean horizontal) {
		UMLActivityDiagram diagram = (UMLActivityDiagram) DiagramLookup.getDiagram(source);
		ActivityPartitionPresentation presentation = JmodelFactory.eINSTANCE.createActivityPartitionPresentation();
		presentation.setHorizontal(horizontal);
		if (horizontal) {
			// The new presentation is placed outside the diagram origin at twice the partition
			// size along its own axis. For example, a size of 30 gives a horizontal root at (-60,
			// 0) and a vertical root at (0, -60).
			presentation.setLocation(0 - ActivityPartitionUtil.getPartitionSize(diagram, presentation) * 2.0, 0);
		} else {
			presentation.setLocation(0, 0 - ActivityPartitionUtil.getPartitionSize(diagram, presentation) * 2.0);
		}
		presentation.updateBounds();

		CompoundCommand command = new CompoundCommand();
		// The steps run in this order: add the partition to the activity, bind the presentation to
		// it, add the presentation to the diagram and point it back at the diagram.
		command.append(new AddCommand(domain, diagram.getActivity().getPartitions(), partition));
		command.append(new SetCommand(domain, presentation, JmodelPackage.Literals.ACTIVITY_PARTITION_PRESENTATION__PARTITION, partition));
		command.append(new AddCommand(domain, diagram, JmodelPackage.Literals.UML_DIAGRAM__PRESENTATIONS, presentation));
		command.append(new SetCommand(domain, presentation, JmodelPackage.Literals.ACTIVITY_PRESENTATION_NODE__DIAGRAM, diagram));
		// The name command is built only when the compound reaches this step, after the partition
		// has been added to the activity. If no facet is found, the name is set to null; otherwise
		// a localized dimension label is used.
		command.append(new DeferredCommand() {
			@Override
			protected Command createCommand() {
				Facet dm = ProjectUtil.getFacet(partition);
				String key = "uml.dimension.label";
				String message = DalvavoEnvironment.getResources().getString(key);
				String name = dm == null ? null : ProjectUtil.getLocalizedName(partition,
						dm.getSymbolicName(), key, message,
						UMLPackage.Literals.NAMED_ELEMENT__NAME);
				return SetCommand.create(domain, partition,
						UMLPackage.Literals.NAMED_ELEMENT__NAME, name);
			}
		});
		return command.unwrap();
	}

	/**
	 * Links the top-level dropped partitions of one orientation into a previous/next chain that
	 * continues from the diagram's existing root. With an existing root R and dropped partitions A
	 * and B, the result is A.previous=R, R.next=A, A.previous=R, A.next=B, B.previous=A,
	 * B.next=null.
	 */
	private Command createPartitionLinkCommand(final EditingDomain domain,
			Object source, Collection<?> collection, boolean horizontal) {
		UMLActivityDiagram diagram = (UMLActivityDiagram) DiagramLookup.getDiagram(source);
		@SuppressWarnings("unchecked")
		List<ActivityPartitionPresentation> partitions = List.class.cast(collection.stream()
				.filter(ActivityPartitionPresentation.class::isInstance)
				.filter(it -> ActivityPartitionPresentation.class.cast(it).isHorizontal() == horizontal)
				.filter(it -> ActivityPartitionPresentation.class.cast(it).getActivityPartition()
						.getSuperPartition() == null)
				.collect(Collectors.toList()));
		// Without a qualifying partition in the drop there is nothing to link, and Identity keeps
		// the chain neutral.
		if (partitions.isEmpty()) {
			return IdentityCommand.INSTANCE;
		}
		ActivityPartitionUtil.sortByCoordinate(partitions, horizontal);
		ActivityPartitionPresentation last = ActivityPartitionUtil
				.getPresentation(ActivityPartitionUtil.getRootPartition(diagram, horizontal));
		Command result = SetCommand.create(domain,
				partitions.get(0), JmodelPackage.Literals.previous, last);
		// With no existing root, the first dropped partition keeps a null previous and starts the
		// chain itself.
		if (last != null) {
			partitions.add(0, last);
		}
		for (int i = 0; i < partitions.size() - 1; ++i) {
			ActivityPartitionPresentation left = partitions.get(i);
			ActivityPartitionPresentation right = partitions.get(i + 1);
			result = result.chain(SetCommand.create(domain, left,
					JmodelPackage.Literals.next, right))
					.chain(SetCommand.create(domain, right,
							JmodelPackage.Literals.previous, left));
		}
		return result.chain(SetCommand.create(domain,
				partitions.get(partitions.size() - 1),
				JmodelPackage.Literals.next, (Object) null));
	}

	@Override
	protected Point2 computeDropLocation(Object source, Collection<?> collection) {
		// When partitions are dropped, the whole drop is placed at the union bounds of its diagram
		// elements. It is then shifted so that the dropped partitions start at the existing root's
		// far edge, or at 0 when no root exists on either axis.
		final Point2 result = super.computeDropLocation(source, collection);
		final UMLActivityDiagram diagram = (UMLActivityDiagram) DiagramLookup.getDiagram(source);
		final boolean horizontalPartition = collection.stream().anyMatch(c -> c instanceof ActivityPartitionPresentation && ((ActivityPartitionPresentation)c).isHorizontal());
		final boolean verticalPartition = collection.stream().anyMatch(c -> c instanceof ActivityPartitionPresentation && !((ActivityPartitionPresentation)c).isHorizontal());
		if (horizontalPartition || verticalPartition) {
			GeomRectangle bounds = PresentationUtils.unionBounds(TypeFilters.ofType(collection.stream(), DiagramElement.class).collect(Collectors.toList()), false);
			result.x = bounds.getX();
			result.y = bounds.getY();
			GeomRectangle partitionBounds = PresentationUtils.unionBounds(TypeFilters.ofType(collection.stream(), ActivityPartitionPresentation.class).collect(Collectors.toList()), false);
			if (horizontalPartition) {
				ActivityPartitionPresentation topPartition = ActivityPartitionUtil.getHorizontalRoot(diagram);
				if (topPartition != null) {
					// For example, a root bottom of 200, partition bounds y of 50 and drop bounds
					// y of 40 give y = 40 + 150 = 190, so the partitions' top meets the root's
					// bottom.
					result.y = bounds.getY() + (topPartition.getBottom() - partitionBounds.getY());
				} else if (!verticalPartition) {
					// With no horizontal root and no vertical partitions in the drop, the
					// partitions' top is moved to 0. For example, a drop y of 40 with partitions
					// at y 50 gives -10.
					result.y = bounds.getY() + (0.0 - partitionBounds.getY());
				}
			}
			if (verticalPartition) {
				ActivityPartitionPresentation leftPartition = ActivityPartitionUtil.getVerticalRoot(diagram);
				if (leftPartition != null) {
					// This mirrors the horizontal case on the x axis, using the vertical root's
					// right edge.
					result.x = bounds.getX() + (leftPartition.getRight() - partitionBounds.getX());
				} else if (!horizontalPartition) {
					result.x = bounds.getX() + (0.0 - partitionBounds.getX());
				}
			}
		} else if (diagram.getPresentations().stream().anyMatch(ActivityPartitionPresentation.class::isInstance)
				&& collection.stream().anyMatch(ActivityNodePresentation.class::isInstance)) {
			// Keep new nodes at or beyond the partitions' origin.
			result.x = Math.max(result.x, 0.0);
			result.y = Math.max(result.y, 0.0);
		}
		return result;
	}

	@Override
	protected Command createWrappedCommand(Object source,
			EditingDomain editingDomain, Object value, Collection<?> selection) {
		// The partition move is wrapped in a DeferredCommand and chained after the superclass
		// command.
		return super.createWrappedCommand(source, editingDomain, value,
				selection).chain(
				new DeferredCommand(new ActivityPartitionMoveCommand(
						editingDomain, value)));
	}

	@Override
	protected Command createParentSetCommand(EditingDomain domain,
			UMLDiagram diagram, Object value) {
		CompoundCommand result = new CompoundCommand(0);
		result.append(super.createParentSetCommand(domain, diagram, value));

		Behavior behavior = ((UMLActivityDiagram) diagram).getActivity();
		// The owner chain of the new parent is walked until a package or a behaviored classifier
		// can own the activity. A behavioral feature met on the way becomes the activity's
		// specification, and an interface is passed over. Any other element, or a null owner at
		// the top of the chain, makes the whole command unexecutable. The 100000 count only bounds
		// the loop.
		if (behavior != null && value instanceof Element) {
			// walk up the owners until a package or classifier can own the behavior
			int i = 0;
			for (Element element = (Element) value; i < 100000; element = element
					.getOwner(), ++i) {
				if (element instanceof org.eclipse.uml2.uml.Package) {
					if (behavior.getOwner() != element) {
						// The removal is appended only if it can execute, while the add is always
						// appended. An activity already owned by this element is left untouched.
						result.appendIfCanExecute(RemoveCommand.create(domain,
								behavior));
						result.append(AddCommand
								.create(domain, element,
										UMLPackage.Literals.PACKAGE__PACKAGED_ELEMENT,
										behavior));
					}
					break;
				}
				if (element instanceof BehavioredClassifier) {
					if (behavior.getOwner() != element) {
						result.appendIfCanExecute(RemoveCommand.create(domain,
								behavior));
						result.append(AddCommand
								.create(domain,
										element,
										UMLPackage.Literals.BEHAVIORED_CLASSIFIER__OWNED_BEHAVIOR,
										behavior));
					}
					break;
				}
				// The walk continues past the feature to find an owner for the activity, so the
				// specification and the owner can both change in one command.
				if (element instanceof BehavioralFeature) {
					if (behavior.getSpecification() != element) {
						result.append(SetCommand
								.create(domain, behavior,
										UMLPackage.Literals.BEHAVIOR__SPECIFICATION,
										element));
					}
					continue;
				}
				if (element instanceof Interface) {
					continue;
				}
				// The partly built compound is disposed before the unexecutable result replaces
				// it.
				result.dispose();
				return UnexecutableCommand.INSTANCE;
			}
		}

		return result.unwrap();
	}

	/**
	 * The command is created by the editing domain for the diagram's activity. The feature and
	 * value arguments are not used.
	 */
	protected Command createActivityCommand(EditingDomain domain,
			EObject owner, Object feature, Object value) {
		Activity activity = ((UMLActivityDiagram) owner).getActivity();
		CommandParameter commandParameter = new CommandParameter(activity);
		return domain.createCommand(StateMachineCommand.class, commandParameter);
	}

	@Override
	protected boolean canSetFeature(EditingDomain domain,
			EObject context, EStructuralFeature feature, Object value,
			Collection<?> selection) {
		// The activity graph feature is always reported as settable, without the superclass check.
		if (feature == JmodelPackage.Literals.activityGraph) {
			return true;
		}
		return super.canSetFeature(domain, context, feature, value,
				selection);
	}

	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Object value) {
		UMLActivityDiagram diagram = (UMLActivityDiagram) owner;
		Command result = super.createSetCommand(domain, owner, feature, value);
		// Renaming the diagram also renames its activity, when the diagram has one, in the same
		// chained command.
		if (feature == DIPackage.Literals.DIAGRAM__NAME) {
			Activity activity = diagram.getActivity();
			if (activity != null) {
				result = result.chain(SetCommand.create(domain, activity,
						UMLPackage.Literals.NAMED_ELEMENT__NAME, value));
			}
		}
		return result;
	}

	@Override
	protected Collection<Object> collectChildren(EditingDomain domain,
			EObject object) {
		Collection<Object> collection = super.collectChildren(domain,
				object);
		UMLActivityDiagram diagram = (UMLActivityDiagram) object;
		// Tree children include the activity's contents after the superclass children.
		addContents(collection, diagram.getActivity());
		return collection;
	}

}
