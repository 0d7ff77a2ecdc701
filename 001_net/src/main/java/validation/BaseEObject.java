/*
 * Gives model objects a bare EObject and InternalEObject base whose only real behaviour is
 * building an EClass from the runtime Java class. Each EClass is made once per class and kept in a
 * static cache that every instance shares. Reflective access, containment navigation, adapters and
 * notification delivery throw UnsupportedOperationException. The internal hooks for proxies,
 * stores, feature IDs and inverse references return null, 0 or false, or do nothing. Code that
 * handles these objects must use only eClass, the proxy and notification checks, and the no-op
 * hooks.
 */
package validation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.WeakHashMap;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;

public class BaseEObject implements EObject, InternalEObject {

	/**
	 * Keyed weakly by Class, so an entry can drop once its class is no longer reachable.
	 * WeakHashMap is not thread-safe, so every read and write happens inside the synchronized
	 * block in eClass.
	 */
	private static final WeakHashMap<Class<?>, EClass> eClassCache = new WeakHashMap();

	/**
	 * Builds the EClass lazily under the cache lock. For a subclass named Foo in package p, the
	 * result is named "Foo" with instance class name "p.Foo", and the abstract and interface flags
	 * are copied from the class modifiers.
	 */
	public EClass eClass() {
		synchronized (eClassCache) {
			Class<?> cls = this.getClass();
			EClass eClass = eClassCache.get(cls);
			// On a cache hit every instance of the same Java class gets the very same EClass
			// object back.
			if (eClass != null) {
				return eClass;
			}
			int mod = cls.getModifiers();
			// The new EClass has no features and is not placed in any EPackage by this code.
			eClass = EcoreFactory.eINSTANCE.createEClass();
			eClass.setAbstract(Modifier.isAbstract(mod));
			eClass.setInterface(Modifier.isInterface(cls.getModifiers()));
			eClass.setInstanceClassName(cls.getName());
			eClass.setName(cls.getSimpleName());
			// The EClass is stored before it is returned, still under the lock, so two threads
			// never build separate EClasses for one class.
			eClassCache.put(cls, eClass);
			return eClass;
		}
	}

	/**
	 * Resource and containment navigation is not supported, so callers must not walk the tree
	 * through these objects.
	 */
	public Resource eResource() {
		throw new UnsupportedOperationException();
	}

	public EObject eContainer() {
		throw new UnsupportedOperationException();
	}

	public EStructuralFeature eContainingFeature() {
		throw new UnsupportedOperationException();
	}

	public EReference eContainmentFeature() {
		throw new UnsupportedOperationException();
	}

	public EList<EObject> eContents() {
		throw new UnsupportedOperationException();
	}

	public TreeIterator<EObject> eAllContents() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Instances are never proxies, which matches eProxyURI returning null and eSetProxyURI being
	 * ignored.
	 */
	public boolean eIsProxy() {
		return false;
	}

	public EList<EObject> eCrossReferences() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Every reflective access by EStructuralFeature throws, including unset and isSet checks.
	 */
	public Object eGet(EStructuralFeature structuralFeature) {
		throw new UnsupportedOperationException();
	}

	public Object eGet(EStructuralFeature structuralFeature, boolean resolve) {
		throw new UnsupportedOperationException();
	}

	public void eSet(EStructuralFeature structuralFeature, Object newValue) {
		throw new UnsupportedOperationException();
	}

	public boolean eIsSet(EStructuralFeature structuralFeature) {
		throw new UnsupportedOperationException();
	}

	public void eUnset(EStructuralFeature structuralFeature) {
		throw new UnsupportedOperationException();
	}

	public Object eInvoke(EOperation operation, EList<?> arguments) throws InvocationTargetException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Adapters and delivery control are not supported, so no adapter can be attached to these
	 * objects.
	 */
	public EList<Adapter> eAdapters() {
		throw new UnsupportedOperationException();
	}

	public boolean eDeliver() {
		throw new UnsupportedOperationException();
	}

	public void eSetDeliver(boolean deliver) {
		throw new UnsupportedOperationException();
	}

	public void eNotify(Notification notification) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returning false tells callers that check it first to skip building notifications, and that
	 * matters because eNotify itself throws.
	 */
	public boolean eNotificationRequired() {
		return false;
	}

	/**
	 * No URI fragment addressing: both directions give null for any input.
	 */
	public String eURIFragmentSegment(EStructuralFeature structuralFeature, EObject eObject) {
		return null;
	}

	public EObject eObjectForURIFragmentSegment(String uriFragmentSegment) {
		return null;
	}

	/**
	 * Ignored, so eClass() always stays derived from the Java class.
	 */
	public void eSetClass(EClass eClass) {
	}

	public EStructuralFeature.Setting eSetting(EStructuralFeature eStructuralFeature) {
		return null;
	}

	/**
	 * Every feature and operation ID mapping returns 0 whatever IDs and classes are passed in.
	 */
	public int eBaseStructuralFeatureID(int infrastructureURI2, Class<?> annotationClass) {
		return 0;
	}

	public int eContainerFeatureID() {
		return 0;
	}

	public int eDerivedStructuralFeatureID(int metamodel, Class<?> elementOwnedCommentClass) {
		return 0;
	}

	public int eDerivedOperationID(int baseOperationID, Class<?> baseClass) {
		return 0;
	}

	/**
	 * The container, resource and inverse-reference hooks change nothing and return null rather
	 * than the notification chain they were given.
	 */
	public NotificationChain eSetResource(Resource.Internal resource, NotificationChain notifications) {
		return null;
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureId, Class<?> type,
			NotificationChain notifications) {
		return null;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureId, Class<?> type,
			NotificationChain notifications) {
		return null;
	}

	public NotificationChain eBasicSetContainer(InternalEObject newContainer, int newContainerFeatureID,
			NotificationChain msgs) {
		return null;
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		return null;
	}

	public URI eProxyURI() {
		return null;
	}

	public void eSetProxyURI(URI uri) {
	}

	public EObject eResolveProxy(InternalEObject proxy) {
		return null;
	}

	public InternalEObject eInternalContainer() {
		return null;
	}

	public Resource.Internal eInternalResource() {
		return null;
	}

	public Resource.Internal eDirectResource() {
		return null;
	}

	/**
	 * No EStore is used; eSetStore discards the argument.
	 */
	public EStore eStore() {
		return null;
	}

	public void eSetStore(EStore store) {
	}

	/**
	 * Unlike the two-argument eGet, which throws, these overloads quietly return null.
	 */
	public Object eGet(EStructuralFeature structuralFeature, boolean resolve, boolean coreType) {
		return null;
	}

	public Object eGet(int featureId, boolean resolve, boolean coreType) {
		return null;
	}

	/**
	 * ID-based set and unset do nothing, and eIsSet reports every feature as unset.
	 */
	public void eSet(int featureId, Object newValue) {
	}

	public void eUnset(int featureId) {
	}

	public boolean eIsSet(int featureId) {
		return false;
	}

	/**
	 * Invoking an operation by ID does nothing and returns null.
	 */
	public Object eInvoke(int operationId, EList<?> arguments) throws InvocationTargetException {
		return null;
	}

}
