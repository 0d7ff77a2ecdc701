package app.editing;

import net.dalvavo.jmodel.CommunicationMessagePresentation;

/**
 * Applies the text typed for the name of a message presentation, which is its index.
 */
public final class NameEditor {

    private NameEditor() {
    }

    /**
     * Sets the index of the message presentation to the text, without surrounding blanks.
     */
    public static void setName(CommunicationMessagePresentation holder, String text) {
        holder.setIndex(text.trim());
    }
}
