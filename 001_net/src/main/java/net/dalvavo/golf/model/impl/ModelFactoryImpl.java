/*
 * Creates and prints values of the package's three data types, and is the factory the package is
 * built with. createFromString and convertToString switch on the classifier IDs 6, 7 and 8 that
 * ModelPackageImpl assigns, and hand off to per-type methods. Hyperlinks use a three-field,
 * pipe-separated form, while JEntry and Map values defer to EFactoryImpl. No EClass can be
 * instantiated through create.
 */
package net.dalvavo.golf.model.impl;

import validation.PropertyEntry;

import java.util.Map;

import net.dalvavo.golf.model.IHyperlink;
import net.dalvavo.golf.model.ModelFactory;
import net.dalvavo.golf.model.ModelPackage;
import net.dalvavo.model.extension.ExtensionFactory;
import net.dalvavo.model.extension.Hyperlink;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {
	/**
	 * Prefers the factory registered under the package namespace URI. A failed lookup or cast is
	 * logged and, like an absent entry, leads to a new instance.
	 */
	public static ModelFactory findModelFactory() {
		try {
			ModelFactory theModelFactory = (ModelFactory)EPackage.Registry.INSTANCE
					.getEFactory(ModelPackage.MODEL_NS_URI);
			if (theModelFactory != null)
				return theModelFactory;

		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}

		return new ModelFactoryImpl();
	}

	public ModelFactoryImpl() {
		super();
	}
	
	public EObject create(EClass eClass) {
		// With only a default branch, every call throws IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// The case values match createPackageContents: 6 is IHyperlink, 7 is JEntry and
		// DATA_TYPE_ID (8) is Map; any other ID throws.
		switch (eDataType.getClassifierID()) {
			case 6:
				return createIHyperlinkFromString(eDataType, initialValue);
			case 7:
				return createJEntryFromString(eDataType, initialValue);
			case ModelPackage.DATA_TYPE_ID:
				return createMapFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 6:
				return convertIHyperlinkToString(eDataType, instanceValue);
			case 7:
				return convertJEntryToString(eDataType, instanceValue);
			case ModelPackage.DATA_TYPE_ID:
				return convertMapToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Reads "uri|target|comment" as convertIHyperlinkToString writes it. An empty URI, target or comment
	 * is unset; a target comes back as a proxy with the target's URI.
	 */
	public IHyperlink createIHyperlinkFromString(EDataType eDataType, String initialValue) {
		if (initialValue == null) {
			return null;
		}
		// The limit of 3 keeps any further pipes inside the comment: "u|t|a|b" gives URI "u",
		// target "t" and comment "a|b". "u" alone yields one part and sets only the URI, and an
		// empty string sets nothing.
		String[] parts = initialValue.split("\\|", 3);
		Hyperlink link = ExtensionFactory.INSTANCE.createHyperlink();
		if (!parts[0].isEmpty()) {
			link.setUri(URI.createURI(parts[0]));
		}
		if (parts.length > 1 && !parts[1].isEmpty()) {
			// The target becomes an unresolved proxy whose URI is the stored text, so
			// EcoreUtil.getURI returns that same text when the link is written again.
			InternalEObject target = (InternalEObject) EcoreFactory.eINSTANCE.createEObject();
			target.eSetProxyURI(URI.createURI(parts[1]));
			link.setTarget(target);
		}
		if (parts.length > 2 && !parts[2].isEmpty()) {
			link.setComment(parts[2]);
		}
		return link;
	}

	public String convertIHyperlinkToString(EDataType eDataType, Object instanceValue) {
		if (instanceValue instanceof Hyperlink) {
			Hyperlink link = (Hyperlink) instanceValue;
			// A null field is written as an empty string. For example, a link with only the
			// comment "c" becomes "||c", which createIHyperlinkFromString reads back with the URI
			// and target unset.
			return (link.getUri() == null ? "" : link.getUri().toString()) + "|"
					+ (link.getTarget() == null ? "" : EcoreUtil.getURI(link.getTarget()).toString()) + "|"
					+ (link.getComment() == null ? "" : link.getComment());
		}
		// Values that are not Hyperlink instances fall back to EFactoryImpl's default conversion.
		return super.convertToString(eDataType, instanceValue);
	}

	public PropertyEntry createJEntryFromString(EDataType eDataType, String initialValue) {
		return (PropertyEntry)super.createFromString(eDataType, initialValue);
	}

	public String convertJEntryToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public Map<?, ?> createMapFromString(EDataType eDataType, String initialValue) {
		// Unlike the JEntry methods, the Map methods pass only the value to the inherited
		// overloads, without the data type.
		return (Map<?, ?>)super.createFromString(initialValue);
	}

	public String convertMapToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(instanceValue);
	}

	@Override
	public ModelPackage getModelPackage() {
		return (ModelPackage)getEPackage();
	}

	@Deprecated
	public static ModelPackage getDefaultModelPackage() {
		return ModelPackage.eINSTANCE;
	}

}
