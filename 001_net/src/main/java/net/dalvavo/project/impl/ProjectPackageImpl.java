/*
 * Builds, freezes and registers the metadata of the project model at run time: the Project and
 * Facet classes with their references and the symbolicName attribute. init makes the extension
 * package load first, then runs createPackageContents, which creates the bare classes and features
 * in a fixed order, then initializePackageContents, which names and types them, and finally
 * registers the package under its namespace URI. The feature getters read by list position, so
 * they depend on that creation order.
 */
package net.dalvavo.project.impl;

import net.dalvavo.model.extension.ExtensionPackage;
import net.dalvavo.project.Facet;
import net.dalvavo.project.Project;
import net.dalvavo.project.ProjectFactory;
import net.dalvavo.project.ProjectPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class ProjectPackageImpl extends EPackageImpl implements ProjectPackage {
	private EClass projectEClass = null;

	private EClass facetEClass = null;

	private ProjectPackageImpl() {
		super(eNS_URI, ProjectFactory.eINSTANCE);
	}

	/**
	 * Set before the contents are built, so a nested init call during building returns the
	 * registry entry instead of starting a second build.
	 */
	private static boolean isInited = false;

	public static ProjectPackage init() {
		if (isInited) {
			return (ProjectPackage) EPackage.Registry.INSTANCE.getEPackage(ProjectPackage.eNS_URI);
		}
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		ProjectPackageImpl theProjectPackage = registered instanceof ProjectPackageImpl
				? (ProjectPackageImpl) registered : new ProjectPackageImpl();
		isInited = true;

		// Forces the extension package to initialize, because initializePackageContents fetches it
		// from the registry to type the preferences and styleMap references.
		ExtensionPackage.eINSTANCE.eClass();

		theProjectPackage.createPackageContents();
		theProjectPackage.initializePackageContents();
		theProjectPackage.freeze();

		EPackage.Registry.INSTANCE.put(ProjectPackage.eNS_URI, theProjectPackage);
		return theProjectPackage;
	}

	public EClass getProject() {
		return projectEClass;
	}

	/**
	 * Index 0 holds only because createPackageContents creates facets first; preferences and
	 * styleMap follow at 1 and 2.
	 */
	public EReference getProject_Facets() {
		return (EReference) projectEClass.getEStructuralFeatures().get(0);
	}

	public EReference getProject_Preferences() {
		return (EReference) projectEClass.getEStructuralFeatures().get(1);
	}

	public EReference getProject_StyleMap() {
		return (EReference) projectEClass.getEStructuralFeatures().get(2);
	}

	public EClass getFacet() {
		return facetEClass;
	}

	public EAttribute getFacet_SymbolicName() {
		return (EAttribute) facetEClass.getEStructuralFeatures().get(0);
	}

	public EReference getFacet_Preferences() {
		return (EReference) facetEClass.getEStructuralFeatures().get(1);
	}

	public EReference getFacet_Roots() {
		return (EReference) facetEClass.getEStructuralFeatures().get(2);
	}

	public ProjectFactory getProjectFactory() {
		return (ProjectFactory) getEFactoryInstance();
	}

	/**
	 * isCreated and isInitialized make each build step run at most once per package instance.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		projectEClass = createEClass(PROJECT);
		createEReference(projectEClass, PROJECT__FACETS);
		createEReference(projectEClass, PROJECT__PREFERENCES);
		createEReference(projectEClass, PROJECT__STYLE_MAP);

		facetEClass = createEClass(FACET);
		createEAttribute(facetEClass, FACET__SYMBOLIC_NAME);
		createEReference(facetEClass, FACET__PREFERENCES);
		createEReference(facetEClass, FACET__ROOTS);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		ExtensionPackage theExtensionPackage = (ExtensionPackage) EPackage.Registry.INSTANCE
				.getEPackage(ExtensionPackage.eNS_URI);

		initEClass(projectEClass, Project.class, "Project", false, false, true);
		// facets holds zero to many Facet objects (the -1 upper bound) by containment. The list is
		// unique and ordered, and proxies are not resolved.
		initEReference(getProject_Facets(), getFacet(), null, "facets", null, 0, -1, Project.class, false, false, true,
				true, false, false, true, false, true);
		initEReference(getProject_Preferences(), theExtensionPackage.getPreferences(), null, "preferences", null, 0, 1,
				Project.class, false, false, true, true, false, false, true, false, true);
		initEReference(getProject_StyleMap(), theExtensionPackage.getPreferences(), null, "styleMap", null, 0, 1,
				Project.class, false, false, true, true, false, false, true, false, true);

		initEClass(facetEClass, Facet.class, "Facet", false, false, true);
		initEAttribute(getFacet_SymbolicName(), ecorePackage.getEString(), "symbolicName", null, 0, 1, Facet.class,
				false, false, true, false, false, true, false, true);
		initEReference(getFacet_Preferences(), theExtensionPackage.getPreferences(), null, "preferences", null, 0, 1,
				Facet.class, false, false, true, true, false, false, true, false, true);
		// roots holds zero to many EObjects of any class without containment and with proxy
		// resolution, so the objects are owned elsewhere and may sit in other resources.
		initEReference(getFacet_Roots(), ecorePackage.getEObject(), null, "roots", null, 0, -1, Facet.class, false,
				false, true, false, true, false, true, false, true);

		// Places the package in a resource named by its namespace URI.
		createResource(eNS_URI);
	}
}
