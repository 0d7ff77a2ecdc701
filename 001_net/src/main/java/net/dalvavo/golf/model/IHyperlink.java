package net.dalvavo.golf.model;

/**
 * A hyperlink kept on a presentation; the "IHyperlink" data type of the golf model. Its values are
 * {@link net.dalvavo.model.extension.Hyperlink}s.
 */
public interface IHyperlink {
}
