package net.dalvavo.jmodel;

/**
 * Note text is offered both whole and split into lines, separate from getLabel.
 */
public interface NotePresentation extends LabelPresentation {
    String getBodyText();

    String[] getLines();

    void setSizeDirty(boolean sizeDirty);

    void updateSize();

    double getDefaultWidth();

    double getFixedWidth();

    boolean isResizable();
}
