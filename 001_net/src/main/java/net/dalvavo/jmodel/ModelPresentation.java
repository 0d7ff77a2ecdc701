package net.dalvavo.jmodel;

/**
 * Abstract base interface for Model presentation.
 * Represents presentation of Model in Package diagram.
 *
 */
public interface ModelPresentation extends PackagePresentation {
}
