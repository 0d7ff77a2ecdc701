/*
 * Decides whether an alias may be changed for a diagram. isAliasChangeAllowed first asks
 * isAliasTargetDiagram whether the diagram is a class, composite structure, use case, sequence or
 * communication diagram, and reads the current project's indicator through AliasResolver. Only
 * when both hold does it consult the confirm-dialog setting and, if that setting is on, the user's
 * answer.
 */
package validation;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.jmodel.UMLClassDiagram;
import net.dalvavo.jmodel.UMLCommunicationDiagram;
import net.dalvavo.jmodel.UMLCompositeStructureDiagram;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLSequenceDiagram;
import net.dalvavo.jmodel.UMLUseCaseDiagram;

/**
 * エイリアスの変更可否を判定するユーティリティクラスです。
 */
public class AliasChangeChecker {

    /**
     * エイリアスの変更を許可するか判定します。
     * 
     * @param diagram 判定したい図
     * @return 許可するなら true
     */
    public static boolean isAliasChangeAllowed(Diagram diagram) {
        // Any other diagram, or a project whose indicator is empty, allows the change without
        // showing a dialog.
        if (isAliasTargetDiagram(diagram) && !"".equals(AliasResolver.getCurrentIndicator())) {
            if (!ApplicationSettings.MessageBundle.getBoolean("basic.show_confirm_dialog_for_modify_alias")) {
                // 確認ダイアログを出さない設定なら変更を許可する
                return true;
            } else {
                int answer = SessionState.currentView.showConfirmDialog("app", "alias_can_not_be_changed.message");
                // An answer of 0 allows the change; every other answer refuses it.
                if (0 == answer) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return true;
    }
    
    private static boolean isAliasTargetDiagram(Diagram diagram) {
    	Object diaObj = null;
    	// Diagrams that are not UMLDiagram can never be alias targets, so they return false before
    	// the type checks.
    	if(diagram instanceof UMLDiagram) {
    		diaObj = (UMLDiagram)diagram;
        } else {
    		return false;
    	}
        
        if (diaObj instanceof UMLClassDiagram 
                || diaObj instanceof UMLCompositeStructureDiagram
                || diaObj instanceof UMLUseCaseDiagram
                || diaObj instanceof UMLSequenceDiagram
                || diaObj instanceof UMLCommunicationDiagram) {
            return true;
        }
        return false;
    }
}
