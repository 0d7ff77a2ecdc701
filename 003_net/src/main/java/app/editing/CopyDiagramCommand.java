/*
 * Copies a collection into a clipped fragment and stores attribute annotations alongside it for
 * later paste. After the base builds the fragment, the diagram found from the source may have a
 * ClipboardRecorder save its attributes onto the fragment. Each clipped reference created for a
 * copied object gets the same treatment from that object's own recorder.
 */
package app.editing;

import java.util.Collection;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.emf.edit.ClippedFragment;
import net.dalvavo.emf.edit.ClippedReference;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class CopyDiagramCommand extends FragmentCopyCommand {
  /**
   * The static factory always uses a ClippingHelper, so callers wanting another helper must use
   * the constructor.
   */
  public static Command create(EditingDomain domain, Object source, Collection<?> collection) {
    return new CopyDiagramCommand(domain, source, collection, new CopyHelpers.ClippingHelper());
  }

  public CopyDiagramCommand(EditingDomain domain, Object source, Collection<?> collection, CopyCommand.Helper helper) {
    super(domain, source, collection, helper);
  }

  @Override
  protected ClippedFragment createFragment(CopyCommand.Helper helper, Collection<?> collection) {
    ClippedFragment fragment = super.createFragment(helper, collection);
    // Diagram attributes are only recorded when a fragment was made, a diagram is found for the
    // source, and that diagram has a recorder. Each of these steps is skipped silently otherwise.
    if (fragment != null) {
      Diagram diagram = DiagramLookup.findDiagram(source);
      if (diagram != null) {
        ClipboardRecorder recorder = ElementFinder.findRecorder(domain, diagram);
        if (recorder != null) {
          recorder.saveAttributesToAnnotation(domain, diagram, fragment);
        }
      }
    }
    return fragment;
  }

  @Override
  protected ClippedReference createReference(ClippedFragment fragment, EObject source, EObject copy) {
    ClippedReference reference = super.createReference(fragment, source, copy);
    // The recorder is looked up per copied source object rather than once per diagram, so objects
    // without a recorder add no annotation.
    ClipboardRecorder recorder = ElementFinder.findRecorder(domain, source);
    if (recorder != null) {
      recorder.saveAttributesToAnnotation(domain, source, reference);
    }
    return reference;
  }
}
