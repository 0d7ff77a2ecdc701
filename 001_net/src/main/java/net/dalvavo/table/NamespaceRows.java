package net.dalvavo.table;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.golf.model.PresentationDocument;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.TableRowPresentation;
import net.dalvavo.jmodel.ModelLookup;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Namespace;

public class NamespaceRows {

  /**
   * A classifier is a row; a package is not, and is walked into only when packages are included.
   */
  protected static boolean isIncluded(Object namespace) {
    return namespace instanceof Classifier;
  }
  
  /**
   * Creates table row presentations for the namespaces found under the root,
   * searching without a depth limit.
   */
  public static List<TableRowPresentation> getPresentations(PresentationDocument hyperlink,
      Element rootUmlNamespace, boolean inclusive, boolean pkgAndSysInclude) {
    // A max depth of -1 selects the unlimited search.
    return toPresentations(hyperlink, rootUmlNamespace, inclusive,
        pkgAndSysInclude, true, -1);
  }
  
  
  /**
   * Creates table row presentations for the namespaces found under the root,
   * searching no deeper than the given depth.
   */
  public static List<TableRowPresentation> getPresentationsAtDepth(PresentationDocument hyperlink,
      Element rootUmlNamespace, boolean inclusive, boolean pkgAndSysInclude, int max) {
    return toPresentations(hyperlink, rootUmlNamespace, inclusive,
        pkgAndSysInclude, false, max);
  }
  
  public static List<Namespace> collectNamespaces(PresentationDocument hyperlink,
      Namespace rootUmlNamespace, boolean inclusive, boolean pkgAndSysInclude,
      boolean isRecursive, int maxDepth) {
    List<Namespace> container = new ArrayList<Namespace>();
    if (inclusive && isIncluded(rootUmlNamespace)) {
      container.add(rootUmlNamespace);
    }
    return collectNestedNamespaces(hyperlink, rootUmlNamespace, inclusive,
        pkgAndSysInclude, getNestingDepth(rootUmlNamespace), isRecursive,
        maxDepth, container);
    }

  public static List<Namespace> collectNestedNamespaces(PresentationDocument hyperlink, 
      Namespace umlNamespace, boolean inclusive, boolean pkgAndSysInclude,
      int currentDepth, boolean isRecursive, int maxDepth,
      List<Namespace> container) {

    // a max depth of -1 means no limit
    if (!(maxDepth == -1 || currentDepth < maxDepth)) {
      return container;
    }

    // Results are appended to the shared container; each recursive call returns that same list.
    // Only directly owned elements are visited, since the recursion reaches the nested ones.
    for (Element un : umlNamespace.getOwnedElements()) {
      if (!(un instanceof Namespace)) {
        continue;
      }
      Namespace ns = (Namespace) un;
      if (isIncluded(ns)) {
        container.add(ns);
        container = collectNestedNamespaces(hyperlink, ns, inclusive,
            pkgAndSysInclude, getNestingDepth(ns), isRecursive, maxDepth,
            container);
      }
      else {
        if (ns instanceof org.eclipse.uml2.uml.Package && pkgAndSysInclude) {
          container = collectNestedNamespaces(hyperlink, ns, inclusive,
              pkgAndSysInclude, getNestingDepth(ns), isRecursive, maxDepth,
              container);
        }
      }
    }
    return container;
  }
  
  /**
   * The current project model is depth 0; for C in package P under model M, P is 1 and C is 2. The
   * namespace must lie under that model, or the walk reaches a null parent and fails.
   */
  private static int getNestingDepth(Namespace namespace) {
    int depth = 0;
    if (namespace.equals(ModelLookup.getCurrentProjectModel())) {
      return depth;
    } else{
      return measureDepth(namespace.getNamespace(), ++depth);
    }
  }
  
  private static int measureDepth(Namespace namespace, int depth) {
    if (namespace.equals(ModelLookup.getCurrentProjectModel())) {
      return depth;
    } else{
      return measureDepth(namespace.getNamespace(), ++depth);
    }
    
  }
  
  private static List<TableRowPresentation> toPresentations(PresentationDocument hyperlink, 
      Element root, boolean inclusive, boolean pkgAndSysInclude,
      boolean isRecursive, int maxDepth) {

    List<TableRowPresentation> presentations = new ArrayList<TableRowPresentation>();
    // The root must be a Namespace or the cast throws.
    List<Namespace> namespaces = collectNamespaces(hyperlink, (Namespace)root,
        inclusive, pkgAndSysInclude, isRecursive, maxDepth);

    for (Namespace n : namespaces) {
      TableRowPresentation presentation= createPresentation(hyperlink, n);
      if (presentation != null) {
        presentations.add(presentation);
      }
    }
    return presentations;
  }
  
  private static TableRowPresentation createPresentation(PresentationDocument hyperlink,
      Element element) {
    // Only a non-null element is registered with the holder and given a model; otherwise the bare
    // presentation is returned.
    TableRowPresentation presentation = JmodelFactory.eINSTANCE.createTableRowPresentation();
    if(element != null){
      hyperlink.addPresentation(presentation);
      presentation.setModel(element);
      return presentation;
    }
    return presentation;
  }

  /**
   * Returns null for any namespace that is not a Package, including null.
   */
  public static org.eclipse.uml2.uml.Package asPackage(Namespace namespace) {
    if (namespace instanceof org.eclipse.uml2.uml.Package) {
      return (org.eclipse.uml2.uml.Package) namespace;
    }
    return null;
  }

  /**
   * Returns the ancestor directly under the project model when it is a Package, else null; for C
   * in Q in P under M it returns P.
   */
  public static org.eclipse.uml2.uml.Package findRootPackage(
      Namespace namespace) {

    Namespace parent = namespace.getNamespace();
    if (ModelLookup.getCurrentProjectModel().equals(parent)) {
      if (namespace instanceof org.eclipse.uml2.uml.Package) {
        return (org.eclipse.uml2.uml.Package) namespace;
    }
      return null;
    }
    return findRootPackage(parent);
  }

  /**
   * Walks both namespaces up to the same depth until their parents are the same
   * and returns that pair.
   */
  public static Namespace[] alignToSameLevel(Namespace e1, int e1Depth,
      Namespace e2, int e2Depth) {
    
    Namespace[] pair = new Namespace[2];

    Namespace p1 = e1.getNamespace();
    Namespace p2 = e2.getNamespace();

    if (e1Depth == e2Depth) {
      if (p1.equals(p2)) {
        pair[0] = e1;
        pair[1] = e2;
        return pair;
      }
      return alignToSameLevel(p1, --e1Depth, p2, --e2Depth);
    }
    else if (e1Depth < e2Depth) {
      return alignToSameLevel(e1, e1Depth, p2, --e2Depth);
    }
    else if (e1Depth > e2Depth) {
      return alignToSameLevel(p1, --e1Depth, e2, e2Depth);
    }
    return pair;
  }

  /**
   * Returns the two namespaces as a pair, the first one at index 0 and
   * the second one at index 1, whatever their depths are.
   */
  public static Namespace[] pairNamespaces(Namespace e1, int e1Depth,
      Namespace e2, int e2Depth) {

    Namespace[] pair = new Namespace[2];

    Namespace p1 = e1.getNamespace();
    Namespace p2 = e2.getNamespace();

    if (e1Depth == e2Depth) {
      if (p1.equals(p2)) {
        pair[0] = e1;
        pair[1] = e2;
        return pair;
      }
      pair[0] = e1;
      pair[1] = e2;
      return pair;
    }
    else if (e1Depth < e2Depth) {
      pair[0] = e1;
      pair[1] = e2;
      return pair;
    }
    else if (e1Depth > e2Depth) {
      pair[0] = e1;
      pair[1] = e2;
      return pair;
    }
    return pair;
  }

  // 1st int: packages count, 2nd int: always 0
  public static int[] countPackages(Namespace namespace) {
    int[] count = new int[2];
    count[0] = 0;
    count[1] = 0;
    return countPackagesInto(namespace, count);
  }

  private static int[] countPackagesInto(Namespace namespace, int[] count) {
    if (namespace instanceof org.eclipse.uml2.uml.Package) {
      count[0]++;
    }
    Namespace parent = namespace.getNamespace();
    if (!ModelLookup.getCurrentProjectModel().equals(parent)) {
      count = countPackagesInto(parent, count);
    }
    return count;
  }

  /**
   * Check if an element is a descendant of the another.
   * @param ancestor
   * @param descendant
   * @return
   */
  public static boolean isDescendantOf(Namespace ancestor, Namespace descendant) {
    Namespace parent = descendant.getNamespace();
    if (parent == null) {
      return false;
    }
    if (parent.equals(ancestor)) {
      return true;
    }
    return isDescendantOf(ancestor, parent);
  }

}
