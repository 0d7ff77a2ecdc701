/*
 * Provides static lookups over the UML project model, which is mostly reached through
 * SessionState.currentProject, whose active undo manager holds the ModelRoot document.
 * getProjectModel fetches the root package by the name "ProjectModel". The finders then either
 * walk namespace members (findPackageByPath with findSubPackage, findNamespace, findClassifier) or
 * scan every object from a model iterator, filtering by type or ID. Methods that read the current
 * project first check that a project and its active undo manager exist, and otherwise return null
 * or an empty list.
 */
package net.dalvavo.jmodel;

import validation.NamespaceUtil;
import validation.SessionState;
import validation.TypeFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.emf.common.ecore.EObjectIDs;
import net.dalvavo.golf.model.ModelRoot;
import net.dalvavo.golf.model.ObjectNotFoundException;
import net.dalvavo.notation.mindmap.MMDiagram;
import net.dalvavo.project.Project;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Artifact;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.AssociationClass;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Node;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UseCase;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lookup for dalvavo model
 */
public class ModelLookup {
    /**
     * Used only to warn when the project model cannot be found by name.
     */
    private static final Logger LOG = LoggerFactory.getLogger(ModelLookup.class);

    /**
     * @param pkg Package to find diagram
     * @return the found diagram or {@code null}
     */
    @Deprecated
    public static UMLDiagram findDiagram(org.eclipse.uml2.uml.Package pkg) {
        // Returns the first UMLDiagram among the package's members, in getMembers order, or null
        // when there is none.
        List list = pkg.getMembers();
        for (int i = 0; i < list.size(); i++) {
            NamedElement ne = (NamedElement) list.get(i);
            if (ne instanceof UMLDiagram) {
                return (UMLDiagram) ne;
            }
        }
        return null;
    }

    @Deprecated
    public static EObject getRootObject(ModelRoot root) {
        if (root == null) {
            return null;
        }
        return getProjectModel(root.getModel());
    }

    @Deprecated
    public static EObject getProjectModel(net.dalvavo.golf.model.Model2 model) {
        // A null model gives null. A missing named object is logged at warn level and turned into
        // null, so callers never see ObjectNotFoundException.
        if (model == null) {
            return null;
        }
        try {
            return model.getNamedObject("ProjectModel");
        } catch (ObjectNotFoundException ex) {
            LOG.warn("Project model isn't found.", ex);
            return null;
        }
    }

    @Deprecated
    public static EObject getCurrentProjectModel() {
        // Both the project and its document must exist. A null document is still handled by
        // getRootObject.
        if (SessionState.currentProject != null && SessionState.currentProject.getActiveUndoManager() != null) {
            return getRootObject(SessionState.currentProject.getActiveUndoManager().document);
        }
        return null;
    }

    /**
     * Return the current editing domain.
     * @return the editing domain that is opened in dalvavo.
     */
    public static EditingDomain getCurrentEditingDomain() {
        // Unlike getCurrentProjectModel, the document is dereferenced here without a null check,
        // so the active undo manager must carry a document.
        if (SessionState.currentProject != null && SessionState.currentProject.getActiveUndoManager() != null) {
            return SessionState.currentProject.getActiveUndoManager().document.getDomain();
        }
        return null;
    }

    /**
     * Return the current Project.
     * @return the structure of the project
     */
    public static Project getCurrentProject() {
        // The project is resolved from the editing domain's resource set, so the result is null
        // whenever no project or undo manager is active.
        EditingDomain editingDomain = getCurrentEditingDomain();
        if (editingDomain != null) {
            return net.dalvavo.project.ProjectUtil.getProject(editingDomain.getResourceSet());
        }
        return null;
    }

    /**
     * Recursively walks the members and appends to ret only classifiers that own a template
     * signature, while descending into every classifier and every package. For example, a package
     * holding template class T, with a nested template class N, and a plain class C yields [T, N].
     * ret is mutated and also returned.
     */
    public static List<Classifier> collectClassifiers(Namespace namespace, List<Classifier> ret) {
        for (Iterator<NamedElement> i = namespace.getMembers().iterator(); i.hasNext();) {
            NamedElement me = i.next();
            if (me instanceof Classifier) {
                Classifier c = (Classifier) me;
                if (c.getOwnedTemplateSignature() != null) {
                    ret.add(c);
                }
                //collect nested Classifier
                collectClassifiers(c, ret);
            } else if (me instanceof org.eclipse.uml2.uml.Package) {
                //collect sub package Classifier
                collectClassifiers((org.eclipse.uml2.uml.Package) me, ret);
            }

        }
        return ret;
    }

    /**
     * @param namespace qualified namespace
     * @param name namespace name
     * @return namespace
     */
    @Deprecated
    public static Namespace findNamespace(Namespace namespace, String name) {
        // Returns the first member that is a Namespace with exactly this name. name must not be
        // null, because equals is called on it.
        for (Iterator<NamedElement> i = namespace.getMembers().iterator(); i.hasNext();) {
            NamedElement ne = i.next();
            if (ne instanceof Namespace && (name.equals(((Namespace) ne).getName()))) {
                return (Namespace) ne;
            }
        }
        return null;
    }

    /**
     * @param namespace qualified namespace
     * @param name qualified class name
     * @return the first class found in the provided namespace
     */
    public static Classifier findClassifier(Namespace namespace, String name) {
        // Either argument being null gives null.
        if (namespace == null || name == null) {
            return null;
        }
        for (Iterator<NamedElement> i = namespace.getMembers().iterator(); i.hasNext();) {
            NamedElement ne = i.next();
            if (ne instanceof Classifier) {
                Classifier c = (Classifier) ne;
                // Plain associations are skipped, but an AssociationClass falls through and can
                // match.
                if (c instanceof Association && !(c instanceof AssociationClass)) {
                    continue;
                }
                // The first match in member order is returned; use cases, nodes, components and
                // artifacts never match, even when the name is right.
                if (name.equals(c.getName()) && !(c instanceof UseCase) && !(c instanceof Node) && !(c instanceof Component) && !(c instanceof Artifact)) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * @param path qualified package name
     * @param name qualified class name
     * @return the first class found in the provided package
     */
    @Deprecated
    public static Classifier findClassifierInCurrentProject(String path, String name) {
        if (SessionState.currentProject != null && SessionState.currentProject.getActiveUndoManager() != null) {
            ModelRoot root = SessionState.currentProject.getActiveUndoManager().document;
            if (root == null) {
                return null;
            }
            // An unresolvable path gives a null package, and findClassifier then returns null as
            // well.
            Namespace namespace = findPackageByPath(root.getModel(), path);
            Classifier cls = findClassifier(namespace, name);
            return cls;
        }
        return null;
    }

    /**
     * @param model target model
     * @param id EObject ID
     * @return EObject found by ID
     */
    @Deprecated
    public static EObject findElementById(net.dalvavo.golf.model.Model2 model, String id) {
        // Linear scan in which every object must be an EObject for the cast to succeed. Objects
        // without an ID are skipped, and the first object whose ID equals id is returned.
        for (Iterator<?> ite = model.objectIterator(); ite.hasNext();) {
            EObject object = (EObject) ite.next();
            String objID = EObjectIDs.getID(object);
            if (objID != null && objID.equals(id)) {
                return object;
            }
        }
        return null;
    }

    /**
     * @param model target model
     * @param id Presentation ID
     * @return Presentation found by ID
     */
    @Deprecated
    public static net.dalvavo.golf.model.IExObservable findPresentationById(net.dalvavo.golf.model.Model2 model, String id) {
        for (Iterator<?> iter = model.objectIterator(); iter.hasNext();) {
            Object ibject = iter.next();
            if (ibject instanceof Element) {
                //nop
            }

            // Only Presentation objects can match. One with a null ID is skipped, and the first
            // whose ID equals id is returned.
            if (ibject instanceof Presentation && EObjectIDs.getID((Presentation) ibject) != null && EObjectIDs.getID((Presentation) ibject).equals(id)) {
                return (Presentation) ibject;
            }

        }
        return null;
    }

    /**
     * @param model target model
     * @param path package path
     * @return package found by path
     */
    @Deprecated
    public static org.eclipse.uml2.uml.Package findPackageByPath(net.dalvavo.golf.model.Model2 model, String path) {
        if (model == null || path == null) {
            return null;
        }
        // The path is split on "::". Its first segment must equal the root package's name, with a
        // null name read as "".
        String[] packageNames = path.split("::");
        org.eclipse.uml2.uml.Package root = (org.eclipse.uml2.uml.Package) ModelLookup.getProjectModel(model);
        if (packageNames == null || packageNames.length == 0 || root == null
            || !Objects.toString(root.getName(), "").equals(packageNames[0])) {
            return null;
        }
        org.eclipse.uml2.uml.Package parent = root;
        // Each step re-checks the current package's name against its segment, then descends to the
        // sub-package named by the next segment. Tracing "ProjectModel::a::b": step one checks the
        // root and finds a, step two checks a and finds b, and b is returned. A one-segment path
        // returns the root itself. A missing sub-package yields null, either through the next
        // step's check or as the final result.
        for (int i = 0; i < packageNames.length - 1; i++) {
            if (parent == null || !Objects.toString(parent.getName(), "").equals(packageNames[i])) {
                return null;
            }
            String sub = packageNames[i + 1];
            parent = findSubPackage(parent, sub);
        }
        return parent;
    }

    /**
     * @param parent parent package
     * @param name name of expecting sub package
     * @return sub package found by specified name
     */
    @Deprecated
    private static org.eclipse.uml2.uml.Package findSubPackage(org.eclipse.uml2.uml.Package parent, String name) {
        // Compares each member package's name, with null read as "", and returns the first that
        // equals name, or null.
        for (Object object : parent.getMembers()) {
            if (object instanceof org.eclipse.uml2.uml.Package) {
                if (Objects.toString(((org.eclipse.uml2.uml.Package) object).getName(), "").equals(name)) {
                    return (org.eclipse.uml2.uml.Package) object;
                }
            }
        }
        return null;
    }

    /**
     * Search the diagrams in current opening project
     *
     * @return diagrams
     */
    @Deprecated
    public static List<Diagram> getCurrentDiagrams() {
        // Returns a fresh empty list rather than null when no project or undo manager is active.
        if (SessionState.currentProject != null && SessionState.currentProject.getActiveUndoManager() != null) {
            return getDiagramsOf(SessionState.currentProject.getActiveUndoManager().document);
        }
        return new ArrayList<>();
    }

    /**
     * @param root model root
     * @return diagrams of specified object
     */
    @Deprecated
    public static List<Diagram> getDiagramsOf(ModelRoot root) {
        if (root != null) {
            return getDiagrams(root.getModel());
        }
        return new ArrayList<>();
    }

    /**
     * @param model model
     * @return diagrams of specified object
     */
    @Deprecated
    public static List<Diagram> getDiagrams(net.dalvavo.golf.model.Model2 model) {
        List<Diagram> list = new ArrayList<>();
        if (model != null) {
            // A null model gives an empty list; otherwise every Diagram is collected in iterator
            // order.
            for (Iterator<?> iter = model.objectIterator(); iter.hasNext();) {
                Object object = iter.next();
                if (object instanceof Diagram) {
                    list.add((Diagram) object);
                }
            }
        }
        return list;
    }

    /**
     * Search the sequence diagrams in the given model root
     *
     * @param root model root
     * @return sequence diagrams
     */
    @Deprecated
    public static List<UMLSequenceDiagram> getSequenceDiagrams(ModelRoot root) {
        List<UMLSequenceDiagram> list = new ArrayList<>();
        if (root != null) {
            // Scans the root's allObjectIterator rather than a model's objectIterator, keeping
            // only sequence diagrams.
            for (Iterator<?> iter = root.allObjectIterator(); iter.hasNext();) {
                Object object = iter.next();
                if (object instanceof UMLSequenceDiagram) {
                    list.add((UMLSequenceDiagram) object);
                }
            }
        }
        return list;
    }

    /**
     * @param model model
     * @return elements of the model keyed by ID
     */
    @Deprecated
    public static HashMap<String, Object> getElementMapById(net.dalvavo.golf.model.Model2 model) {
        HashMap<String, Object> elements = new HashMap<>();
        // Every EObject is keyed by its ID, and a later object with the same key replaces an
        // earlier one. Because HashMap accepts a null key, all objects without an ID share one
        // null entry, which holds the last of them.
        for (Iterator<?> iter = model.objectIterator(); iter.hasNext();) {
            Object element = iter.next();
            if (element instanceof EObject) {
                String id = EObjectIDs.getID((EObject) element);
                elements.put(id, element);
            }
        }
        return elements;
    }

    /**
     * @param model model
     * @param clazz class
     * @return list of diagram
     */
    @Deprecated
    public static List<Diagram> getDiagramsOfType(net.dalvavo.golf.model.Model2 model, Class<? extends Diagram> clazz) {
        // model and clazz are used unchecked, so both must be non-null.
        List<Diagram> list = new ArrayList<>();
        for (Iterator<?> iter = model.objectIterator(); iter.hasNext();) {
            Object object = iter.next();
            if (object instanceof Diagram) {
                if (clazz.isInstance(object)) {
                    list.add((Diagram) object);
                }
            }
        }
        return list;
    }

    /**
     * @param model model
     *
     * @return diagrams of the project
     */
    @Deprecated
    public static List<Diagram> getFilteredDiagrams(net.dalvavo.golf.model.Model2 model,
            Class<? extends Diagram> clazz,
            boolean show_uml, boolean show_other, boolean show_mind_map) {
        // Activity diagrams are always kept, and so is any diagram that is not an MMDiagram. An
        // MMDiagram is kept only when ModelKeys.isMindMapDiagram agrees with show_mind_map. For
        // example, with show_mind_map false a mind-map diagram is dropped and a non-mind-map
        // MMDiagram is kept.
        List<Diagram> diagrams = getDiagramsOfType(model, clazz);
        List<Diagram> list = new ArrayList<>();
        for (Diagram diagram : diagrams) {
            if (diagram instanceof UMLActivityDiagram) {
                list.add(diagram);
                continue;
            }
            if (diagram instanceof MMDiagram) {
                if (show_mind_map) {
                    if (ModelKeys.isMindMapDiagram(diagram)) {
                        list.add(diagram);
                    }
                } else {
                    if (!ModelKeys.isMindMapDiagram(diagram)) {
                        list.add(diagram);
                    }
                }
            } else {
                list.add(diagram);
            }
        }

        return list;
    }

    /**
     * @param typeName typeName type name
     * @return type found by name
     */
    @Deprecated
    public static Classifier findTypeByName(String typeName) {
        if (SessionState.currentProject == null || SessionState.currentProject.getActiveUndoManager() == null) {
            return null;
        }
        if (!(SessionState.currentProject.getActiveUndoManager().document instanceof ObjectQuery)) {
            return null;
        }
        ObjectQuery query = (ObjectQuery) SessionState.currentProject.getActiveUndoManager().document;
        TypeFilter filter = new TypeFilter();
        // Returns the first Classifier among the TypeFilter matches whose non-null name equals
        // typeName. A null typeName matches nothing.
        List<Type> types = query.findObjects(filter);
        for (Type type : types) {
            if (!(type instanceof Classifier)) {
                continue;
            }
            if (type.getName() == null) {
                continue;
            }
            if (Objects.toString(type.getName(), "").equals(typeName)) {
                return (Classifier) type;
            }
        }
        return null;
    }

    /**
     * @param qualifiedName qualified class name with namespace
     * @return class found by qualified name
     */
    @Deprecated
    public static Classifier findClassifierByQualifiedName(String qualifiedName) {
        Classifier classifier = null;

        // qname[0] serves below as the simple classifier name and qname[1] as the namespace path.
        String[] qname = NamespaceUtil.splitByDash(qualifiedName);
        Namespace namespace = null;

        if (SessionState.currentProject == null || SessionState.currentProject.getActiveUndoManager() == null) {
            return null;
        }
        // getModel is called without a null check on the document, and the search then starts at
        // the project model.
        ModelRoot root = SessionState.currentProject.getActiveUndoManager().document;
        namespace = (Namespace) getProjectModel(root.getModel());

        // Type Parameterized check
        if (qname[0] != null) {
            if (root instanceof TypeLookup) {
                TypeLookup query = (TypeLookup) root;
                Type type = query.findType(qname[0]);
                if (type != null && type instanceof Classifier) {
                    // Type Parameterized
                    classifier = (Classifier) type;
                    return classifier;
                }
            }

            if (qname[1] != null) {
                // Each non-empty segment descends one namespace level from the project model. An
                // unknown segment sets namespace to null, so the method then returns null rather
                // than searching a different scope.
                String[] namespaceNames = NamespaceUtil.splitPath(qname[1]);
                for (int i = 0; i < namespaceNames.length; i++) {
                    if (namespaceNames[i] != null && !namespaceNames[i].equals("")) {
                        Namespace tmp = findNamespace(namespace, namespaceNames[i]);
                        if (tmp == null) {
                            namespace = null;
                            break;
                        }
                        namespace = tmp;
                    }
                }
            }
        }
        // Not Type Parameterized
        if (namespace != null) {
            // findClassifier's rules apply to this final lookup, so a null qname[0] yields null.
            classifier = findClassifier(namespace, qname[0]);
        }
        return classifier;
    }

    /**
     * @param path package path
     * @return classifier by path
     */
    @Deprecated
    public static Classifier findClassifierByPath(String path) {
        String[] qname = NamespaceUtil.splitByDash(path);
        // When NamespaceUtil cannot resolve a namespace the result is null; otherwise qname[0] is
        // looked up there.
        Namespace namespace = NamespaceUtil.findNamespace(qname);
        if (namespace == null) {
            return null;
        }
        return findClassifier(namespace, qname[0]);
    }

    /**
     * The objects of the project in the domain's resources whose class is named typeName, either
     * by its Java class name or by its EClass name.
     */
    public static List<EObject> findObjects(EditingDomain domain, String typeName, Project project) {
        List<EObject> result = new ArrayList<EObject>();
        // getAllContents with resolve set to true walks every resource in the resource set and
        // resolves proxies along the way. typeName must equal the EClass's instance class name or
        // its plain name. A null project skips the project check; otherwise the object's project
        // must be that same instance.
        Iterator<Object> contents = org.eclipse.emf.ecore.util.EcoreUtil.getAllContents(domain.getResourceSet(), true);
        while (contents.hasNext()) {
            Object object = contents.next();
            if (object instanceof EObject) {
                EObject eObject = (EObject) object;
                if ((typeName.equals(eObject.eClass().getInstanceClassName()) || typeName.equals(eObject.eClass().getName()))
                        && (project == null || net.dalvavo.project.ProjectUtil.getProject(eObject) == project)) {
                    result.add(eObject);
                }
            }
        }
        return result;
    }
}
