/*
 * Supports drawing and editing stereotypes: it turns applied stereotypes into guillemet-wrapped
 * labels and measures them with a font. It also answers which stereotype names may be drawn as
 * icons by looking them up in comma-separated resource strings, and gives fixed icon sizes by
 * element kind or stereotype key. Other members load icon images, format tagged values and find a
 * presentation's key in an element map. Width measurements combine two sources: the element's
 * applied stereotypes and the names returned by validation.StereotypeSupport.listChoices.
 */
package net.dalvavo.jmodel;

import validation.StringUtils2;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Objects;

import net.dalvavo.golf.widget.IconValue;
import net.dalvavo.jomt.jutil.FontUtils;
import net.dalvavo.jomt.jutil.VectorIcon;

import validation.DalvavoEnvironment;
import validation.ClassifierChooser;
import validation.ClassifierUtil;
import validation.FontMetricsUtil;
import validation.ImageAdapter;
import validation.TextUtil;

import com.google.common.collect.Iterables;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.ConnectableElement;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Image;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.ObjectNode;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Realization;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.Usage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StereotypeSupport {
  public static final String JAVA_CLASS = "Java Class";
  public static final String JAVA_ATTRIBUTE = "Java Attribute";
  public static final String JAVA_METHOD = "Java Method";
  public static final String CSHARP_CLASS = "C# Class";
  public static final String CSHARP_ATTRIBUTE = "C# Attribute";
  public static final String CSHARP_METHOD = "C# Method";
  public static final String CPP_CLASS = "C++ Class";
  public static final String CPP_ATTRIBUTE = "C++ Attribute";
  public static final String CPP_METHOD = "C++ Method";
  public static final String CPP_PARAMETER = "C++ Parameter";

  public static final String DELEGATE = "delegate";
  public static final String ENUM = "enum";
  public static final String ENUM_CONSTANT = "enum constant";
  public static final String STRUCT = "struct";
  public static final String PROPERTY = "property";
  public static final String EVENT = "event";
  public static final String INDEXER = "indexer";

  public static final String UNION = "union";

  public static final String JAVA_PREFIX = "Java ";
  public static final String CSHARP_PREFIX = "C# ";
  public static final String CPP_PREFIX = "C++ ";

  private static List<String> unmodifiableStereotypes;

  static {
    // Loaded once when the class initializes. If the resource key is missing, the list falls back
    // to an empty ArrayList. Otherwise it is a fixed-size Arrays.asList view whose add and remove
    // throw UnsupportedOperationException.
    try {
      unmodifiableStereotypes =
        Arrays.asList(DalvavoEnvironment.getResources().getStringArray("jude.unmodifiable_stereotypes"));
    } catch (MissingResourceException e) {
      unmodifiableStereotypes = new ArrayList<String>();
    }
  }

  private static Logger logger = LoggerFactory.getLogger(StereotypeSupport.class);
  private static final String NAME_VALUE_FORMAT = "%s=%s";
  private static final String QUOTED_NAME_VALUE_FORMAT = "%s=\"%s\"";

  /**
   * A null element yields an empty list. Otherwise labels follow the order getAppliedStereotypes
   * returns. The result is a fresh list that callers may modify.
   */
  public static List<String> getStereotypeLabels(Element element) {
    List<String> ret = new ArrayList<String>();
    if (element != null) {
      ret.addAll(toStereotypeLabels(element.getAppliedStereotypes()));
    }
    return ret;
  }

  /**
   * Each name is placed between « and », so a stereotype named entity gives «entity». A null name
   * gives «» rather than an exception.
   */
  private static List<String> toStereotypeLabels(List<Stereotype> stereotypes) {
    List<String> ret = new ArrayList<String>();
    for (Stereotype st : stereotypes) {
      String name = Objects.toString(st.getName(), "");
      StringBuilder sb = new StringBuilder();
      sb.append("\u00ab");
      sb.append(name);
      sb.append("\u00bb");
      ret.add(sb.toString());
    }
    return ret;
  }

  /**
   * The returned list is an Arrays.asList view, so its size is fixed and add or remove throws
   * UnsupportedOperationException.
   */
  public static List<String> splitText(String text) {
    return Arrays.asList(StringUtils2.splitLines(text));
  }

  /**
   * Starts at 0 and keeps the widest of all labels and all formatted names, so an element with
   * neither gives 0. For example, labels 30 and 45 wide plus a name 50 wide give 50. Both helpers
   * accept a null element.
   */
  public static double getMaxLabelWidth(Element element, Font font) {
    double result = 0;
    for (String label : getStereotypeLabels(element)) {
      result = Math.max(FontUtils.measureTextWidth(font, label), result);
    }
    result = Math.max(getMaxNameWidth(element, font), result);
    return result;
  }

  public static double getMaxNameWidth(Element element, Font font) {
    double result = 0;
    if (element == null) {
      return result;
    }
    for (String name : validation.StereotypeSupport.listChoices(element, null)) {
      name = TextUtil.formatStereotype(name);
      result = Math.max(FontUtils.measureTextWidth(font, name), result);
    }
    return result;
  }

  public static double getMaxStereotypeWidth(List<Stereotype> stereotypes, Font font) {
    double result = 0;
    for (String label : toStereotypeLabels(stereotypes)) {
      result = Math.max(FontUtils.measureTextWidth(font, label), result);
    }
    return result;
  }

  /**
   * Adds measureTextHeight for every label, then adds getTotalNameWidth, which sums heights the
   * same way. The result is a stacked height: three labels 12 high plus two names 12 high give 60.
   */
  public static double getTotalLabelWidth(Element element, Font font) {
    double result = 0;
    for (String label : getStereotypeLabels(element)) {
      result += FontUtils.measureTextHeight(font, label);
    }
    result += getTotalNameWidth(element, font);
    return result;
  }

  public static double getTotalNameWidth(Element element, Font font) {
    double result = 0;
    if (element == null) {
      return result;
    }
    for (String name : validation.StereotypeSupport.listChoices(element, null)) {
      name = TextUtil.formatStereotype(name);
      result += FontUtils.measureTextHeight(font, name);
    }
    return result;
  }

  public static double getTotalStereotypeWidth(List<Stereotype> stereotypes, Font font) {
    double result = 0;
    for (String label : toStereotypeLabels(stereotypes)) {
      result += FontUtils.measureTextHeight(font, label);
    }
    return result;
  }

  /**
   * The type comes from the represented connectable element. A lifeline that represents nothing,
   * or whose element has no type, gives false.
   */
  public static boolean isActorOrInterfaceLifeline(Lifeline lifeline) {
    ConnectableElement represents = lifeline.getRepresents();
    Type type = null;
    if (represents != null) {
      type = represents.getType();
    }
    if (type instanceof Actor) {
      return true;
    } else if (type instanceof Interface) {
      return true;
    } else {
      return false;
    }
  }

  public static boolean isActorOrInterface(EObject eobj) {
    if (eobj instanceof Interface || eobj instanceof Actor) {
      return true;
    }
    return false;
  }

  public static boolean canClassifierBeIcon(String stereotypeaName) {
    return isConfigListed("stereotypes.classifier.can_be_icon", stereotypeaName);
  }

  public static boolean canObjectBeIcon(String stereotypeaName) {
    return isConfigListed("stereotypes.object.can_be_icon", stereotypeaName);
  }

  /**
   * Names in the configured list pass first. Any other name passes only if VectorIcon.getIcon
   * returns an icon for it, so the list and the vector icons decide together.
   */
  public static boolean canActionStateBeIcon(String stereotypeaName) {
    if (isConfigListed("stereotypes.action_state.can_be_icon", stereotypeaName)) {
      return true;
    }
    return VectorIcon.getIcon(stereotypeaName) != null;
  }

  public static boolean isFlowChartOutTextIcon(String stereotypeaName) {
    if (isConfigListed("stereotypes.flow_chart.out_text_icon", stereotypeaName)) {
      return true;
    }
    return false;
  }

  /**
   * Actor and Interface types pass without looking at stereotypes. Other nodes, untyped ones
   * included, fall back to the object flow state list, looked up by the node's stereotype key.
   */
  public static boolean isActorOrInterfaceNode(ObjectNode node) {
    Type type = node.getType();
    if (type instanceof Actor) {
      return true;
    } else if (type instanceof Interface) {
      return true;
    }
    String stereotypeLabel = TextUtil.getStereotypeKey(node);
    return canObjectFlowStateBeIcon(stereotypeLabel);
  }

  public static boolean canObjectFlowStateBeIcon(String stereotypeaName) {
    return isConfigListed("stereotypes.object_flow_state.can_be_icon", stereotypeaName);
  }

  /**
   * Matching uses iconName.equals(name), so it is exact and case-sensitive, and a null name never
   * matches. The list is rebuilt from resources on each call.
   */
  private static boolean isConfigListed(String key, String name) {
    for (String iconName : getConfigList(key)) {
      if (iconName.equals(name)) {
        return true;
      }
    }
    return false;
  }

  /**
   * A null resource string yields an empty list instead of an exception. Otherwise every split
   * entry is copied, in order, into a new modifiable list.
   */
  private static List<String> getConfigList(String key) {
    List<String> ret = new ArrayList<String>();
    String str = getString(key);
    String[] array = (str != null) ? FontMetricsUtil.split(str, ",") : null;
    if (array == null) {
      return ret;
    }
    for (int i = 0; i < array.length; i++) {
      ret.add(array[i]);
    }
    return ret;
  }

  private static String getString(String key) {
    return DalvavoEnvironment.getResourceBundle().getString(key);
  }

  @Deprecated
  public static boolean isInterfaceObject(EObject eobj) {
    return eobj instanceof Interface;
  }

  @Deprecated
  public static boolean isUsageObject(EObject eobj) {
    return eobj instanceof Usage;
  }

  @Deprecated
  public static boolean isRealizationObject(EObject eobj) {
    return eobj instanceof Realization;
  }

  /**
   * The Interface and Actor checks run before the stereotype key, so an Interface whose first
   * choice is boundary is 20 wide, not 60. The key is the first listChoices entry, or null when
   * there are none. Unmatched cases give 0.
   */
  public static double getStereotypeIconWidth(Element element) {
    String key = Iterables.getFirst(validation.StereotypeSupport.listChoices(element,
        null), null);
    if (element instanceof Interface) {
      return 20.0;
    } else if (element instanceof Actor) {
      return 40.0;
    } else if ("control".equals(key)) {
      return 40.0;
    } else if ("boundary".equals(key)) {
      return 60.0;
    } else if ("entity".equals(key)) {
      return 40.0;
    } else if ("information".equals(key)) {
      return 45.0;
    }
    return 0;
  }

  /**
   * Follows the same order as getStereotypeIconWidth. For example, a boundary element is 60 by 40
   * and an Actor is 40 by 20.
   */
  public static double getStereotypeIconHeight(Element element) {
    String key = Iterables.getFirst(validation.StereotypeSupport.listChoices(element,
        null), null);
    if (element instanceof Interface) {
      return 20.0;
    } else if (element instanceof Actor) {
      return 20.0;
    } else if ("control".equals(key)) {
      return 25.0;
    } else if ("boundary".equals(key)) {
      return 40.0;
    } else if ("entity".equals(key)) {
      return 25.0;
    } else if ("information".equals(key)) {
      return 30.0;
    }
    return 0;
  }

  /**
   * Unlike the width and height methods, this takes the key from TextUtil.getStereotypeKey rather
   * than the first listChoices entry, and it gives an Actor 55.
   */
  public static double getStereotypeIconSize(Element element) {
    String key = TextUtil.getStereotypeKey(element);
    if (isInterfaceObject(element)) {
      return 20.0;
    }
    if (element instanceof Actor) {
      return 55.0;
    }
    if ("control".equals(key)) {
      return 40.0;
    }
    if ("boundary".equals(key)) {
      return 40.0;
    }
    if ("entity".equals(key)) {
      return 40.0;
    }
    if ("information".equals(key)) {
      return 35.0;
    }
    return 0;
  }

  public static double getActorIconWidth(Element element) {
    if (element instanceof Actor) {
      return 25.0;
    } else if (element instanceof Interface) {
      return 20.0;
    }
    return 0;
  }

  @Deprecated
  public static boolean isActorObject(EObject eobj) {
    return eobj instanceof Actor;
  }

  public static boolean canEditStereotype(Stereotype stereotype) {
    return isStereotypeAllowed(stereotype);
  }

  /**
   * Compares the name, case-sensitively, with the same strings as JAVA_CLASS, CSHARP_CLASS,
   * CPP_CLASS, ENUM, DELEGATE, UNION and STRUCT. A stereotype with a null name throws
   * NullPointerException.
   */
  public static boolean isClassLikeStereotype(Stereotype stereotype) {
    return stereotype.getName().equals("Java Class")
        || stereotype.getName().equals("C# Class")
        || stereotype.getName().equals("C++ Class")
        || stereotype.getName().equals("enum")
        || stereotype.getName().equals("delegate")
        || stereotype.getName().equals("union")
        || stereotype.getName().equals("struct");
  }

  public static boolean canDeleteStereotype(Stereotype stereotype) {
    return isStereotypeAllowed(stereotype);
  }

  /**
   * Returns true for every stereotype, null included, so canEditStereotype and canDeleteStereotype
   * always allow the action.
   */
  private static boolean isStereotypeAllowed(Stereotype stereotype) {
    return true;
  }

  /**
   * Icons are tried in order, and the first one that loads non-null is returned. A null
   * stereotype, no icons, or no icon that loads gives null.
   */
  public static IconValue getFirstIconWidget(Stereotype stereotype) {
    if (stereotype != null) {
      for (Image img : stereotype.getIcons()) {
        IconValue i = ImageAdapter.getImageAdapter(img).loadImage(stereotype);
        if (i != null) {
          return i;
        }
      }
    }
    return null;
  }

  /**
   * Icons that fail to load are skipped. The result is never null: it is empty when nothing loads.
   */
  public static List<IconValue> getIconWidgets(Stereotype stereotype) {
    List<IconValue> result = new ArrayList<IconValue>();
    if (stereotype != null) {
      for (Image img : stereotype.getIcons()) {
        IconValue i = ImageAdapter.getImageAdapter(img).loadImage(stereotype);
        if (i != null) {
          result.add(i);
        }
      }
    }
    return result;
  }

  /**
   * The property name, with null read as empty, selects the tagged value on owner for the
   * stereotype in ref. A value that TextUtil.isEmptyValue calls empty gives "".
   */
  public static String getTaggedValueText(Element owner,
      TextUtil.TaggedValueText ref) {
    Object value;
    Stereotype stereotype = ref.getStereotype();
    Property property = ref.getProperty();
    String text;
    value = owner.getValue(
        stereotype, Objects.toString(property.getName(), ""));
    if (TextUtil.isEmptyValue(value)) {
      return "";
    }
    text = TextUtil.valueToString(value);
    return text;
  }

  /**
   * Builds name=text, quoting the text when ClassifierChooser.isStringType accepts the property
   * type. A string property author holding Sam gives author="Sam", and a property count whose text
   * is 3 gives count=3.
   */
  public static String getTaggedValueLabel(Element owner,
      TextUtil.TaggedValueText ref) {
    Object value;
    Stereotype stereotype = ref.getStereotype();
    Property property = ref.getProperty();
    String text;
    String name = Objects.toString(property.getName(), "");
    value = owner.getValue(stereotype, name);
    if (TextUtil.isEmptyValue(value)) {
      return "";
    }
    Type type = property.getType();
    text = TextUtil.valueToString(value);
    if (ClassifierChooser.isStringType(type)) {
      return String.format(QUOTED_NAME_VALUE_FORMAT, name, text);
    } else {
      return String.format(NAME_VALUE_FORMAT, name, text);
    }
  }

  /**
   * The early return keeps get(0) from throwing on an empty list. The comparator is chosen from
   * the first stereotype and applied to all of them, and a null comparator leaves the order
   * unchanged.
   */
  public static void sortStereotypes(List<Stereotype> stereotypes) {
    if (stereotypes.isEmpty()) {
      return;
    }
    Comparator comparator = ClassifierUtil.getComparator(stereotypes.get(0));
    if (comparator != null) {
      Collections.sort(stereotypes, comparator);
    }
  }

  /**
   * When the presentation is one of its container's labels (a port, path or communication
   * message), the container's element map is searched instead. The first entry whose value equals
   * the element, or whose key equals the user object, supplies the key; with no match the method
   * returns null. Entries are cast to EObject and String, so other types in the map throw
   * ClassCastException.
   */
  public static String findPresentationKey(PresentationElement pe) {
    Presentation pres = pe.getPresentation();
    Presentation nested = null;
    if (pres instanceof JomtPresentation) {
      nested = ((JomtPresentation) pres).getContainer();
    }
    if (isContainedInParent(pres, nested)) {
      pres = nested;
    }
    for (Map.Entry<?, ?> entry : pres.getElementMap().entrySet()) {
      EObject ref = (EObject) entry.getValue();
      String key = (String) entry.getKey();
      if (Objects.equals(ref, pe.getElement()) || Objects.equals(key, pe.getUserObject())) {
        return key;
      }
    }
    return null;
  }

  /**
   * A null parent matches none of the three types, so this returns false and the presentation's
   * own map is searched.
   */
  private static boolean isContainedInParent(Presentation pres, Presentation parent) {
    if (parent instanceof PortPresentation) {
      return ((PortPresentation) parent).getLabels().contains(pres);
    } else if (parent instanceof PathPresentation) {
      return ((PathPresentation) parent).getLabels().contains(pres);
    } else if (parent instanceof CommunicationMessagePresentation) {
      return ((CommunicationMessagePresentation) parent).getLabels().contains(pres);
    }
    return false;
  }

}
