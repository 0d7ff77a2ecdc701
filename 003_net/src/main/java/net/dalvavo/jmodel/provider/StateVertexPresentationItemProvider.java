package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.StateVertexPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.Region;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.Vertex;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.StateVertexPresentation} object.
 */
public class StateVertexPresentationItemProvider
	extends LabelPresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public StateVertexPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

    /**
     * Uses the inherited parent when there is one. Otherwise it uses the presentation of the State
     * that owns the vertex's region. The model element must be a Vertex, and the state's
     * presentation must be a JomtPresentation, or a cast fails.
     */
    @Override
    protected JomtPresentation getParentPresentation(JomtPresentation p) {
        JomtPresentation parent = super.getParentPresentation(p);
        if (parent != null) {
            return parent;
        }

        // fall back to the presentation of the state that owns the vertex's region
        Vertex e = (Vertex) p.getModelElement();
        if (e != null) {
            Region r = e.getContainer();
            if (r != null) {
                State s = r.getState();
                if (s != null) {
                    return (JomtPresentation) net.dalvavo.jmodel.PresentationUtils2.getPresentation(s);
                }
            }
        }

        // parent is null here, so a missing model element, region or owning state makes the result
        // null.
        return parent;
    }

    /**
     * Returns false for every target and editing domain. The state and submachine state providers
     * inherit this unchanged.
     */
    @Override
    protected boolean isSettingAllowed(Object target, EditingDomain editingDomain) {
        return false;
    }

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built once per instance. Vertex and Label For DB Test are appended after the descriptors
		// supplied by the label presentation provider.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addVertexPropertyDescriptor(object);
			addLabelForDBTestPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Vertex feature.
	 */
	protected void addVertexPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_StateVertexPresentation_vertex_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_StateVertexPresentation_vertex_feature", "_UI_StateVertexPresentation_type"),
			JmodelPackage.Literals.STATE_VERTEX_PRESENTATION__VERTEX,
			false,
			false,
			false,
			null,
			null,
			null));
	}

	/**
	 * This adds a property descriptor for the Label For DB Test feature.
	 */
	protected void addLabelForDBTestPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_StateVertexPresentation_labelForDBTest_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_StateVertexPresentation_labelForDBTest_feature", "_UI_StateVertexPresentation_type"),
			JmodelPackage.Literals.STATE_VERTEX_PRESENTATION__LABEL_FOR_DB_TEST,
			false,
			false,
			false,
			ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
			null,
			null));
	}

	/**
	 * This returns StateVertexPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/StateVertexPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((StateVertexPresentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_StateVertexPresentation_type") :
			getString("_UI_StateVertexPresentation_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		switch (notification.getFeatureID(StateVertexPresentation.class)) {
			// 92 is a StateVertexPresentation feature ID. It gets a label-only refresh and returns
			// without calling super. All other IDs go to the label presentation provider.
			case 92:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
