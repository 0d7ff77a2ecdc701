package net.dalvavo.jmodel.impl;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Package implementation that attaches annotations to its own references. Each init method below
 * adds annotations to references the package already holds, so it must run after those references
 * exist.
 */
public class JmodelPackageImpl extends EPackageImpl implements JmodelPackage {
	/**
	 * Initialize the "subsets" annotations that tie references to their counterparts in the DI model.
	 */
	protected void initSubsetAnnotations() {
		// Every annotation below uses this same source key, so all of them can be found under
		// "subsets".
		String source = "subsets";
		// The details array is empty because these annotations hold no key/value pairs. Their only
		// content is the single URI naming the DI feature that this reference subsets.
		this.addAnnotation(getDiagramReference5(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getDiagramReference6(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getDiagramReference7(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getDiagramReference8(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getDiagramReference9(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getDiagramReference10(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getDiagramReference11(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getDiagramReference12(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		// Edge ends map to the DI Edge's own source and target features, not to ownedElement.
		this.addAnnotation(getEdgeSourceReference(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//Edge/source")});
		this.addAnnotation(getEdgeTargetReference(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//Edge/target")});
		this.addAnnotation(getLinkReference0(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getGroupReference0(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		// Every call here targets a different reference, so the order of the calls does not change
		// the result.
		this.addAnnotation(getGroupReference15(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getGroupReference14(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getDiagramReference13(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getDiagramReference14(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getDiagramReference15(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getDiagramReference16(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getDiagramReference17(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getBaseReference9(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getBaseReference8(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getBaseReference10(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getLinkReference02(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getLinkReference1(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getPortReference0(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getPortReference4(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		// This reference subsets modelElement, not ownedElement, like the Message, Event and Hook
		// references further down.
		this.addAnnotation(getDiagramReference2(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/modelElement")});
		// This is the only reference tied to owningElement, the containing side of ownedElement.
		this.addAnnotation(getDiagramReference3(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/owningElement")});
		this.addAnnotation(getHolderReference0(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getOwnerReference1(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getParameterReference2(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getDiagramReference0(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/ownedElement")});
		this.addAnnotation(getMessageReference0(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/modelElement")});
		this.addAnnotation(getEventReference0(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/modelElement")});
		this.addAnnotation(getHookReference0(), source, new String[]{}, new URI[]{URI.createURI("http://www.omg.org/spec/DD/20131001/DI").appendFragment("//DiagramElement/modelElement")});
	}

	/**
	 * Adds the ExtendedMetaData name annotation "entry".
	 */
	protected void initExtendedMetaDataAnnotation() {
		// The reference is fetched first so the annotation lands on exactly this feature.
		EReference linkRef = getLinkReference03();
		// The source string must match the ExtendedMetaData annotation URI exactly, or the name is
		// not picked up. Details alternate key and value, so this sets "name" to "entry", the XML
		// element name this reference is written under.
		this.addAnnotation(linkRef, "http:///org/eclipse/emf/ecore/util/ExtendedMetaData", new String[]{
			"name", "entry"
		});
	}

	/**
	 * Adds the "parent" marker annotation to a single reference.
	 */
	protected void initParentAnnotation() {
		// This uses the overload without references, so the annotation holds only its source and
		// no details.
		addAnnotation(getDiagramReference4(), "parent", new String[] {});
	}
}
