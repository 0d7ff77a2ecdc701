package net.dalvavo.golf.model;

/**
 * A hyperlink kept on a presentation; the "IHyperlink" data type of the golf model.
 */
public interface IHyperlink {
}
