package net.dalvavo.jmodel;

/**
 * Single-method interface that hands out the active undo manager.
 */
public abstract interface ContextProvider {
  public abstract DocumentUndoManager getActiveUndoManager();
}
