/*
 * Resolves a style value by falling back through layers until one returns non-null. A presentation
 * tries its own map, then its diagram's default, then the project style map, then the system
 * default. Diagrams, models and use cases go straight from their own map to the system default.
 * The class also keeps one process-wide active MessageBundle and walks owners up to a root Model.
 */
package net.dalvavo.jmodel;

import net.dalvavo.golf.model.IStyleMapOwner;
import net.dalvavo.project.Project;
import net.dalvavo.project.ProjectUtil;

import validation.MessageBundle;
import validation.SessionState;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UseCase;

public class StyleLookup {
  /**
   * Static, so setActiveContext replaces the value that every caller sees.
   */
  private static MessageBundle activeContext;

  public static MessageBundle getActiveContext() {
    return activeContext;
  }

  public static void setActiveContext(MessageBundle activeContext) {
    StyleLookup.activeContext = activeContext;
  }

  /**
   * Example: a key missing from the presentation and diagram but present in the project map
   * returns the project value, and the system default is never consulted. When every layer gives
   * null, the result is null.
   */
  public static String getStyleValue(Presentation presentation, String key) {
    String value = presentation.getStyleMapFromKey(key);
    if (value == null) {
      value = presentation.getDefaultStyleFromDiagram(key);
      if (value == null) {
        Project project = findProject(presentation);
        if (project != null && project.getStyleMap() != null) {
          value = project.getStyleMap().getString(key);
        }
        if (value == null) {
          value = presentation.getDefaultStyleFromSystem(key);
        }
      }
    }
    return value;
  }

  /**
   * Takes the project from the presentation first. Failing that, it uses the resource set behind
   * the document of the session's active undo manager. It returns null when there is no current
   * project or no undo manager.
   */
  private static Project findProject(Presentation presentation) {
    Project project = ProjectUtil.getProject(presentation);
    if (project != null) {
      return project;
    }
    if (SessionState.currentProject != null
        && SessionState.currentProject.getActiveUndoManager() != null) {
      return ProjectUtil.getProject(SessionState.currentProject
          .getActiveUndoManager().document.getDomain().getResourceSet());
    } else {
      return null;
    }
  }

  public static String getDiagramStyleValue(UMLDiagram diagram, String key) {
    String value = diagram.getStyleMapFromKey(key);
    if (value == null) {
      if (value == null) {
        value = diagram.getDefaultStyleFromSystem(key);
      }
    }
    return value;
  }

  public static String getModelStyleValue(Model model, String key) {
    // The model is cast to IStyleMapOwner, so a Model that does not implement it throws
    // ClassCastException.
    String value = ((IStyleMapOwner) model).getStyleMapFromKey(key);
    if (value == null) {
      value = ((IStyleMapOwner) model).getDefaultStyleFromSystem(key);
    }
    return value;
  }

  public static String getUseCaseStyleValue(UseCase useCase, String key) {
    String value = ((IStyleMapOwner) useCase).getStyleMapFromKey(key);
    if (value == null) {
      if (value == null) {
        value = ((IStyleMapOwner) useCase).getDefaultStyleFromSystem(key);
      }
    }
    return value;
  }

  private static Element findDiagramElement(UMLDiagram diagram) {
    throw new UnsupportedOperationException("未対応");
  }

  private static Element findStateChartElement(UMLStateChartDiagram diagram) {
    if (diagram.getStateMachine() == null) {
      return null;
    }
    return null;
  }

  private static Element findInteractionElement(
      UMLInteractionDiagram diagram) {
    if (diagram.getInteraction() == null) {
      return null;
    }
    return null;
  }

  /**
   * Walks owners upward and returns the first Model with no namespace, so a nested Model is passed
   * over. A null element, or reaching the top without such a Model, falls back to the current
   * project model.
   */
  public static Model findRootModel(Element element) {
    while (element != null) {
      if (element instanceof Model) {
        Model model = (Model) element;
        if (model.getNamespace() == null) {
          return model;
        }
      }
      element = element.getOwner();
    }
    return (Model) ModelLookup.getCurrentProjectModel();
  }

}
