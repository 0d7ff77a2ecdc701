/*
 * Holds constants naming UML2 metamodel features, mostly EReference and EAttribute literals from
 * UMLPackage, together with several string keys, so other code can refer to them by shorter names.
 * Each field is only an alias for a literal or a fixed string, and nothing here holds state or
 * behaviour.
 */
package validation;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.uml2.uml.UMLPackage;

public class UmlFeatureLiterals {

    /**
     * Body strings of an opaque action.
     */
    public static final EAttribute opaqueActionBody = UMLPackage.Literals.OPAQUE_ACTION__BODY;
    public static final String definitionKey        = "definition";

    /**
     * References from a state to its do-activity, entry and exit behaviours.
     */
    public static final EReference stateDoActivity                             = UMLPackage.Literals.STATE__DO_ACTIVITY;
    public static final EReference templateParameterDefault                   = UMLPackage.Literals.TEMPLATE_PARAMETER__DEFAULT;
    public static final EReference stateEntry                                  = UMLPackage.Literals.STATE__ENTRY;
    public static final EReference stateExit                                   = UMLPackage.Literals.STATE__EXIT;
    /**
     * Transition effect and guard, and the guard of an interaction operand.
     */
    public static final EReference transitionEffect                            = UMLPackage.Literals.TRANSITION__EFFECT;
    public static final EReference transitionGuard                             = UMLPackage.Literals.TRANSITION__GUARD;
    public static final EReference interactionOperandGuard                     = UMLPackage.Literals.INTERACTION_OPERAND__GUARD;
    /**
     * This and namedElementNameAlt are the same NAMED_ELEMENT__NAME literal, so a comparison
     * against either one matches the name feature.
     */
    public static final EAttribute namedElementName                            = UMLPackage.Literals.NAMED_ELEMENT__NAME;
    public static final String p10Key                                          = "p10";
    public static final EAttribute namedElementNameAlt                         = UMLPackage.Literals.NAMED_ELEMENT__NAME;
    public static final String r30Key                                          = "r30";
    public static final String styleMapKey = "styleMap";
    public static final String t3Key = "t3";
    /**
     * The classifiers that constrain a classifier template parameter.
     */
    public static final EReference classifierTemplateParameterConstrainingClassifier = UMLPackage.Literals.CLASSIFIER_TEMPLATE_PARAMETER__CONSTRAINING_CLASSIFIER;
    public static final EReference transitionTrigger     = UMLPackage.Literals.TRANSITION__TRIGGER;
    /**
     * Two different features of a template parameter substitution, actual and ownedActual. A check
     * against one literal does not match the other.
     */
    public static final EReference templateParameterSubstitutionActual = UMLPackage.Literals.TEMPLATE_PARAMETER_SUBSTITUTION__ACTUAL;
    public static final EReference templateParameterSubstitutionOwnedActual = UMLPackage.Literals.TEMPLATE_PARAMETER_SUBSTITUTION__OWNED_ACTUAL;
    /**
     * Body strings of an opaque expression, a different feature from opaqueActionBody.
     */
    public static final EAttribute opaqueExpressionBody = UMLPackage.Literals.OPAQUE_EXPRESSION__BODY;

}
