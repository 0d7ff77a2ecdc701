/*
 * Draws a UML template binding as a binary relation whose model element must be a TemplateBinding,
 * and keeps a label presentation with text built from the binding's parameter substitutions.
 * updateLabel creates the label if needed, sets its text from buildBindingLabel, resizes it and
 * centres it on the end point; reroute and reflective operation 72 both call it. The label
 * reference is feature 84, kept bidirectional through eInverseAdd and eInverseRemove with opposite
 * id EOPPOSITE_FEATURE_BASE - 84. The reflective eGet, eSet, eUnset and eIsSet route that id to
 * the same code as the typed accessors.
 */
package net.dalvavo.jmodel.impl;

import validation.AliasResolver;
import validation.LabelProvider;
import validation.SuffixGenerator;
import validation.TypeMatcher;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.TemplateBindingPresentation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.ParameterableElement;
import org.eclipse.uml2.uml.TemplateBinding;
import org.eclipse.uml2.uml.TemplateParameter;
import org.eclipse.uml2.uml.TemplateParameterSubstitution;
import org.eclipse.uml2.uml.TemplateSignature;

/**
 * Template Bindingを表す。<br>
 * {@link TemplateBindingPresentation}
 */
public class TemplateBindingPresentationImpl extends BinaryRelationPresentationImpl implements TemplateBindingPresentation {

	/**
	 * The cached value of the '{@link #getLabelPresentation() <em>Label Presentation</em>}' reference.
	 * @see #getLabelPresentation()
	 */
  protected LabelPresentation labelPresentation;

	/**
	 * Creates an instance.
	 * 空のインスタンスを生成する。
	 */
  protected TemplateBindingPresentationImpl() {
    super();
  }

  /**
   * TemplateBindingであり、かつ上位クラスで有効な場合のみ有効とみなす。<br>
   */
  @Override
  public boolean isObjectValid(EObject object) {
    // The type check comes first, so the superclass test only runs on template bindings.
    if (object instanceof TemplateBinding && super.isObjectValid(object)) return true;
    return false;
  }

	/**
	 * Returns EClass.
	 * @return {@link JmodelPackage.ClassRegistry#TEMPLATE_BINDING_PRESENTATION}
	 */
	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.TEMPLATE_BINDING_PRESENTATION;
	}

  /**
   * Returns label presentation
   * @return the LabelPresentation
   */
  @Override
  public LabelPresentation getLabelPresentation() {
    return basicGetLabelPresentation();
  }

	/**
	 * Returns the value of the '<em><b>Label Presentation</b></em>' reference.
	 * @return the value of the '<em>Label Presentation</em>' reference.
	 */
  protected LabelPresentation basicGetLabelPresentation() {
    return labelPresentation;
  }

	/**
	 * Sets the new value of the '{@link #getLabelPresentation() <em>Label Presentation</em>}' reference.
	 * @see #getLabelPresentation()
	 */
  public NotificationChain basicSetLabelPresentation(LabelPresentation newLabelPresentation, NotificationChain msgs) {
    // Only swaps the field and queues a SET notification for id 84; it never touches the opposite
    // end, so the link stays bidirectional only when called from replaceLabelPresentation or
    // eInverseRemove.
    LabelPresentation oldLabelPresentation = labelPresentation;
    labelPresentation = newLabelPresentation;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 84, oldLabelPresentation, newLabelPresentation);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

	/**
	 * Sets the new value of the 'label presentation'.
	 * @param newPresentation the new value of the 'label presentation' feature.
	 * @see #getLabelPresentation()
	 */
  protected void replaceLabelPresentation(LabelPresentation newPresentation) {
    // On a change, the old label is detached and the new one attached before the field is set, and
    // every resulting notification goes out in a single dispatch. Setting the same value still
    // fires a SET with equal old and new values when adapters listen.
    if (newPresentation != labelPresentation) {
      NotificationChain msgs = null;
      if (labelPresentation != null) msgs = ((InternalEObject)labelPresentation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 84, null, msgs);
      if (newPresentation != null) msgs = ((InternalEObject)newPresentation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 84, null, msgs);
      msgs = basicSetLabelPresentation(newPresentation, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 84, newPresentation, newPresentation));
  }

  /**
   * ラベルを更新し、端点を中心に配置する。
   */
  @Override
  public void updateLabel() {
    // With no model element there is nothing to label, and the cast to TemplateBinding below
    // relies on the element being present.
    if (getModelElement() == null) return;
    // Created through setLabelPresentation so the new label also gets its opposite link.
    if (basicGetLabelPresentation() == null) setLabelPresentation(JmodelFactory.INSTANCE.createLabelPresentation());
    // false and true mean the template name is not prefixed and each entry shows the formal
    // parameter before the actual.
    basicGetLabelPresentation().setLabel(buildBindingLabel((TemplateBinding)getModelElement(), false, true));
    // Bounds are refreshed first because the width and height used for centring come from them.
    basicGetLabelPresentation().updateBounds();
    Point2 center = getEndPoint();
    if (center != null) {
      // Moves the point back by half the label size so the label's centre lands on the end point;
      // an end point of (100, 50) with a 40 by 20 label gives a location of (80, 40).
      center.setLocation(center.x - basicGetLabelPresentation().getWidth() / 2, center.y - basicGetLabelPresentation().getHeight() / 2);
      basicGetLabelPresentation().setLocation2(center);
    }
  }

  public static String buildBindingLabel(TemplateBinding binding, boolean insertFormalName, boolean showBinding) {
    TemplateSignature sig = binding.getSignature();
    // A binding without a signature, or whose signature has no template, yields empty text.
    if (sig == null || sig.getTemplate() == null) return ""; //$NON-NLS-1$

    StringBuilder sb = new StringBuilder();
    for (Iterator iterator = binding.getParameterSubstitutions().iterator(); iterator.hasNext();) {
      TemplateParameterSubstitution subst = (TemplateParameterSubstitution)iterator.next();
      ParameterableElement actual = subst.getActual();
      // Substitutions without an actual add nothing, not even a separator.
      if (actual == null) continue;

      TemplateParameter formal = subst.getFormal();
      // The comma goes only before the second and later entries.
      if (sb.length() > 0) sb.append(",");

      if (showBinding) {
        sb.append(AliasResolver.templateParameterName(formal));
        sb.append("->");
      }
      // Classifier actuals use SuffixGenerator when TypeMatcher accepts them and AliasResolver
      // otherwise; other named elements use LabelProvider, and any other kind adds only the
      // optional formal part.
      if (actual instanceof Classifier) {
        Classifier actualClassifier = (Classifier)actual;
        if (TypeMatcher.matches(actualClassifier)) {
          sb.append(SuffixGenerator.generate(actualClassifier));
        } else {
          sb.append(AliasResolver.resolveName(actual));
        }
      } else if (actual instanceof NamedElement) {
        sb.append(LabelProvider.getLabel(actual));
      }

    }
    // When no substitution contributed text, the result is empty rather than a bare pair of
    // brackets.
    if (sb.length() == 0) return "";
    // The template's label is inserted inside the brackets; with label List, formal T and actual
    // String, both flags true give <ListT->String>.
    if (insertFormalName) sb.insert(0, LabelProvider.getLabel(sig.getTemplate()));
    return String.format("<%s>", sb.toString());
  }

  private static String formatFormalParameter(TemplateParameter parameter, TemplateBinding binding) {
    return "";
  }

  /**
   * labelPresentationの関連を更新する。
   * @param newPresentation the new label presentation
   */
  @Override
  public void setLabelPresentation(LabelPresentation newPresentation) {
    replaceLabelPresentation(newPresentation);
  }

  /**
   * 端点を移動させた後はラベルも再配置する。
   */
  @Override
  public void reroute() {
    // The superclass reroutes first so that getEndPoint in updateLabel sees the new route.
    super.reroute();
    updateLabel();
  }

  /**
   * 有効な場合のみ通知を処理する。<br>
   */
  @Override
  public void handleNotification(Notifier notifier, Object msg) {
    if (isValid()) super.handleNotification(notifier, null);
  }

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 84:
				// Called when the label drops this end, so only this side is cleared, with no call
				// back to the label.
				return basicSetLabelPresentation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 84:
				return basicGetLabelPresentation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 84:
				replaceLabelPresentation((LabelPresentation)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 84:
				replaceLabelPresentation((LabelPresentation)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 84:
				return labelPresentation != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			// Reflective form of updateLabel, which has no result, so null is returned.
			case 72:
				updateLabel();
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}
	
}
