package net.dalvavo.emf.validation.java;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.eclipse.emf.validation.internal.service.ClientContextManager;
import org.eclipse.emf.validation.model.IClientSelector;
import org.eclipse.emf.validation.service.IModelConstraintProvider;
import org.eclipse.emf.validation.service.ModelValidationService;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Registers constraint providers with the EMF validation service, in the way a plug-in's
 * constraintProviders extension would. Outside Eclipse the validation plug-in is started first on
 * a registry of its own, and one default client context takes in every model object, so that a
 * provider's constraints apply to all objects of its packages.
 */
public final class ConstraintRegistration {
	private static final String VALIDATION_PLUGIN_ID = "org.eclipse.emf.validation";

	private static final String[] EXTENSION_POINTS = { "constraintProviders", "constraintBindings",
			"validationListeners", "eventTypes", "traversal", "constraintParsers" };

	private static final String CLIENT_CONTEXT_ID = "net.dalvavo.validation.context";

	private static boolean started = false;

	private ConstraintRegistration() {
	}

	/**
	 * Makes the provider's constraints available to the validation service for the objects of the
	 * packages with these namespace URIs.
	 */
	public static synchronized void register(IModelConstraintProvider provider, String... nsUris) {
		start();
		IConfigurationElement[] packages = Arrays.stream(nsUris)
				.map(uri -> element("package", Map.of("namespaceUri", uri), null))
				.toArray(IConfigurationElement[]::new);
		ModelValidationService.getInstance().configureProviders(new IConfigurationElement[] {
				element("constraintProvider", Map.of("class", provider.getClass().getName(), "cache", "false"), provider,
						packages) });
	}

	private static void start() {
		if (started) {
			return;
		}
		started = true;
		if (!EMFPlugin.IS_ECLIPSE_RUNNING && EMFModelValidationPlugin.getPlugin() == null) {
			startPlugin();
		}
		IClientSelector all = object -> true;
		ClientContextManager.getInstance().configureConstraintBindings(new IConfigurationElement[] {
				element("clientContext", Map.of("id", CLIENT_CONTEXT_ID, "default", "true"), null,
						element("selector", Map.of("class", IClientSelector.class.getName()), all)) });
	}

	/**
	 * Starts the validation plug-in on a registry that declares its extension points and on a
	 * bundle that gives its symbolic name.
	 */
	private static void startPlugin() {
		try {
			if (RegistryFactory.getRegistry() == null) {
				Object token = new Object();
				IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
				StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><plugin>");
				for (String id : EXTENSION_POINTS) {
					xml.append("<extension-point id=\"").append(id).append("\" name=\"").append(id).append("\"/>");
				}
				xml.append("</plugin>");
				registry.addContribution(new ByteArrayInputStream(xml.toString().getBytes(StandardCharsets.UTF_8)),
						ContributorFactorySimple.createContributor(VALIDATION_PLUGIN_ID), false, VALIDATION_PLUGIN_ID,
						null, token);
				RegistryFactory.setDefaultRegistryProvider(() -> registry);
			}
			Bundle bundle = proxy(Bundle.class, Map.of("getSymbolicName", args -> VALIDATION_PLUGIN_ID));
			BundleContext context = proxy(BundleContext.class, Map.of("getBundle", args -> bundle));
			new EMFModelValidationPlugin.Implementation().start(context);
		} catch (Exception e) {
			throw new IllegalStateException("The EMF validation plug-in cannot be started", e);
		}
	}

	/**
	 * An extension configuration element; createExecutableExtension gives the object passed.
	 */
	private static IConfigurationElement element(String name, Map<String, String> attributes, Object executable,
			IConfigurationElement... children) {
		Map<String, Function<Object[], Object>> answers = new HashMap<>();
		answers.put("getName", args -> name);
		answers.put("getAttribute", args -> attributes.get((String) args[0]));
		answers.put("getChildren", args -> args == null ? children
				: Arrays.stream(children).filter(c -> c.getName().equals(args[0])).toArray(IConfigurationElement[]::new));
		answers.put("createExecutableExtension", args -> executable);
		answers.put("isValid", args -> true);
		return proxy(IConfigurationElement.class, answers);
	}

	/**
	 * An object of the interface that answers the named methods as given; any other method gives
	 * null, false or 0.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Map<String, Function<Object[], Object>> answers) {
		return (T) Proxy.newProxyInstance(ConstraintRegistration.class.getClassLoader(), new Class<?>[] { type },
				(self, method, args) -> {
					Function<Object[], Object> answer = answers.get(method.getName());
					if (answer != null) {
						return answer.apply(args);
					}
					switch (method.getName()) {
					case "equals":
						return self == args[0];
					case "hashCode":
						return System.identityHashCode(self);
					case "toString":
						return type.getSimpleName() + answers.keySet();
					default:
						Class<?> result = method.getReturnType();
						return result == boolean.class ? Boolean.FALSE
								: result.isPrimitive() && result != void.class ? 0 : null;
					}
				});
	}
}
