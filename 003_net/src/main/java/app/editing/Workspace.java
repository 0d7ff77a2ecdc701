package app.editing;

import net.dalvavo.golf.model.ModelRoot;

/**
 * The model that is open for editing.
 */
public final class Workspace {
  public static final Workspace INSTANCE = new Workspace();

  private final Model model = new Model();

  private Workspace() {
  }

  public Model getModel() {
    return model;
  }

  /**
   * The open model: its golf model root, set by whoever opens it.
   */
  public static final class Model {
    public ModelRoot golfModel;
  }
}
