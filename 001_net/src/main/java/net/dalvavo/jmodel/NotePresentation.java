package net.dalvavo.jmodel;

/**
 * Note text is offered both whole and split into lines, separate from getLabel.
 */
public interface NotePresentation extends LabelPresentation {
    /** Gets the note text for this label.
     *
     * @return the noteLabel
     */
    String getBodyText();

    /** Gets the note text as an array of lines.
     *
     * @return text as array of lines
     */
    String[] getLines();

    void setSizeDirty(boolean sizeDirty);

    void updateSize();

    double getDefaultWidth();

    double getFixedWidth();

    boolean isResizable();
}
