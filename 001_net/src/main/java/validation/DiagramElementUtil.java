/*
 * Helpers for diagram elements: expanding association paths into their anchor presentations,
 * finding an association class's anchor child, and an EMF invariant check that a note anchor's
 * target presentation really shows the annotated element. The three methods are independent. The
 * check adds its failure to an optional DiagnosticChain and otherwise only returns a boolean.
 */
package validation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.jmodel.AssociationClassAnchorPresentation;
import net.dalvavo.jmodel.AssociationClassPresentation;
import net.dalvavo.jmodel.AssociationPathPresentation;
import net.dalvavo.jmodel.NoteAnchorPresentation;
import net.dalvavo.jmodel.Presentation;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Property;

/**
 * Utility methods related to DiagramElement.
 */
public class DiagramElementUtil {

    /**
     * This take an array of diagram element and flatten any
     * AssociationPaths included in the array: the anchor presentations
     * of each AssociationPathPresentation are put in front of the
     * given elements.
     * @param elements
     * @return flattened array
     */
    public static DiagramElement[] flattenPathElements(DiagramElement[] elements) {
        // Anchors of every path go first, in path order, followed by all original elements
        // including the paths themselves, so [A, P(a1, a2), B] yields [a1, a2, A, P, B]; nothing
        // is deduplicated.
        List<DiagramElement> flatten = new ArrayList<>();
        for (int i = 0; i < elements.length; ++i) {
            if (elements[i] instanceof AssociationPathPresentation) {
                AssociationPathPresentation assocPath = (AssociationPathPresentation) elements[i];
                flatten.addAll(assocPath.getAnchorPresentations());
            }
        }
        flatten.addAll(Arrays.asList(elements));
        return flatten.toArray(new DiagramElement[flatten.size()]);
    }

    /**
     * Convenience method for getting the {@link AssociationClassAnchorPresentation}
     * on an {@link AssociationClassPresentation}
     * 
     * @param assoc
     * @return the anchor presentation that is a child of the AssociationClassPresentation
     */
    public static AssociationClassAnchorPresentation getAssociationClassAnchor(AssociationClassPresentation assoc) {
        // Returns the first anchor child in child order, or null when the presentation has none.
        for (Presentation child : assoc.getChildren()) {
            if (child instanceof AssociationClassAnchorPresentation) {
                return (AssociationClassAnchorPresentation) child;
            }
        }
        return null;
    }

    public static boolean validateAnnotatedElementConsistency(NoteAnchorPresentation that,
            DiagnosticChain diagnostics, Map<Object, Object> context) {

        // Three outcomes are tried in order: the target presentation owns the annotated element
        // directly; or it is a Presentation that displays the element, and the element is either
        // not a Property or not referenced by any Presentation in the diagram; otherwise the check
        // fails.
        Element element = that.getAnnotatedElement();
        DiagramElement annotatedPresentation = that.getTargetPresentation();
        if (annotatedPresentation.getModelElements().contains(element)) {
            return true;
        }
        
        if (annotatedPresentation instanceof Presentation
                && ((Presentation) annotatedPresentation).isDisplayed(element)
                && (!(element instanceof Property)  
                        || !ElementReferenceFinder.findReferences(element, that.getDiagram(), Presentation.class).iterator().hasNext())) {
            return true;
        }

        // With a null chain the failure is only returned; otherwise an error with code 13 naming
        // this check and the anchor's label is added, carrying the anchor as data.
        if (diagnostics != null) {
            diagnostics.add
                (DiagnosticFactory.createDiagnostic
                 (Diagnostic.ERROR,
                  "net.dalvavo.jmodel",
                  13,
                  EcorePlugin.INSTANCE.getString("_UI_GenericInvariant_diagnostic", new Object[] { "validateAnnotatedElementConsistency", EObjectValidator.getObjectLabel(that, context) }),
                  new Object[] { that },
                  context));
        }
        return false;
    }
}
