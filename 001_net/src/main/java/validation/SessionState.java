/*
 * Holds the current project, diagram, view, a deprecated legacy context and a modified flag in
 * static fields that the whole process shares. clear resets the project, the diagram, the legacy
 * context and the modified flag, after clearing ApplicationSettings.
 */
package validation;

import net.dalvavo.jmodel.DiagramHolder;
import net.dalvavo.jmodel.Messages;
import net.dalvavo.jmodel.RecentFileManager;

public class SessionState {
    /**
     * 現在のプロジェクトの情報
     */
    public static RecentFileManager currentProject = null;
    /**
     * 現在のダイアグラムの情報
     */
    public static DiagramHolder currentDiagram = null;
    /**
     * 現在のモデルの表示画面Viewの情報。
     */
    public static Messages currentView = null;
    
    /**
     * 現在のプロバイダ引数のコンテキスト
     */
    @Deprecated
    public static LegacyContext legacyContext = null;
    
    public static void clear() {
        // Application settings are cleared before the session fields.
        ApplicationSettings.clear();
        
        currentProject = null;
        currentDiagram = null;
        modified = false;
        
        legacyContext = null;
    }
    
    /**
     *  現在のセッションが変更状態か未変更状態かを保持します。
     */
    private static boolean modified = false;
    
    public static boolean isModified() {
        return modified;
    }
    
    public static void setModified(boolean modified) {
        // Assigns through the class name because the parameter has the same name as the static
        // field and hides it.
        SessionState.modified = modified;
    }
}
