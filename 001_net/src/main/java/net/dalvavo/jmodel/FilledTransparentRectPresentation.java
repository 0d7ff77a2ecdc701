/*
 * Adds a fill flag, a float transparency and an integer corner radius to a rectangle presentation,
 * each with its own getter and setter.
 */
package net.dalvavo.jmodel;

public interface FilledTransparentRectPresentation extends RectPresentation {

    public abstract boolean isFilled();

    public abstract void setFilled(boolean filled);

    public abstract float getTransparency();

    public abstract void setTransparency(float transparency);

    public abstract int getCornerRadius();

    public abstract void setCornerRadius(int cornerRadius);

}
