/*
 * Resolves a classifier name to one model classifier, and asks the user through a Swing dialog
 * when several match. Every public method funnels into resolveClassifierChoice. That method calls
 * findClassifiers to gather candidates from the active document, and collectClassifiers then drops
 * Components, Nodes, out-of-context template parameters and filtered-out elements. Zero matches
 * give null and one match gives that classifier. Several give either the first match or the user's
 * pick, with CANCEL returned when the dialog is dismissed. The active document is fetched from
 * RecentFileManager on each call, and nothing but the CANCEL constant is kept between calls.
 */
package validation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JOptionPane;

import net.dalvavo.jmodel.RecentFileManager;
import net.dalvavo.jmodel.ObjectQuery;
import net.dalvavo.jmodel.ProjectModelAccess;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Node;
import org.eclipse.uml2.uml.ParameterableElement;
import org.eclipse.uml2.uml.PrimitiveType;
import org.eclipse.uml2.uml.TemplateableElement;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.util.UMLUtil;

/**
 * Use this to ask user to select a classifier by name.
 *
 * @deprecated
 */
@Deprecated
public class ClassifierChooser {
    /**
     * Returned instead of a classifier when the user dismisses the choice dialog, so callers of
     * the Object-returning methods must check for it before casting; null instead means the name
     * was empty or nothing matched.
     */
    public static final String CANCEL = "cancel";
    /**
     * The title is matched as the classifier name, and acceptDefault takes the first of several
     * matches instead of opening the dialog.
     */
    public static Object selectClassifier(String title, Element ownerElement, ElementFilter filter, boolean acceptDefault) {
        return resolveClassifierChoice(title, Classifier.class.toString(), ownerElement, false, filter, acceptDefault);
    }
    
    /**
     * Several matches always prompt the user here, with the template context honoured and no
     * filter applied.
     */
    public static Object selectClassifierByName(String classifierName, EObject owner) {
        return resolveClassifier(classifierName, Classifier.class.toString(), owner, false);
    }

    /**
     * Works like selectClassifierByName, but keeps only candidates the filter accepts.
     */
    public static Object selectClassifierWithFilter(String classifierName, EObject nsContext, ElementFilter filter) {
    	return resolveClassifierChoice(classifierName, Classifier.class.toString(), nsContext, false, filter, false);
    }

    /**
     * Given a {@code classifierName}, finds a suitable classifier using the given
     * {@code namespaceContext}. If several classifiers have that name, the user is asked to choose one.
     */
    public static Object pickClassifier(final String classifierName, final EObject namespaceContextS, final boolean ignoreTemplateContext) {
    	return pickClassifierFirst(classifierName, namespaceContextS, ignoreTemplateContext, false);
    }
    
    /**
     * Given a {@code classifierName}, finds a suitable classifier using the given
     * {@code namespaceContext}. If several classifiers have that name, the first one is returned
     * when {@code pickFirst} is set, otherwise the user is asked to choose one.
     */
    public static Object pickClassifierFirst(final String classifierName, final EObject namespaceContextS, final boolean ignoreTemplateContext, final boolean pickFirst) {
        return resolveClassifierChoice(classifierName, Classifier.class.toString(), namespaceContextS, ignoreTemplateContext, null, pickFirst);
    }

    /**
     * With an ObjectQuery document, every object (or every filter hit) is scanned. A classifier
     * matches when classifierName equals its name, or for a template binding the
     * SuffixGenerator.generate value. Any other document is asked for classifiers by name, and the
     * filter is then applied in collectClassifiers.
     */
    private static List<EObject> findClassifiers(String classifierName, String classType, EObject namespaceContextS, boolean ignoreTemplateContext, ElementFilter filter) {

        ProjectModelAccess xmiVO = RecentFileManager.getInstance().getActiveUndoManager().document;

        if (xmiVO instanceof ObjectQuery) {
        	List<Object> classifiers = new ArrayList<Object>();
        	List<Classifier> validClassifiers = new ArrayList<Classifier>();
            ObjectQuery ptm = (ObjectQuery) xmiVO;
            
            if (filter != null) {
            	classifiers.addAll(ptm.findObjects(filter));
            } else {
            	classifiers.addAll(ptm.listAllObjects());
            }
            
            classifiers.stream()
            .filter(classifier ->
            	classifier instanceof Classifier && classifierName.equals(
                    (TypeMatcher.isTemplateBinding((Classifier)classifier))
                   		? SuffixGenerator.generate((Classifier)classifier)
                   		: ((Classifier)classifier).getName())
            ).forEach(classifier -> validClassifiers.add((Classifier)classifier));
            
            return collectClassifiers(classifierName,
            		classType,
            		namespaceContextS,
            		ignoreTemplateContext,
            		null, // We assumed filters were already applied in the previous step.
            		validClassifiers.iterator());
        } else {
        	return collectClassifiers(
        			classifierName,
        			classType,
        			namespaceContextS,
        			ignoreTemplateContext,
        			filter,
        			xmiVO.findClassifiersNamed(classifierName));
        }
    }

    /**
     * Keeps the iterator's order, so the first result is the first match the source yielded, which
     * is what pickFirst returns. A classifier owned by a template parameter passes only when the
     * context is ignored, no template context is found for namespaceContextS, or its namespace is
     * that context. Other classifiers pass regardless of context.
     */
    private static List<EObject> collectClassifiers(
    		String classifierName,
    		String classType,
            EObject namespaceContextS,
            boolean ignoreTemplateContext,
            ElementFilter filter,
            final Iterator<Classifier> it) {
        List<EObject> result = new ArrayList<EObject>();
        TemplateableElement namespaceContext = TemplateContexts.findTemplateContext(namespaceContextS);
        while (it.hasNext()) {
            Classifier c = it.next();
            if (
            		isKindAllowed(classType, c)
            		&& (
            				ignoreTemplateContext
            				|| namespaceContext == null
                    		|| !(c instanceof ParameterableElement)
                    		|| ((ParameterableElement) c).getOwningTemplateParameter()==null
                            || c.getNamespace() == namespaceContext) // if we have a namespace context, then the type has to be under that namespace
            		&& (
            				filter == null
                    		|| filter.accepts(c))
            		) {
                result.add(c);
            }
        }
        return result;
    }

    /**
     * classType is compared as Class.toString() text. A Component request accepts only Components,
     * and any other classType accepts everything. A Classifier request, which every caller in this
     * class makes, rejects Components and Nodes, so for example a Node named Server is never
     * offered by the public methods.
     */
    private static boolean isKindAllowed(String classType, Classifier c) {
        boolean kindOk = true;
        if (classType.equals(Component.class.toString()) && !(c instanceof Component)) {
            kindOk = false;
        }
        
        // disallow Component for classifier
        else if (classType.equals(Classifier.class.toString()) && c instanceof Component) {
        	kindOk = false;
        }
        
        // disallow Node for classifier
        else if (classType.equals(Classifier.class.toString()) && c instanceof Node) {
        	kindOk = false;
        }
        return kindOk;
    }

    private static Object resolveClassifier(String classifierName, String classType, EObject namespaceContextS, boolean ignoreTemplateContext) {
        return resolveClassifierChoice(classifierName, classType, namespaceContextS, ignoreTemplateContext, null, false);
    }
    
    private static Object resolveClassifierChoice(final String classifierName,
    		final String classType,
    		final EObject namespaceContextS,
    		final boolean ignoreTemplateContext,
    		final ElementFilter filter,
    		final boolean pickFirst) {
        Object classifierResult = null;
        if (classifierName == null || classifierName.equals("")) {
            return null;
        }
        
        List<EObject> classifiers = findClassifiers(classifierName, classType, namespaceContextS, ignoreTemplateContext, filter);
        
        if (classifiers.size() == 0) {
            classifierResult = null;
        } else if (classifiers.size() == 1) {
            classifierResult = classifiers.get(0);
        } else if (classifiers.size() > 1) {
        	if (pickFirst) {
        		classifierResult = classifiers.get(0);
        	} else {
        		ProjectModelAccess xmiVO = RecentFileManager.getInstance().getActiveUndoManager().document;
        		// Dialog labels come from the document's getClassifierName, with the
        		// template-binding suffix appended, and stay index-aligned with classifiers so the
        		// chosen row maps back to the right element; a non-Classifier entry gets an empty
        		// label.
        		classifierResult = askUserToChoose(classifiers,
        				(classifiers.stream().map(it -> {
        					String result = "";
        					if (it instanceof Classifier) {
        						Classifier aClass = (Classifier) it;
        						result = xmiVO.getClassifierName(aClass);
        						if (TypeMatcher.isTemplateBinding(aClass)) {
        							result += SuffixGenerator.getSuffix(aClass);
        						}
        					}
        					return result;
        				})
        				.collect(Collectors.toList()))
        		);
        	}
        }
        
        return classifierResult;
    }

    @SuppressWarnings("unchecked")
    private static Object askUserToChoose(List<EObject> it, List<String> names) {
        Object classifierResult = null;
        Object[] choices = names.stream().map(n -> new Object() {
            @Override
            public String toString() {
                return n;
            }
        }).toArray();
        int count = choices.length;
        // choices is never empty here because this is only reached with two or more matches, so
        // preselecting choices[0] is valid; the match count sits between two localized message
        // fragments.
        Object selectedName = JOptionPane.showInputDialog((java.awt.Component)null, 
                localizedMessage("select_type.message") + " " +
                count +
                " " +
                localizedMessage("classes_in_this_project.message"), "Selection",
                JOptionPane.PLAIN_MESSAGE, null, choices, choices[0]);
        if (selectedName != null) {
    
            // Labels can repeat. Each label has its own choice object, so the entry actually
            // chosen is matched by identity.
            for (int i = 0; i < count; i++) {
                if (selectedName == choices[i]) {
                    classifierResult = it.get(i);
                    break;
                }
            }
        } else {
            // A null answer means the dialog was cancelled or closed; it is reported as CANCEL
            // rather than null so callers can tell it apart from no match.
            classifierResult = CANCEL;
        }
        return classifierResult;
    }
    
    /**
     * Falls back to the key itself when the lookup yields null, so the dialog still shows some
     * text.
     */
    private static String localizedMessage( String key ) {
        String message = DalvavoEnvironment.getMessages().getString(key);
        if (message == null) {
           message = key;
        }
        return message;
     }
    
    // string types and primitive types with string-like names count as strings
    public static boolean isStringType(Type jmodelType) {
        if(UMLUtil.isString(jmodelType)){
        	return true;
        }
        else{
            // Only primitive types are checked by name, so a non-primitive type named String that
            // UMLUtil does not recognise is not counted.
            String[] listOfStringTypes = {"String", "char", "EChar", "EString"};
            if(jmodelType instanceof PrimitiveType){
                return Arrays.asList(listOfStringTypes).contains(jmodelType.getName());
            }
        }
        return false;
    }
}
