package validation;

import java.util.List;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.jmodel.HeaderCellPresentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.UMLDiagram;

import org.eclipse.uml2.uml.Element;

/**
 * フローチャートに関する判定を行うユーティリティクラスです。
 */
public class FlowChartChecker {
	public static final String FLOW_CHART_KEY = "jude.biz.flow_chart";
	
	/**
	 * フローチャートかを判定します。
	 * 
	 * @param dia 判定する図
	 * @return フローチャートなら true
	 */
	public static boolean isFlowChartDiagram(Diagram dia) {
	    // A flow chart is a diagram whose property map holds the key with the value "true".
	    return dia instanceof UMLDiagram && Boolean.parseBoolean(((UMLDiagram) dia).getStyleMapFromKey(FLOW_CHART_KEY));
	}
	
	/**
	 * 所属する図がフローチャートかを判定します。
	 * 
	 * @param pre 判定するプレゼンテーション
	 * @return フローチャートなら true
	 */
	public static boolean isFlowChartPresentation(Presentation pre) {
		// The result depends only on the diagram that holds the presentation.
		Diagram dia = pre.getDiagram();
		
		return isFlowChartDiagram(dia);
	}
	
	
	/**
	 * モデル要素の最初のプレゼンテーションでフローチャートかを判定します。
	 * 
	 * @param modelElement 判定するモデル要素
	 * @return フローチャートなら true
	 */
	public static boolean isFlowChartElement(Element modelElement) {

		// Only the first presentation that is not a header cell decides. Later presentations are
		// never checked, and an element with no such presentation gives false.
		List<Presentation> pres = PresentationUtils2.getPresentations(modelElement);

		for (int i = 0; i < pres.size(); i++) {
			Presentation presentation = pres.get(i);
			// ヘッダセルは除外
			if (!(presentation instanceof HeaderCellPresentation)) {
				return isFlowChartPresentation(presentation);
			}
		}

		return false;
	}
}
