/*
 * Supplies the label, icon and property descriptors for execution-specification presentations on
 * top of the sequence-message-end provider. It appends one settable covereds reference to the
 * inherited descriptors and leaves notifications and child creation to the parent.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.ExecutionSpecificationPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

public class ExecutionSpecificationPresentationItemProvider extends SequenceMessageEndPresentationItemProvider {

  public ExecutionSpecificationPresentationItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  @Override
  public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
    // The list is built once: the superclass call creates it with the inherited descriptors, and
    // covereds is appended after them.
    if (this.itemPropertyDescriptors == null) {
      super.getPropertyDescriptors(object);

      addCoveredsPropertyDescriptor(object);
    }
    return this.itemPropertyDescriptors;
  }

  protected void addCoveredsPropertyDescriptor(Object object) {
    // The root adapter factory supplies labels for the referenced objects offered as choices; the
    // descriptor is settable, single-line and sorts those choices.
    this.itemPropertyDescriptors.add
        (createItemPropertyDescriptor
            (((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(),
                this.getResourceLocator(),
                this.getString("_UI_InteractionFragmentPresentation_covereds_feature"),
                this.getString("_UI_PropertyDescriptor_description", "_UI_InteractionFragmentPresentation_covereds_feature", "_UI_InteractionFragmentPresentation_type"),
                JmodelPackage.Literals.INTERACTION_FRAGMENT_PRESENTATION__COVEREDS,
                true,
                false,
                true,
                null,
                null,
                null));
  }

  @Override
  public Object getImage(Object object) {
    return overlayImage(object, getImage("dalvavo/ExecutionSpecificationPresentation.png"));
  }

  @Override
  public String getText(Object object) {
    String name = ((ExecutionSpecificationPresentation)object).getName();
    // A null or empty name gives the bare type label; otherwise the name follows the type label
    // after one space.
    return name == null || name.length() == 0 ?
      getString("_UI_ExecutionSpecificationPresentation_type") :
      getString("_UI_ExecutionSpecificationPresentation_type") + " " + name;
  }


  @Override
  public void notifyChanged(Notification notification) {
    // No feature is singled out here, so once cached children are refreshed, every notification
    // goes to the parent.
    updateChildren(notification);

    super.notifyChanged(notification);
  }

  @Override
  protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
    super.collectNewChildDescriptors(newChildDescriptors, object);
  }
}
