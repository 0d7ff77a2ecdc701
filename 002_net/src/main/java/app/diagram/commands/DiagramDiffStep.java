package app.diagram.commands;

/**
 * A step of the post-processing of a diagram comparison.
 */
public interface DiagramDiffStep {
}
