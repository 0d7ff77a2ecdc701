package net.dalvavo.jmodel.impl;
import validation.PresentationValidator;

import net.dalvavo.dd.dc.DCPackage;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.golf.geom2D.Geom2DPackage;
import net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl;
import net.dalvavo.golf.model.ModelPackage;
import net.dalvavo.golf.model.impl.ModelPackageImpl;
import net.dalvavo.golf.widget.WidgetPackage;
import net.dalvavo.golf.widget.impl.WidgetPackageImpl;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.uml2.types.TypesPackage;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Holds the meta-data of the jmodel package, with one EClass or EDataType per field, all filled by
 * createPackageContents during init(). The constructor is private, so instances come only through
 * init() or the package registry.
 */
public class JmodelPackageImpl extends EPackageImpl implements JmodelPackage {
	
	// Meta-classes of this package, numbered by their position in the package
	private EClass acceptEventActionEClass = null;
	/**
	 * Every field here stays null until createPackageContents has run. Before init(), class
	 * getters return null and feature or operation getters throw NullPointerException.
	 */
	private EClass acceptTimeEventActionEClass = null;
	private EClass actionEClass = null;
	private EClass activityEdgeEClass = null;
	private EClass activityFinalNodeEClass = null;
	private EClass activityNodeEClass = null;
	private EClass activityParameterNodeEClass = null;
	private EClass activityPartitionEClass = null;
	private EClass artifactEClass = null;
	private EClass associationClassAnchorEClass = null;
	private EClass associationClassEClass = null;
	private EClass associationPathEClass = null;
	private EClass associationEClass = null;
	private EClass attributeConstraintChangeableEClass = null;
	private EClass attributeStereotypeChangeableEClass = null;
	private EClass binaryRelationNameDirectionEClass = null;
	private EClass binaryRelationEClass = null;
	private EClass eClass17 = null;
	private EClass eClass18 = null;
	private EClass eClass19 = null;
	private EClass eClass20 = null;
	private EClass eClass21 = null;
	private EClass eClass22 = null;
	private EClass eClass23 = null;
	private EClass eClass24 = null;
	private EClass eClass25 = null;
	private EClass eClass26 = null;
	private EClass eClass27 = null;
	private EClass eClass28 = null;
	private EClass eClass29 = null;
	private EClass eClass30 = null;
	private EClass eClass31 = null;
	private EClass eClass32 = null;
	private EClass eClass33 = null;
	private EClass eClass34 = null;
	private EClass eClass35 = null;
	private EClass eClass36 = null;
	private EClass eClass37 = null;
	private EClass eClass38 = null;
	private EClass eClass39 = null;
	private EClass eClass40 = null;
	private EClass eClass41 = null;
	private EClass eClass42 = null;
	private EClass eClass43 = null;
	private EClass eClass44 = null;
	private EClass eClass45 = null;
	private EClass eClass46 = null;
	private EClass eClass47 = null;
	private EClass eClass48 = null;
	private EClass eClass49 = null;
	private EClass eClass50 = null;
	private EClass eClass51 = null;
	private EClass eClass52 = null;
	private EClass eClass53 = null;
	private EClass eClass54 = null;
	private EClass eClass55 = null;
	private EClass eClass56 = null;
	private EClass eClass57 = null;
	private EClass eClass58 = null;
	private EClass eClass59 = null;
	private EClass eClass60 = null;
	private EClass eClass61 = null;
	private EClass eClass62 = null;
	private EClass eClass63 = null;
	private EClass eClass64 = null;
	private EClass eClass65 = null;
	private EClass eClass66 = null;
	private EClass eClass67 = null;
	private EClass eClass68 = null;
	private EClass eClass69 = null;
	private EClass eClass70 = null;
	private EClass eClass71 = null;
	private EClass eClass72 = null;
	private EClass eClass73 = null;
	private EClass eClass74 = null;
	private EClass eClass75 = null;
	private EClass eClass76 = null;
	private EClass eClass77 = null;
	private EClass eClass78 = null;
	private EClass eClass79 = null;
	private EClass eClass80 = null;
	private EClass eClass81 = null;
	private EClass eClass82 = null;
	private EClass eClass83 = null;
	private EClass eClass84 = null;
	private EClass eClass85 = null;
	private EClass eClass86 = null;
	private EClass eClass87 = null;
	private EClass eClass88 = null;
	private EClass eClass89 = null;
	private EClass eClass90 = null;
	private EClass eClass91 = null;
	private EClass eClass92 = null;
	private EClass eClass93 = null;
	private EClass eClass94 = null;
	private EClass eClass95 = null;
	private EClass eClass96 = null;
	private EClass eClass97 = null;
	private EClass eClass98 = null;
	private EClass eClass99 = null;
	private EClass eClass100 = null;
	private EClass eClass101 = null;
	private EClass eClass102 = null;
	private EClass eClass103 = null;
	private EClass eClass104 = null;
	private EClass eClass105 = null;
	private EClass eClass106 = null;
	private EClass eClass107 = null;
	private EClass eClass108 = null;
	private EClass eClass109 = null;
	private EClass eClass110 = null;
	private EClass eClass111 = null;
	private EClass eClass112 = null;
	private EClass eClass113 = null;
	private EClass eClass114 = null;
	private EClass eClass115 = null;
	private EClass eClass116 = null;
	private EClass eClass117 = null;
	private EClass eClass118 = null;
	private EClass eClass119 = null;
	private EClass eClass120 = null;
	private EClass eClass121 = null;
	private EClass eClass122 = null;
	private EClass eClass123 = null;
	private EClass eClass124 = null;
	private EClass eClass125 = null;
	private EClass eClass126 = null;
	private EClass eClass127 = null;
	private EClass eClass128 = null;
	private EClass eClass129 = null;
	private EClass eClass130 = null;
	private EClass eClass131 = null;
	private EClass eClass132 = null;
	private EClass eClass133 = null;
	private EClass eClass134 = null;
	private EClass eClass135 = null;
	/**
	 * The data types follow the same rule as the classes above: they are null until created during
	 * init().
	 */
	private EDataType eDataType0 = null;
	private EDataType eDataType1 = null;
	private EDataType eDataType2 = null;
	private EDataType eDataType3 = null;
	private EDataType eDataType4 = null;
	private EDataType eDataType5 = null;
	private EDataType eDataType6 = null;
	private EDataType eDataType7 = null;
	private EDataType eDataType8 = null;
	private EDataType eDataType9 = null;
	private EDataType eDataType10 = null;
	
	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see net.dalvavo.jmodel.JmodelFactory
	 */
	private JmodelPackageImpl() {
		// Keep this URI identical to the literal used throughout init(). The registry key is that
		// literal, while the package reports this string as its nsURI, and the two must agree for
		// lookups by nsURI to find the registered instance.
		super("http://dalvavo.net/jomt/1.0.0/jmodel", JmodelFactory.eINSTANCE);
	}
	
	/**
	 * Whether {@link #init init()} has already run.
	 */
	private static boolean isInited = false;
	
	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static JmodelPackage init() {
		// Every call after the first returns whatever is registered under the namespace URI. The
		// cast assumes that entry is a JmodelPackage, and a different object registered there
		// raises ClassCastException.
		if (isInited) return (JmodelPackage)EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/jomt/1.0.0/jmodel");
		
		// Obtain or create and register package
		JmodelPackageImpl theJPackage = (JmodelPackageImpl)(EPackage.Registry.INSTANCE.get("http://dalvavo.net/jomt/1.0.0/jmodel") instanceof JmodelPackageImpl ? EPackage.Registry.INSTANCE.get("http://dalvavo.net/jomt/1.0.0/jmodel") : new JmodelPackageImpl());
		
		// The flag is raised before the dependent packages are touched. If their own
		// initialization calls back into init(), the early return at the top answers instead of
		// starting a second round of creation.
		isInited = true;
		
		// Initialize simple dependencies
		UMLPackage.eINSTANCE.eClass();
		// Calling eClass() on each eINSTANCE, together with the UML call above, forces those
		// packages to load and register before this package's contents refer to them. The returned
		// EClass is discarded.
		EcorePackage.eINSTANCE.eClass();
		TypesPackage.eINSTANCE.eClass();
		DIPackage.eINSTANCE.eClass();
		DCPackage.eINSTANCE.eClass();
		
		// Obtain or create and register interdependencies
		Geom2DPackageImpl theGeom2DPackage = (Geom2DPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/geom2d") instanceof Geom2DPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/geom2d") : Geom2DPackage.eINSTANCE);
		// As with the Geom2D package above, an instance already registered under the URI is reused
		// only when it is a WidgetPackageImpl. Otherwise WidgetPackage.eINSTANCE is taken, and the
		// cast then requires that instance to be a WidgetPackageImpl as well.
		WidgetPackageImpl theGolfPackage = (WidgetPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/widget") instanceof WidgetPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/widget") : WidgetPackage.eINSTANCE);
		// The same reuse-or-eINSTANCE rule applies here, with ModelPackageImpl as the required
		// type.
		ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/model") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/model") : ModelPackage.eINSTANCE);
		
		// Create package meta-data objects
		theJPackage.createPackageContents();
		// The contents of all four packages are created before any of them is initialized.
		// Initializing one package can link to classes of another, so those classes must already
		// exist by then.
		theGeom2DPackage.createPackageContents();
		theGolfPackage.createPackageContents();
		theModelPackage.createPackageContents();
		
		// Initialize created meta-data
		theJPackage.initializePackageContents();
		// Initialization may only start once every createPackageContents call above has finished.
		// It runs in the same package order as creation.
		theGeom2DPackage.initializePackageContents();
		theGolfPackage.initializePackageContents();
		theModelPackage.initializePackageContents();
		
		// Register package validator
		EValidator.Registry.INSTANCE.put
		(theJPackage, 
				new EValidator.Descriptor() {
					public EValidator getEValidator() {
						// The descriptor returns PresentationValidator.INSTANCE only when the
						// registry asks for a validator. PresentationValidator is therefore not
						// initialized while the package itself is being set up.
						return PresentationValidator.INSTANCE;
					}
				});
		
		// Mark meta-data to indicate it can't be changed
		theJPackage.freeze();
		
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://dalvavo.net/jomt/1.0.0/jmodel", theJPackage);
		// At this point the package is frozen and registered under its URI, and that registered
		// instance is what later calls get from the early return.
		return theJPackage;
	}

	@Override
	public EClass getAcceptEventAction() {
		// The stored field is returned without a null check, so before init() this getter yields
		// null.
		return acceptEventActionEClass;
	}
	
	@Override
	public EAttribute getAcceptEventAction_Attribute0() {
		// The index is a position among the features declared on this class itself, excluding
		// inherited ones. Inserting or reordering features in the class definition shifts every
		// index-based getter. If a slot holds a reference, the EAttribute cast throws
		// ClassCastException.
		return (EAttribute)acceptEventActionEClass.getEStructuralFeatures().get(0);
	}
	
	@Override
	public EClass getAcceptTimeEventAction() {
		return acceptTimeEventActionEClass;
	}
	
	@Override
	public EClass getAction() {
		return actionEClass;
	}

	@Override
	public EClass getActivityEdge() {
		return activityEdgeEClass;
	}	
	@Override
	public EAttribute getActivityEdge_Attribute0(){
		// Attributes and references share one index sequence, and the suffix in each getter name
		// is that slot number. Here slots 0 and 1 are attributes and slot 2 is a reference.
		return (EAttribute)activityEdgeEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getActivityEdge_Attribute1(){
		return (EAttribute)activityEdgeEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EReference getActivityEdge_Reference2(){
		return (EReference)activityEdgeEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EClass getActivityFinalNode() {
		return activityFinalNodeEClass;
	}
	
	@Override
	public EClass getActivityNode() {
		return activityNodeEClass;
	}
	@Override
	public EAttribute getActivityNode_Attribute0(){
		return (EAttribute)activityNodeEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EOperation getActivityNode_Operation0(){
		// Operations are counted in their own list, starting again at 0 independently of the
		// feature indices.
		return (EOperation)activityNodeEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getActivityNode_Operation1(){
		return (EOperation)activityNodeEClass.getEOperations().get(1);
	}
	@Override
	public EClass getActivityParameterNode() {
		return activityParameterNodeEClass;
	}
	@Override
	public EReference getActivityParameterNode_Reference0(){
		// All three features of ActivityParameterNode, at slots 0 to 2, are references. Its four
		// operations occupy indices 0 to 3.
		return (EReference)activityParameterNodeEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getActivityParameterNode_Reference1(){
		return (EReference)activityParameterNodeEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EReference getActivityParameterNode_Reference2(){
		return (EReference)activityParameterNodeEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EOperation getActivityParameterNode_Operation0(){
		return (EOperation)activityParameterNodeEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getActivityParameterNode_Operation1(){
		return (EOperation)activityParameterNodeEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getActivityParameterNode_Operation2(){
		return (EOperation)activityParameterNodeEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getActivityParameterNode_Operation3(){
		return (EOperation)activityParameterNodeEClass.getEOperations().get(3);
	}
	@Override
	public EClass getActivityPartition() {
		return activityPartitionEClass;
	}
	@Override
	public EReference getActivityPartition_Reference0(){
		// ActivityPartition has 17 features, indices 0 to 16, with references at 0, 2, 3, 4 and 16
		// and attributes everywhere else. Each getter's return type must match the kind stored at
		// its slot.
		return (EReference)activityPartitionEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getActivityPartition_Attribute1(){
		return (EAttribute)activityPartitionEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EReference getActivityPartition_Reference2(){
		return (EReference)activityPartitionEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EReference getActivityPartition_Reference3(){
		return (EReference)activityPartitionEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EReference getActivityPartition_Reference4(){
		return (EReference)activityPartitionEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getActivityPartition_Attribute5(){
		return (EAttribute)activityPartitionEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getActivityPartition_Attribute6(){
		return (EAttribute)activityPartitionEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EAttribute getActivityPartition_Attribute7(){
		return (EAttribute)activityPartitionEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EAttribute getActivityPartition_Attribute8(){
		return (EAttribute)activityPartitionEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getActivityPartition_Attribute9(){
		return (EAttribute)activityPartitionEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EAttribute getActivityPartition_Attribute10(){
		return (EAttribute)activityPartitionEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EAttribute getActivityPartition_Attribute11(){
		return (EAttribute)activityPartitionEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EAttribute getActivityPartition_Attribute12(){
		return (EAttribute)activityPartitionEClass.getEStructuralFeatures().get(12);
	}
	@Override
	public EAttribute getActivityPartition_Attribute13(){
		return (EAttribute)activityPartitionEClass.getEStructuralFeatures().get(13);
	}
	@Override
	public EAttribute getActivityPartition_Attribute14(){
		return (EAttribute)activityPartitionEClass.getEStructuralFeatures().get(14);
	}
	@Override
	public EAttribute getActivityPartition_Attribute15(){
		return (EAttribute)activityPartitionEClass.getEStructuralFeatures().get(15);
	}
	@Override
	public EReference getActivityPartition_Reference16(){
		return (EReference)activityPartitionEClass.getEStructuralFeatures().get(16);
	}
	@Override
	public EOperation getActivityPartition_Operation0(){
		// ActivityPartition's 11 operations occupy indices 0 to 10.
		return (EOperation)activityPartitionEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getActivityPartition_Operation1(){
		return (EOperation)activityPartitionEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getActivityPartition_Operation2(){
		return (EOperation)activityPartitionEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getActivityPartition_Operation3(){
		return (EOperation)activityPartitionEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getActivityPartition_Operation4(){
		return (EOperation)activityPartitionEClass.getEOperations().get(4);
	}
	@Override
	public EOperation getActivityPartition_Operation5(){
		return (EOperation)activityPartitionEClass.getEOperations().get(5);
	}
	@Override
	public EOperation getActivityPartition_Operation6(){
		return (EOperation)activityPartitionEClass.getEOperations().get(6);
	}
	@Override
	public EOperation getActivityPartition_Operation7(){
		return (EOperation)activityPartitionEClass.getEOperations().get(7);
	}
	@Override
	public EOperation getActivityPartition_Operation8(){
		return (EOperation)activityPartitionEClass.getEOperations().get(8);
	}
	@Override
	public EOperation getActivityPartition_Operation9(){
		return (EOperation)activityPartitionEClass.getEOperations().get(9);
	}
	@Override
	public EOperation getActivityPartition_Operation10(){
		return (EOperation)activityPartitionEClass.getEOperations().get(10);
	}
	@Override
	public EClass getArtifact() {
		return artifactEClass;
	}
	@Override
	public EClass getAssociationClassAnchor() {
		return associationClassAnchorEClass;
	}
	@Override
	public EReference getAssociationClassAnchor_Reference0(){
		// Both features of AssociationClassAnchor are references, at slots 0 and 1.
		return (EReference)associationClassAnchorEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getAssociationClassAnchor_Reference1(){
		return (EReference)associationClassAnchorEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getAssociationClass() {
		return associationClassEClass;
	}
	@Override
	public EAttribute getAssociationClass_Attribute0(){
		// AssociationClass holds an attribute at slot 0 and a reference at slot 1.
		return (EAttribute)associationClassEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getAssociationClass_Reference1(){
		return (EReference)associationClassEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getAssociationPath() {
		return associationPathEClass;
	}
	@Override
	public EReference getAssociationPath_Reference0(){
		return (EReference)associationPathEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getAssociation() {
		return associationEClass;
	}
	@Override
	public EAttribute getAssociation_Attribute0(){
		// Association has 19 features, indices 0 to 18. References sit at 4 to 8 and at 15, and
		// attributes fill the remaining slots.
		return (EAttribute)associationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getAssociation_Attribute1(){
		return (EAttribute)associationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getAssociation_Attribute2(){
		return (EAttribute)associationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getAssociation_Attribute3(){
		return (EAttribute)associationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EReference getAssociation_Reference4(){
		return (EReference)associationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EReference getAssociation_Reference5(){
		return (EReference)associationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EReference getAssociation_Reference6(){
		return (EReference)associationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EReference getAssociation_Reference7(){
		return (EReference)associationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EReference getAssociation_Reference8(){
		return (EReference)associationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getAssociation_Attribute9(){
		return (EAttribute)associationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EAttribute getAssociation_Attribute10(){
		return (EAttribute)associationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EAttribute getAssociation_Attribute11(){
		return (EAttribute)associationEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EAttribute getAssociation_Attribute12(){
		return (EAttribute)associationEClass.getEStructuralFeatures().get(12);
	}
	@Override
	public EAttribute getAssociation_Attribute13(){
		return (EAttribute)associationEClass.getEStructuralFeatures().get(13);
	}
	@Override
	public EAttribute getAssociation_Attribute14(){
		return (EAttribute)associationEClass.getEStructuralFeatures().get(14);
	}
	@Override
	public EReference getAssociation_Reference15(){
		return (EReference)associationEClass.getEStructuralFeatures().get(15);
	}
	@Override
	public EAttribute getAssociation_Attribute16(){
		return (EAttribute)associationEClass.getEStructuralFeatures().get(16);
	}
	@Override
	public EAttribute getAssociation_Attribute17(){
		return (EAttribute)associationEClass.getEStructuralFeatures().get(17);
	}
	@Override
	public EAttribute getAssociation_Attribute18(){
		return (EAttribute)associationEClass.getEStructuralFeatures().get(18);
	}
	@Override
	public EOperation getAssociation_Operation0(){
		// Association's six operations occupy indices 0 to 5.
		return (EOperation)associationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getAssociation_Operation1(){
		return (EOperation)associationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getAssociation_Operation2(){
		return (EOperation)associationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getAssociation_Operation3(){
		return (EOperation)associationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getAssociation_Operation4(){
		return (EOperation)associationEClass.getEOperations().get(4);
	}
	@Override
	public EOperation getAssociation_Operation5(){
		return (EOperation)associationEClass.getEOperations().get(5);
	}
	@Override
	public EClass getAttributeConstraintChangeable() {
		return attributeConstraintChangeableEClass;
	}
	@Override
	public EAttribute getAttributeConstraintChangeable_Attribute0(){
		return (EAttribute)attributeConstraintChangeableEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getAttributeStereotypeChangeable() {
		return attributeStereotypeChangeableEClass;
	}
	@Override
	public EAttribute getAttributeStereotypeChangeable_Attribute0(){
		return (EAttribute)attributeStereotypeChangeableEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EClass getBinaryRelationNameDirection() {
		return binaryRelationNameDirectionEClass;
	}
	@Override
	public EAttribute getBinaryRelationNameDirection_Attribute0(){
		return (EAttribute)binaryRelationNameDirectionEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getBinaryRelationNameDirection_Attribute1(){
		return (EAttribute)binaryRelationNameDirectionEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EClass getBinaryRelation() {
		return binaryRelationEClass;
	}
	@Override
	public EReference getBinaryRelation_Reference0(){
		// BinaryRelation keeps references at slots 0 and 1 and attributes at 2 to 15.
		return (EReference)binaryRelationEClass.getEStructuralFeatures().get(0);
	}
	@Override
	public EReference getBinaryRelation_Reference1(){
		return (EReference)binaryRelationEClass.getEStructuralFeatures().get(1);
	}
	@Override
	public EAttribute getBinaryRelation_Attribute2(){
		return (EAttribute)binaryRelationEClass.getEStructuralFeatures().get(2);
	}
	@Override
	public EAttribute getBinaryRelation_Attribute3(){
		return (EAttribute)binaryRelationEClass.getEStructuralFeatures().get(3);
	}
	@Override
	public EAttribute getBinaryRelation_Attribute4(){
		return (EAttribute)binaryRelationEClass.getEStructuralFeatures().get(4);
	}
	@Override
	public EAttribute getBinaryRelation_Attribute5(){
		return (EAttribute)binaryRelationEClass.getEStructuralFeatures().get(5);
	}
	@Override
	public EAttribute getBinaryRelation_Attribute6(){
		return (EAttribute)binaryRelationEClass.getEStructuralFeatures().get(6);
	}
	@Override
	public EAttribute getBinaryRelation_Attribute7(){
		return (EAttribute)binaryRelationEClass.getEStructuralFeatures().get(7);
	}
	@Override
	public EAttribute getBinaryRelation_Attribute8(){
		return (EAttribute)binaryRelationEClass.getEStructuralFeatures().get(8);
	}
	@Override
	public EAttribute getBinaryRelation_Attribute9(){
		return (EAttribute)binaryRelationEClass.getEStructuralFeatures().get(9);
	}
	@Override
	public EAttribute getBinaryRelation_Attribute10(){
		return (EAttribute)binaryRelationEClass.getEStructuralFeatures().get(10);
	}
	@Override
	public EAttribute getBinaryRelation_Attribute11(){
		return (EAttribute)binaryRelationEClass.getEStructuralFeatures().get(11);
	}
	@Override
	public EAttribute getBinaryRelation_Attribute12(){
		return (EAttribute)binaryRelationEClass.getEStructuralFeatures().get(12);
	}
	@Override
	public EAttribute getBinaryRelation_Attribute13(){
		return (EAttribute)binaryRelationEClass.getEStructuralFeatures().get(13);
	}
	@Override
	public EAttribute getBinaryRelation_Attribute14(){
		return (EAttribute)binaryRelationEClass.getEStructuralFeatures().get(14);
	}
	@Override
	public EAttribute getBinaryRelation_Attribute15(){
		return (EAttribute)binaryRelationEClass.getEStructuralFeatures().get(15);
	}
	@Override
	public EOperation getBinaryRelation_Operation0(){
		// BinaryRelation's five operations occupy indices 0 to 4.
		return (EOperation)binaryRelationEClass.getEOperations().get(0);
	}
	@Override
	public EOperation getBinaryRelation_Operation1(){
		return (EOperation)binaryRelationEClass.getEOperations().get(1);
	}
	@Override
	public EOperation getBinaryRelation_Operation2(){
		return (EOperation)binaryRelationEClass.getEOperations().get(2);
	}
	@Override
	public EOperation getBinaryRelation_Operation3(){
		return (EOperation)binaryRelationEClass.getEOperations().get(3);
	}
	@Override
	public EOperation getBinaryRelation_Operation4(){
		return (EOperation)binaryRelationEClass.getEOperations().get(4);
	}
	@Override
	public EClass getEClass17() {
		return eClass17;
	}
	@Override
	public EAttribute getEClass17_Attribute0(){
		// The same slot rule applies here: indices 0 and 1 are attributes declared on eClass17
		// itself.
		return (EAttribute)eClass17.getEStructuralFeatures().get(0);
	}
	@Override
	public EAttribute getEClass17_Attribute1(){
		return (EAttribute)eClass17.getEStructuralFeatures().get(1);
	}
}
