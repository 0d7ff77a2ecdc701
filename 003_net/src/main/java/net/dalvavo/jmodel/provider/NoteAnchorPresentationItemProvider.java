/*
 * Adapts note-anchor presentations to the EMF edit framework on top of the binary relation
 * presentation support. Besides the icon and label, it appends settable references to the
 * annotated element and the note presentation. It also words the create-child text with the
 * feature name for three features and counts the annotated-element reference as a model reference.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.NoteAnchorPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

public class NoteAnchorPresentationItemProvider extends BinaryRelationPresentationItemProvider {

	public NoteAnchorPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// Both references are settable and single line with sorted choices; they follow the
			// inherited descriptors and are created only on the first call.
			addAnnotatedElementPropertyDescriptor(object);
			addNotePresentationPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addAnnotatedElementPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_NoteAnchorPresentation_annotatedElement_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_NoteAnchorPresentation_annotatedElement_feature", "_UI_NoteAnchorPresentation_type"),
				 JmodelPackage.FeatureIds.NOTE_ANCHOR_PRESENTATION__ANNOTATED_ELEMENT,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	protected void addNotePresentationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_NoteAnchorPresentation_notePresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_NoteAnchorPresentation_notePresentation_feature", "_UI_NoteAnchorPresentation_type"),
				 JmodelPackage.FeatureIds.NOTE_ANCHOR_PRESENTATION__NOTE_PRESENTATION,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/NoteAnchorPresentation.png"));
	}

	@Override
	public String getText(Object object) {
		String label = ((NoteAnchorPresentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_NoteAnchorPresentation_type") :
			getString("_UI_NoteAnchorPresentation_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// No feature gets a label-only refresh here; every notification goes to the inherited
		// handler after the children are updated.
		updateChildren(notification);

		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		// these features share a child type, so the text names the feature as well
		boolean qualify =
			childFeature == JmodelPackage.FeatureIds.FIRST_QUALIFIED_CHILD_FEATURE ||
			childFeature == JmodelPackage.FeatureIds.SECOND_QUALIFIED_CHILD_FEATURE ||
			childFeature == JmodelPackage.FeatureIds.THIRD_QUALIFIED_CHILD_FEATURE;

		// The features are compared by identity with the constants. The _UI_CreateChild_text2
		// template receives the child type, the feature text and the owner type in that order; any
		// other feature uses the inherited text.
		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

	@Override
	protected boolean isModelReference(EReference eReference) {
		// The inherited model references are widened by the annotated-element reference alone; the
		// note-presentation reference is not added here.
		return
			super.isModelReference(eReference) ||
			eReference == JmodelPackage.FeatureIds.NOTE_ANCHOR_PRESENTATION__ANNOTATED_ELEMENT;
	}

}
