package app.diagram.commands;

/**
 * The post-processing step of notation diagrams.
 */
public class NotationDiffStep implements DiagramDiffStep {
}
