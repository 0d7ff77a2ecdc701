/*
 * Helpers for namespaces and path strings: collecting every element owned by a namespace,
 * splitting text on :: or on the " - " separator, and resolving a :: path to a namespace.
 * findNamespace starts at the root object of the current project's active document and descends
 * one package name at a time. It therefore depends on SessionState.currentProject being set.
 */
package validation;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.jmodel.ModelLookup;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Namespace;

/**
 * Namespace を扱うユーティリティクラスです。
 */
public class NamespaceUtil {

    private static final String SEPARATOR = " - ";

    /**
     * Namespace 配下の要素を再帰的に results へ追加します。
     * 
     * @return 追加後の results
     */
    public static List<Element> addAllOwnedElements(Namespace namespace, List<Element> results) {
        // Appends to and returns the caller's list; allOwnedElements is already transitive.
        List<Element> ownedList = namespace.allOwnedElements();
        results.addAll(ownedList);
        return results;
    }
    
    /**
     * Namespace 配下の要素を再帰的に集めて返します。
     * 
     * @param namespace
     * @return 配下の要素
     */
    public static List<Element> getAllOwnedElements(Namespace namespace) {
        // Returns a fresh list, unlike addAllOwnedElements, which fills and returns the caller's
        // list.
        List<Element> results = new ArrayList<Element>();
        for (Element element : namespace.allOwnedElements()) {
            results.add(element);
        }
        return results;
    }

    public static String[] splitPath(String path) {
        // The escaped colon matches a literal ::, so "a::b::c" gives [a, b, c]; as with any
        // String.split call, trailing empty strings are dropped.
        return path.split("\\::");
    }
    
    /**
     * " - " の前後で分割します。
     * @param target
     * @return [前半, 後半]
     */
    public static String[] splitByDash(final String target) {
        // A null target gives two empty strings. A target with no separator, or one that starts
        // with it, is returned whole in the first slot with an empty second slot. "Foo - bar"
        // gives [Foo, bar].
        String[] ret = {"", ""};
        if (target != null) {
            if (target.length() < (SEPARATOR.length() + 2)) {
                ret[0] = target;
            }
            int index = target.indexOf(SEPARATOR);
            if(index < 1) {
                ret[0] = target;
            } else {
                ret[0] = target.substring(0, index); 
                ret[1] = target.substring(index + SEPARATOR.length()); 
            }
        }
        return ret;
    }
    
    /**
     * Reads only paths[1], the slot where splitByDash puts the text after the separator, so the
     * array needs at least two entries; a null second entry returns the root unchanged.
     */
    public static Namespace findNamespace(String[] paths) {
        Namespace root = (Namespace) ModelLookup.getRootObject(SessionState.currentProject.getActiveUndoManager().document);
        
        // paths[1] の "::" 区切りのパッケージを順にたどる
        if (paths[1] != null) {
            String[] packages = splitPath(paths[1]);
            
            for (int i = 0; i < packages.length; i++) {
                // Empty segments, such as the one a leading :: produces, are skipped instead of
                // being looked up.
                if (packages[i] != null && !packages[i].equals("")) {
                    Namespace namespace = ModelLookup.findNamespace(root, packages[i]);
                    if (namespace == null) {
                        // パッケージが見つからない場合
                        return null;
                    }
                    root = namespace;
                }
            }
        }
        return root;
    }
}
