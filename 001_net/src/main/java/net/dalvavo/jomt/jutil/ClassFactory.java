package net.dalvavo.jomt.jutil;

import validation.DalvavoEnvironment;

import java.util.Map;
import java.util.WeakHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The factory class to instantiate classes named in the resources.
 *
 */
public class ClassFactory
{
	private static final Logger LOG = LoggerFactory.getLogger(ClassFactory.class);
	
	/**
	 * Keys are held weakly, so an entry can vanish once its key string is unreferenced; the class
	 * is then loaded again.
	 */
	static Map<String, Class<?>> classCache = new WeakHashMap<String, Class<?>>();
	

	/**
	 * Creates an instance of the specified name (property key).
	 *
	 * @param name the property which the right class is written.
	 *
	 * @return a new instance of the specified class.
	 */
	public static Object createInstance(String name) {
		// The resource lookup runs on every call, before the cache is checked. The cache key is
		// the property name, not the class name.
		String propName = DalvavoEnvironment.getResources().getString(name);
		Object result = null;
		try {
			Class<?> clazz;
			if (classCache.containsKey(name)) {
				clazz = classCache.get(name);
			} else {
				clazz = Class.forName(propName);
				classCache.put(name, clazz);
			}
			// Needs an accessible no-argument constructor. The caught failures are logged and
			// yield null.
			result = clazz.newInstance();
		} catch (ClassNotFoundException e) {
			LOG.error("error has occurred.", e);
		} catch (SecurityException e) {
			LOG.error("error has occurred.", e);
		} catch (InstantiationException e) {
			LOG.error("error has occurred.", e);
		} catch (IllegalAccessException e) {
			LOG.error("error has occurred.", e);
		}

		return result;
	}
}
