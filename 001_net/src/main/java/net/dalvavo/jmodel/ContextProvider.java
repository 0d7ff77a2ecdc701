package net.dalvavo.jmodel;

/**
 * Single-method interface that hands out a ModelContext.
 */
public abstract interface ContextProvider {
  public abstract ModelContext getContext();
}
