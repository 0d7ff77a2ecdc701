/*
 * Registers an AxmiResourceFactory for the "axmi" extension in the global EMF extension-to-factory
 * map.
 */
package validation;

import java.util.Map;

import org.eclipse.emf.ecore.resource.Resource;

@Deprecated
public class ResourceFactoryRegistrar {
    public static void registerFileFactory() {
        Map<String, Object> map = Resource.Factory.Registry.INSTANCE
                .getExtensionToFactoryMap();
        // An existing entry for the extension is left in place, so repeated calls add nothing.
        if (map.containsKey("axmi")) {
			return;
		}
        map.put("axmi", new AxmiResourceFactory());
    }
}
