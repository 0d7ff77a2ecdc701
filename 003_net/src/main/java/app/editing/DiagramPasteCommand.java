/*
 * Copies diagram contents and pastes them back into a diagram as one compound command. prepare
 * appends only the copy, which puts the copied fragment on the domain clipboard when executed.
 * execute runs that copy first, then builds and runs a paste that reads the fragment back from the
 * clipboard into the diagram's containment feature. The paste must be created after the copy has
 * run, because its fragment comes from the clipboard the copy just set.
 */
package app.editing;

import java.util.Collection;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.emf.edit.ClippedFragment;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.ECrossReferenceAdapter;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

public class DiagramPasteCommand extends CompoundCommand {
  private static final Logger logger = LoggerFactory.getLogger(DiagramPasteCommand.class);
  /**
   * Marker that lets clipboard tracing be filtered separately from other trace output.
   */
  private static Marker clipboardMarker = MarkerFactory.getMarker("clipboard");
  private EditingDomain domain;
  private Diagram diagram;
  private DiagramLookup parent;
  private Collection<?> contents;

  public DiagramPasteCommand(EditingDomain domain, Diagram diagram, DiagramLookup parent, Collection<?> contents) {
    this.domain = domain;
    this.diagram = diagram;
    this.parent = parent;
    this.contents = contents;
  }

  @Override
  protected boolean prepare() {
    // Only the copy is appended here, so canExecute reflects just the copy. The paste is judged
    // when it is appended during execute.
    append(new DiagramCopyToClipboardCommand(domain, parent, contents));
    return super.prepare();
  }

  @Override
  public void execute() {
    super.execute();
    EReference reference = getContainmentReference(diagram);
    // The index is -1, EMF's no-index value. appendAndExecute adds the paste to this compound so
    // it is undone with the copy.
    appendAndExecute(new DiagramPasteFromClipboardCommand(domain, parent, diagram, reference, -1));
  }

  private EReference getContainmentReference(Diagram diagram) {
    // UML diagrams paste into their own containment reference, and every other diagram pastes into
    // the generic children feature.
    if (diagram instanceof UMLDiagram) {
      return JmodelPackage.FeatureIds.umlDiagramContainment;
    }
    return NotationPackage.Literals.DIAGRAM_ELEMENT__CHILDREN;
  }

  protected static class DiagramCopyToClipboardCommand extends DiagramCopyBaseCommand {

    public DiagramCopyToClipboardCommand(EditingDomain domain, Object source, Collection<?> collection) {
      super(domain, source, collection);
    }

    @Override
    public void doExecute() {
      logger.trace(clipboardMarker, "doExecute()");
      // The copy runs first, and its result replaces the clipboard. The previous clipboard is
      // saved in oldClipboard just before the replacement.
      copyCommand.execute();
      oldClipboard = domain.getClipboard();
      Collection collection = copyCommand.getResult();
      domain.setClipboard(collection);
    }
  }

  protected static class DiagramPasteFromClipboardCommand extends ClipboardPasteCommand {

    public DiagramPasteFromClipboardCommand(EditingDomain domain, Object source, Object owner, Object feature, int index) {
      super(domain, source, owner, feature, index);
    }

    @Override
    protected ClippedFragment resolveFragment() {
      // A null clipboard or one without a fragment yields null, which makes the paste fall back to
      // the base preparation.
      Collection<Object> value = domain.getClipboard();
      if (value != null) {
        ClippedFragment fragment = ElementFinder.findFragment(value);
        if (fragment != null) {
          Resource originResource = fragment.eResource();
          if (originResource != null) {
            // Adding the origin resource's roots to the scratch resource moves them out of their
            // old resource. The domain's cross-reference adapter is attached first so inverse
            // references stay trackable.
            Resource fragmentResource = createResource();
            ECrossReferenceAdapter adapter = ECrossReferenceAdapter.getCrossReferenceAdapter(domain.getResourceSet());
            if (adapter != null) {
              fragmentResource.getResourceSet().eAdapters().add(adapter);
            }
            fragmentResource.getContents().addAll(originResource.getContents());
          }
          // The fragment is returned even when it has no resource, in which case nothing is moved.
          return fragment;
        }
      }
      return null;
    }
  }
}
