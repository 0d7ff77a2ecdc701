/*
 * Static helpers that compare model elements and element lists, clone lists, and find or create
 * classifiers from names such as "Name - pkg.sub". Resolution goes through resolveClassifier to
 * findOrCreateClassifier. That splits the text with splitNameAndPath, walks packages from the root
 * of the current project's active document in findNamespace, then looks the classifier up by
 * simple name. When the lookup fails and a preference allows it, a new class is created in that
 * namespace, so resolving a name can change the model. The default-type getters take the type name
 * from the message bundle or from preferences and pass it into this resolution.
 */
package validation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.dalvavo.golf.model.CloneableModel;
import net.dalvavo.jmodel.ModelLookup;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.MultiplicityElement;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Node;
import org.eclipse.uml2.uml.Package;

public class ClassifierUtil {

    /**
     * Marks where the simple name ends and the package path begins.
     */
    private static final String nameSeparator = " - ";
    /**
     * splitPath escapes this with a backslash because String.split takes a regex, where a bare dot
     * would match any character.
     */
    private static final String dotSeparator = ".";

    /**
     * Returns false when the sizes differ, either list holds a non-Element or a pair does not match
     * ignoring IDs. A null list throws NullPointerException.
     */
    public static boolean elementListsMatch(List<?> l1, List<?> l2) {
        // Checking the sizes first means the loop below can index both lists without going out of
        // range.
        if (l1.size() != l2.size()) {
            return false;
        }
        // Two empty lists count as matching, since both all-Element checks pass and the loop never
        // runs. Pairs are compared by position, so the same elements in a different order do not
        // match.
        if (allAreElements(l1) && allAreElements(l2)) {
            for (int i = 0; i < l1.size(); i++) {
                if (!matchesElement(l1.get(i), l2.get(i), true)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * An empty list gives true; a null entry is not an Element and gives false.
     */
    private static boolean allAreElements(List<?> l) {
        for (Object e : l) {
            if (!(e instanceof Element)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a new list of clones, or null for a null input. Null entries fail the instanceof
     * test and are dropped, so the result can be shorter than the input.
     */
    public static <T extends CloneableModel> List<T> cloneAll(List<T> l) {
        if (l == null) {
            return null;
        }
        List copies = new ArrayList<>();
        for (int i = 0; i < l.size(); i++) {
            Object o = l.get(i);
            if (o instanceof CloneableModel) {
                copies.add((CloneableModel) ((CloneableModel) o).clone());
            }
        }
        return copies;
    }

    /**
     * Same result as Objects.equals: two nulls are equal, and one null is never equal to a
     * non-null.
     */
    public static boolean equalOrBothNull(Object a, Object b) {
        if (a == null && b == null) {
            return true;
        } else if (a != null && b != null) {
            return a.equals(b);
        }
        return false;
    }

    /**
     * With ignoreID, elements compare by content through EcoreUtil.equals. Any other pair, or any
     * pair when ignoreID is false, must be the same reference. A null list gives false.
     */
    public static boolean anyElementMatches(List<?> l,
            Object o2, boolean ignoreID) {
        if (l == null) {
            return false;
        }
        for (Object o1 : l) {
            if (ignoreID && (o1 instanceof Element && o2 instanceof Element)) {
                if (EcoreUtil.equals((Element) o1, (Element) o2)) {
                    return true;
                }
            } else if (o1 == o2) {
                return true;
            }
        }
        return false;
    }

    /**
     * The same reference, including both null, always matches. With ignoreID, two elements match
     * when their contents are equal (EcoreUtil.equals), whatever their IDs.
     */
    public static boolean matchesElement(Object o1, Object o2, boolean ignoreID) {
        if (o1 == o2) {
            return true;
        }
        // If ignoreID is false or either side is not an Element, only identity, already checked
        // above, can match.
        if (ignoreID && (o1 instanceof Element && o2 instanceof Element)) {
            return EcoreUtil.equals((Element) o1, (Element) o2);
        }
        return false;
    }

    public static boolean multiplicityEquals(MultiplicityElement m1,
            MultiplicityElement m2) {
        // Uses the multiplicities' own equals through equalOrBothNull, not the content comparison
        // of EcoreUtil.equals.
        return equalOrBothNull(m1, m2);
    }

    /**
     * "a.b.c" gives ["a", "b", "c"]. A leading dot yields an empty first part, which findNamespace
     * skips.
     */
    public static String[] splitPath(String path) {
        return path.split("\\" + dotSeparator);
    }

    /**
     * <p>Split a name into a name and a path.
     * <p>A path is defined as the suffix of the full entry name following the
     * name separator e.g.</p>
     * <pre>
     *      <Name> <Name Separator> <Package Name>[['.']<Nested Package Name>]*
     * </pre>
     * <p>The <code>return</code> value is an array of the name (element 0) and
     * the path (element 1). It is guaranteed to be a non-null 2 element array.
     * @param name The full and dot-separated name of the element
     * @return A string array with the name in element 0 followed by path in 
     * element 1.
     */
    public static String[] splitNameAndPath(final String name) {
        // Both slots start as empty strings, so neither slot is ever null, even for a null name.
        String[] ret = new String[]{"", ""};
        if (name != null) {
            if (name.length() < nameSeparator.length() + 2) {
                ret[0] = name;
            }
            // An index below 1 means there is no separator (-1) or it stands at the very start
            // (0). In both cases the whole text becomes the name and the path stays empty. For
            // example, "Foo - a.b" has the separator at index 3 and gives ["Foo", "a.b"].
            final int idx = name.indexOf(nameSeparator);
            if (idx < 1) {
                ret[0] = name;
            } else {
                ret[0] = name.substring(0, idx);
                ret[1] = name.substring(idx + nameSeparator.length());
            }
        }
        return ret;
    }

    public static Namespace findNamespace(final String[] nameParts) {
        // The search starts at the root object of the active undo manager's document in the
        // current project.
        Namespace ns = (Namespace) ModelLookup.getRootObject(
                SessionState.currentProject.getActiveUndoManager().document);
        if (nameParts[1] != null) {
            // split the path into package names
            final String[] parts = splitPath(nameParts[1]);
            for (int i = 0; i < parts.length; i++) {
                if (parts[i] != null && !parts[i].equals("")) {
                    // A path segment that is not found is skipped, and the search continues from
                    // the last namespace that was found. For "a.x.b" with no x, b is looked up
                    // under a.
                    final Namespace xns = ModelLookup.findNamespace(ns, parts[i]);
                    if (xns != null) {
                        ns = xns;
                    }
                }
            }
        }
        return ns;
    }

    public static Component findComponent(Namespace ns, String n) {
        throw new UnsupportedOperationException("未対応");
    }

    public static Node findNode(Namespace ns, String n) {
        throw new UnsupportedOperationException("未対応");
    }

    @Deprecated
    public static Classifier getDefaultAttributeType() {
        // The localized bundle value is tried first. If it resolves to nothing, the bundle's
        // default value is resolved, and that may create the class.
        final String dc = ApplicationSettings.MessageBundle.getString("attribute.default_type");
        Classifier ret = resolveClassifier(dc);
        if (ret == null) {
            ret = findOrCreateClassifier(
                    ApplicationSettings.MessageBundle.getDefaultValue("attribute.default_type"));
        }
        return ret;
    }

    @Deprecated
    public static Classifier getDefaultAttributeTypeFromPrefs() {
        // The preference string is resolved as it stands, even when empty, unlike
        // getDefaultPortTypeFromPrefs.
        return resolveClassifier(DalvavoEnvironment.getPreferences().getString("attribute.default_type"));
    }

    @Deprecated
    public static Classifier getDefaultParamTypeFromPrefs() {
        return resolveClassifier(DalvavoEnvironment.getPreferences().getString("operation.param.default_type"));
    }

    public static Classifier getDefaultPortTypeFromPrefs() {
        String type = DalvavoEnvironment.getPreferences().getString("port.default_type");
        // An empty preference means no default port type: null is returned without looking up or
        // creating anything.
        if ("".equals(type)) {
            return null;
        }
        return resolveClassifier(type);
    }

    @Deprecated
    public static Classifier getDefaultParamType() {
        Classifier type = resolveClassifier(ApplicationSettings.MessageBundle.getString("operation.param.default_type"));
        if (type == null) {
            type = findOrCreateClassifier(ApplicationSettings.MessageBundle.getDefaultValue("operation.param.default_type"));
        }
        return type;
    }

    public static Classifier getDefaultPortType() {
        Classifier type = resolveClassifier(ApplicationSettings.MessageBundle.getString("port.default_type"));
        if (type == null) {
            type = findOrCreateClassifier(ApplicationSettings.MessageBundle.getDefaultValue("port.default_type"));
        }
        return type;
    }

    /**
     * Resolving is the same as findOrCreateClassifier, so it can add a class to the model.
     */
    public static Classifier resolveClassifier(String name) {
        return findOrCreateClassifier(name);
    }

    public static Classifier findOrCreateClassifier(String name) {
        final String[] nameParts = splitNameAndPath(name);
        final Namespace ns = findNamespace(nameParts);
        Classifier classifier = ModelLookup.findClassifier(ns, nameParts[0]);
        // A class is created only when this preference is exactly "false"; any other value,
        // including empty, leaves the result null.
        final String defaultType = DalvavoEnvironment.getPreferences().getString("default_type.use_default_type_instead_of_create_new_class");
        if (classifier == null && "false".equals(defaultType)) {
            // Creation needs a Package namespace; the false argument makes the new class
            // non-abstract. In any other namespace the method returns null.
            if (ns instanceof Package) {
                classifier = ((Package) ns).createOwnedClass(nameParts[0], false);
            }
        }
        return classifier;
    }

    private static String encodeName(final String name) {
        return TypeWithMultiplicity.encode(name);
    }

    /**
     * Returns null when the object has no ComparatorProvider adapter, so callers must be ready for
     * a missing comparator.
     */
    public static Comparator<Object> getComparator(final Object o) {
        ComparatorProvider cp = (ComparatorProvider) AdapterLookup.adapt(o, ComparatorProvider.class);
        if (cp != null) {
            return cp.getComparator(o);
        }
        return null;
    }
}
