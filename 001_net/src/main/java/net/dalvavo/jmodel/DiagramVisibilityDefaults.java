/*
 * Copies application settings into a diagram's style map as string values, one entry per display
 * option. Ten of these keys are read back by ClassifierUtils.applyVisibilityOptions, which parses
 * each value with Boolean.valueOf. The values are the setting strings as stored, so their exact
 * spelling decides what the presentations show.
 */
package net.dalvavo.jmodel;

import validation.ApplicationSettings;

public class DiagramVisibilityDefaults {

    /**
     * Copies the default visibility settings into the diagram's style map.
     */
    public static void applyVisibilityDefaults(UMLDiagram udiagram) {
        // Compartment and visibility-kind display options for classes and association ends.
        udiagram.addStyleMap("attribute.compartment.visibility", ApplicationSettings.MessageBundle.getString("uml.class.attribute_visibility"));
        udiagram.addStyleMap("operation.compartment.visibility", ApplicationSettings.MessageBundle.getString("uml.class.method_visibility"));
        udiagram.addStyleMap("visibility.kind.visibility", ApplicationSettings.MessageBundle.getString("uml.class.visibility_kind.visibility"));
        udiagram.addStyleMap("association.end.visibility", ApplicationSettings.MessageBundle.getString("uml.association_end.visibility_kind.visibility"));
        // Per-item detail flags for attributes and operations. These keys match the ones
        // applyVisibilityOptions looks up, so renaming one on either side breaks the link.
        udiagram.addStyleMap("attribute.type.visibility", ApplicationSettings.MessageBundle.getString("uml.class.attribute_type_visibility"));
        udiagram.addStyleMap("attribute.initial.value.visibility", ApplicationSettings.MessageBundle.getString("uml.class.attribute_initial_value_visibility"));
        udiagram.addStyleMap("attribute.stereotype.visibility", ApplicationSettings.MessageBundle.getString("uml.class.attribute_stereotype_visibility"));
        udiagram.addStyleMap("attribute.constraint.visibility", ApplicationSettings.MessageBundle.getString("uml.class.attribute_constraint_visibility"));
        udiagram.addStyleMap("operation.return.type.visibility", ApplicationSettings.MessageBundle.getString("uml.class.method_return_type_visibility"));
        udiagram.addStyleMap("operation.parameter.visibility", ApplicationSettings.MessageBundle.getString("uml.class.method_param_visibility"));
        udiagram.addStyleMap("operation.parameter.type.visibility", ApplicationSettings.MessageBundle.getString("uml.class.method_param_type_visibility"));
        udiagram.addStyleMap("operation.parameter.directionkind.visibility", ApplicationSettings.MessageBundle.getString("uml.class.method_param_direction_visibility"));
        udiagram.addStyleMap("operation.stereotype.visibility", ApplicationSettings.MessageBundle.getString("uml.class.method_stereotype_visibility"));
        udiagram.addStyleMap("operation.constraint.visibility", ApplicationSettings.MessageBundle.getString("uml.class.method_constraint_visibility"));
        // Filters by visibility kind (public, protected, package, private), set separately for
        // attributes and for operations.
        udiagram.addStyleMap("public.attribute.visibility", ApplicationSettings.MessageBundle.getString("uml.class.attribute_public_visibility"));
        udiagram.addStyleMap("protected.attribute.visibility", ApplicationSettings.MessageBundle.getString("uml.class.attribute_protected_visibility"));
        udiagram.addStyleMap("package.attribute.visibility", ApplicationSettings.MessageBundle.getString("uml.class.attribute_package_visibility"));
        udiagram.addStyleMap("private.attribute.visibility", ApplicationSettings.MessageBundle.getString("uml.class.attribute_private_visibility"));
        udiagram.addStyleMap("public.operation.visibility", ApplicationSettings.MessageBundle.getString("uml.class.method_public_visibility"));
        udiagram.addStyleMap("protected.operation.visibility", ApplicationSettings.MessageBundle.getString("uml.class.method_protected_visibility"));
        udiagram.addStyleMap("package.operation.visibility", ApplicationSettings.MessageBundle.getString("uml.class.method_package_visibility"));
        udiagram.addStyleMap("private.operation.visibility", ApplicationSettings.MessageBundle.getString("uml.class.method_private_visibility"));
        // Association name direction and tagged-value display for several element kinds.
        udiagram.addStyleMap("association.name.direction.visibility", ApplicationSettings.MessageBundle.getString("uml.association_name_direction_visibility"));
        udiagram.addStyleMap("activity.taggedvalue.visibility", ApplicationSettings.MessageBundle.getString("uml.activity.taggedvalue_visibility"));
        udiagram.addStyleMap("pacakge.taggedvalue.visibility", ApplicationSettings.MessageBundle.getString("uml.package.taggedvalue.visibility"));
        udiagram.addStyleMap("model.taggedvalue.visibility", ApplicationSettings.MessageBundle.getString("uml.model.taggedvalue.visibility"));
        udiagram.addStyleMap("instancespecification.taggedvalue.visibility", ApplicationSettings.MessageBundle.getString("uml.instance.taggedvalue.visibility"));
    }
}
