package app.editing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.dalvavo.jmodel.UMLDiagram;

/**
 * The diagrams that were made for the user rather than by the user, in the order they were made,
 * so that a view can show them.
 */
public final class DiagramRegistry {
  private static final List<UMLDiagram> diagrams = new ArrayList<>();

  private DiagramRegistry() {
  }

  public static void register(UMLDiagram diagram) {
    diagrams.add(diagram);
  }

  public static List<UMLDiagram> getDiagrams() {
    return Collections.unmodifiableList(diagrams);
  }
}
