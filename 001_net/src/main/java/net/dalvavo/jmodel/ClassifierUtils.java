/*
 * Supplies rendering helpers for UML classifiers in diagrams: text for an operation's return type
 * and for template parameters, and layout and visibility for a ClassifierPresentation. Layout
 * positions build on one another: getSectionTop gives the attribute compartment's top,
 * getOperationSectionTop adds the attribute height, and getFeatureBounds walks a compartment's
 * features from there. Whether a feature appears depends on two checks. The static isFeatureShown
 * hides everything when the classifier is drawn as a stereotype icon, and otherwise applies the
 * all-attributes and all-operations flags. The list filters instead ask the presentation's own
 * isFeatureShown. applyVisibilityOptions sets the presentation's display flags from a diagram
 * style map, with application settings as the fallback.
 */
package net.dalvavo.jmodel;

import validation.AliasResolver;
import validation.ApplicationSettings;
import validation.MultiplicityUtil;
import validation.SuffixGenerator;
import validation.TemplateSignatureUtil;
import validation.TypeMatcher;
import validation.TypeWithMultiplicity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.ClassifierTemplateParameter;
import org.eclipse.uml2.uml.Expression;
import org.eclipse.uml2.uml.Feature;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterableElement;
import org.eclipse.uml2.uml.PrimitiveType;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.TemplateParameter;
import org.eclipse.uml2.uml.TemplateSignature;
import org.eclipse.uml2.uml.Type;

public class ClassifierUtils extends PresentationUtils {

    public static final int COMPARTMENT_HIDDEN = 0;
    public static final int COMPARTMENT_COLLAPSED = 1;
    public static final int COMPARTMENT_EXPANDED = 2;

    /**
     * The result depends only on the operation's type and the multiplicity of its return
     * parameter, so parameters and the operation name never appear in it.
     */
    public static String getOperationSignature(Operation operation) {
        return buildOperationSignature(operation, true);
    }

    /**
     * Same inputs as getOperationSignature, but the type text comes from
     * AliasResolver.formatTypedName rather than TypeWithMultiplicity.format.
     */
    public static String getOperationSignatureWithNames(Operation operation) {
        return buildOperationSignatureWithNames(operation, true);
    }

    private static String buildOperationSignature(Operation operation, boolean showMultiplicity) {
        // An operation without a return parameter gives null here, and the multiplicity then stays
        // the empty string.
        Parameter ret = operation.getReturnResult();
        String retMulti = "";
        if (ret != null) {
            retMulti = MultiplicityUtil.getMultiplicity(ret);
        }

        String retType = TypeWithMultiplicity.format(operation.getType(), "", retMulti);
        return retType;
    }

    private static String buildOperationSignatureWithNames(Operation operation, boolean showMultiplicity) {
        Parameter ret = operation.getReturnResult();
        String retMulti = "";
        if (ret != null) {
            retMulti = MultiplicityUtil.getMultiplicity(ret);
        }

        String retType = AliasResolver.formatTypedName(operation.getType(), showMultiplicity ? "" : "", retMulti);
        return retType;
    }

    /**
     * Returns pre-parsed template parameter information for rendering.
     * Each entry is a String[] with 3 elements: [name, boundType, default].
     */
    public static java.util.List<String[]> getTemplateParameterStrings(Classifier classifier) {
        // Both guards below return a fresh empty mutable list, so a null classifier or a
        // classifier that is not a template gives no entries and never null.
        List<String[]> result = new ArrayList<String[]>();
        if (classifier == null) {
            return new ArrayList<String[]>();
        }
        TemplateSignature ts = classifier.getOwnedTemplateSignature();
        if (ts == null) {
            return new ArrayList<String[]>();
        }
        // Entries follow the order of the signature's owned parameters. Each one comes from the
        // linked variant, so names are alias-resolved and defaults matched by TypeMatcher stay
        // null.
        for (Iterator itr = ts.getOwnedParameters().iterator(); itr.hasNext();) {
            TemplateParameter tp = (TemplateParameter) itr.next();
            String[] parts = describeTemplateParameterLinked(tp);
            result.add(parts);
        }
        return result;
    }

    /**
     * Returns template parameter components: [name, boundInfo, default].
     * Bound info includes prefix: ":type" or ">type".
     * Default includes prefix: "=value".
     */
    public static String[] describeTemplateParameter(TemplateParameter tp) {
        // Each slot stays null when its component is absent, so callers must check all three slots
        // separately.
        String name = null;
        String bound = null;
        String defaultVal = null;
        ParameterableElement pe = tp.getOwnedParameteredElement();
        // Only a Classifier element yields a name and a bound. A classifier whose name is null
        // gets "" instead.
        if (pe != null && pe instanceof Classifier) {
            Classifier classifier = (Classifier) pe;
            name = Objects.toString(classifier.getName(), "");
            // Bound info from ClassifierTemplateParameter constraint
            TypeWithMultiplicity bt = TemplateSignatureUtil.getBoundType((ClassifierTemplateParameter) tp);
            if (bt != null) {
                // The prefix encodes the kind of bound: ":" for a primitive bound type and ">" for
                // any other type, so a renderer can tell them apart from the first character.
                if (bt.getType() instanceof PrimitiveType) {
                    bound = ":" + bt.toString();
                } else {
                    bound = ">" + bt.toString();
                }
            }
        }
        // The default is tested in order. A classifier accepted by TypeMatcher gives "=" plus its
        // suffix, a TypeWithMultiplicity gives its type without multiplicity, and an Expression
        // gives its name or "". A classifier that TypeMatcher rejects falls through to the
        // toString branch.
        Object defObj = TemplateSignatureUtil.getDefaultValue(tp);
        if (defObj != null) {
            if (defObj instanceof Classifier && TypeMatcher.matches((Classifier) defObj)) {
                defaultVal = "=" + SuffixGenerator.getSuffix((Classifier) defObj);
            } else if (defObj instanceof TypeWithMultiplicity) {
                defaultVal = "=" + TypeWithMultiplicity.format(((TypeWithMultiplicity) defObj).getType(), "", "");
            } else if (defObj instanceof Expression) {
                defaultVal = "=" + Objects.toString(((Expression) defObj).getName(), "");
            } else {
                defaultVal = "=" + defObj.toString();
            }
        }
        return new String[] { name, bound, defaultVal };
    }

    /**
     * Returns template parameter components with alias/suffix resolution:
     * [name, boundInfo, default].
     * Bound info includes prefix: ":type" or ">type".
     * Default includes prefix: "=value".
     */
    public static String[] describeTemplateParameterLinked(TemplateParameter tp) {
        String name = null;
        String bound = null;
        String defaultVal = null;
        // A parametered element that is null or not a Classifier leaves the name and bound null.
        ParameterableElement pe = tp.getOwnedParameteredElement();
        Classifier classifier = pe instanceof Classifier ? (Classifier) pe : null;
        if (classifier != null) {
            name = validation.AliasResolver.resolveName(classifier);
            // The same cast precondition as in describeTemplateParameter applies: a Classifier
            // element needs a ClassifierTemplateParameter.
            TypeWithMultiplicity bt = TemplateSignatureUtil.getBoundType((ClassifierTemplateParameter) tp);
            if (bt != null) {
                Type boundType = bt.getType();
                if (boundType instanceof PrimitiveType) {
                    bound = ":" + bt.toString();
                } else {
                    // Unlike describeTemplateParameter, a non-primitive bound shows the
                    // alias-resolved name of the bound type rather than bt.toString().
                    bound = ">" + validation.AliasResolver.resolveName(boundType);
                }
            }
        }
        // The default is read straight from the parameter rather than through
        // TemplateSignatureUtil. A classifier matched by TypeMatcher leaves the third slot null,
        // and other classifiers show their alias-resolved name.
        ParameterableElement def = tp.getDefault();
        if (def != null) {
            if (def instanceof Classifier && TypeMatcher.matches((Classifier) def)) {
                // skip — suffixed element
            } else if (def instanceof Classifier) {
                defaultVal = "=" + AliasResolver.resolveName(def);
            } else if (def instanceof TypeWithMultiplicity) {
                defaultVal = "=" + TypeWithMultiplicity.format(((TypeWithMultiplicity) def).getType(), "", "");
            } else if (def instanceof Expression) {
                defaultVal = "=" + Objects.toString(((Expression) def).getName(), "");
            } else {
                defaultVal = "=" + def.toString();
            }
        }
        return new String[] { name, bound, defaultVal };
    }

    // ---- ClassifierPresentation helpers ----

    /**
     * @return Returns the visible features.
     */
    public static java.util.List<Feature> getVisibleFeatures(ClassifierPresentation self) {
        // Only the user-defined attributes are filtered, so operations never appear in this list.
        return filterVisibleFeatures(self, self.getUserDefinedAttributes());
    }

    /**
     * Return copied list of the given features that are visible in the presentation.
     *
     * @param features features.
     * @return Returns the features.
     */
    public static EList<Feature> filterVisibleFeatures(ClassifierPresentation self, java.util.List<? extends Feature> features) {
        // The input list is not modified. The copy keeps the input order and is presized to the
        // input length. Visibility is decided by the presentation's own isFeatureShown, not by the
        // static method in this class.
        EList<Feature> list = new BasicEList<Feature>(features.size());
        for (Feature feature : features) {
            if (self.isFeatureShown(feature)) {
                list.add(feature);
            }
        }
        return list;
    }

    /**
     * @return Attributes区分の上端Y座標.
     */
    public static double getSectionTop(ClassifierPresentation self) {
        // Location y plus 4, plus the name height and the stereotype and constraint label widths,
        // plus 4 more. For example, y 100, name height 20 and both labels 0 gives 128.
        return self.getLocation2().y + 4.0 + self.getNameHeight() + self.getStereotypeLabelWidth() + self.getConstraintLabelWidth() + 4.0;
    }

    /**
     * Operations区分の上端Y座標.
     */
    public static double getOperationSectionTop(ClassifierPresentation self) {
        // The operations compartment starts directly below the attribute compartment, so any
        // change in attribute height moves it.
        return getSectionTop(self) + self.getAttributeHeight();
    }

    /**
     * @return bounds of specified feature.
     */
    public static net.dalvavo.golf.geom2D.GeomRectangle getFeatureBounds(ClassifierPresentation self, Feature feature) {
        double y;
        java.util.List<? extends Feature> list;
        if (feature instanceof Property) {
            // Attributes come from getVisibleFeatures, which is already filtered. Operations are
            // the classifier's full operation list and are filtered only by the check in the loop.
            y = getSectionTop(self) + 4.0;
            list = getVisibleFeatures(self);
        } else {
            y = getOperationSectionTop(self) + 4.0;
            list = ((Classifier) self.getModelElement()).getOperations();
        }
        // Heights of the shown features before the target are added to y, and matching is by
        // identity. For example, with two shown features of height 16 before the target, its y is
        // the compartment top + 4 + 32.
        for (Feature f: list) {
            if (!isFeatureShown(self, f)) {
                continue;
            }

            double h = self.getFeatureHeight(f);
            if (f == feature) {
                // The rectangle is inset 8 from the left edge and is 16 narrower than the
                // presentation. For example, x 50 and width 200 give x 58 and width 184.
                double x = self.getLocation2().x + 2.0 * 5.0 - 2.0;
                double w = self.getWidth() - 2.0 * 10.0 + 4.0;
                return new net.dalvavo.golf.geom2D.GeomRectangle(x, y, w, h);
            } else {
                y += h;
            }
        }
        // When the feature is not in the list or is not shown, the result is a default-constructed
        // rectangle.
        return new net.dalvavo.golf.geom2D.GeomRectangle();
    }

    public static boolean isFeatureShown(ClassifierPresentation self, Feature feature) {
        // Icon notation hides every feature, whatever the compartment flags say.
        if (isStereotypeHidden(self)) {
            return false;
        }

        // A feature that is neither a Property nor an Operation is never shown.
        return (((feature instanceof Property) && self.isAllAttributeVisible()) ||
                (feature instanceof Operation) && self.isAllOperationVisible());
    }

    /**
     * @return This presentation is Stereotype icon.
     */
    private static boolean isStereotypeHidden(ClassifierPresentation self) {
        // Any nonzero notation type counts here, but only together with a stereotype that
        // StereotypeSupport accepts as a classifier icon.
        return self.getNotationType() != 0 &&
               StereotypeSupport.canClassifierBeIcon(self.getStereotype());
    }

    public static void applyVisibilityOptions(ClassifierPresentation self, java.util.Map<String, String> ds) {
        // Each flag uses the style-map entry when its key is present. Boolean.valueOf returns true
        // only for "true" in any case, so "yes" or "1" sets false. When the key is absent, the
        // application setting is used. The keys match those written by DiagramVisibilityDefaults.
        self.setParameterVisible(ds.get("operation.parameter.visibility") != null ?
                                       Boolean.valueOf(ds.get("operation.parameter.visibility")).booleanValue() :
                                       ApplicationSettings.MessageBundle.getBoolean("uml.class.method_param_visibility"));
        self.setParameterTypeVisible(ds.get("operation.parameter.type.visibility") != null ?
                                       Boolean.valueOf(ds.get("operation.parameter.type.visibility")).booleanValue() :
                                       ApplicationSettings.MessageBundle.getBoolean("uml.class.method_param_type_visibility"));
        self.setParameterDirectionVisible(ds.get("operation.parameter.directionkind.visibility") != null ?
                                       Boolean.valueOf(ds.get("operation.parameter.directionkind.visibility")).booleanValue() :
                                       ApplicationSettings.MessageBundle.getBoolean("uml.class.method_param_direction_visibility"));
        self.setReturnTypeVisible(ds.get("operation.return.type.visibility") != null ?
                                       Boolean.valueOf(ds.get("operation.return.type.visibility")).booleanValue() :
                                       ApplicationSettings.MessageBundle.getBoolean("uml.class.method_return_type_visibility"));
        // The operation stereotype and constraint keys feed setStereotypeChangeable and
        // setConstraintChangeable. The attribute keys below feed the "2" variants.
        self.setStereotypeChangeable(ds.get("operation.stereotype.visibility") != null ?
                                       Boolean.valueOf(ds.get("operation.stereotype.visibility")).booleanValue() :
                                       ApplicationSettings.MessageBundle.getBoolean("uml.class.method_stereotype_visibility"));
        self.setConstraintChangeable(ds.get("operation.constraint.visibility") != null ?
                                       Boolean.valueOf(ds.get("operation.constraint.visibility")).booleanValue() :
                                       ApplicationSettings.MessageBundle.getBoolean("uml.class.method_constraint_visibility"));
        self.setAttributeTypeVisible(ds.get("attribute.type.visibility") != null ?
                                       Boolean.valueOf(ds.get("attribute.type.visibility")).booleanValue() :
                                       ApplicationSettings.MessageBundle.getBoolean("uml.class.attribute_type_visibility"));
        self.setAttributeInitValueVisible(ds.get("attribute.initial.value.visibility") != null ?
                                       Boolean.valueOf(ds.get("attribute.initial.value.visibility")).booleanValue() :
                                       ApplicationSettings.MessageBundle.getBoolean("uml.class.attribute_initial_value_visibility"));
        self.setStereotypeChangeable2(ds.get("attribute.stereotype.visibility") != null ?
                                       Boolean.valueOf(ds.get("attribute.stereotype.visibility")).booleanValue() :
                                       ApplicationSettings.MessageBundle.getBoolean("uml.class.attribute_stereotype_visibility"));
        self.setConstraintChangeable2(ds.get("attribute.constraint.visibility") != null ?
                                       Boolean.valueOf(ds.get("attribute.constraint.visibility")).booleanValue() :
                                       ApplicationSettings.MessageBundle.getBoolean("uml.class.attribute_constraint_visibility"));
    }

    public static java.util.List<Property> getVisibleAttributes(ClassifierPresentation self) {
        // The raw list is cast element by element to Property, so any non-Property entry throws
        // ClassCastException. The returned list is modifiable, unlike the one from
        // getVisibleOperations.
        java.util.List allAttributes = self.getUserDefinedAttributes();
        EList<Property> visibleAttributes = new BasicEList<Property>();
        for (Iterator itr = allAttributes.iterator(); itr.hasNext();) {
            Property attr = (Property) itr.next();
            if (self.isFeatureShown(attr)) {
                visibleAttributes.add(attr);
            }
        }
        return visibleAttributes;
    }

    public static java.util.List<Operation> getVisibleOperations(ClassifierPresentation self) {
        EList<Operation> visibleOperations = new BasicEList<Operation>();
        // The model element must be a Classifier for this cast. The operation order is kept in the
        // result.
        java.util.List<Operation> allOperations = ((Classifier) self.getModelElement()).getOperations();
        for (Iterator<Operation> itr = allOperations.iterator(); itr.hasNext();) {
            Operation operation = itr.next();
            if (self.isFeatureShown(operation)) {
                visibleOperations.add(operation);
            }
        }
        // Callers get a read-only view and cannot add or remove operations.
        return Collections.unmodifiableList(visibleOperations);
    }

}
