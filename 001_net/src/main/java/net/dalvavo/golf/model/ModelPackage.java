/*
 * Defines the metadata constants and accessors of the EMF package whose namespace URI, name and
 * prefix are given here. Reading eINSTANCE runs ModelPackageImpl.init, which builds and registers
 * the package. The getters then return the classes, attributes, operations and data types that
 * init created, and CachedMetaObjects copies those results into constants. Several ID constants
 * below feed the factory and package code, which create classifiers and operations by these
 * numeric IDs and positions.
 */
package net.dalvavo.golf.model;

import net.dalvavo.golf.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;

public interface ModelPackage extends EPackage {
	/**
	 * ModelPackageImpl.initializePackageContents sets this as the package name, along with the
	 * namespace URI and prefix below.
	 */
	public static final String MODEL_NAME = "model";

	/**
	 * init registers the package under this key in EPackage.Registry, and findModelFactory looks
	 * the factory up by it. It is also the URI of the resource the package is placed in.
	 */
	public static final String MODEL_NS_URI = "http://dalvavo.net/golf/1.0.0/model";

	public static final String MODEL_NS_PREFIX = "gmodel";

	/**
	 * The first access runs ModelPackageImpl.init. Any use of this constant therefore fully
	 * builds, freezes and registers the package, together with the geom2D, widget and jmodel
	 * packages that init sets up.
	 */
	public static final ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * Value 0, which createPackageContents passes as the classifier ID of the IExObservable class,
	 * the first classifier it creates.
	 */
	public static final int I_EXOBSERVABLE_FEATURE_ID = 0;

	public static final int I_EXOBSERVER_FEATURE_ID = 0;

	public static final int PRESENTATION_FEATURE_ID = ModelPackage.I_EXOBSERVER_FEATURE_ID + 0;

	public static final int MODEL_FEATURE_ID = ModelPackage.PRESENTATION_FEATURE_ID + 1;

	public static final int PROJECT_MODEL_FEATURE_ID = 0;

	public static final int STYLE_MAP_OWNER_FEATURE_ID = ModelPackage.PROJECT_MODEL_FEATURE_ID + 0;

	public static final int STYLE_MAP_FEATURE_ID = 2;

	public static final int BINDED_BY_UML_FEATURE_ID = 0;

	public static final int ALL_STYLES_FEATURE_ID = 0;

	public static final int STYLE_MAP_OWNER_OPERATION_ID = 3;

	/**
	 * Value 0, which createPackageContents uses as the ID of the first StyleMapOwner operation,
	 * the one later initialized as getStyleMapFromKey.
	 */
	public static final int STYLE_MAP_OPERATION_ID_0 = 0;

	public static final int STYLE_MAP_OPERATION_ID_1 = 0;

	/**
	 * These values are chained: this one is 0 + 5 = 5, the next is 6, and STYLE_MAP_OPERATION_ID_4
	 * is 7.
	 */
	public static final int STYLE_MAP_OPERATION_ID_2 = ModelPackage.STYLE_MAP_OPERATION_ID_1 + 5;

	public static final int STYLE_MAP_OPERATION_ID_3 = ModelPackage.STYLE_MAP_OPERATION_ID_2 + 1;

	public static final int STYLE_MAP_OPERATION_ID_4 = ModelPackage.STYLE_MAP_OPERATION_ID_3 + 1;

	public static final int STYLE_MAP_OPERATION_ID_5 = 4;

	public static final int STYLE_MAP_OPERATION_ID_6 = 0;

	/**
	 * The chain restarts at 0: IDs 7 and 8 stay 0, and then 9, 10 and 11 count 1, 2 and 3.
	 */
	public static final int STYLE_MAP_OPERATION_ID_7 = ModelPackage.STYLE_MAP_OPERATION_ID_6 + 0;

	public static final int STYLE_MAP_OPERATION_ID_8 = ModelPackage.STYLE_MAP_OPERATION_ID_7 + 0;

	public static final int STYLE_MAP_OPERATION_ID_9 = ModelPackage.STYLE_MAP_OPERATION_ID_8 + 1;

	public static final int STYLE_MAP_OPERATION_ID_10 = ModelPackage.STYLE_MAP_OPERATION_ID_9 + 1;

	public static final int STYLE_MAP_OPERATION_ID_11 = ModelPackage.STYLE_MAP_OPERATION_ID_10 + 1;

	public static final int STYLE_MAP_OPERATION_ID_12 = 0;

	/**
	 * Counting up by one from ID_12 = 0 gives thirteen values, ending with ID_24 = 12.
	 */
	public static final int STYLE_MAP_OPERATION_ID_13 = ModelPackage.STYLE_MAP_OPERATION_ID_12 + 1;

	public static final int STYLE_MAP_OPERATION_ID_14 = ModelPackage.STYLE_MAP_OPERATION_ID_13 + 1;

	public static final int STYLE_MAP_OPERATION_ID_15 = ModelPackage.STYLE_MAP_OPERATION_ID_14 + 1;

	public static final int STYLE_MAP_OPERATION_ID_16 = ModelPackage.STYLE_MAP_OPERATION_ID_15 + 1;

	public static final int STYLE_MAP_OPERATION_ID_17 = ModelPackage.STYLE_MAP_OPERATION_ID_16 + 1;

	public static final int STYLE_MAP_OPERATION_ID_18 = ModelPackage.STYLE_MAP_OPERATION_ID_17 + 1;

	public static final int STYLE_MAP_OPERATION_ID_19 = ModelPackage.STYLE_MAP_OPERATION_ID_18 + 1;

	public static final int STYLE_MAP_OPERATION_ID_20 = ModelPackage.STYLE_MAP_OPERATION_ID_19 + 1;

	public static final int STYLE_MAP_OPERATION_ID_21 = ModelPackage.STYLE_MAP_OPERATION_ID_20 + 1;

	public static final int STYLE_MAP_OPERATION_ID_22 = ModelPackage.STYLE_MAP_OPERATION_ID_21 + 1;

	public static final int STYLE_MAP_OPERATION_ID_23 = ModelPackage.STYLE_MAP_OPERATION_ID_22 + 1;

	public static final int STYLE_MAP_OPERATION_ID_24 = ModelPackage.STYLE_MAP_OPERATION_ID_23 + 1;

	public static final int STYLE_MAP_OPERATION_ID_25 = 13;

	/**
	 * Classifier ID 8. createPackageContents gives this ID to the Map data type, and
	 * ModelFactoryImpl switches on it to parse and print Map values.
	 */
	public static final int DATA_TYPE_ID = 8;

	/**
	 * Returns the class created with classifier ID 0. Like the other class and data type getters,
	 * it returns null until createPackageContents has run, which the initialization of eINSTANCE
	 * ensures.
	 */
	public EClass getIExObservableClass();

	public EClass getIExObserverClass();

	public EClass getPresentationClass();

	public EClass getModelClass();

	public EClass getStyleMapOwnerClass();

	/**
	 * The attribute and operation getters take their result by position from the StyleMapOwner
	 * class's feature and operation lists. Their results therefore depend on the creation order in
	 * createPackageContents.
	 */
	public EAttribute getStyleMapAttribute();

	public EAttribute getBindedByUMLNotationAttribute();

	public EAttribute getAllStylesWithAutoAttribute();

	public EOperation getStyleMapFromKeyOperation();

	public EOperation getAddStyleMapOperation();

	public EOperation getRemoveStyleMapOperation();

	public EOperation getClearStyleMapOperation();

	public EOperation getIsSupportedStyleKeyOperation();

	public EOperation getValueStringWithAutoOperation();

	public EOperation getStyleKeyForDiagramOperation();

	public EOperation getStyleKeyForProjectOperation();

	public EOperation getStyleKeyForSystemOperation();

	public EOperation getDefaultStyleFromDiagramOperation();

	public EOperation getDefaultStyleFromProjectOperation();

	public EOperation getDefaultStyleFromSystemOperation();

	public EOperation getSetStylesOperation();

	public EDataType getIHyperlinkDataType();

	public EDataType getJEntryDataType();

	public EClass getProjectModelClass();

	/**
	 * A generic data type with two type parameters; every use in the package applies it as a Map
	 * of String to String.
	 */
	public EDataType getMapDataType();

	/** The same as {@link #getIHyperlinkDataType()}. */
	public EDataType getHyperlink();

	/** The same as {@link #getIExObservableClass()}. */
	public EClass getIdentifiedElement();

	/** The same as {@link #getIExObserverClass()}. */
	public EClass getVersionedElement();

	/** The same as {@link #getStyleMapOwnerClass()}. */
	public EClass getExtensibleElement();

	/** The same as {@link #getPresentationClass()}. */
	public EClass getHyperlinkOwner();

	public ModelFactory getModelFactory();

	/**
	 * Holds the metaobjects as constants, each read from eINSTANCE when this nested interface is
	 * first initialized. Using any of them for the first time therefore triggers package
	 * initialization.
	 */
	public interface CachedMetaObjects {
		public final EClass I_EXOBSERVABLE_CLASS = ModelPackage.eINSTANCE.getIExObservableClass();

		public final EClass I_EXOBSERVER_CLASS = ModelPackage.eINSTANCE.getIExObserverClass();

		public final EClass PRESENTATION_CLASS = ModelPackage.eINSTANCE.getPresentationClass();

		public final EClass MODEL_CLASS = ModelPackage.eINSTANCE.getModelClass();

		public final EClass STYLE_MAP_OWNER_CLASS = ModelPackage.eINSTANCE.getStyleMapOwnerClass();

		/**
		 * These three constants hold the StyleMapOwner class's first, second and third structural
		 * features.
		 */
		public final EAttribute STYLE_MAP_ATTRIBUTE = ModelPackage.eINSTANCE.getStyleMapAttribute();

		public final EAttribute BINDED_BY_UML_ATTRIBUTE = ModelPackage.eINSTANCE.getBindedByUMLNotationAttribute();

		public final EAttribute ALL_STYLES_ATTRIBUTE = ModelPackage.eINSTANCE.getAllStylesWithAutoAttribute();

		public final EOperation STYLE_MAP_FROM_KEY_OPERATION = ModelPackage.eINSTANCE.getStyleMapFromKeyOperation();

		public final EOperation ADD_STYLE_MAP_OPERATION = ModelPackage.eINSTANCE.getAddStyleMapOperation();

		public final EOperation REMOVE_STYLE_MAP_OPERATION = ModelPackage.eINSTANCE.getRemoveStyleMapOperation();

		public final EOperation CLEAR_STYLE_MAP_OPERATION = ModelPackage.eINSTANCE.getClearStyleMapOperation();

		public final EOperation IS_SUPPORTED_STYLE_KEY_OPERATION = ModelPackage.eINSTANCE
				.getIsSupportedStyleKeyOperation();

		public final EOperation VALUE_STRING_WITH_AUTO_OPERATION = ModelPackage.eINSTANCE
				.getValueStringWithAutoOperation();

		public final EOperation STYLE_KEY_FOR_DIAGRAM_OPERATION = ModelPackage.eINSTANCE
				.getStyleKeyForDiagramOperation();

		public final EOperation STYLE_KEY_FOR_PROJECT_OPERATION = ModelPackage.eINSTANCE
				.getStyleKeyForProjectOperation();

		public final EOperation STYLE_KEY_FOR_SYSTEM_OPERATION = ModelPackage.eINSTANCE
				.getStyleKeyForSystemOperation();

		public final EOperation DEFAULT_STYLE_FROM_DIAGRAM_OPERATION = ModelPackage.eINSTANCE
				.getDefaultStyleFromDiagramOperation();

		public final EOperation DEFAULT_STYLE_FROM_PROJECT_OPERATION = ModelPackage.eINSTANCE
				.getDefaultStyleFromProjectOperation();

		public final EOperation DEFAULT_STYLE_FROM_SYSTEM_OPERATION = ModelPackage.eINSTANCE
				.getDefaultStyleFromSystemOperation();

		public final EOperation SET_STYLES_OPERATION = ModelPackage.eINSTANCE.getSetStylesOperation();

		public final EDataType IHYPERLINK_DATA_TYPE = ModelPackage.eINSTANCE.getIHyperlinkDataType();

		public final EDataType JENTRY_DATA_TYPE = ModelPackage.eINSTANCE.getJEntryDataType();

		public final EClass PROJECT_MODEL_CLASS = ModelPackage.eINSTANCE.getProjectModelClass();

		public final EDataType MAP_DATA_TYPE = ModelPackage.eINSTANCE.getMapDataType();

	}

}
