// Stand-in for EMF Compare (not served by any registry here): only the members this project calls.
package org.eclipse.emf.compare;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;

/** The tiny EMF model behind the comparison classes, so that containment and eContainer work. */
final class CompareModel {
	private static final EcoreFactory F = EcoreFactory.eINSTANCE;
	private static final EPackage PACKAGE = F.createEPackage();

	static final EClass COMPARISON = eClass("Comparison", null);
	static final EClass MATCH = eClass("Match", null);
	static final EClass DIFF = eClass("Diff", null);
	static final EClass ATTRIBUTE_CHANGE = eClass("AttributeChange", DIFF);
	static final EClass REFERENCE_CHANGE = eClass("ReferenceChange", DIFF);
	static final EClass CONFLICT = eClass("Conflict", null);

	static final EReference COMPARISON__MATCHES = reference(COMPARISON, "matches", MATCH, true, true);
	static final EReference COMPARISON__CONFLICTS = reference(COMPARISON, "conflicts", CONFLICT, true, true);
	static final EReference MATCH__SUBMATCHES = reference(MATCH, "submatches", MATCH, true, true);
	static final EReference MATCH__DIFFERENCES = reference(MATCH, "differences", DIFF, true, true);
	static final EReference MATCH__LEFT = reference(MATCH, "left", EcorePackage.Literals.EOBJECT, false, false);
	static final EReference MATCH__RIGHT = reference(MATCH, "right", EcorePackage.Literals.EOBJECT, false, false);
	static final EReference MATCH__ORIGIN = reference(MATCH, "origin", EcorePackage.Literals.EOBJECT, false, false);
	/**
	 * The kind and source features are typed by plain EDataTypes over the Java enum classes,
	 * whereas EMF Compare models them as EEnums.
	 */
	static final EAttribute DIFF__KIND = attribute(DIFF, "kind", dataType(DifferenceKind.class));
	static final EAttribute DIFF__SOURCE = attribute(DIFF, "source", dataType(DifferenceSource.class));
	static final EReference ATTRIBUTE_CHANGE__ATTRIBUTE = reference(ATTRIBUTE_CHANGE, "attribute", EcorePackage.Literals.EATTRIBUTE, false, false);
	static final EAttribute ATTRIBUTE_CHANGE__VALUE = attribute(ATTRIBUTE_CHANGE, "value", EcorePackage.Literals.EJAVA_OBJECT);
	static final EReference REFERENCE_CHANGE__REFERENCE = reference(REFERENCE_CHANGE, "reference", EcorePackage.Literals.EREFERENCE, false, false);
	static final EReference REFERENCE_CHANGE__VALUE = reference(REFERENCE_CHANGE, "value", EcorePackage.Literals.EOBJECT, false, false);
	static final EAttribute CONFLICT__KIND = attribute(CONFLICT, "kind", dataType(ConflictKind.class));
	static final EReference CONFLICT__DIFFERENCES = reference(CONFLICT, "differences", DIFF, false, true);

	static {
		PACKAGE.setName("compare");
		// This stub only names the package; it never adds it to the EPackage registry. EMF
		// Compare's generated package registers itself under its namespace URI when initialized.
		PACKAGE.setNsURI("http://www.eclipse.org/emf/compare");
		PACKAGE.setNsPrefix("compare");
	}

	private CompareModel() {
	}

	private static EClass eClass(String name, EClass superType) {
		EClass eClass = F.createEClass();
		eClass.setName(name);
		if (superType != null) {
			eClass.getESuperTypes().add(superType);
		}
		PACKAGE.getEClassifiers().add(eClass);
		return eClass;
	}

	private static EDataType dataType(Class<?> instanceClass) {
		EDataType dataType = F.createEDataType();
		dataType.setName(instanceClass.getSimpleName());
		dataType.setInstanceClass(instanceClass);
		PACKAGE.getEClassifiers().add(dataType);
		return dataType;
	}

	private static EReference reference(EClass owner, String name, EClass type, boolean containment, boolean many) {
		EReference reference = F.createEReference();
		reference.setContainment(containment);
		return feature(owner, reference, name, type, many);
	}

	private static EAttribute attribute(EClass owner, String name, EClassifier type) {
		return feature(owner, F.createEAttribute(), name, type, false);
	}

	private static <T extends EStructuralFeature> T feature(EClass owner, T feature, String name, EClassifier type, boolean many) {
		feature.setName(name);
		feature.setEType(type);
		feature.setUpperBound(many ? -1 : 1);
		owner.getEStructuralFeatures().add(feature);
		return feature;
	}
}
