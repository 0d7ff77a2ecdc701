/*
 * Adapts TextPresentation objects for EMF editors on top of the label-presentation provider and
 * adds one editable multi-line text property. The descriptor list is built once, with the
 * superclass entries first and the text entry appended after them. Notifications for feature 91
 * only update the notifier's label, and every other ID goes to the superclass. The object's
 * identifier is its text rather than its name. Extension attribute lookups keyed by AttributeKey
 * are read through ExtensionUtil against the feature that getTextFeature returns.
 */
package net.dalvavo.jmodel.provider;

import app.editing.AttributeKey;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.TextPresentation;
import net.dalvavo.model.extension.ExtensionUtil;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class TextPresentationItemProvider extends LabelPresentationItemProvider {

    /**
     * Because addTextPropertyDescriptor casts the adapter factory to ComposeableAdapterFactory,
     * any other factory type makes it throw ClassCastException.
     */
    public TextPresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The list is built only while the inherited field is still null, so the text entry is
        // appended once and then reused from the cache.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addTextPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    protected void addTextPropertyDescriptor(Object object) {
        // The first two true flags make the text settable and edited as multi-line. The final
        // false leaves choices unsorted, and the two nulls give it no category and no filter
        // flags.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_TextPresentation_text_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_TextPresentation_text_feature", "_UI_TextPresentation_type"),
                 JmodelPackage.FeatureIds.TEXT,
                 true,
                 true,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }

    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/TextPresentation.png"));
    }

    @Override
    public String getText(Object object) {
        String label = ((TextPresentation)object).getName();
        // A null or empty name yields only the type string. The name "N" yields the type string,
        // one space, then "N".
        return label == null || label.length() == 0 ?
            getString("_UI_TextPresentation_type") :
            getString("_UI_TextPresentation_type") + " " + label;
    }

    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        switch (notification.getFeatureID(TextPresentation.class)) {
            // Feature 91 updates only the notifier's label, and the return keeps the superclass
            // from notifying again.
            case 91:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
        }
        super.notifyChanged(notification);
    }

    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // No extra child types are offered here, so the create-child choices are exactly those of
        // the superclass.
        super.collectNewChildDescriptors(newChildDescriptors, object);

    }

    @Override
    public String getIdentifier(Object object) {
        // The identifier is taken from the text attribute rather than the name that getText uses
        // for the label.
        return ((TextPresentation)object).getText();
    }

    /**
     * This method is protected so that subclasses can redirect attribute lookups. An override must
     * return an EAttribute or null, because getAttributeValue casts the result.
     */
    protected EStructuralFeature getTextFeature() {
        return JmodelPackage.FeatureIds.TEXT;
    }

    @Override
    public String getAttributeValue(Object object, Object key) {
        if (key instanceof AttributeKey) {
            // A non-null feature that is not an EAttribute would throw ClassCastException here.
            EAttribute feature = (EAttribute) getTextFeature();
            if (feature != null) {
                // ExtensionUtil receives the object, the text attribute and the string held by the
                // AttributeKey, and its result is returned unchanged.
                String string = ExtensionUtil.getValue((EObject) object, feature, ((AttributeKey) key).getKey());
                return string;
            }
        }
        // Keys that are not AttributeKey instances, and a null text feature, both fall through to
        // the superclass lookup.
        return super.getAttributeValue(object, key);
    }

}
