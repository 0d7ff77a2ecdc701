package validation;

import java.util.Arrays;
import java.util.Objects;

import net.dalvavo.jmodel.RecentFileManager;
import net.dalvavo.jmodel.ModelLookup;
import net.dalvavo.jmodel.DocumentUndoManager;
import net.dalvavo.jmodel.TypeLookup;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Type;

public class LanguageTypeChecker {
    public static final String JAVA_LANG_STRING = "java.lang.String";

    /**
     * Returns true if the type is one of the given names in the java.util package
     */
    public static boolean isJavaUtilType(Classifier type, String[] names) {
        // first test via "java.util::" package search
        if (matchesPackage(type, new String[] { "java", "util" }, names)) {
            return true;
        }
        return false;
    }

    public static boolean isDotNetCollectionType(Classifier type, String[] names) {
        // first test via "System::Collections::Generic::" package search
        if (matchesPackage(type, new String[] { "System", "Collections", "Generic" }, names)) {
            return true;
        }
        return false;
    }

    public static boolean isCppStdType(Classifier type, String[] names) {
        // first test via "std::" package search
        if (matchesPackage(type, new String[] { "std" }, names)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if the type is one of the given names under the given package path
     */
    private static boolean matchesPackage(Classifier type, String[] packageNames, String[] names) {
        // A null type, package path or name list gives false.
        if (type != null && packageNames != null && names != null) {
            // The current project model is cast to Model, and its name anchors every search path.
            Model model = (Model) ModelLookup.getCurrentProjectModel();
            // go through all type names
            for (String name : names) {
                // construct search string
                StringBuilder str = new StringBuilder(Objects.toString(model.getName(), ""));
                for (String packageName : packageNames) {
                    str.append("::");
                    str.append(packageName);
                }
                // get it
                Classifier utilCls = ModelLookup.findClassifierInCurrentProject(str.toString(), name);
                // if we can find it then comparison is easy
                if (utilCls == type) {
                    return true;
                }
            }
            // check if under "java.util::" package
            if (Arrays.equals(packageNames, new String[] { "java", "util" })
                    && type.getNamespace() instanceof Package) {
                Package utilPkg = (Package) type.getNamespace();
                if (Objects.toString(utilPkg.getName(), "").equals("util")) {
                    if (utilPkg.getNamespace() instanceof Package) {
                        Package javaPkg = (Package) utilPkg.getNamespace();
                        if (Objects.toString(javaPkg.getName(), "").equals("java")) {
                            if (javaPkg.getNamespace() == model) {
                                // look up the reflection class and check its type hierarchy
                                try {
                                    // Loads the JVM class with the same simple name. For example,
                                    // "ArrayList" loads java.util.ArrayList, whose supertypes
                                    // include List, so names {"List"} match. A missing class gives
                                    // false.
                                    Class<?> cls = Class.forName("java.util." + Objects.toString(
                                                                       type.getName(), ""));
                                    return inPackage(cls, names);
                                } catch (ClassNotFoundException ex) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Is it, a superclass or an interface one of the given java.util names
     */
    private static boolean inPackage(Class<?> c, String[] names) {
        if (c == null) {
            return false;
        }
        String pkgName = Objects.toString(c.getName(), "");
        for (String name : names) {
            if (pkgName.equals("java.util." + name)) {
                return true;
            }
        }
        if (inPackage(c.getSuperclass(), names)) {
            return true;
        }
        Class<?>[] interfaces = c.getInterfaces();
        for (Class<?> interfaceClass : interfaces) {
            if (inPackage(interfaceClass, names)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Helper for finding uml classifiers in workspace
     */
    public static Classifier findClassifierByName(String classifierName) {
        // No session, or a document without type lookup, gives null. Types that are not
        // classifiers also give null.
        DocumentUndoManager undoManager = RecentFileManager.getInstance().getActiveUndoManager();
        if (undoManager == null || !(undoManager.document instanceof TypeLookup))
            return null;
        TypeLookup project = ((TypeLookup) undoManager.document);
        Type type = project.findType(classifierName);
        if (type != null && type instanceof Classifier)
            return ((Classifier) type);
        return null;
    }
}
