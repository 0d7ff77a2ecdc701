/*
 * Answers stereotype questions by adapting an object to a ChoiceProvider or StereotypeHandler
 * through AdapterLookup, either by default or from a given AdapterFactory. When no adapter is
 * found, the answer falls back to an empty list, false or null. For UML elements,
 * getApplicableStereotypes collects the stereotype applications whose handler reports them
 * applicable and caches that list on the element's CacheAdapter. hasStereotypeOfType and
 * hasStereotypeOfClass search that list.
 */
package validation;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.common.util.CacheAdapter;
import org.eclipse.uml2.uml.Element;

/**
 * Static helpers to work with stereotype applications.
 *
 */
@SuppressWarnings("unchecked")
public class StereotypeSupport {
    /**
     * Both listChoices variants delegate to the adapted provider and return an immutable empty
     * list when there is none.
     */
    public static List<String> listChoices(Object obj,Object id) {
        ChoiceProvider provider = (ChoiceProvider)AdapterLookup.adapt(obj ,ChoiceProvider.class);
        if (provider != null) {
            return provider.listChoices(obj,id);
        }
        return Collections.emptyList();
    }

    public static List<String> listChoicesWithFactory(AdapterFactory adapterFactory,Object obj,Object id) {
        ChoiceProvider provider = (ChoiceProvider)AdapterLookup.adaptFromFactory(adapterFactory,obj,ChoiceProvider.class);
        if (provider != null) {
            return provider.listChoices(obj,id);
        }
        return Collections.emptyList();
    }

    public static boolean isApplicable(Object obj) {
        StereotypeHandler hander = (StereotypeHandler)AdapterLookup.adapt(obj,StereotypeHandler.class);
        if (hander != null) {
            return hander.isApplicable(obj);
        }
        return false;
    }

    public static boolean isApplicableWithFactory(AdapterFactory adapterFactory,Object obj) {
        StereotypeHandler hander = (StereotypeHandler)AdapterLookup.adaptFromFactory(adapterFactory,obj,StereotypeHandler.class);
        if (hander != null) {
            return hander.isApplicable(obj);
        }
        return false;
    }

    /**
     * Unlike describe, this asks the handler without checking isApplicable first.
     */
    public static boolean isMandatory(Object obj) {
        StereotypeHandler hander = (StereotypeHandler)AdapterLookup.adapt(obj,StereotypeHandler.class);
        if (hander != null) {
            return hander.isMandatory(obj);
        }
        return false;
    }

    public static boolean isMandatoryWithFactory(AdapterFactory adapterFactory,Object obj) {
        StereotypeHandler hander = (StereotypeHandler)AdapterLookup.adaptFromFactory(adapterFactory,obj,StereotypeHandler.class);
        if (hander != null) {
            return hander.isMandatory(obj);
        }
        return false;
    }

    /**
     * Compares the applicable applications of both elements as multisets of EClasses, matched by
     * identity. For example, e1 with A, A, B and e2 with B, A, A gives true, while e2 with A, B
     * leaves one A over and gives false. Applications the factory's handler rejects are ignored on
     * both sides, and any non-Element argument gives false.
     */
    public static boolean haveSameStereotypes(AdapterFactory adapterFactory, Object ob1, Object ob2) {
        if (ob1 instanceof Element && ob2 instanceof Element) {
            Element e1 = (Element) ob1;
            Element e2 = (Element) ob2;
            EList<EClass> ecs = new BasicEList.FastCompare<EClass>();
            for(EObject appliedStereotype: e1.getStereotypeApplications()) {
                if (isApplicableWithFactory(adapterFactory, appliedStereotype)) {
                    ecs.add(appliedStereotype.eClass());
                }
            }
            for(EObject appliedStereotype: e2.getStereotypeApplications()) {
                if (isApplicableWithFactory(adapterFactory, appliedStereotype)) {
                    boolean succeeded = ecs.remove(appliedStereotype.eClass());
                    if (!succeeded) {
                        return false;
                    }
                }
            }
            return ecs.isEmpty();
        } else {
            return false;
        }
    }

    /**
     * Returns null when no handler is found or it is not applicable; the second argument is only
     * passed through to the handler.
     */
    public static String describe(Object obj,Object object) {
        // only describe when the handler is applicable
        StereotypeHandler handler = (StereotypeHandler)AdapterLookup.adapt(obj,StereotypeHandler.class);
        if (handler != null && handler.isApplicable(obj)) {
            return handler.describe(obj,object);
        }
        return null;
    }

    public static String describeWithFactory(AdapterFactory adapterFactory,Object obj,Object object) {
        // only describe when the handler is applicable
        StereotypeHandler handler = (StereotypeHandler)AdapterLookup.adaptFromFactory(adapterFactory,obj,StereotypeHandler.class);
        if (handler != null && handler.isApplicable(obj)) {
            return handler.describe(obj,object);
        }
        return null;
    }

    /**
     * Tests the Java type of each applicable application. hasStereotypeOfClass instead tests
     * against an EClass, which also matches dynamic applications that have no generated Java
     * class.
     */
    public static boolean hasStereotypeOfType(Object ob1, Class<?> clazz) {
        for (EObject stereotype : getApplicableStereotypes(ob1)) {
            if (clazz.isInstance(stereotype)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasStereotypeOfClass(Object ob1, EClass eClass) {
        for (EObject stereotype : getApplicableStereotypes(ob1)) {
            if (eClass.isInstance(stereotype)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The list is cached per element under CACHE_KEY when the element has a CacheAdapter, and
     * reused until that cache drops it; without an adapter it is rebuilt on every call.
     * Applicability here uses the default adapter lookup, not a factory.
     */
    public static EList<EObject> getApplicableStereotypes(Object ob1) {
        if (ob1 instanceof Element) {
            Element e1 = (Element) ob1;
            CacheAdapter adapter = CacheAdapter.getCacheAdapter(e1);
            // check cache
            if (adapter != null) {
                Object value = adapter.get(e1, CACHE_KEY);
                if (value instanceof EList<?>) {
                    return (EList<EObject>) net.dalvavo.jomt.jutil.PresentationSwitch.cast(value);
                }
            }
            // cache miss or no cache
            EList<EObject> result = collectApplicable(e1);
            if (adapter != null) {
                adapter.put(e1, CACHE_KEY, result);
            }
            return result;
        }

        return ECollections.<EObject>emptyEList();
    }

    /**
     * The result is unmodifiable because the same list is cached and handed to every caller; no
     * applications, or no applicable ones, give the shared empty list.
     */
    static EList<EObject> collectApplicable(Element e1) {
        EList<EObject> appliedStereotypes = e1.getStereotypeApplications();
        if (!appliedStereotypes.isEmpty()) {
            EList<EObject> result = new BasicEList.FastCompare<EObject>();
            for (EObject appliedStereotype : appliedStereotypes) {
                if (isApplicable(appliedStereotype)) {
                    result.add(appliedStereotype);
                }
            }
            if (!result.isEmpty()) {
                return ECollections.<EObject>unmodifiableEList(result);
            }
        }
        return ECollections.<EObject>emptyEList();
    }
    
    /**
     * Using a private object's identity as the key keeps these entries apart from any other key
     * stored on the same CacheAdapter.
     */
    static final Object CACHE_KEY = new Object();

}
