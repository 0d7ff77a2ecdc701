/*
 * Searches every object of a project model for classifiers, interfaces, operations and state chart
 * diagrams, and formats their names for display. Each query walks the model's full object iterator
 * and copies the matches into a fresh list, which the sorted variants then order with the shared
 * name comparator. Template-bound classifiers are named by their generated suffix rather than
 * their plain name, both in display text and in search matching.
 */
package net.dalvavo.jmodel;

import validation.AliasResolver;
import validation.LabelProvider;
import validation.SuffixGenerator;
import validation.TypeMatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.uml.Artifact;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Feature;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Node;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UseCase;

public class ClassifierFinder {

	/**
	 * Two identical references, including both null, compare equal; a null name sorts after any
	 * non-null one, and other names use String.compareTo.
	 */
	public static final Comparator<Object> nameComparator = new Comparator<Object>() {

		public int compare(Object o1, Object o2) {
			String name1 = getDisplayName(o1);
			String name2 = getDisplayName(o2);
			if (name1 == name2) {
				return 0;
			} else if (name1 == null) {
				return 1;
			} else if (name2 == null) {
				return -1;
			}
			return name1.compareTo(name2);
		}
	};

	/**
	 * A NamedElement with a null name yields an empty string; any other object must be an EObject,
	 * or the cast throws ClassCastException.
	 */
	public static String getDisplayName(Object object) {
		String name = "";
		if (isTemplateBound(object)) {
			name = SuffixGenerator.getSuffix((Classifier) object);
		} else if (object instanceof NamedElement) {
			name = Objects.toString(((NamedElement) object).getName(), "");
		} else {
			name = Objects.toString(LabelProvider.getLabel((EObject) object),
					"");
		}
		return name;
	}

	/**
	 * For template-bound classifiers the suffix is appended to the resolved qualified name;
	 * anything else must be a NamedElement.
	 */
	public static String getQualifiedName2(Object object) {
		String qname = "";
		if (isTemplateBound(object)) {
			String qualifiedText = AliasResolver.getQualifiedName((EObject) object);
			String suffix = SuffixGenerator.getSuffix((Classifier) object);
			qname = qualifiedText + suffix;
		} else {
			qname = ((NamedElement) object).getQualifiedName();
		}
		return qname;
	}

	private static boolean isTemplateBound(Object object) {
		return (object instanceof Classifier)
				&& TypeMatcher.isTemplateBinding((Classifier) object);
	}

	private ProjectModelAccess model;

	ClassifierFinder(ProjectModelAccess model) {
		this.model = model;
	}

	/**
	 * Stereotypes are skipped even though they are classifiers. An exact name match wins;
	 * otherwise a template-bound classifier matches when the search text equals its suffix, or the
	 * suffix without its first character. Unless the search text itself contains "?", wildcard
	 * arguments are stripped first.
	 */
	public Iterator<Classifier> findClassifiers(String searchText) {
		List<Classifier> classifiers = new ArrayList<Classifier>();
		Iterator<EObject> it = (Iterator<EObject>) model.allObjectIterator();
		while (it.hasNext()) {
			EObject element = it.next();
			if (element instanceof Stereotype) {
				continue;
			} else if (!(element instanceof Classifier)) {
				continue;
			}
			Classifier classifier = (Classifier) element;
			if (hasName(searchText, classifier)) {
				classifiers.add(classifier);
			} else if (TypeMatcher.isTemplateBinding((Classifier) element)) {
				String name = SuffixGenerator.getSuffix((Classifier) element);
				if (searchText.indexOf("?") == -1) {
					name = stripTemplateArgs(name);
				}
				if (searchText.equals(name)
						|| ((name.length() > 1) && searchText.equals(name
								.substring(1)))) {
					classifiers.add(classifier);
				}
			}
		}
		return classifiers.iterator();
	}

	private boolean hasName(String name, Classifier classifier) {
		return name.equals(classifier.getName());
	}

	/**
	 * Example: "<T,?>" takes the non-generic branch, because "T" has no "?", and ",?" is removed
	 * to give "<T>"; "<?>" is all wildcards, so every "?" goes and "<>" remains. Each pass runs to
	 * the last ">", so text after it is not kept.
	 */
	private String stripTemplateArgs(String input) {
		StringBuilder stb = new StringBuilder();
		while (input.indexOf("<") != -1) {
			int st = input.indexOf("<");
			int end = input.lastIndexOf(">");
			String args = input.substring(st + 1, end);
			String[] split = args.split(",");
			boolean isGenericForm = true;
			for (int i = 0; i < split.length; i++) {
				if (split[i].indexOf("?") == -1) {
					isGenericForm = false;
					break;
				}
			}
			String ret = input.substring(0, end + 1);
			if (isGenericForm) {
				stb.append(ret.replaceAll("\\?", ""));
			} else {
				stb.append(ret.replaceAll(",\\?", ""));
			}

			input = input.substring(end + 1);
		}
		return stb.toString();
	}

	public List<Classifier> getSortedClassifiers() {
		List<Classifier> classifiers = getTopLevelClassifiers();
		Collections.sort(classifiers, nameComparator);
		return classifiers;
	}

	/**
	 * Classifiers owned by a template parameter are left out, so template parameter types do not
	 * appear in the lists built from this.
	 */
	private List<Classifier> getTopLevelClassifiers() {
		List<Classifier> result = new ArrayList<Classifier>();
		Iterator<EObject> it = (Iterator<EObject>) model.allObjectIterator();
		while (it.hasNext()) {
			EObject element = it.next();
			if ((element instanceof Classifier)
					&& (((Classifier) element).getOwningTemplateParameter() == null)) {
				result.add((Classifier) element);
			}
		}
		return result;
	}

	public List<Classifier> getSortedInterfaces() {
		List<Interface> interfaces = new ArrayList<Interface>();
		for (Classifier c : getTopLevelClassifiers()) {
			if (c instanceof Interface) {
				URI uri = EcoreUtil.getURI(c);
				// Interfaces whose resource URI uses the pathmap scheme are excluded.
				if (!"pathmap".equals(uri.scheme())) {
					interfaces.add((Interface) c);
				}
			}
		}
		Collections.sort(interfaces, nameComparator);
		return (List) interfaces;
	}

	public List<Classifier> getSortedNonDeploymentClassifiers(Element context) {
		List<Classifier> classifiers = collectNonDeploymentClassifiers(context);
		Collections.sort(classifiers, nameComparator);
		return classifiers;
	}

	/**
	 * Lifelines, components, nodes and artifacts are excluded; every other classifier, stereotypes
	 * included, is kept.
	 */
	private List<Classifier> collectNonDeploymentClassifiers(Element element) {
		List<Classifier> result = new ArrayList<Classifier>();
		Iterator<EObject> it = (Iterator<EObject>) model.allObjectIterator();
		while (it.hasNext()) {
			Object elm = it.next();
			if (!(elm instanceof Classifier)) {
				continue;
			}
			if ((elm instanceof Lifeline) || (elm instanceof Component)
					|| (elm instanceof Node) || (elm instanceof Artifact)) {
				continue;
			}
			Classifier classifier = (Classifier) elm;
			if (elm instanceof UseCase) {
				result.add(classifier);
			} else {
				result.add(classifier);
			}
		}
		return result;
	}

	public List<UMLStateChartDiagram> getSortedStateChartDiagrams() {
		List<UMLStateChartDiagram> diagrams = getStateChartDiagrams();
		Collections.sort(diagrams, nameComparator);
		return diagrams;
	}

	private List<UMLStateChartDiagram> getStateChartDiagrams() {
		return collectInstancesOf(UMLStateChartDiagram.class);
	}

	public List<Operation> getOperations() {
		return collectInstancesOf(Operation.class);
	}

	public List<Operation> getSortedOperations() {
		List<Operation> operations = getOperations();
		Collections.sort(operations, nameComparator);
		return operations;
	}

	/**
	 * Non-package owners are prefixed with " # ", then packages with " / ", stopping at the
	 * current project model, which is not included. Example: class C nested in class B inside
	 * package p of the project model gives "B # C", then "p / B # C". If the chain ends before
	 * reaching that model, every package up to the root is included.
	 */
	public String getQualifiedDisplayName(Classifier c) {
		String name = Objects.toString(c.getName(), "");
		if ((c instanceof Classifier) || (c instanceof Feature)
				|| (c instanceof org.eclipse.uml2.uml.Package)) {
			Namespace ns = c.getNamespace();
			while ((ns != null)
					&& (!(ns instanceof org.eclipse.uml2.uml.Package))) {
				name = Objects.toString(ns.getName(), "") + " # " + name;
				ns = ns.getNamespace();
			}
			while ((ns != null)
					&& (!ns.equals(ModelLookup.getCurrentProjectModel()))) {
				name = Objects.toString(ns.getName(), "") + " / " + name;
				ns = ns.getNamespace();
			}
		}
		return name;
	}

	/**
	 * Matches are kept in iteration order; the caller receives a new, unsorted list it may
	 * reorder.
	 */
	private <T extends EObject> List<T> collectInstancesOf(Class<T> cls) {
		List<T> results = new ArrayList<T>();
		Iterator<EObject> it = (Iterator<EObject>) model.allObjectIterator();
		while (it.hasNext()) {
			Object element = it.next();
			if (cls.isInstance(element)) {
				results.add(cls.cast(element));
			}
		}
		return results;
	}
}
