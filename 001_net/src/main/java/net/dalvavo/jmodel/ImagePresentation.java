/*
 * A labelled presentation that refers to an image by file name.
 */
package net.dalvavo.jmodel;

public interface ImagePresentation extends LabelPresentation {

    public abstract String getFileName();

    public abstract void setFileName(String fileName);

}
