/*
 * Builds the package's metamodel in two guarded phases. First, createPackageContents makes six
 * classes, the StyleMapOwner attributes and operations, and three data types, each with a numeric
 * ID. Then initializePackageContents names them and sets their types, bounds and parameters. init
 * drives both phases for this package and for the geom2D, widget and jmodel packages together,
 * then freezes this package and registers it under its namespace URI. The public getters read the
 * fields filled in the first phase or index into the StyleMapOwner lists, so they depend on that
 * creation order.
 */
package net.dalvavo.golf.model.impl;

import validation.PropertyEntry;

import java.util.Map;

import net.dalvavo.dd.dc.DCPackage;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.golf.geom2D.Geom2DPackage;
import net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl;
import net.dalvavo.golf.model.IExObservable;
import net.dalvavo.golf.model.IExObserver;
import net.dalvavo.golf.model.IHyperlink;
import net.dalvavo.golf.model.IStyleMapOwner;
import net.dalvavo.golf.model.Model2;
import net.dalvavo.golf.model.ModelFactory;
import net.dalvavo.golf.model.ModelPackage;
import net.dalvavo.golf.model.Presentation2;
import net.dalvavo.golf.model.ProjectModel;
import net.dalvavo.golf.widget.WidgetPackage;
import net.dalvavo.golf.widget.impl.WidgetPackageImpl;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.impl.JmodelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.uml2.types.TypesPackage;
import org.eclipse.uml2.uml.UMLPackage;

public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
	/**
	 * Each classifier field stays null until createPackageContents sets it.
	 */
	private EClass iExObservableEClass = null;

	private EClass iExObserverEClass = null;

	private EClass presentationEClass = null;

	private EClass modelEClass = null;

	private EClass projectModelEClass = null;

	private EClass styleMapOwnerEClass = null;

	private EDataType iHyperlinkEDataType = null;

	private EDataType jEntryEDataType = null;

	private EDataType mapEDataType = null;

	/**
	 * Private, so instances come only from init; it passes the namespace URI and the factory
	 * singleton to EPackageImpl.
	 */
	private ModelPackageImpl() {
		super(ModelPackage.MODEL_NS_URI, ModelFactory.INSTANCE);
	}

	/**
	 * Static, so once it is set, every later init call returns whatever the registry holds for the
	 * namespace URI.
	 */
	private static boolean isInited = false;

	public static ModelPackage init() {
		if (ModelPackageImpl.isInited)
			return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage(ModelPackage.MODEL_NS_URI);

		// Reuses a ModelPackageImpl already in the registry under the URI, and otherwise creates
		// one.
		ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE
				.get(ModelPackage.MODEL_NS_URI) instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE
				.get(ModelPackage.MODEL_NS_URI) : new ModelPackageImpl());

		// Set before the dependent packages are touched, so any init call they trigger takes the
		// early return rather than building a second instance.
		ModelPackageImpl.isInited = true;

		// Calling eClass() on each eINSTANCE forces those packages to be initialized before this
		// one builds its contents.
		UMLPackage.eINSTANCE.eClass();

		EcorePackage.eINSTANCE.eClass();

		TypesPackage.eINSTANCE.eClass();

		DIPackage.eINSTANCE.eClass();

		DCPackage.eINSTANCE.eClass();

		// For each sibling package, a registered implementation of the expected class is reused;
		// otherwise, including when the registry holds an entry of another type, its eINSTANCE is
		// taken.
		Geom2DPackageImpl theGeom2DPackage = (Geom2DPackageImpl)(EPackage.Registry.INSTANCE
				.getEPackage("http://dalvavo.net/golf/1.0.0/geom2d") instanceof Geom2DPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://dalvavo.net/golf/1.0.0/geom2d") : Geom2DPackage.eINSTANCE);

		WidgetPackageImpl theWidgetPackage = (WidgetPackageImpl)(EPackage.Registry.INSTANCE
				.getEPackage("http://dalvavo.net/golf/1.0.0/widget") instanceof WidgetPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://dalvavo.net/golf/1.0.0/widget") : WidgetPackage.eINSTANCE);

		JmodelPackageImpl theJmodelPackage = (JmodelPackageImpl)(EPackage.Registry.INSTANCE
				.getEPackage("http://dalvavo.net/jomt/1.0.0/jmodel") instanceof JmodelPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://dalvavo.net/jomt/1.0.0/jmodel") : JmodelPackage.eINSTANCE);

		// Every package's contents are created before any is initialized. This way, classifiers
		// exist by the time the types and parameters that refer to them are set.
		theModelPackage.createPackageContents();
		theGeom2DPackage.createPackageContents();
		theWidgetPackage.createPackageContents();
		theJmodelPackage.createPackageContents();

		// Initialization then runs in the same package order as creation.
		theModelPackage.initializePackageContents();
		theGeom2DPackage.initializePackageContents();
		theWidgetPackage.initializePackageContents();
		theJmodelPackage.initializePackageContents();

		// Only this package is frozen and put in the registry here.
		theModelPackage.freeze();

		EPackage.Registry.INSTANCE.put(ModelPackage.MODEL_NS_URI, theModelPackage);
		return theModelPackage;
	}

	@Override
	public EClass getIExObservableClass() {
		return iExObservableEClass;
	}

	@Override
	public EClass getIExObserverClass() {
		return iExObserverEClass;
	}

	@Override
	public EClass getPresentationClass() {
		return presentationEClass;
	}

	@Override
	public EClass getModelClass() {
		return modelEClass;
	}

	@Override
	public EClass getStyleMapOwnerClass() {
		return styleMapOwnerEClass;
	}

	@Override
	public EAttribute getStyleMapAttribute() {
		// Index 0 is styleMap, 1 is bindedByUMLNotation and 2 is allStylesWithAuto, following
		// creation order. Calling this before createPackageContents fails on the null class field.
		return (EAttribute)styleMapOwnerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getBindedByUMLNotationAttribute() {
		return (EAttribute)styleMapOwnerEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAllStylesWithAutoAttribute() {
		return (EAttribute)styleMapOwnerEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EOperation getStyleMapFromKeyOperation() {
		// Operation indices 0 to 12 follow creation order; initializePackageContents names them,
		// from index 0 as getStyleMapFromKey through index 12 as setStyles.
		return (EOperation)styleMapOwnerEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getAddStyleMapOperation() {
		return (EOperation)styleMapOwnerEClass.getEOperations().get(1);
	}

	@Override
	public EOperation getRemoveStyleMapOperation() {
		return (EOperation)styleMapOwnerEClass.getEOperations().get(2);
	}

	@Override
	public EOperation getClearStyleMapOperation() {
		return (EOperation)styleMapOwnerEClass.getEOperations().get(3);
	}

	@Override
	public EOperation getIsSupportedStyleKeyOperation() {
		return (EOperation)styleMapOwnerEClass.getEOperations().get(4);
	}

	@Override
	public EOperation getValueStringWithAutoOperation() {
		return (EOperation)styleMapOwnerEClass.getEOperations().get(5);
	}

	@Override
	public EOperation getStyleKeyForDiagramOperation() {
		return (EOperation)styleMapOwnerEClass.getEOperations().get(6);
	}

	@Override
	public EOperation getStyleKeyForProjectOperation() {
		return (EOperation)styleMapOwnerEClass.getEOperations().get(7);
	}

	@Override
	public EOperation getStyleKeyForSystemOperation() {
		return (EOperation)styleMapOwnerEClass.getEOperations().get(8);
	}

	@Override
	public EOperation getDefaultStyleFromDiagramOperation() {
		return (EOperation)styleMapOwnerEClass.getEOperations().get(9);
	}

	@Override
	public EOperation getDefaultStyleFromProjectOperation() {
		return (EOperation)styleMapOwnerEClass.getEOperations().get(10);
	}

	@Override
	public EOperation getDefaultStyleFromSystemOperation() {
		return (EOperation)styleMapOwnerEClass.getEOperations().get(11);
	}

	@Override
	public EOperation getSetStylesOperation() {
		return (EOperation)styleMapOwnerEClass.getEOperations().get(12);
	}

	@Override
	public EDataType getIHyperlinkDataType() {
		return iHyperlinkEDataType;
	}

	@Override
	public EDataType getJEntryDataType() {
		return jEntryEDataType;
	}

	@Override
	public EClass getProjectModelClass() {
		return projectModelEClass;
	}

	@Override
	public EDataType getMapDataType() {
		return mapEDataType;
	}

	@Override
	public EDataType getHyperlink() {
		return iHyperlinkEDataType;
	}

	@Override
	public EClass getIdentifiedElement() {
		return iExObservableEClass;
	}

	@Override
	public EClass getVersionedElement() {
		return iExObserverEClass;
	}

	@Override
	public EClass getExtensibleElement() {
		return styleMapOwnerEClass;
	}

	@Override
	public EClass getHyperlinkOwner() {
		return presentationEClass;
	}

	@Override
	public ModelFactory getModelFactory() {
		// Casts the package's EFactory instance; init passes ModelFactory.INSTANCE when it
		// constructs the package.
		return (ModelFactory)this.getEFactoryInstance();
	}

	/**
	 * Turns repeat calls into no-ops, so the classifiers and their IDs are created only once.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Classifier IDs run in creation order: classes 0 to 5, then data types 6, 7 and 8, which
		// are the values ModelFactoryImpl switches on.
		this.iExObservableEClass = createEClass(ModelPackage.I_EXOBSERVABLE_FEATURE_ID);

		this.iExObserverEClass = createEClass(1);

		this.presentationEClass = createEClass(2);

		this.modelEClass = createEClass(3);

		this.projectModelEClass = createEClass(4);

		this.styleMapOwnerEClass = createEClass(5);
		// Feature IDs 0 to 2 and operation IDs 0 to 12 set the list positions that the attribute
		// and operation getters read.
		createEAttribute(this.styleMapOwnerEClass, 0);
		createEAttribute(this.styleMapOwnerEClass, 1);
		createEAttribute(this.styleMapOwnerEClass, 2);
		createEOperation(this.styleMapOwnerEClass, ModelPackage.STYLE_MAP_OPERATION_ID_0);
		createEOperation(this.styleMapOwnerEClass, 1);
		createEOperation(this.styleMapOwnerEClass, 2);
		createEOperation(this.styleMapOwnerEClass, 3);
		createEOperation(this.styleMapOwnerEClass, 4);
		createEOperation(this.styleMapOwnerEClass, 5);
		createEOperation(this.styleMapOwnerEClass, 6);
		createEOperation(this.styleMapOwnerEClass, 7);
		createEOperation(this.styleMapOwnerEClass, 8);
		createEOperation(this.styleMapOwnerEClass, 9);
		createEOperation(this.styleMapOwnerEClass, 10);
		createEOperation(this.styleMapOwnerEClass, 11);
		createEOperation(this.styleMapOwnerEClass, 12);

		this.iHyperlinkEDataType = createEDataType(6);

		this.jEntryEDataType = createEDataType(7);

		this.mapEDataType = createEDataType(8);

	}

	/**
	 * The same one-time guard, for the second phase.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		this.setName(ModelPackage.MODEL_NAME);
		this.setNsPrefix(ModelPackage.MODEL_NS_PREFIX);
		this.setNsURI(ModelPackage.MODEL_NS_URI);

		// Two type parameters on Map let each use below supply two String arguments. This makes
		// styleMap, allStylesWithAuto and the setStyles parameter all Map<String, String>.
		this.addETypeParameter(this.mapEDataType, "T");

		this.addETypeParameter(this.mapEDataType, "T1");

		// The booleans mark each class as abstract and as an interface; only IStyleMapOwner has
		// the last flag, isGenerated, set.
		initEClass(this.iExObservableEClass, IExObservable.class, "IExObservable", true,

		true, false);

		initEClass(this.iExObserverEClass, IExObserver.class, "IExObserver", true,

		true, false);

		initEClass(this.presentationEClass, Presentation2.class, "Presentation", true,

		true, false);

		initEClass(this.modelEClass, Model2.class, "Model", true,

		true, false);

		initEClass(this.projectModelEClass, ProjectModel.class, "ProjectModel", true,

		true, false);

		initEClass(this.styleMapOwnerEClass, IStyleMapOwner.class, "IStyleMapOwner",

		true, true, true);

		// Builds Map<String, String> as a generic type: the Map data type followed by two String
		// arguments, in key-then-value order.
		EGenericType g1 = createEGenericType(this.getMapDataType());
		EGenericType g2 = createEGenericType(this.ecorePackage.getEString());
		g1.getETypeArguments().add(g2);
		EGenericType g3 = createEGenericType(this.ecorePackage.getEString());
		g1.getETypeArguments().add(g3);

		// The flags after the container class are transient, volatile, changeable, unsettable, ID,
		// unique, derived and ordered. styleMap is changeable while the other two attributes are
		// not, and all three are transient, volatile and derived.
		initEAttribute(getStyleMapAttribute(), g1, "styleMap", null,
				0, 1, IStyleMapOwner.class, true, true,

				true, false, false,

				true, true, true);

		initEAttribute(getBindedByUMLNotationAttribute(), this.ecorePackage.getEBoolean(), "bindedByUMLNotation",

		null, 0, 1, IStyleMapOwner.class, true, true,

		false, false, false,

		true, true, true);

		EGenericType g2_1 = createEGenericType(this.getMapDataType());
		EGenericType g2_2 = createEGenericType(this.ecorePackage.getEString());
		g2_1.getETypeArguments().add(g2_2);
		EGenericType g2_3 = createEGenericType(this.ecorePackage.getEString());
		g2_1.getETypeArguments().add(g2_3);

		initEAttribute(getAllStylesWithAutoAttribute(), g2_1, "allStylesWithAuto", null,
				0, 1, IStyleMapOwner.class, true, true,

				false, false, false,

				true, true, true);
		// Each operation gets its return type (null for void), name, bounds 0 to 1, unique and
		// ordered. The addEParameter calls after it list its parameters in Java parameter order.
		initEOperation(getStyleMapFromKeyOperation(), this.ecorePackage.getEString(), "getStyleMapFromKey", 0, 1,
				true, true);

		addEParameter(getStyleMapFromKeyOperation(), this.ecorePackage.getEString(), "key", 0, 1, true, true);

		initEOperation(getAddStyleMapOperation(), null, "addStyleMap", 0, 1, true, true);

		// addStyleMap takes key and then value, both Strings, and returns nothing.
		addEParameter(getAddStyleMapOperation(), this.ecorePackage.getEString(), "key", 0, 1, true, true);

		addEParameter(getAddStyleMapOperation(), this.ecorePackage.getEString(), "value", 0, 1, true, true);

		initEOperation(getRemoveStyleMapOperation(), null, "removeStyleMap", 0, 1, true, true);

		addEParameter(getRemoveStyleMapOperation(), this.ecorePackage.getEString(), "key", 0, 1, true, true);

		initEOperation(getClearStyleMapOperation(), null, "clearStyleMap", 0, 1, true, true);

		initEOperation(getIsSupportedStyleKeyOperation(), this.ecorePackage.getEBoolean(), "isSupportedStyleKey", 0, 1,
				true, true);

		addEParameter(getIsSupportedStyleKeyOperation(), this.ecorePackage.getEString(), "key", 0, 1, true, true);

		initEOperation(getValueStringWithAutoOperation(), this.ecorePackage.getEString(), "getValueStringWithAuto", 0,
				1, true, true);

		addEParameter(getValueStringWithAutoOperation(), this.ecorePackage.getEString(), "key", 0, 1, true, true);

		initEOperation(getStyleKeyForDiagramOperation(), this.ecorePackage.getEString(), "getStyleKeyForDiagram", 0, 1,
				true, true);

		addEParameter(getStyleKeyForDiagramOperation(), this.ecorePackage.getEString(), "key", 0, 1, true, true);

		initEOperation(getStyleKeyForProjectOperation(), this.ecorePackage.getEString(), "getStyleKeyForProject", 0, 1,
				true, true);

		addEParameter(getStyleKeyForProjectOperation(), this.ecorePackage.getEString(), "key", 0, 1, true, true);

		initEOperation(getStyleKeyForSystemOperation(), this.ecorePackage.getEString(), "getStyleKeyForSystem", 0, 1,
				true, true);

		addEParameter(getStyleKeyForSystemOperation(), this.ecorePackage.getEString(), "key", 0, 1, true, true);

		initEOperation(getDefaultStyleFromDiagramOperation(), this.ecorePackage.getEString(), "getDefaultStyleFromDiagram", 0, 1,
				true, true);

		addEParameter(getDefaultStyleFromDiagramOperation(), this.ecorePackage.getEString(), "key", 0, 1, true, true);

		initEOperation(getDefaultStyleFromProjectOperation(), this.ecorePackage.getEString(), "getDefaultStyleFromProject", 0, 1,
				true, true);

		// The project parameter is typed by the ProjectModel class and comes before key, matching
		// getDefaultStyleFromProject(ProjectModel, String).
		addEParameter(getDefaultStyleFromProjectOperation(), this.getProjectModelClass(), "project", 0, 1, true, true);

		addEParameter(getDefaultStyleFromProjectOperation(), this.ecorePackage.getEString(), "key", 0, 1, true, true);

		initEOperation(getDefaultStyleFromSystemOperation(), this.ecorePackage.getEString(), "getDefaultStyleFromSystem", 0, 1,
				true, true);

		addEParameter(getDefaultStyleFromSystemOperation(), this.ecorePackage.getEString(), "key", 0, 1, true, true);

		// setStyles returns void; its single styles parameter gets the same Map<String, String>
		// type, built below.
		initEOperation(getSetStylesOperation(), null, "setStyles",

		0, 1, true, true);

		EGenericType g4 = createEGenericType(this.getMapDataType());
		EGenericType g5 = createEGenericType(this.ecorePackage.getEString());
		g4.getETypeArguments().add(g5);
		EGenericType g6 = createEGenericType(this.ecorePackage.getEString());
		g4.getETypeArguments().add(g6);
		addEParameter(getSetStylesOperation(), g4, "styles", 0, 1, true, true);

		// The last two flags mark each data type as serializable and not generated. Their string
		// form therefore goes through ModelFactoryImpl's createFromString and convertToString.
		initEDataType(this.iHyperlinkEDataType, IHyperlink.class, "IHyperlink", true, false);

		initEDataType(this.jEntryEDataType, PropertyEntry.class, "JEntry", true, false);

		initEDataType(this.mapEDataType, Map.class, "Map", true, false);

		// Places the finished package in a resource whose URI is the namespace URI.
		createResource(ModelPackage.MODEL_NS_URI);

	}
}
