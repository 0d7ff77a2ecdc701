package validation;

import net.dalvavo.jmodel.Presentation;
import net.dalvavo.model.extension.Hyperlink;
import net.dalvavo.project.Facet;
import net.dalvavo.project.Project;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.uml2.uml.Interval;
import org.eclipse.uml2.uml.TimeConstraint;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * Labels of model elements and presentations as shown to the user.
 */
public class LabelProvider {

    /**
     * The display name of the object (see AliasResolver.resolveName); a value specification gives
     * its value text, a hyperlink the label of its target or else its name, a facet its symbolic
     * name and a project the name of its file. Null for null.
     */
    public static String getLabel(Object object) {
        if (object == null) {
            return null;
        }
        if (object instanceof Interval) {
            Interval interval = (Interval) object;
            return getLabel(interval.getMin()) + ".." + getLabel(interval.getMax());
        }
        if (object instanceof ValueSpecification) {
            return ((ValueSpecification) object).stringValue();
        }
        if (object instanceof Hyperlink) {
            Hyperlink link = (Hyperlink) object;
            return link.getTarget() != null ? getLabel(link.getTarget()) : link.getName();
        }
        if (object instanceof Facet) {
            return ((Facet) object).getSymbolicName();
        }
        if (object instanceof Project) {
            Resource resource = ((Project) object).eResource();
            return resource == null ? "" : resource.getURI().trimFileExtension().lastSegment();
        }
        return AliasResolver.resolveName(object);
    }

    public static String getLabel(Object object, LabelMode mode) {
        return getLabel(object);
    }

    /** The icon file for the object's kind: the name of its EClass (or class) with ".png". */
    public static String getIconName(Object object, LabelMode mode) {
        String kind = object instanceof EObject ? ((EObject) object).eClass().getName() : object.getClass().getSimpleName();
        return kind + ".png";
    }

    /** The kind of a diagram or element: the name of its EClass. */
    public static String getTypeText(EObject object) {
        return object == null ? null : object.eClass().getName();
    }

    /** The text of the constraint's specification, e.g. "t..t+3"; "" without one. */
    public static String getLabelText(TimeConstraint constraint) {
        String text = getLabel(constraint.getSpecification());
        return text == null ? "" : text;
    }

    public static EObject findContainer(EObject object) {
        return object == null ? null : object.eContainer();
    }

    /**
     * The alias of the object under the given key. A presentation keeps its aliases as
     * properties; other objects give the value of the alias property that their item provider
     * describes. Null when there is none.
     */
    public static String getLabelValue(Object target, AliasKeys key) {
        if (target instanceof Presentation) {
            String value = ((Presentation) target).translateKey(key.getPropertyName());
            if (value != null) {
                return value;
            }
        }
        Object provider = AdapterLookup.adapt(target, DescriptorProvider.class);
        if (!(provider instanceof ItemDescriptorProvider) || !(provider instanceof ItemProviderAdapter)) {
            return null;
        }
        IItemPropertyDescriptor descriptor = ((ItemDescriptorProvider) provider).getDescriptor(target);
        if (descriptor == null) {
            return null;
        }
        IItemPropertyDescriptor alias = ((ItemProviderAdapter) provider)
                .getPropertyDescriptor(target, key.withId(descriptor.getId(target)).toString());
        if (alias == null) {
            return null;
        }
        Object value = alias.getPropertyValue(target);
        if (value instanceof IItemPropertySource) {
            value = ((IItemPropertySource) value).getEditableValue(target);
        }
        return value == null ? null : value.toString();
    }
}
