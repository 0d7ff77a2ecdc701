package net.dalvavo.emf.common.ecore;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A derived value of objects, computed by {@link #computeValue(EObject)} and kept until anything
 * changes in the resource set (or, outside one, the resource or containment tree) of the object.
 *
 * @param <T> the type of the objects
 * @param <V> the type of the value
 */
public abstract class ValueCacheFactory<T extends EObject, V> implements FeatureAccessor<T, V> {

	/**
	 * A value that is computed on every read.
	 */
	public abstract static class Computed<T extends EObject, V> extends ValueCacheFactory<T, V> {

		public Computed(EStructuralFeature feature) {
			super(feature);
		}

		@Override
		@SuppressWarnings("unchecked")
		public V getValue(T object) {
			return (V)computeValue(object);
		}
	}

	/**
	 * The feature whose value this is.
	 */
	protected final EStructuralFeature feature;

	public ValueCacheFactory(EStructuralFeature feature) {
		this.feature = feature;
	}

	@SuppressWarnings("unchecked")
	public V getValue(T object) {
		Map<ValueCacheFactory<?, ?>, Object> values = Cache.of(object).valuesOf(object);
		if (values.containsKey(this)) {
			return (V)values.get(this);
		}
		Object value = computeValue(object);
		Cache.of(object).valuesOf(object).put(this, value);
		return (V)value;
	}

	/**
	 * Computes the value of the object.
	 */
	protected abstract Object computeValue(EObject object);

	private static final class Cache extends EContentAdapter {

		private final Map<EObject, Map<ValueCacheFactory<?, ?>, Object>> values = new HashMap<EObject, Map<ValueCacheFactory<?, ?>, Object>>();

		static Cache of(EObject object) {
			Resource resource = object.eResource();
			Notifier holder = resource == null ? EcoreUtil.getRootContainer(object)
				: resource.getResourceSet() != null ? resource.getResourceSet() : resource;
			Cache cache = (Cache)EcoreUtil.getExistingAdapter(holder, Cache.class);
			if (cache == null) {
				cache = new Cache();
				holder.eAdapters().add(cache);
			}
			return cache;
		}

		Map<ValueCacheFactory<?, ?>, Object> valuesOf(EObject object) {
			return values.computeIfAbsent(object, key -> new HashMap<ValueCacheFactory<?, ?>, Object>());
		}

		@Override
		public void notifyChanged(Notification notification) {
			super.notifyChanged(notification);
			if (!notification.isTouch()) {
				values.clear();
			}
		}

		@Override
		public boolean isAdapterForType(Object type) {
			return type == Cache.class;
		}
	}
}
