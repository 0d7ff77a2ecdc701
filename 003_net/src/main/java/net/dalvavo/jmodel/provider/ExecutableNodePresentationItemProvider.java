/*
 * Supplies the tree label, icon, property-sheet descriptors and change handling for
 * executable-node presentations, on top of the activity-node provider it extends. Descriptors are
 * built once, on the first getPropertyDescriptors call, and placed after the inherited ones.
 * Notifications first refresh cached children; three feature IDs then get a label-only viewer
 * update, and the rest go to the parent. When presentations are gathered for removal, the node's
 * pin children join the node in the same set.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.dalvavo.jmodel.ExecutableNodePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.PinPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class ExecutableNodePresentationItemProvider extends ActivityNodePresentationItemProvider {

  public ExecutableNodePresentationItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  @Override
  public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
    // The list is null until first use. The superclass call creates it and fills in the inherited
    // descriptors, so the add methods below must run after it. Later calls return the cached list
    // whatever object is passed.
    if (this.itemPropertyDescriptors == null) {
      super.getPropertyDescriptors(object);

      addSubElementsPropertyDescriptor(object);
      addNameHeightPropertyDescriptor(object);
      addNameWidthPropertyDescriptor(object);
      addNameFontPropertyDescriptor(object);
      addPinsPropertyDescriptor(object);
    }
    return this.itemPropertyDescriptors;
  }

  /**
   * The root adapter factory lets the descriptor find item providers for referenced objects across
   * the composed factories. This descriptor is settable and sorts its choices; the name size, font
   * and pins descriptors below are not settable.
   */
  protected void addSubElementsPropertyDescriptor(Object object) {
    this.itemPropertyDescriptors.add(
        createItemPropertyDescriptor(
            ((ComposeableAdapterFactory) this.adapterFactory).getRootAdapterFactory(),
            this.getResourceLocator(),
            getString("_UI_PresentationContainer_subElements_feature"),
            getString("_UI_PropertyDescriptor_description",
                "_UI_PresentationContainer_subElements_feature",
                "_UI_PresentationContainer_type"), JmodelPackage.Literals.PRESENTATION_CONTAINER__SUB_ELEMENTS,
            true, false, true, null, null,
            null));
  }

  /**
   * The real-value icon marks the height as a numeric value; the width descriptor uses the same
   * settings.
   */
  protected void addNameHeightPropertyDescriptor(Object object) {
    this.itemPropertyDescriptors.add(
        createItemPropertyDescriptor(
            ((ComposeableAdapterFactory) this.adapterFactory).getRootAdapterFactory(),
            this.getResourceLocator(),
            getString("_UI_ExecutableNodePresentation_nameHeight_feature"),
            getString("_UI_PropertyDescriptor_description",
                "_UI_ExecutableNodePresentation_nameHeight_feature",
                "_UI_ExecutableNodePresentation_type"),
            JmodelPackage.Literals.EXECUTABLE_NODE_PRESENTATION__NAME_HEIGHT,
            false,
            false, false,
            ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
  }

  protected void addNameWidthPropertyDescriptor(Object object) {
    this.itemPropertyDescriptors.add(
        createItemPropertyDescriptor(
            ((ComposeableAdapterFactory) this.adapterFactory).getRootAdapterFactory(),
            this.getResourceLocator(),
            getString("_UI_ExecutableNodePresentation_nameWidth_feature"),
            getString("_UI_PropertyDescriptor_description",
                "_UI_ExecutableNodePresentation_nameWidth_feature",
                "_UI_ExecutableNodePresentation_type"),
            JmodelPackage.Literals.EXECUTABLE_NODE_PRESENTATION__NAME_WIDTH,
            false,
            false, false,
            ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
  }

  protected void addNameFontPropertyDescriptor(Object object) {
    this.itemPropertyDescriptors.add(
        createItemPropertyDescriptor(
            ((ComposeableAdapterFactory) this.adapterFactory).getRootAdapterFactory(),
            this.getResourceLocator(),
            getString("_UI_ExecutableNodePresentation_nameFont_feature"),
            getString("_UI_PropertyDescriptor_description",
                "_UI_ExecutableNodePresentation_nameFont_feature",
                "_UI_ExecutableNodePresentation_type"),
            JmodelPackage.Literals.EXECUTABLE_NODE_PRESENTATION__NAME_FONT,
            false,
            false, false,
            ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  protected void addPinsPropertyDescriptor(Object object) {
    this.itemPropertyDescriptors.add(
        createItemPropertyDescriptor(
            ((ComposeableAdapterFactory) this.adapterFactory).getRootAdapterFactory(),
            this.getResourceLocator(),
            getString("_UI_ExecutableNodePresentation_pins_feature"),
            getString("_UI_PropertyDescriptor_description",
                "_UI_ExecutableNodePresentation_pins_feature",
                "_UI_ExecutableNodePresentation_type"), JmodelPackage.Literals.EXECUTABLE_NODE_PRESENTATION__PINS,
            false, false, false,
            null, null, null));
  }

  @Override
  public Object getImage(Object object) {
    return overlayImage(object, getImage("dalvavo/ExecutableNodePresentation.png"));
  }

  @Override
  public String getText(Object object) {
    String name = ((ExecutableNodePresentation) object).getName();
    // With the name "run" the label is the type label, a space and "run"; a null or empty name
    // gives the type label alone.
    return name == null || name.length() == 0 ?
        getString("_UI_ExecutableNodePresentation_type") :
        getString("_UI_ExecutableNodePresentation_type") + " " + name;
  }


  @Override
  public void notifyChanged(Notification notification) {
    // This runs before the switch, so cached children are current both for the IDs handled here
    // and for those passed to the superclass.
    updateChildren(notification);

    // IDs are read in ExecutableNodePresentation's feature numbering. For the listed ones, viewers
    // get a label update without a content refresh, and the early return keeps the superclass from
    // handling them again.
    switch (notification.getFeatureID(ExecutableNodePresentation.class)) {
      case 93:
      case 94:
      case 95:
        fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
        return;
    }
    super.notifyChanged(notification);
  }

  @Override
  protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
    // It adds no child kinds of its own, so the create-child choices equal the parent's.
    super.collectNewChildDescriptors(newChildDescriptors, object);
  }

  // The pins of this node are removed together with it.
  @Override
  protected boolean collectPresentationsForRemoval(EditingDomain domain, Object value,
      Set<Object> presentationsForRemoval) {
    // addAll reports whether the set changed, so pins already in it do not count. For a node whose
    // children are two pins and a label, only the two pins are added.
    boolean added = presentationsForRemoval.addAll((Collection<?>) ((ExecutableNodePresentation) value).getChildPresentations()
        .stream()
        .filter(PinPresentation.class::isInstance)
        .collect(Collectors.toSet()));
    // The superclass call sits on the left of the ||, so it always runs; putting added first would
    // let a true value short-circuit it.
    return super.collectPresentationsForRemoval(domain, value, presentationsForRemoval) || added;
  }
}
