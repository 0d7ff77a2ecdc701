/*
 * Keeps one shared, lazily created set of display toggles for grid, snapping, rulers and
 * smoothing. Grid, snap and rulers start off and smoothing starts on, and setters exist only for
 * the first three.
 */
package net.dalvavo.jomt.jutil;

public class DisplayOptions {
    private boolean grid = false;
    private boolean snap = false;
    private boolean rulers = false;
    private boolean smooth = true;

    private static DisplayOptions instance = null;

    private DisplayOptions() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards, so a setting
     * changed through it is seen by every caller.
     */
    public static DisplayOptions getInstance() {
        if (instance == null) {
            instance = new DisplayOptions();
        }

        return instance;
    }

    public void setGrid(boolean option) {
        grid = option;
    }

    public void setSnap(boolean option) {
        snap = option;
    }

    public void setRulers(boolean option) {
        rulers = option;
    }
}
