/*
 * Presentation for a UML Usage dependency that narrows the inherited dependency behaviour: it
 * accepts only Usage elements, ignores change notifications while invalid, and strips the use key
 * from its stereotype keys in one interface case.
 */
package net.dalvavo.jmodel.impl;

import validation.ElementReferenceFinder;

import java.util.List;

import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UsagePresentation;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Usage;

public class UsagePresentationImpl extends DependencyPresentationImpl implements
		UsagePresentation {

	/**
	 * Initializes an instance of this class.
	 */
	protected UsagePresentationImpl() {
		super();
	}

	@Override
	public boolean isObjectValid(EObject object) {

		// Both checks must pass: the object must be a Usage and must also satisfy the parent's
		// rules.
		if (object instanceof Usage && super.isObjectValid(object)) {
			return true;
		}
		return false;
	}

	/**
	 * EMF側で変更チェックのオーバライド
	 *
	 * @param notifier
	 * @param feature
	 */
	@Override
	public void handleNotification(Notifier notifier, Object feature) {

		if (!isValid()) {
			return;
		}

		// The feature argument is replaced by null before the notification is handed on.
		super.handleNotification(notifier, null);
	}

	/**
	 * 選択可能判定
	 *
	 * @return 選択可能
	 */
	@Override
	public boolean isSelected() {
		// Selectability follows isDraggable exactly.
		if (!isDraggable()) {
			return false;
		}

		return true;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
	 */
	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.USAGE_PRESENTATION;
	}

	@Override
	public List<String> getStereotypeKeys() {
		List<String> list = super.getStereotypeKeys();

		// The use key is removed only when the source presentation is a ClassifierPresentation
		// whose model element is an Interface and whose notation type is 3; in every other case
		// the inherited list is returned as is.
		if (getSourcePresentation() instanceof ClassifierPresentation) {
			ClassifierPresentation cp = (ClassifierPresentation) getSourcePresentation();
			if (ElementReferenceFinder.findModelElement(cp) instanceof Interface) {
				int type = cp.getNotationType();
				if (type == 3) {
					list.remove("use");
				}
			}
		}

		return list;
	}
} //UsagePresentationImpl
