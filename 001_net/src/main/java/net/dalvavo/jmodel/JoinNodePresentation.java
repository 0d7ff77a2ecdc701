package net.dalvavo.jmodel;

/**
 * Abstract base interface for join node presentations of Activity diagram.
 *
 */
public interface JoinNodePresentation extends ControlNodePresentation, SwimlaneIndependable {
}
