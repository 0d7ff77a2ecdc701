package app.diagram.commands;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EStructuralFeature.Setting;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Finds the objects that refer to an object.
 */
public class ReferenceUtil {

	public static final ReferenceUtil finder = new ReferenceUtil();

	/**
	 * The objects of the target's resource set, resource or containment tree whose feature refers
	 * to the target.
	 */
	public List<EObject> referencingObjects(EObject target, EStructuralFeature feature) {
		Notifier scope = EcoreUtil.getRootContainer(target);
		if (target.eResource() != null) {
			scope = target.eResource().getResourceSet() != null ? target.eResource().getResourceSet() : target.eResource();
		}
		Collection<Setting> settings = EcoreUtil.UsageCrossReferencer.find(target, Collections.singleton(scope));
		List<EObject> result = new ArrayList<>();
		for (Setting setting : settings) {
			if (setting.getEStructuralFeature() == feature) {
				result.add(setting.getEObject());
			}
		}
		return result;
	}
}
