package net.dalvavo.jmodel.provider;

import app.editing.ElementResolver;
import app.editing.NoteLinkCommand;
import app.editing.TypeTextUtil;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.NotePresentation;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.Comment;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.NotePresentation} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public class NotePresentationItemProvider extends LabelPresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public NotePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Every reference is treated as a model reference here, whatever reference is passed in.
	 */
	@Override
	protected boolean isModelReference(EReference eReference) {
		return true;
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once and then cached. The superclass adds its own first, so the
		// note-string entry comes after the inherited ones.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNoteStringPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Note String feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addNoteStringPropertyDescriptor(Object object) {
		// The settable flag is false, so the note string is shown read-only in the property sheet.
		// No category or filter flags are set.
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_NotePresentation_noteString_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_NotePresentation_noteString_feature", "_UI_NotePresentation_type"),
						 JmodelPackage.Literals.NOTE_PRESENTATION__NOTE_STRING,
						 false,
						 false,
						 false,
						 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This returns NotePresentation.png.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/NotePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		String label = ((NotePresentation)object).getName();
		// A null or empty name gives the type label alone. A name such as "Memo" is appended after
		// one space.
		return label == null || label.length() == 0 ?
			getString("_UI_NotePresentation_type") :
			getString("_UI_NotePresentation_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before any viewer is notified.
		updateChildren(notification);

		switch (notification.getFeatureID(NotePresentation.class)) {
			case 91:
				// For this feature ID the viewer gets a label update without a content refresh.
				// Returning here keeps the superclass from handling the same feature as well.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Adds the comment model element of the note to the collected children.
	 */
	@Override
	protected Collection<Object> addCommentChildren(EditingDomain domain, EObject owner) {
		// The inherited comment children come first, and the note's own comment is added after
		// them.
		Collection result = super.addCommentChildren(domain,  owner);
		addChild(result, ElementResolver.resolve((DiagramElement) owner, Comment.class));
		return result;
	}

	/**
	 * Tells whether the body of the note's comment contains a match of the pattern.
	 */
	public boolean bodyMatches(final Object owner, final Pattern pat) {
		NotePresentation noteP = (NotePresentation)owner;
		Comment comment = ElementResolver.resolve(noteP, Comment.class);
		// find() accepts a match anywhere in the body, not only a whole-body match. A null body is
		// read as "", so a pattern that matches the empty string still returns true.
		return pat.matcher(Objects.toString(comment.getBody(), "")).find();
	}

	/**
	 * Replaces every match of the pattern in the body of the note's comment.
	 */
	public void replaceInBody(final Object owner, final Pattern pat, final String replace) {
		NotePresentation noteP = (NotePresentation)owner;
		Comment comment = ElementResolver.resolve(noteP, Comment.class);
		// The replacement goes through Matcher.replaceAll, so "$1" or a backslash in it acts as a
		// group reference or escape, not literal text. For example, pattern "a(b)" with
		// replacement "$1" turns "xab" into "xb". The body is always written back, so a null body
		// becomes "".
		comment.setBody(pat.matcher(Objects.toString(comment.getBody(), "")).replaceAll(replace));
	}

	/**
	 * Returns the type text of the note's comment.
	 */
	@Override
	public String getTypeText(Object type) {
		NotePresentation noteP = (NotePresentation)type;
		Comment comment = ElementResolver.resolve(noteP, Comment.class);
		// The type text is taken from the comment the note resolves to, not from the note
		// presentation itself.
		return TypeTextUtil.textOf(getRootAdapterFactory(), comment);
	}

	protected Command createNoteCommand(EditingDomain domain, EObject owner) {
		// The owner must be a NotePresentation, or the cast fails.
		return new NoteLinkCommand(domain, (NotePresentation)owner);
	}

}
