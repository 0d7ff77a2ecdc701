/*
 * Gathers string keys that name tagged values and other stored settings, grouped by topic:
 * reference projects, data flow diagrams, requirements, the Java, C# and C++ modifiers, and
 * profiles. It also offers static predicates on model elements. Every predicate except
 * isRequireKey returns false whatever it is given, and the four flag methods still fetch the
 * current project model first. Most keys share one dotted prefix, but DERIVE, ALIAS, ALIAS3,
 * HIDDEN_DEPENDENCY and MATRIX_ACCESS_TYPE are bare words.
 */
package net.dalvavo.jmodel;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.notation.mindmap.MMDiagram;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Property;

public class ModelKeys {
  public static final String DERIVE = "derive";
  public static final String ALIAS = "alias";
  public static final String MULTI_LANGUAGE_ALIAS1 = "jude.multi_language.alias1";
  public static final String MULTI_LANGUAGE_ALIAS2 = "jude.multi_language.alias2";
  public static final String ALIAS3 = "alias3";
  public static final String PROFILES = "jude.profiles";
  public static final String HYPERLINK = "jude.hyperlink";
  public static final String USER_ICONS = "jude.usericons";
  public static final String ACTIVITY_EDGE_WEIGHT = "jude.uml.activityedge.weight";
  public static final String OBJECT_NODE_ORDERING = "jude.uml.objectnode.ordering";
  public static final String OBJECT_NODE_UPPER_BOUND = "jude.uml.objectnode.upperbound";
  public static final String OBJECT_NODE_CONTROL = "jude.uml.objectnode.control";
  public static final String OBJECT_NODE_EFFECT = "jude.uml.objectnode.effect";
  public static final String OBJECT_NODE_EXCEPTION = "jude.uml.objectnode.exception";
  public static final String OBJECT_NODE_STREAM = "jude.uml.objectnode.stream";
  /**
   * These three reference-model keys differ only in their last segment, and the timestamp key uses
   * camel case. Copy each value exactly instead of deriving one from another.
   */
  public static final String REFERENCE_MODEL_PATHS = "jude.referenceModelPaths";
  public static final String REFERENCE_MODELS = "jude.referenceModels";
  public static final String REFERENCE_MODELS_TIMESTAMP = "jude.referenceModelsTimeStamp";
  /**
   * The REF_PROJECT keys use a different segment from the REFERENCE_MODEL keys above. The two
   * groups are therefore distinct keys, and a lookup under one never finds a value stored under
   * the other.
   */
  public static final String REF_PROJECT_COUNT = "jude.ref_prj.num";
  public static final String REF_PROJECT_PATH = "jude.ref_prj.path";
  public static final String REF_PROJECT_TIMESTAMP = "jude.ref_prj.timestamp";
  public static final String REF_PROJECT_MODELS = "jude.ref_prj.models";
  public static final String HIDDEN_DEPENDENCY = "hiddenDependency";
  public static final String IS_TYPE_UNKNOWN = "jude.is_type_unknown";
  /**
   * TRUE_VALUE and FALSE_VALUE are the text forms of booleans for settings stored as strings.
   * Compare them with equals: a value in any other case or spelling matches neither.
   */
  public static final String TRUE_VALUE = "true";
  public static final String FALSE_VALUE = "false";
  public static final String TYPE = "jude.type";
  public static final String MATRIX_ACCESS_TYPE = "matrix_access_type";
  public static final String ER_MODEL = "jude.er.model";
  public static final String DFD_DIAGRAM = "jude.dfd.diagram";
  public static final String DFD_DATASTORE_KIND = "jude.dfd.kind.datastore";
  public static final String DFD_EXTERNAL_ENTITY_KIND = "jude.dfd.kind.external_entity";
  public static final String DFD_PROCESSBOX_KIND = "jude.dfd.kind.processbox";
  public static final String DFD_ANCHOR_KIND = "jude.dfd.kind.anchor";
  public static final String DFD_DATAFLOW_KIND = "jude.dfd.kind.dataflow";
  public static final String DFD_NOTATION = "jude.dfd.notation";
  public static final String DFD_ID = "jude.dfd.id";
  public static final String DFD_OPERATION = "jude.dfd.operation";
  /**
   * The two kind keys mark requirements and test cases. REQUIRE_ID and REQUIRE_TEXT are the pair
   * that isRequireKey checks.
   */
  public static final String REQUIRE_REQUIREMENT_KIND = "jude.require.kind.requirement";
  public static final String REQUIRE_TESTCASE_KIND = "jude.require.kind.testcase";
  public static final String REQUIRE_ID = "jude.require.id";
  public static final String REQUIRE_TEXT = "jude.require.text";
  public static final String JAVA_ANNOTATIONS = "jude.java.annotations";
  public static final String JAVA_ATMARK_INTERFACE = "jude.java.atmark_interface";
  public static final String JAVA_SYNCHRONIZED = "jude.java.synchronized";
  public static final String JAVA_NATIVE = "jude.java.native";
  public static final String JAVA_TRANSIENT = "jude.java.transient";
  public static final String JAVA_VOLATILE = "jude.java.volatile";
  public static final String JAVA_STRICTFP = "jude.java.strictfp";

  /**
   * PROFILE_PREFIX begins every per-language profile key below, including the .tags and
   * .stereotypes forms, so a startsWith test on it finds them all. PROFILES has an 's' where the
   * prefix has its final dot, so that test does not match it.
   */
  public static final String PROFILE_PREFIX = "jude.profile.";
  public static final String USER_PROFILE = "jude.profile.user";
  /**
   * Every key here is a compile-time constant, the concatenated ones included, so Java copies the
   * values into each class that uses them. Those classes must be recompiled after a value changes.
   * Renaming a profile key also renames its two derived keys.
   */
  public static final String USER_PROFILE_TAGS = USER_PROFILE + ".tags";
  public static final String USER_PROFILE_STEREOTYPES = USER_PROFILE + ".stereotypes";
  public static final String JAVA_PROFILE = "jude.profile.java";
  public static final String JAVA_PROFILE_TAGS = JAVA_PROFILE + ".tags";
  public static final String JAVA_PROFILE_STEREOTYPES = JAVA_PROFILE + ".stereotypes";
  public static final String CSHARP_PROFILE = "jude.profile.c_sharp";
  public static final String CSHARP_PROFILE_TAGS = CSHARP_PROFILE + ".tags";
  public static final String CSHARP_PROFILE_STEREOTYPES = CSHARP_PROFILE + ".stereotypes";
  public static final String CPP_PROFILE = "jude.profile.c_plus";
  public static final String CPP_PROFILE_TAGS = CPP_PROFILE + ".tags";
  public static final String CPP_PROFILE_STEREOTYPES = CPP_PROFILE + ".stereotypes";
  public static final String IDL_PROFILE = "jude.profile.idl";
  public static final String IDL_PROFILE_TAGS = IDL_PROFILE + ".tags";
  public static final String IDL_PROFILE_STEREOTYPES = IDL_PROFILE + ".stereotypes";
  public static final String CSHARP_ATTRIBUTES = "jude.c_sharp.attributes";
  public static final String CSHARP_CONST = "jude.c_sharp.const";
  public static final String CSHARP_EVENT_ADD = "jude.c_sharp.event_add";
  public static final String CSHARP_EVENT_REMOVE = "jude.c_sharp.event_remove";
  public static final String CSHARP_EXTERN = "jude.c_sharp.extern";
  public static final String CSHARP_OVERRIDE = "jude.c_sharp.override";
  public static final String CSHARP_SEALED = "jude.c_sharp.sealed";
  public static final String CSHARP_UNSAFE = "jude.c_sharp.unsafe";
  public static final String CSHARP_STATIC = "jude.c_sharp.static";
  public static final String CSHARP_VIRTUAL = "jude.c_sharp.virtual";
  public static final String CSHARP_VOLATILE = "jude.c_sharp.volatile";
  public static final String CSHARP_INTERNAL = "jude.c_sharp.internal";
  public static final String CSHARP_PROPERTY_GET = "jude.c_sharp.property_get";
  public static final String CSHARP_PROPERTY_SET = "jude.c_sharp.property_set";
  public static final String CSHARP_INDEXER_GET = "jude.c_sharp.indexer_get";
  public static final String CSHARP_INDEXER_SET = "jude.c_sharp.indexer_set";
  public static final String CSHARP_EXTENSION_METHOD = "jude.c_sharp.extension_method";
  public static final String TYPE_MODIFIER = "jude.type_modifier";
  public static final String CPP_FRIEND = "jude.c_plus.friend";
  public static final String CPP_STATIC = "jude.c_plus.static";
  public static final String CPP_CONST = "jude.c_plus.const";
  public static final String CPP_CONST_RETURN = "jude.c_plus.const_return";
  public static final String CPP_MUTABLE = "jude.c_plus.mutable";
  public static final String CPP_VOLATILE = "jude.c_plus.volatile";
  public static final String CPP_EXPLICIT = "jude.c_plus.explicit";
  public static final String CPP_EXTERN = "jude.c_plus.extern";
  public static final String CPP_INLINE = "jude.c_plus.inline";
  public static final String CPP_VIRTUAL = "jude.c_plus.virtual";
  public static final String TRACEABILITY_MAP = "jude.traceability_map";
  public static final String UML_OUTPUT_PIN = "jude.uml.outputpin";
  public static final String UML_INPUT_PIN = "jude.uml.inputpin";
  public static final String UML_OWNED_ELEMENT = "jude.uml.owned_element";
  public static final String STEREOTYPE_EDITABLE = "jude.stereotype.editable";
  public static final String STEREOTYPE_ORDER_CHANGEABLE = "jude.stereotype.orderchangeable";

  /**
   * The argument is never read, so any element, null included, is reported as not hidden.
   */
  public static boolean isHiddenElement(Element elem) {
    return false;
  }

  /**
   * As with isHiddenElement, the property is not examined and the answer is false.
   */
  public static boolean isReadOnlyProperty(Property prop) {
    return false;
  }

  /**
   * Returns false for every element, null included.
   */
  public static boolean isLegacyElement(Element elem) {
    return false;
  }

  /**
   * Returns true only when the user object equals REQUIRE_ID or REQUIRE_TEXT. For a user object
   * equal to REQUIRE_TEXT, the first negated test is true but the second is false, so the method
   * returns true. A null user object gives false, while a null pe throws NullPointerException at
   * getUserObject.
   */
  public static boolean isRequireKey(PresentationElement pe) {
    Object userObject = pe.getUserObject();
    if (!REQUIRE_ID.equals(userObject)
        && !REQUIRE_TEXT.equals(userObject)) {
      return false;
    }
    return true;
  }

  /**
   * Fetches the current project model and casts it to Model, which throws ClassCastException if
   * the lookup yields another type. It then returns false regardless of the model. The next three
   * flag methods do the same.
   */
  public static boolean isModelFlagOne() {
    Model model = (Model) ModelLookup.getCurrentProjectModel();
    return false;
  }

  public static boolean isModelFlagTwo() {
    Model model = (Model) ModelLookup.getCurrentProjectModel();
    return false;
  }

  public static boolean isModelFlagThree() {
    Model model = (Model) ModelLookup.getCurrentProjectModel();
    return false;
  }

  public static boolean isModelFlagFour() {
    Model model = (Model) ModelLookup.getCurrentProjectModel();
    return false;
  }

  /**
   * A non-MMDiagram returns early and an MMDiagram reaches the final return, so both paths answer
   * false.
   */
  public static boolean isMindMapDiagram(Diagram diagram) {
    if (!(diagram instanceof MMDiagram)) {
      return false;
    }
    return false;
  }

}
