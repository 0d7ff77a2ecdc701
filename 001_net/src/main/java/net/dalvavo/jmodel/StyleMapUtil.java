/*
 * Defines the style-map key and value vocabulary and a set of static helpers that read and write
 * typed values in per-element string maps. Most calls go through an IStyleMapOwner's
 * getValueStringWithAuto, getStyleMapFromKey, addStyleMap and removeStyleMap; a few reach a
 * DiagramElement's local StyleMap directly. Colors are kept as "#RRGGBB" text with their alpha
 * under a separate key, and getters merge the two back into #AARRGGBB before parsing. Some setters
 * have side effects: a line-color change refreshes topic descendants when the diagram inherits
 * line color, and setFont updates label bounds or reroutes paths. The class holds no mutable state
 * of its own.
 */
package net.dalvavo.jmodel;

import validation.BaseProperties;
import validation.ContainerEditPart;
import validation.FontMetricsUtil;
import validation.MarkerFinder;
import validation.ModelEditPart;
import validation.SessionState;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.MarkedElement;
import net.dalvavo.dd.dg.Marker;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Style;
import net.dalvavo.emf.common.ecore.EObjectIDs;
import net.dalvavo.golf.model.ModelRoot;
import net.dalvavo.golf.model.IStyleMapOwner;
import net.dalvavo.golf.model.ProjectModel;
import net.dalvavo.golf.widget.ColorValue;
import net.dalvavo.golf.widget.ColorValueFactory;
import net.dalvavo.jomt.jutil.FontSpec;
import net.dalvavo.jomt.jutil.FontUtil;
import net.dalvavo.jomt.jutil.FontUtils;
import net.dalvavo.model.extension.Preferences;
import net.dalvavo.project.ProjectUtil;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.ActivityPartition;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.ClassifierTemplateParameter;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.ExtensionPoint;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.Stereotype;

/**
 * Only constants and static methods; every key below is plain text compared with equals, so
 * changing a key's text makes values already stored under the old text unreachable through these
 * accessors.
 */
public class StyleMapUtil {

    /**
     * Appended to a color key to name its alpha key, e.g. "fill.color" becomes "fill.color.alpha";
     * setColorWithAlpha writes under that name, getStyleColorWithAlpha reads it, and getAlphaKey
     * uses it for IStyleMapOwner elements.
     */
    public static final String alphaSuffix = ".alpha";
    /**
     * Read by isCenterPointMode, where only the exact text "false" turns the mode off.
     */
    public static final String centerPointMode = "center_pnt_mode";
    
    public static final String lineOnOff = "line.on-off";
	public static final String textColor = "text.color";
	public static final String textFont = "text.font";
	/**
	 * Read by getAlpha as a float, with 1.0 when absent.
	 */
	public static final String alpha = "alpha";
	public static final String lineWidth = "line.width";
	/**
	 * Its values are solidLine, dash1, dash2 and dash3; getDashType maps them to 0 to 3.
	 */
	public static final String lineType = "line.type";
	public static final String rectType = "rect.type";
	public static final String round = "round";
	public static final String oval = "oval";
	public static final String lineShape = "line.shape";

	public static final String fillColor = "fill.color";
    /**
     * Stored as "true" or "false" by setFilled and read back by isFilled.
     */
    public static final String isFilledColor = "isfilled.color";
    /**
     * Diagram-level flag; when it reads true, setLineColor and resetLineColor also refresh the
     * descendants of a topic that have no line color of their own.
     */
    public static final String lineColorInheritance = "line.color.inheritance";
    public static final String fontColor = "font.color";
    /**
     * Prefix for per-element font color keys; getSubitemFontKey appends "." and the element's
     * EObject ID.
     */
    public static final String fontColorSubitem = "font.color.subitem";
    /**
     * Prefix for per-stereotype font color keys; getStereotypeFontKey appends "." and the
     * stereotype text.
     */
    public static final String fontColorStereotype = "font.color.stereotype";
	public static final String textHorizontalAlignment = "text.horizontal.alignment";
	public static final String textVerticalAlignment = "text.vertical.alignment";
	public static final String borderRect = "border_rect";
    public static final String borderNone = "border_none";

	public static final String lineKind = "line";

	public static final String highlighter = "highlighter";

	public static final String roundedRectangle = "rounded_rectangle";

    public static final String lineColor = "line.color";
    /**
     * Both control point ratios are written through Double.toString and read back as -1.0 when
     * absent.
     */
    public static final String controlPoint1Ratio = "control_point1.ratio";
    public static final String controlPoint2Ratio = "control_point2.ratio";
    /**
     * Works out to "fill.color.alpha", the same key setColorWithAlpha writes for fillColor, so
     * getFillAlpha, setFillAlpha and getPresentationFillAlpha all share one entry.
     */
    public static final String fillColorAlpha = fillColor + alphaSuffix;
    public static final String spaceHorizontal = "space.horizontal";
    public static final String iconPadding = "icon.padding";
    public static final String spaceVertical = "space.vertical";
    /**
     * setConnectionType stores this as double text, so "1" is kept as "1.0".
     */
    public static final String connectionType = "connection_type";
    public static final String imageStyle = "image.style";
    public static final String growthDirection = "growth_direction";
	public static final String shape = "shape";
    /**
     * Its values are startArrow, endArrow, bothArrow and noArrow, translated to flags by
     * getStartArrowFlag and getEndArrowFlag.
     */
    public static final String lineArrowType = "line.arrow.type";
    /**
     * solidLine, straightLine and lineKind all hold the same text "line", so any of them matches
     * the literal "line" in getDashType.
     */
    public static final String solidLine = "line";
	public static final String dash1 = "dash1";
	public static final String dash2 = "dash2";
	public static final String dash3 = "dash3";
	
	public static final String straightLine = "line";
	public static final String lineRightAngle = "line_right_angle";
	public static final String lineDirectedRightAngle = "line_directed_right_angle";
	public static final String curve = "curve";
	public static final String curveRightAngle = "curve_right_angle";
    public static final String centerPointStart = "center_pnt_start";
	public static final String centerPointEnd = "center_pnt_end";

	/**
	 * getArrowheadStyle produces these four values from edge markers, and
	 * buildArrowheadCommandValues turns them back into marker values.
	 */
	public static final String startArrow = "startarrow";
	public static final String endArrow = "endarrow";
	public static final String bothArrow = "botharrow";
	public static final String noArrow = "noarrow";

	
    public static final String interfaceNameVisibility = "interface.name_visibility";
    /**
     * Holds a comma-joined list of the visibility values below, e.g.
     * ",privateattribute,packageattribute"; a listed value is hidden.
     */
    public static final String attributeFilterByVisibility = "attribute.filter_by_visibility";
    public static final String operationFilterByVisibility = "operation.filter_by_visibility";
    /**
     * The attribute visibility values are matched exactly and case-sensitively by containsString.
     */
    public static final String privateAttribute = "privateattribute";
    public static final String protectedAttribute = "protectedattribute";
    public static final String packageAttribute = "packageattribute";
    public static final String publicAttribute = "publicattribute";
    public static final String privateOperation = "privateoperation";
    public static final String protectedOperation = "protectedoperation";
    public static final String packageOperation = "packageoperation";
    public static final String publicOperation = "publicoperation";

    /**
     * getErDisplayLevel reads this without a null check on the owner.
     */
    public static final String erDisplayLevel = "er_displaylevel";

	public static final String operationParameterDirectionKindVisibility = "operation.parameter.directionkind.visibility";
	public static final String associationEndVisibilityKindVisibility = "association_end.visibility_kind.visibility";

	public static final String requirementCompartmentVisibility = "requirement.compartment.visibility";
	public static final String testcaseCompartmentVisibility = "testcase.compartment.visibility";

	public static final String requirementTextVisibility = "requirement.text.visibility";
	public static final String requirementIdVisibility = "requirement.id.visibility";

	public static final String frameModelElementTypeVisibility = "frame.model_element_type_visibility";
	public static final String frameDiagramNameVisibility = "frame.diagram_name_visibility";

    public static final String crudValueUpdateAuto = "crud.value.update.auto";
    public static final String crudRowGroupVisibility = "crud.row.group.visibility";
    public static final String crudColumnGroupVisibility = "crud.column.group.visibility";
    public static final String crudColumnSummaryVisibility = "crud.column.summary.visibility";
    public static final String crudRowSummaryVisibility = "crud.row.summary.visibility";
    public static final String crudRowDfdProcessboxIdVisibility = "crud.row.dfd.processbox.id.visibility";
    public static final String crudHeaderLabelKind = "crud.header.label.kind";
    public static final String crudHeaderRowLabelWriting = "crud.header.row.label.writting";
    public static final String crudHeaderRowLabelWrapped = "crud.header.row.label.wrapped";
    public static final String crudHeaderColumnLabelWrapped = "crud.header.column.label.wrapped";

    public static final String matrixModelHeaderColor = "matrix.model_header.color";
    public static final String matrixFunctionHeaderColor = "matrix.function_header.color";
    public static final String matrixModelTotalHeaderColor = "matrix.model_total_header.color";
    public static final String matrixFunctionTotalHeaderColor = "matrix.function_total_header.color";
    public static final String matrixAutomaticCellColor = "matrix.automatic_cell.color";

    	// Basic style prefix
	public static final String linePrefix = "line.";
	public static final String rectPrefix = "rect.";
	public static final String textPrefix = "text.";
	
	/**
	 * Joins and splits the visibility filter lists; each add places it before the new value, so a
	 * stored list starts with an empty token.
	 */
	private static final String separator = ",";	
	
    /**
     * These constants have the seven-character form that isRgbHex accepts.
     */
    public static final String blackHex = "#000000";
    public static final String whiteHex = "#FFFFFF";
    public static final String redHex = "#FF0000";
    public static final String yellowHex = "#FFFF00";
    
    public static final String entity = "entity";
    public static final String primaryKey = "primarykey";
    public static final String attribute = "attribute";

    public static final String dfdIdVisibility = "dfd.id.visibility";
    public static final String dfdOperatorVisibility = "dfd.operator.visibility";

	public static final String tableOrder = "table.order";
	public static final String idAsc = "id_asc";
	public static final String idDesc = "id_desc";
	public static final String nameAsc = "name_asc";
	public static final String nameDesc = "name_desc";
	public static final String textAsc = "text_asc";
	public static final String textDesc = "text_desc";
    	
	public static final String tableParentVisibility = "table.parent.visibility";
	public static final String tableSubpackageRequirementsVisibility = "table.subpackage.requirements.visibility";
	public static final String tableAllHierarchy = "table.all.hierarchy";
	public static final String tableHierarchyRange = "table.hierarchy.range";
	public static final String tableHierarchyValue = "table.hierarchy.value";
	public static final String tableIdVisibility = "table.id.visibility";
	public static final String tableNameVisibility = "table.name.visibility";
	public static final String tableTextVisibility = "table.text.visibility";
	public static final String tableIdWidth = "table.id.width";
	public static final String tableNameWidth = "table.name.width";
	public static final String tableTextWidth = "table.text.width";
    
	public static final String font = "font";

    public static final String fontName = "font.name";
	public static final String fontStyle = "font.style";
	public static final String fontSize = "font.size";
    public static final String fontStruckthrough = "font.struckthrough";
    public static final String fontUnderlined = "font.underlined";
    public static final String fontNameAuto = "font.name.auto";
	public static final String fontStyleAuto = "font.style.auto";
	public static final String fontSizeAuto = "font.size.auto";
	    
	/**
	 * getFont writes the literal "PLAIN", equal to plainStyle, for owners bound by UML notation.
	 */
	public static final String plainStyle = "PLAIN";
	public static final String boldStyle = "BOLD";
	public static final String italicStyle = "ITALIC";
	public static final String boldItalicStyle = "BOLDITALIC";
	
	public static final String reqShowDependTo = "req.show.depend.to";
	public static final String reqShowDependBy = "req.show.depend.by";
	public static final String reqShowHyperlinkTo = "req.show.hyperlink.to";
	public static final String reqShowHyperlinkBy = "req.show.hyperlink.by";
	public static final String reqShowDiagram = "req.show.diagram";
	public static final String reqShowTopicHierarchy = "req.show.topic.hierarchy";

	public static final int diagramElementKindCount = 19;

	public static final String frameElementPosition = "frame_element.position";
	public static final String frameElementSourceFrameLocation = "frame_element.source_frame.location";
	public static final String west = "west";
	public static final String east = "east";
	public static final String north = "north";
	public static final String south = "south";
    
	// BDD
	
    public static final String blockStereotypeVisibility = "block.stereotype.visibility";
    public static final String blockTaggedValueVisibility = "block.taggedvalue.visibility";
    public static final String blockConstraintsVisibility = "block.constraints.visibility";
    public static final String blockOperationsVisibility = "block.operations.visibility";
    public static final String blockPartsVisibility = "block.parts.visibility";
    public static final String blockReferencesVisibility = "block.references.visibility";
    public static final String blockValuesVisibility = "block.values.visibility";
    public static final String blockPortsVisibility = "block.ports.visibility";
    public static final String blockFullPortsVisibility = "block.full.ports.visibility";
    public static final String blockProxyPortsVisibility = "block.proxy.ports.visibility";
    public static final String blockFlowsVisibility = "block.flows.visibility";
	public static final String blockValueTypeVisibility = "block.valuetype.visibility";
	public static final String blockPropertiesVisibility = "block.properties.visibility";
    public static final String interfaceBlockStereotypeVisibility = "interfaceblock.stereotype.visibility";
    public static final String interfaceBlockTaggedValueVisibility = "interfaceblock.taggedvalue.visibility";
    public static final String interfaceBlockConstraintsVisibility = "interfaceblock.constraints.visibility";
    public static final String interfaceBlockOperationsVisibility = "interfaceblock.operations.visibility";
    public static final String interfaceBlockReferencesVisibility = "interfaceblock.references.visibility";
    public static final String interfaceBlockFlowsVisibility = "interfaceblock.flows.visibility";
    public static final String interfaceBlockPortsVisibility = "interfaceblock.ports.visibility";
    public static final String interfaceBlockFullPortsVisibility = "interfaceblock.full.ports.visibility";
    public static final String interfaceBlockProxyPortsVisibility = "interfaceblock.proxy.ports.visibility";
	public static final String valueTypeStereotypeVisibility = "valuetype.stereotype.visibility";
	public static final String valueTypeTaggedValueVisibility = "valuetype.taggedvalue.visibility";
	public static final String valueTypeOperationsVisibility = "valuetype.operations.visibility";
	public static final String enumerationStereotypeVisibility = "enumeration.stereotype.visibility";
	public static final String enumerationTaggedValueVisibility = "enumeration.taggedvalue.visibility";
	public static final String enumerationOperationsVisibility = "enumeration.operations.visibility";
	public static final String enumerationPropertiesVisibility = "enumeration.properties.visibility";
	public static final String enumerationLiteralsVisibility = "enumeration.literals.visibility";
	public static final String enumerationValueTypeVisibility = "enumeration.valuetype.visibility";
	
	// IBD
	
    public static final String constraintBlockStereotypeVisibility = "constraintblock.stereotype.visibility";
    public static final String constraintBlockTaggedValueVisibility = "constraintblock.taggedvalue.visibility";
    public static final String constraintBlockConstraintsVisibility = "constraintblock.constraints.visibility";
    public static final String constraintBlockParametersVisibility = "constraintblock.parameters.visibility";

	// AD
    
    public static final String activityTaggedValueVisibility = "activity.taggedvalue.visibility";

	// PKD
    
    public static final String packageTaggedValueVisibility = "pacakge.taggedvalue.visibility";
    public static final String modelTaggedValueVisibility = "model.taggedvalue.visibility";
    public static final String instanceSpecificationTaggedValueVisibility = "instancespecification.taggedvalue.visibility";

	// To draw a diagram of SysML diagram
	
	public static final String partStereotypeVisibility = "part.stereotype.visibility";
	public static final String partNameVisibility = "part.name.visibility";
	public static final String partTypeVisibility = "part.type.visibility";
	public static final String partMultiplicityVisibility = "part.multiplicity.visibility";

	public static final String portStereotypeVisibility = "port.stereotype.visibility";
	public static final String portNameVisibility = "port.name.visibility";
	public static final String portTypeVisibility = "port.type.visibility";
	public static final String portMultiplicityVisibility = "port.multiplicity.visibility";

	public static final String constraintPropertyNameVisibility = "constraintproperty.name.visibility";
	public static final String constraintPropertyTypeVisibility = "constraintproperty.type.visibility";
	public static final String constraintPropertyConstraintsVisibility = "constraintproperty.constraints.visibility";

	public static final String constraintParameterNameVisibility = "constraintparameter.name.visibility";
	public static final String constraintParameterTypeVisibility = "constraintparameter.type.visibility";
	public static final String constraintParameterMultiplicityVisibility = "constraintparameter.multiplicity.visibility";

	public static final String parametricValuePropertyNameVisibility = "parametricdgm.valueproperty.name.visibility";
	public static final String parametricValuePropertyTypeVisibility = "parametricdgm.valueproperty.type.visibility";
	public static final String parametricValuePropertyInitialValueVisibility = "parametricdgm.valueproperty.initialvalue.visibility";

	public static final String activityPartitionNameVisibility = "activitydgm.partition.name.visibility";

	//Topic

	public static final String topicIsFloatingTopic = "topic.is_floating_topic";
	public static final String trueValue = "true";

	public static final String northWest = "north.west";
	public static final String northEast = "north.east";
	public static final String southWest = "south.west";
	public static final String southEast = "south.east";

	/**
	 * Twenty keys, stored in the order written here.
	 */
	public final static String[] displayedStyleKeys = new String[] {
	            shape,
	            textFont,
	            fontName,
	            lineType,
	            rectType,
	            fontSize,
                textColor,
	            fillColor,
	            lineColor,
	            fontColor,
	            lineWidth,
	            lineShape,
	            fontStyle,
	            lineOnOff,
	            lineArrowType,
	            fontUnderlined,
	            fontStruckthrough,
                attributeFilterByVisibility,
                operationFilterByVisibility,
                isFilledColor
	            };

	/**
	 * Each pattern is {dash length, gap length}; getDashStyleFromPattern tells them apart by these
	 * ratios: dash1 has equal lengths, dash2 and dash3 have a dash twice the gap, and only dash3
	 * starts with 60.
	 */
	public static final double dashUnit = 5.0;
	public static final Double[] dash1Pattern = {5.0, 5.0};
	public static final Double[] dash2Pattern = {10.0, 5.0};
	public static final Double[] dash3Pattern = {60.0, 30.0};

	/**
	 * Returns the live map held by the element's StyleMap, so callers mutate the element's style
	 * by changing it. Without a StyleMap, create false gives null; create true builds one and sets
	 * it as the local style, replacing any local style of another Style kind.
	 */
	public static Map<String, String> getStyleMap(DiagramElement element, boolean create) {
		Style style = element.getLocalStyle();
		if (!(style instanceof StyleMap)) {
			if (!create) {
				return null;
			}
			style = JmodelFactory.eINSTANCE.createStyleMap();
			element.setLocalStyle(style);
		}
		return ((StyleMap) style).getStyleMap();
	}

	/**
	 * @return true if {@code s} has #RGB notation
	 */
	public static boolean isRgbHex(String s) {
		// Only the "#" prefix and a length of 7 are checked; the digits are first parsed later, by
		// Long.decode in parseColor.
		return (s != null && s.startsWith("#") && s.length() == 7);
	}

	/**
	 * @return true if {@code s} has #ARGB notation
	 */
	public static boolean isArgbHex(String s) {
		// As with isRgbHex, only the prefix and a length of 9 are checked.
		return (s != null && s.startsWith("#") && s.length() == 9);
	}

	// return String colour like #AARRGGBB
	public static String getHexColor(DiagramElement element, String key) {
		Map<String, String> styleMap = getStyleMap(element, false);
		if (styleMap == null) {
			return null;
		}
		String colorText = styleMap.get(key);
		if (isRgbHex(colorText)) {
			// The alpha key name depends on the element type, see getAlphaKey.
			String alpha = styleMap.get(getAlphaKey(element, key));
			if (alpha == null || "".equals(alpha)) {
				return "#FF" + colorText.substring(1);
			} else {
				return "#" + alpha + colorText.substring(1);
			}
		}
		return colorText;
	}

	// call with #AARRGGBB string
	public static void setHexColor(DiagramElement element, String key, String value) {
		Map<String, String> styleMap = getStyleMap(element, true);
		if (styleMap == null) {
			return;
		}
		if (isArgbHex(value)) {
			styleMap.put(getAlphaKey(element, key), value.substring(1, 3));
			styleMap.put(key, "#" + value.substring(3));
		} else {
			styleMap.put(key, value);
		}
	}

	/**
	 * The alpha entry is removed only when the stored color is in "#RRGGBB" form, the only form
	 * setHexColor pairs with an alpha entry. The color key is removed in every case where a map
	 * exists.
	 */
	public static void removeColor(DiagramElement element, String key) {
		Map<String, String> styleMap = getStyleMap(element, false);
		if (styleMap == null) {
			return;
		}
		if (isRgbHex(styleMap.get(key))) {
			styleMap.remove(getAlphaKey(element, key));
		}
		styleMap.remove(key);
	}

	/**
	 * IStyleMapOwner elements use key + ".alpha", matching setColorWithAlpha and
	 * getStyleColorWithAlpha; other elements take their alpha key name from MindMapProperties.
	 */
	protected static String getAlphaKey(DiagramElement element, String key) {
		if (!(element instanceof IStyleMapOwner)) {
			return MindMapProperties.getAlphaKey(key);
		}
		return key + alphaSuffix;
	}

	/**
	 * Only a StyleMap local style is unset; a local style of another Style kind stays.
	 */
	public static void removeStyleMap(DiagramElement element) {
		if (element.getLocalStyle() instanceof StyleMap) {
			element.eUnset(DIPackage.Literals.DIAGRAM_ELEMENT__LOCAL_STYLE);
		}
	}

	/**
	 * Copies the entries into the element's own map rather than keeping the argument, so later
	 * changes to the argument do not reach the element. A null argument removes the StyleMap.
	 */
	public static void setStyleMap(DiagramElement element, Map<String, String> styleMap) {
		if (styleMap != null) {
			Map<String, String> newStyleMap = getStyleMap(element, true);
			// Clearing first makes the result exactly the given entries; without it, keys missing
			// from the argument would survive.
			newStyleMap.clear();
			newStyleMap.putAll(styleMap);
		} else {
			removeStyleMap(element);
		}
	}
	

    public static float getAlpha(IStyleMapOwner styleMapOwner) {
        return getAlphaStyle(styleMapOwner, alpha);
    }
    
    /**
     * A missing value gives 1.0; any text that Float.valueOf cannot parse throws
     * NumberFormatException.
     */
    public static float getAlphaStyle(IStyleMapOwner styleMapOwner, String style) {
        String valueStr = getStyleValue(styleMapOwner, style);
        if (valueStr != null) {
            float value = Float.valueOf(valueStr);
            return value;
        }
        return 1.0f;
    }

    public static int getLineWidth(IStyleMapOwner styleMapOwner) {
        return getIntStyle(styleMapOwner, lineWidth);
    }


	/**
	 * -1 stands for "absent", so a stored "-1" cannot be told apart from no value; getFont relies
	 * on this sentinel. Non-integer text throws NumberFormatException.
	 */
	public static int getIntStyle(
			IStyleMapOwner styleMapOwner, String style) {

		String valueStr = getStyleValue(styleMapOwner, style);
		if (valueStr != null) {
			return Integer.valueOf(valueStr);
		}
		return -1;
	}

	/**
	 * Uses the same -1 sentinel as getIntStyle; a Presentation is passed straight to
	 * getStyleValue, which takes an IStyleMapOwner.
	 */
	protected static float getPresentationFloatStyle(Presentation presentation,
			String style) {

		String valueStr = getStyleValue(presentation, style);
		if (valueStr != null) {
			return Float.valueOf(valueStr);
		}
		return -1;
	}

	protected static double getPresentationDoubleStyle(
			Presentation presentation, String style) {

		String valueStr = getStyleValue(presentation, style);
		if (valueStr != null) {
			return Double.valueOf(valueStr);
		}
		return -1;
	}

	/**
	 * Null-safe, and goes through getValueStringWithAuto, whereas getStringStyle and most typed
	 * getters further down use getStyleMapFromKey; the choice of helper decides which lookup
	 * applies.
	 */
	public static String getStyleValue(IStyleMapOwner styleMapOwner, String style) {
        if (styleMapOwner == null) {
            return null;
        }
        return styleMapOwner.getValueStringWithAuto(style);
	}

	/**
	 * This and the next three getters share one pattern: null owner gives null, otherwise the
	 * getValueStringWithAuto lookup. getLineTypeName, getRectTypeName and getLineArrowTypeName
	 * read the same keys through getStyleMapFromKey.
	 */
	public static String getLineArrowType(IStyleMapOwner elm) {
        if (elm == null) {
            return null;
        }
        return elm.getValueStringWithAuto(lineArrowType);
	}

	public static String getLineType(IStyleMapOwner elm) {
        if (elm == null) {
            return null;
        }
        return elm.getValueStringWithAuto(lineType);
	}

	public static String getRectType(IStyleMapOwner styleMapOwner) {
        if (styleMapOwner == null) {
            return null;
        }
        return styleMapOwner.getValueStringWithAuto(rectType);
	}

	public static String getLineShape(IStyleMapOwner styleKeeper) {
        if (styleKeeper == null) {
            return null;
        }
        return styleKeeper.getValueStringWithAuto(lineShape);
	}
    /**
     * Unlike its neighbors, this has no null check, so a null owner throws NullPointerException.
     */
    public static String getErDisplayLevel(IStyleMapOwner styleKeeper) {
        return styleKeeper.getValueStringWithAuto(erDisplayLevel);
    }

    public static void setErDisplayLevel(IStyleMapOwner styleKeeper, String level) {
        setStyleValue(styleKeeper, erDisplayLevel, level);
    }

	/**
	 * No null check: a null owner throws NullPointerException. Every setter in this class that
	 * writes a single key goes through here or calls addStyleMap directly.
	 */
	public static void setStyleValue(IStyleMapOwner styleKeeper, String style,
			String value) {
		styleKeeper.addStyleMap(style, value);
	}


	public static void setFillColor(IStyleMapOwner styleKeeper, ColorValue value) {
		setColorWithAlpha(styleKeeper, value, fillColor);
	}

	/**
	 * Stores the colour under style and its alpha under style + ".alpha", e.g. "fill.color.alpha".
	 * A null value returns before either key is touched.
	 */
	public static void setColorWithAlpha(IStyleMapOwner styleKeeper, ColorValue value, String style) {
		if (value == null) {
			return;
		}
		setStyleValue(styleKeeper, style, value.toString());
		String alphaStyle = style + alphaSuffix;

		// The initial "1.0" is always overwritten by one of the two branches below.
		String alphaValue = "1.0";
		// Topic presentations keep alpha as a decimal fraction, e.g. alpha 128 is stored as
		// "0.5019607843137255". Every other owner keeps it as hex from BaseProperties.toAlphaHex. Readers
		// must handle both forms, as getPresentationFillAlpha does.
		if (styleKeeper instanceof MMTopicPresentation) {
			// For example, alpha 255 is stored as "1.0" and alpha 0 as "0.0".
			alphaValue = String.valueOf((double) value.getAlpha() / 255);			// (0 - 1.0)
		} else {
			alphaValue = BaseProperties.toAlphaHex(value.getAlpha());
		}
		setStyleValue(styleKeeper, alphaStyle, alphaValue);
	}

    /**
     * Absent key or null owner gives false; otherwise Boolean.valueOf is true only for "true" in
     * any letter case, so any other text reads as false.
     */
    public static boolean getBooleanStyle(IStyleMapOwner styleKeeper, String key) {
        if (styleKeeper == null) {
            return false;
        }
        String value = styleKeeper.getStyleMapFromKey(key);
        if (value == null) {
            return false;
        }
        return Boolean.valueOf(value);
    }
    /**
     * Reads the inheritance flag from the diagram itself, so it defaults to false when the diagram
     * has no entry.
     */
    public static boolean isLineColorInherited(UMLDiagram dgm) {
        return getBooleanStyle(dgm, lineColorInheritance);
    }
    /**
     * Stores "true" or "false" under lineColorInheritance.
     */
    public static void setLineColorInherited(UMLDiagram dgm, boolean flg) {
        ((IStyleMapOwner) dgm).addStyleMap(lineColorInheritance, Boolean.toString(flg));
    }

	/**
	 * Long.decode accepts the "#" prefix and parses hex; a long is needed because "#FF336699"
	 * exceeds the int range, and intValue keeps the low 32 bits. With hasAlpha, bits 24 to 31 are
	 * the alpha, so "#80336699" gives alpha 0x80, while a six-digit "#336699" gives alpha 0, fully
	 * transparent. That is why getStyleColorWithAlpha adds "FF" first.
	 */
	public static Color parseColor(String hex) {
		boolean hasAlpha = true;
		return new Color(Long.decode(hex).intValue(), hasAlpha);
	}

    /**
     * Parses the stored text as is, with no alpha merge, so a "#RRGGBB" value yields alpha 0 (see
     * parseColor). A null owner throws NullPointerException.
     */
    public static ColorValue getStyleColor(IStyleMapOwner styleKeeper, String style) {
        String value = null;
        value = styleKeeper.getStyleMapFromKey(style);
        if (value == null) {
            return null;
        }
        return ColorValueFactory.getInstance().create(parseColor(value));
    }

    /**
     * Value "#336699" with alpha "80" gives "#80336699". A null, empty or non-two-character alpha
     * (such as a topic's decimal "0.50196...") gives "#FF336699". A stored "#80336699" is parsed
     * directly. Any other non-null form returns null.
     */
    public static ColorValue getStyleColorWithAlpha(IStyleMapOwner styleKeeper, String styleKey) {
        String value = styleKeeper.getValueStringWithAuto(styleKey);
        String alpha = styleKeeper.getValueStringWithAuto(styleKey + alphaSuffix);
        
        if (value == null) {
            return null;
        }
        if (isRgbHex(value) && 
                (alpha == null || alpha.isEmpty() || alpha.length() != 2)) {
            // Only a two-character alpha is merged; decimal alphas written for topic presentations
            // fall into this branch and read as opaque.
            value = "#FF" + value.substring(1);
        } else {
            if (isRgbHex(value)) {
                value = "#" + alpha + value.substring(1);
            } else if (isArgbHex(value)) {  
                return ColorValueFactory.getInstance().create(parseColor(value));
            } else {
                return null;
            }
        }
        return ColorValueFactory.getInstance().create(parseColor(value));
    }

    public static void setFontColor(IStyleMapOwner styleKeeper, ColorValue value) {
        setColorWithAlpha(styleKeeper, value, fontColor);
    }
    /**
     * The key is built per model element, e.g. "font.color.subitem." plus the element's ID, so
     * each compartment item can carry its own color.
     */
    public static void setSubitemFontColor(IStyleMapOwner styleKeeper, 
            Element element, ColorValue value) {
        setColorWithAlpha(styleKeeper, value, getSubitemFontKey(element));
    }
    /**
     * The key is "font.color.stereotype." plus the stereotype text as given.
     */
    public static void setStereotypeFontColor(IStyleMapOwner styleKeeper, 
            String stereotype, ColorValue value) {
        setColorWithAlpha(styleKeeper, value, getStereotypeFontKey(stereotype));
    }

	/**
	 * Removes the presentation's own line color. A detached topic stops there; otherwise, when the
	 * diagram inherits line color, its descendants are refreshed as well.
	 */
	public static void resetLineColor(Presentation presentation) {
		presentation.removeStyleMap(lineColor);
		if (presentation instanceof MMTopicPresentation
				&& ((MMTopicPresentation) presentation).isDetached()) {
			return;
		}
		boolean lineColorInheritance =
			isLineColorInherited(presentation.getDiagram());
		if (lineColorInheritance) {
			updateTopicEdgeColors(presentation);
		}
	}
	/**
	 * Stores the color with its alpha first, so the refresh below runs against the new value;
	 * detached topics skip the refresh, as in resetLineColor.
	 */
	public static void setLineColor(Presentation presentation, ColorValue value) {
		setColorWithAlpha(presentation, value, lineColor);
		if (presentation instanceof MMTopicPresentation && ((MMTopicPresentation) presentation).isDetached()) {
			return;
		}

		boolean lineColorInheritance = isLineColorInherited(presentation.getDiagram());
		if (lineColorInheritance) {
			updateTopicEdgeColors(presentation);
		}
	}
	/**
	 * An edge is replaced by its target topic. Each descendant of the topic, and each descendant's
	 * edge, has updateStyle called only when it has no line.color of its own, so explicitly
	 * colored items keep their color.
	 */
	public static void updateTopicEdgeColors(Presentation presentation) {
		if (presentation instanceof MMEdgePresentation) {
			presentation = ((MMEdgePresentation) presentation).getTargetTopic();
		}
		
		if (presentation instanceof MMTopicPresentation) {
			List<MMTopicPresentation> allPresentations = 
                ((MMTopicPresentation) presentation).getDescendants();
			for (MMTopicPresentation p : allPresentations) {
				if (getLineColor(p) == null) {
					p.updateStyle();
				}
				
				MMEdgePresentation edge = p.getEdge();
				if (edge != null &&
						getLineColor(edge) == null) {
					edge.updateStyle();
				}
			}
		}
	}
    /**
     * The model must implement IStyleMapOwner; any other model throws IllegalStateException with
     * the model's text in the message.
     */
    public static FontSpec getModelFont(ProjectModel model) {
        if (model instanceof IStyleMapOwner) {
            IStyleMapOwner mmodel = (IStyleMapOwner) model;
            return getFont(mmodel);
        } else {
            throw new IllegalStateException("ProjectModel isn't implements IStyleMapOwner." + model);
        }
    }

    /**
     * Name, style and size fall back to the default FontSpec when preferences lack them;
     * underlined and struckthrough fall back to false.
     */
    public static FontSpec getFontFromPreferences(Preferences pref) {
        FontSpec defaultSpec = FontUtils.getDefaultFontSpec();
        String name = pref.getString(fontName, defaultSpec.getFamily());
        String style = pref.getString(fontStyle, defaultSpec.getStyle());
        int size = pref.getInt(fontSize, defaultSpec.getSize());
        boolean underlined = pref.getBoolean(fontUnderlined, false);
        boolean struckthrough = pref.getBoolean(fontStruckthrough, false);
        return new FontSpec(name, style, size, underlined, struckthrough);
    }
	/**
	 * Each field comes from the owner's style map first and from the current font spec otherwise.
	 * The owner must be non-null, because isBindedByUMLNotation is called on it.
	 */
	public static FontSpec getFont(IStyleMapOwner styleMapOwner) {
        FontSpec font = FontUtils.getCurrentFontSpec();
        
        String fontName = getStyleValue(styleMapOwner, StyleMapUtil.fontName);
        if (fontName == null) {
            fontName = font.getFamily();
        }
		String fontStyle = getStyleValue(styleMapOwner, StyleMapUtil.fontStyle);
        if (fontStyle == null) {
            fontStyle = font.getStyle();
        }
        // For owners bound by UML notation, PLAIN overrides both a stored and a default style.
        if (styleMapOwner.isBindedByUMLNotation()) {
            fontStyle = "PLAIN";
        }
        // -1 is getIntStyle's "absent" sentinel, so a missing size takes the current font size.
        int fontSize = StyleMapUtil.getIntStyle(styleMapOwner, StyleMapUtil.fontSize);
        if (fontSize == -1) {
            fontSize = font.getSize();
        }

        boolean underLined = StyleMapUtil.getBooleanStyle(
                styleMapOwner, StyleMapUtil.fontUnderlined);
        boolean struckthrough = StyleMapUtil.getBooleanStyle(
                styleMapOwner, StyleMapUtil.fontStruckthrough);

        return new FontSpec(fontName, fontStyle, fontSize, underLined, struckthrough);
	}

    /**
     * Writes style entries only for text and note presentations; every owner, written to or not,
     * then passes through refreshLabel.
     */
    public static void setFont(IStyleMapOwner styleMapOwner, FontSpec font) {
        if ((styleMapOwner instanceof TextPresentation)
			     || (styleMapOwner instanceof NotePresentation)) {
            String name = font.getFamily();
            String style = font.getStyle();
            String size = String.valueOf(font.getSize());
            String antiAlias = String.valueOf(font.isAntiAliased());
            String fm = String.valueOf(font.isFractionalMetrics());
            
            setStyleValue(styleMapOwner, fontName, name);
            setStyleValue(styleMapOwner, fontStyle, style);
            setStyleValue(styleMapOwner, fontSize, size);
            setStyleValue(styleMapOwner, fontUnderlined, antiAlias);
            setStyleValue(styleMapOwner, fontStruckthrough, fm);
        }       
        refreshLabel(styleMapOwner);
    }

    /**
     * Name, style and size are written only when they differ from the owner's system default, and
     * size only when positive; a value equal to the default leaves whatever is stored in place.
     * For example, size "0" is never written.
     */
    public static void updateFont(IStyleMapOwner styleMapOwner, FontSpec font) {
        String name = font.getFamily();
        String style = font.getStyle();
        String size = String.valueOf(font.getSize());
        String antiAlias = String.valueOf(font.isAntiAliased());
        String fm = String.valueOf(font.isFractionalMetrics());
            
        if (!name.equals(styleMapOwner.getDefaultStyleFromSystem(fontName))) {
            setStyleValue(styleMapOwner, fontName, name);
        }
        
        if (!style.equals(styleMapOwner.getDefaultStyleFromSystem(fontStyle))) {
            setStyleValue(styleMapOwner, fontStyle, style);
        }

        if (!size.equals(styleMapOwner.getDefaultStyleFromSystem(fontSize)) 
                && Integer.valueOf(size) > 0) {
            setStyleValue(styleMapOwner, fontSize, size);
        }
        // Here equality with the default removes the entry, unlike the three keys above, which are
        // just left alone.
        if (antiAlias.equals(styleMapOwner.getDefaultStyleFromSystem(fontUnderlined))) {
            resetStyle(styleMapOwner, fontUnderlined);
        } else {
            setStyleValue(styleMapOwner, fontUnderlined, antiAlias);
        }

        // Written unconditionally, even when it matches the default.
        setStyleValue(styleMapOwner, fontStruckthrough, fm);
    }

    /**
     * Labels recompute their bounds and paths reroute, so their geometry follows the new font;
     * other owner types are not touched.
     */
    private static void refreshLabel(IStyleMapOwner styleMapOwner) {
        if (styleMapOwner instanceof LabelPresentation) {
            LabelPresentation lp = (LabelPresentation) styleMapOwner;
            lp.updateBounds();            
        } else if (styleMapOwner instanceof PathPresentation) {
            PathPresentation pp = (PathPresentation) styleMapOwner;
            pp.reroute();            
        }
    }

    private static void resetStyle(IStyleMapOwner styleMapOwner, String key) {
        styleMapOwner.removeStyleMap(key);
    }

    public static ColorValue getFontColor(IStyleMapOwner styleKeeper) {
        return getStyleColor(styleKeeper, fontColor);
    }
    /**
     * For example, an element with ID "e1" gives "font.color.subitem.e1"; EObjectIDs supplies the
     * ID.
     */
    public static String getSubitemFontKey(Element element) {
        return fontColorSubitem + '.' + EObjectIDs.getID(element);
    }
    public static String getStereotypeFontKey(String stereotype) {
        return fontColorStereotype + '.' + stereotype;
    }
    /**
     * Same key as getFontColor, but with the alpha entry merged in, see getStyleColorWithAlpha.
     */
    public static ColorValue getFontColorAlpha(IStyleMapOwner styleKeeper) {
        return getStyleColorWithAlpha(styleKeeper, fontColor);
    }
    public static ColorValue getSubitemFontColorAlpha(Presentation presentation, Element element) {
        return getStyleColorWithAlpha(presentation, getSubitemFontKey(element));
    }
    public static ColorValue getSubitemFontColor(Presentation presentation, Element element) {
        return getStyleColor(presentation, getSubitemFontKey(element));
    }
    public static ColorValue getStereotypeFontColorAlpha(Presentation presentation, String stereotype) {
        return getStyleColorWithAlpha(presentation, getStereotypeFontKey(stereotype));
    }
    public static ColorValue getStereotypeFontColor(Presentation presentation, String stereotype) {
        return getStyleColor(presentation, getStereotypeFontKey(stereotype));
    }

	/**
	 * -1.0 marks an absent key; the owner must be non-null, and text Double.valueOf cannot parse
	 * throws NumberFormatException.
	 */
	public static double getDoubleStyle(IStyleMapOwner styleKeeper, String styleKey) {
	    Map<String, String> styleMap = null;
		final String value = styleKeeper.getStyleMapFromKey(styleKey);
		if (value == null) {
			return -1.0f;
		}
		return Double.valueOf(value);
	}

	/**
	 * Same rules as getDoubleStyle, parsed as a float.
	 */
	public static float getFloatStyle(IStyleMapOwner styleKeeper, String styleKey) {
        Map<String, String> styleMap = null;
		final String value = styleKeeper.getStyleMapFromKey(styleKey);
		if (value == null) {
			return -1.0f;
		}
		return Float.valueOf(value);
	}
	/**
	 * Null-safe raw lookup through getStyleMapFromKey, with no auto fallback.
	 */
	public static String getStringStyle(IStyleMapOwner styleKeeper, String styleKey) {
        if (styleKeeper == null) {
            return null;
        }
		return styleKeeper.getStyleMapFromKey(styleKey);
	}
	/**
	 * Null owner and absent key both give -1; non-integer text throws NumberFormatException.
	 */
	public static int getIntegerStyle(IStyleMapOwner styleKeeper, String styleKey) {
        if (styleKeeper == null) {
            return -1;
        }
        Map<String, String> styleMap = null;
		final String value = styleKeeper.getStyleMapFromKey(styleKey);
		if (value == null) {
			return -1;
		}
		return Integer.valueOf(value);
	}
	public static String getTextHorizontalAlignment(IStyleMapOwner styleKeeper) {
		return getStringStyle(styleKeeper, textHorizontalAlignment);
	}
	public static void setTextHorizontalAlignment(IStyleMapOwner styleKeeper, String horizontal) {
		setStyleValue(styleKeeper, textHorizontalAlignment, horizontal);
	}
	public static String getTextVerticalAlignment(IStyleMapOwner styleKeeper) {
		return getStringStyle(styleKeeper, textVerticalAlignment);
	}

	public static String getGrowthDirection(IStyleMapOwner styleKeeper) {
		return getStringStyle(styleKeeper, growthDirection);
	}
	public static void setGrowthDirection(IStyleMapOwner styleKeeper, String layout) {
		setStyleValue(styleKeeper, growthDirection, layout);
	}


	public static void setTextVerticalAlignment(IStyleMapOwner styleKeeper, String vertical) {
		setStyleValue(styleKeeper, textVerticalAlignment, vertical);
	}
	public static String getImageStyle(IStyleMapOwner styleKeeper) {
		return getStringStyle(styleKeeper, imageStyle);
	}
	public static void setImageStyle(IStyleMapOwner styleKeeper, String image) {
		setStyleValue(styleKeeper, imageStyle, image);
	}
    
    /**
     * Returns the stored text, which setConnectionType always writes in double form such as "2.0".
     */
    protected static String getConnectionType(IStyleMapOwner styleKeeper) {
        return getStringStyle(styleKeeper, connectionType);
    }
    /**
     * The type must be numeric text: "2" is stored as "2.0", non-numeric text throws
     * NumberFormatException and null throws NullPointerException.
     */
    public static void setConnectionType(IStyleMapOwner styleKeeper, String type) {
        setStyleValue(styleKeeper, connectionType, Double.valueOf(type).toString());
    }

    /**
     * -1.0 when absent, see getDoubleStyle.
     */
    public static double getSpaceVertical(IStyleMapOwner styleKeeper) {
        return getDoubleStyle(styleKeeper, spaceVertical);
    }
    public static void setSpaceVertical(IStyleMapOwner styleKeeper, double value) {
        // Double.toString turns 4 into "4.0", which getDoubleStyle reads back.
        setStyleValue(styleKeeper, spaceVertical, new Double(value).toString());
    }
    public static double getIconPadding(IStyleMapOwner styleKeeper) {
        return getDoubleStyle(styleKeeper, iconPadding);
    }
    public static void setIconPadding(IStyleMapOwner styleKeeper, double value) {
        setStyleValue(styleKeeper, iconPadding, new Double(value).toString());
    }

    public static double getSpaceHorizontal(IStyleMapOwner styleKeeper) {
        return getDoubleStyle(styleKeeper, spaceHorizontal);
    }
    public static void setSpaceHorizontal(IStyleMapOwner styleKeeper, double value) {
        setStyleValue(styleKeeper, spaceHorizontal, new Double(value).toString());
    }
    
    /**
     * Parses the stored alpha as a decimal float, which suits values from setFillAlpha and topic
     * decimals; getPresentationFillAlpha also accepts the two-digit hex form.
     */
    public static float getFillAlpha(IStyleMapOwner styleKeeper) {
        return getFloatStyle(styleKeeper, fillColorAlpha);
    }
    
    /**
     * Float.toString writes e.g. 0.5f as "0.5", which contains a ".", so getPresentationFillAlpha
     * takes its decimal branch for it.
     */
    public static void setFillAlpha(IStyleMapOwner styleKeeper, float value) {
        setStyleValue(styleKeeper, fillColorAlpha, new Float(value).toString());
    }
    
    public static ColorValue getFillColor(IStyleMapOwner styleKeeper) {
        return getStyleColor(styleKeeper, fillColor);
    }
    /**
     * Non-owners give null; owners get the alpha-merged color, unlike getFillColor, which parses
     * the raw text.
     */
    public static ColorValue getElementFillColor(DiagramElement element) {
        if (element instanceof IStyleMapOwner) {
            return getStyleColorWithAlpha((IStyleMapOwner) element, fillColor);
        } else {
            return null;
        }
    }

    /* control_point */
    public static double getControlPoint2Ratio(IStyleMapOwner styleKeeper) {
        return getDoubleStyle(styleKeeper, controlPoint2Ratio);
    }
    public static void setControlPoint2Ratio(IStyleMapOwner styleKeeper, double value) {
        setStyleValue(styleKeeper, controlPoint2Ratio, new Double(value).toString());
    }
    public static double getControlPoint1Ratio(IStyleMapOwner styleKeeper) {
        return getDoubleStyle(styleKeeper, controlPoint1Ratio);
    }
    public static void setControlPoint1Ratio(IStyleMapOwner styleKeeper, double value) {
        setStyleValue(styleKeeper, controlPoint1Ratio, new Double(value).toString());
    }

    /**
     * Raw parse without alpha; updateTopicEdgeColors uses its null result to mean "no own line
     * color".
     */
    public static ColorValue getLineColor(IStyleMapOwner styleKeeper) {
        return getStyleColor(styleKeeper, lineColor);
    }
    /**
     * Alpha-merged counterpart of getLineColor, with null for elements that are not owners.
     */
    public static ColorValue getElementLineColor(DiagramElement element) {
       if (element instanceof IStyleMapOwner) {
            return getStyleColorWithAlpha((IStyleMapOwner) element, lineColor);
        } else {
            return null;
        }
    }
    public static int getIntStyleByKey(IStyleMapOwner styleKeeper, String styleKey) {
        return getIntegerStyle(styleKeeper, styleKey);
    }
    public static int getLineWidthInt(IStyleMapOwner styleKeeper) {
        return getIntegerStyle(styleKeeper, lineWidth);
    }
    public static void setLineWidth(IStyleMapOwner styleKeeper, int lWidth) {
        // Stored as decimal text such as "2", which getLineWidthInt and getIntStyle read back.
        setStyleValue(styleKeeper, lineWidth, new Integer(lWidth).toString());
	}

    public static void setLineArrowType(IStyleMapOwner styleKeeper, String arrowType) {
        setStyleValue(styleKeeper, lineArrowType, arrowType);
	}
    public static String getLineArrowTypeName(IStyleMapOwner styleKeeper) {
        return getStringStyle(styleKeeper, lineArrowType);
	}

    public static void setLineType(IStyleMapOwner styleKeeper, String tp) {
        setStyleValue(styleKeeper, lineType, tp);
	}
    public static String getLineTypeName(IStyleMapOwner styleKeeper) {
        return getStringStyle(styleKeeper, lineType);
	}
    public static String getRectTypeName(IStyleMapOwner styleKeeper) {
        return getStringStyle(styleKeeper, rectType);
	}
    public static void setLineShape(IStyleMapOwner styleKeeper, String shape) {
        setStyleValue(styleKeeper, lineShape, shape);
    }
    public static String getShapeName(IStyleMapOwner styleKeeper) {
        return getStringStyle(styleKeeper, shape);
    }
    public static String getShape(IStyleMapOwner styleKeeper) {
        return getStyleValue(styleKeeper, shape);
    }
    public static void setShape(IStyleMapOwner styleKeeper, String shape) {
        setStyleValue(styleKeeper, StyleMapUtil.shape, shape);
    }
    /**
     * Appends "," and the value without a duplicate check, so starting from nothing and adding
     * "privateattribute" stores ",privateattribute", and adding it twice lists it twice.
     */
    public static void addAttributeVisibilityFilter(IStyleMapOwner styleKeeper, String value) {
        styleKeeper.addStyleMap(attributeFilterByVisibility, 
            getAttributeVisibilityFilter(styleKeeper) + separator + value);
    }
    /**
     * Example: ",privateattribute,packageattribute" splits into "", "privateattribute",
     * "packageattribute"; removing privateattribute rebuilds ",,packageattribute", since the
     * leading empty token is kept. Every occurrence of the value is dropped, and nothing is
     * written when the value is absent.
     */
    public static void removeAttributeVisibilityFilter(IStyleMapOwner styleKeeper, String value) {
        String[] filters = getAttributeVisibilityFilter(styleKeeper).split(separator);
        
        String result = "";
        if (containsString(filters, value)) {
            for (int i = 0; i < filters.length; i++) {
                if (!filters[i].equals(value)) {
                        result += separator + filters[i];
                }
            }
            styleKeeper.addStyleMap(attributeFilterByVisibility, result);
        }
    }
    /**
     * An absent key reads as "", which split turns into a single empty token.
     */
    public static String getOperationVisibilityFilter(IStyleMapOwner styleKeeper) {
        String filterValue = styleKeeper.getStyleMapFromKey(operationFilterByVisibility);
        if (filterValue == null) {
            return "";
        }
        return filterValue;
    }
    /**
     * Same append rule as addAttributeVisibilityFilter, on the operation list.
     */
    public static void addOperationVisibilityFilter(IStyleMapOwner styleKeeper, String value) {
        styleKeeper.addStyleMap(operationFilterByVisibility, 
            getOperationVisibilityFilter(styleKeeper) + separator + value);
    }
    /**
     * Same rebuild as removeAttributeVisibilityFilter: all occurrences are removed, and an absent
     * value leaves the entry untouched.
     */
    public static void removeOperationVisibilityFilter(IStyleMapOwner styleKeeper, String value) {
        String[] filters = getOperationVisibilityFilter(styleKeeper).split(separator);
        String result = "";
        if (containsString(filters, value)) {
            for (int i = 0; i < filters.length; i++) {
                if (!filters[i].equals(value)) {
                    result += separator + filters[i];
                }
            }
            styleKeeper.addStyleMap(operationFilterByVisibility, result);
        }
    }
    /**
     * Hidden only when listed; an empty or absent filter splits to one empty token, which matches
     * no value, so everything is visible.
     */
    public static boolean isAttributeVisible(IStyleMapOwner styleKeeper, String value) {
        if (containsString(
                getAttributeVisibilityFilter(styleKeeper).split(separator), 
                value)) {
            return false;
        }
        return true;
    }
    /**
     * Same rule as isAttributeVisible, applied to the operation list.
     */
    public static boolean isOperationVisible(IStyleMapOwner styleKeeper, String value) {
        if (containsString(
                getOperationVisibilityFilter(styleKeeper).split(separator), 
                value)) {
            return false;
        }
        return true;
    }
    public static boolean isPrivateAttributeVisible(IStyleMapOwner styleKeeper) {
        return isAttributeVisible(styleKeeper, privateAttribute);
    }
    public static boolean isPrivateOperationVisible(IStyleMapOwner styleKeeper) {
        return isOperationVisible(styleKeeper, privateOperation);
    }
    public static boolean isProtectedAttributeVisible(IStyleMapOwner styleKeeper) {
        return isAttributeVisible(styleKeeper, protectedAttribute);
    }
    public static boolean isProtectedOperationVisible(IStyleMapOwner styleKeeper) {
        return isOperationVisible(styleKeeper, protectedOperation);
    }
    public static boolean isPackageAttributeVisible(IStyleMapOwner styleKeeper) {
        return isAttributeVisible(styleKeeper, packageAttribute);
    }
    public static boolean isPackageOperationVisible(IStyleMapOwner styleKeeper) {
        return isOperationVisible(styleKeeper, packageOperation);
    }
    public static boolean isPublicAttributeVisible(IStyleMapOwner styleKeeper) {
        return isAttributeVisible(styleKeeper, publicAttribute);
    }
    public static boolean isPublicOperationVisible(IStyleMapOwner styleKeeper) {
        return isOperationVisible(styleKeeper, publicOperation);
    }
    public static String getAttributeVisibilityFilter(IStyleMapOwner styleKeeper) {
        String filterValue = styleKeeper.getStyleMapFromKey(attributeFilterByVisibility);
        if (filterValue == null) {
            return "";
        }
        return filterValue;
    }

    /**
     * Exact, case-sensitive match on any token, including empty ones.
     */
    private static boolean containsString(String[] strings, String value) {
        for (int idx = 0; idx < strings.length; idx++) {
            if (strings[idx].equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the raw entry: "line" and "dash1" to "dash3" map to 0 to 3; null and any other text
     * map to 0, drawn as solid.
     */
    public static byte getDashType(IStyleMapOwner styleKeeper) {
        String tp = getLineTypeName(styleKeeper);
        if (tp == null) {
            return 0;
        }
        if (tp.equals("line")) {
            return 0;
        }
        if (tp.equals("dash1")) {
            return 1;
        }
        if (tp.equals("dash2")) {
            return 2;
        }
        if (tp.equals("dash3")) {
            return 3;
        }
        return 0;
    }
    /**
     * Same mapping as getDashType, but through getLineType, the getValueStringWithAuto lookup.
     */
    public static byte getDashTypeWithAuto(IStyleMapOwner styleKeeper) {
        String tp = getLineType(styleKeeper);
        if (tp == null) {
            return 0;
        }
        if (tp.equals("line")) {
            return 0;
        }
        if (tp.equals("dash1")) {
            return 1;
        }
        if (tp.equals("dash2")) {
            return 2;
        }
        if (tp.equals("dash3")) {
            return 3;
        }
        return 0;
    }
    
    
    /**
     * 1 only for "startarrow" and "botharrow"; null, "noarrow", "endarrow" and unknown text give
     * 0.
     */
    public static int getStartArrowFlag(IStyleMapOwner styleKeeper) {
        String tp = getLineArrowTypeName(styleKeeper);
        if (tp == null) {
            return 0;
        }
        if (tp.equals("noarrow")) {
            return 0;
        }
        if (tp.equals("endarrow")) {
            return 0;
        }
        if (tp.equals("startarrow")) {
            return 1;
        }
        if (tp.equals("botharrow")) {
            return 1;
        }
        return 0;
    }
    
	/**
	 * An absent entry means hidden here.
	 */
	public static final boolean isParameterDirectionKindVisible(IStyleMapOwner styleKeeper) {
		final String value = styleKeeper.getStyleMapFromKey(StyleMapUtil.operationParameterDirectionKindVisibility);
		if (value == null) {
			return false;
		}
		return Boolean.valueOf(value);
	}
	public static final void setParameterDirectionKindVisible(IStyleMapOwner styleKeeper, boolean flg) {
		// Concatenating "" with a Boolean stores "true" or "false".
		styleKeeper.addStyleMap(StyleMapUtil.operationParameterDirectionKindVisibility, "" + new Boolean(flg));
	}

	/**
	 * Unlike the parameter direction flag, an absent entry means visible.
	 */
	public static final boolean isAssociationEndVisibilityKindVisible(IStyleMapOwner styleKeeper) {
		final String value = styleKeeper.getStyleMapFromKey(StyleMapUtil.associationEndVisibilityKindVisibility);
		if (value == null) {
			return true;
		}
		return Boolean.valueOf(value);
	}
	public static final void setAssociationEndVisibilityKindVisible(IStyleMapOwner styleKeeper, boolean flg) {
		styleKeeper.addStyleMap(StyleMapUtil.associationEndVisibilityKindVisibility, "" + new Boolean(flg));
	}
	
	/**
	 * 1 only for "botharrow" and "endarrow"; everything else, including null, gives 0.
	 */
	public static int getEndArrowFlag(IStyleMapOwner styleKeeper) {
        String tp = getLineArrowTypeName(styleKeeper);
        if (tp == null) {
            return 0;
        }
        if (tp.equals("noarrow")) {
            return 0;
        }
        if (tp.equals("botharrow")) {
            return 1;
        }
        if (tp.equals("endarrow")) {
            return 1;
        }
        if (tp.equals("startarrow")) {
            return 0;
        }
        return 0;
	}

	/**
	 * Absent gives 1.0. Text containing "." is a decimal fraction, so "0.5" gives 0.5. Other text
	 * is hex, so "80" gives 128 / 255, about 0.502. Text that fails either parse leaves iVector at
	 * 255 and gives 1.0.
	 */
	public static float getPresentationFillAlpha(Presentation presentation) {
		final String alpha = getStyleValue(presentation, fillColorAlpha);
		if (alpha == null) {
			return 1.f;
		}
		int iVector = 255;
		try {
			// decimal values are already in 0 - 1.0, others are hex 00 - FF
			if (alpha.indexOf(".") >= 0) {
				return Float.valueOf(alpha);
			} else {
				iVector = Integer.parseInt(alpha, 16);
			}
		} catch (NumberFormatException e) {
			// do nothing
		}
		return iVector / 255.f;
	};
		
    /**
     * Lookup order: a null owner or a UML Model gets font defaults from getDefaultFontValue. Other
     * owners try the diagram default, then project preferences, then the system default when still
     * null. A TextPresentation always takes the system default once the diagram has none, even
     * when preferences hold a value.
     */
    public static String getDefaultStyleValue(IStyleMapOwner styleMapOwner, 
            String style) {
            
        if (styleMapOwner == null || styleMapOwner instanceof Model) {
            return getDefaultFontValue(style);
        }
        String result = styleMapOwner.getDefaultStyleFromDiagram(style);
        if (result == null) {
            // Requires a current project with an active document.
            Preferences pref = ProjectUtil.getProject(
                    ((ModelRoot) SessionState.currentProject.getActiveUndoManager().document)
                            .getDomain().getResourceSet()).getPreferences();
            
            if (pref != null) {
                result = pref.getString(style);
            }
            
            // Text presentations skip preference values and use the system default.
            if (result == null || styleMapOwner instanceof TextPresentation) { 
                result = styleMapOwner.getDefaultStyleFromSystem(style);
            }
        }
        return result;
    }

    /**
     * Only fontStyle, fontSize and fontName have defaults; any other key gives "".
     */
    private static String getDefaultFontValue(String style) {
      if (style.equals(StyleMapUtil.fontStyle)) {
          return FontUtil.styleName(FontUtils.getDefaultFont().getStyle());
      } else if (style.equals(StyleMapUtil.fontSize)) {
          return String.valueOf(FontUtils.getDefaultFont().getSize());
      } else if (style.equals(StyleMapUtil.fontName)) {
          return String.valueOf(FontUtils.getDefaultFont().getName());
      } else {
          return "";
      }
    }
    /**
     * For a Property or Operation, the owner is cast to Classifier (a different owner type throws
     * ClassCastException), and every presentation of that classifier has removeElement called with
     * the element. A missing owner, or any other element kind, does nothing.
     */
    public static void refreshPresentations(Element element) {
        Collection<Presentation> presentations;
        if (element instanceof Property) {
            Property property = (Property) element;
            Classifier classifier = (Classifier) property.getOwner();
            if (classifier == null) {
                return ;
            }
            presentations = PresentationUtils2.getPresentations(classifier);
            for (Presentation presentation : presentations) {
                presentation.removeElement((Property) element);
            }
        } else if (element instanceof Operation) {
            Operation operation = (Operation) element;
            Classifier classifier = (Classifier) operation.getOwner();
            if (classifier == null) {
                return ;
            }
            presentations = PresentationUtils2.getPresentations(classifier);
            for (Presentation presentation : presentations) {
                presentation.removeElement((Operation) element);
            }
        }
    }

    /**
     * Every element of the presentation gets a sub-item color key set to the map's font color, or
     * null when the map has none. When getElements returns null, the original map is returned
     * instead of the copy, so callers get a map they do not own in that case.
     */
    public static Map<String, String> buildSubitemColorMap(Presentation treePresentation, Map<String, String> styleMap) {
        Map<String, String> newStyleMap = FontMetricsUtil.copyMap(styleMap);
        List<? extends Element> elements = treePresentation.getElements();
        if (elements == null) {
            return styleMap;
        }
        for (int i = 0; i < elements.size(); i++) {
            newStyleMap = putSubitemColor(newStyleMap, elements.get(i));
        }
        return newStyleMap;
    }

    /**
     * Mutates and returns the same map; an absent font color stores null under the element's key.
     */
    public static Map<String, String> putSubitemColor(Map<String, String> newStyleMap, Element item) {
        newStyleMap.put(getSubitemFontKey(item), newStyleMap.get(fontColor));
        return newStyleMap;
    }

    /**
     * Keeps the first edit part per model, judged by equals, in input order. Parts are skipped
     * when they are activity partition containers, have a null model, repeat an earlier model, or
     * fail isDisplayableModel.
     */
    public static List<ModelEditPart> filterUniqueModels(List<ModelEditPart> children0) {
        List<ModelEditPart> result = new ArrayList<>();
        List<Object> models = new ArrayList<Object>();

        for (int i = 0; i < children0.size(); i++) {
            ModelEditPart child = children0.get(i);

            if (isActivityPartitionNode(child)) {
                continue;
            }
            
            Object model = child.getModel();
            if (!isUniqueModelCandidate(model, models)) {
                continue;
            }

            models.add(model);
            result.add(child);
        }

        return result;
    }

    /**
     * models.contains is a linear scan, so filtering n children costs on the order of n squared
     * comparisons.
     */
    private static boolean isUniqueModelCandidate(Object model, List<Object> models) {
        return model != null
                && !models.contains(model)
                && isDisplayableModel(model);
    }

    /**
     * Both conditions are needed: the part must be a container and its presentation must map to an
     * ActivityPartition.
     */
    private static boolean isActivityPartitionNode(ModelEditPart child) {
        return (Object) child instanceof ContainerEditPart
                && isActivityPartitionModel(child);
    }

    /**
     * Only PresentationElement models are examined; others leave model null, which is never an
     * ActivityPartition.
     */
    private static boolean isActivityPartitionModel(ModelEditPart child) {
        Object model0 = child.getModel();
        EObject model = null;
        if (model0 instanceof PresentationElement) {
            PresentationElement pe = (PresentationElement) model0;
            model = pe.getElement();
        }
        return model instanceof ActivityPartition;
    }

    /**
     * Stereotypes, extension points and classifier template parameters are excluded, as are
     * presentations whose user object equals "Multiplicity" or one of the two dfd tags. Models
     * that are not PresentationElements pass.
     */
    private static boolean isDisplayableModel(Object model) {
        EObject element = null;
        if (model instanceof PresentationElement) {
            PresentationElement pe = (PresentationElement) model;
            element = pe.getElement();
        }
        if (element instanceof Stereotype ||
                element instanceof ExtensionPoint ||
                element instanceof ClassifierTemplateParameter) {
            return false;
        }
        if (element instanceof State) {
        }
        if (model instanceof PresentationElement) {
            PresentationElement pe = (PresentationElement) model;
            Object obj = pe.getUserObject();
            if (obj != null && (obj.equals("Multiplicity") ||
                    "jude.dfd.id".equals(obj) ||
                    "jude.dfd.operation".equals(obj))) {
                return false;
            }
            
        }
        
        return true;
    }

    /**
     * Stored as "true" or "false" through String.valueOf.
     */
    public static void setFilled(IStyleMapOwner styleKeeper, boolean flag) {
        setStyleValue(styleKeeper, isFilledColor, String.valueOf(flag));
    }
    
    /**
     * Null owner gives false; the getValueStringWithAuto lookup applies, and any text except
     * "true" in any letter case reads false.
     */
    public static boolean isFilled(IStyleMapOwner styleKeeper) {
        if (styleKeeper == null) {
            return false;
        }
        String ret = styleKeeper.getValueStringWithAuto(isFilledColor);
        return Boolean.valueOf(ret);
    }
    
    // BDD

    public static void setBlockStereotypeVisible(IStyleMapOwner styleKeeper, boolean flag) {
        // Each Block setter writes "true" or "false"; each paired getter reads through
        // getBooleanStyle, so an absent entry means hidden.
        setStyleValue(styleKeeper, blockStereotypeVisibility, Boolean.toString(flag));
    }
    
    /**
     * Goes through getStyleMapFromKey, with no auto fallback.
     */
    public static boolean isBlockStereotypeVisible(IStyleMapOwner styleKeeper) {
        return getBooleanStyle(styleKeeper, blockStereotypeVisibility);
    }

    public static void setBlockConstraintsVisible(IStyleMapOwner styleKeeper, boolean flag) {
        setStyleValue(styleKeeper, blockConstraintsVisibility, Boolean.toString(flag));
    }
    
    public static boolean isBlockConstraintsVisible(IStyleMapOwner styleKeeper) {
        return getBooleanStyle(styleKeeper, blockConstraintsVisibility);
    }
    
    public static void setBlockOperationsVisible(IStyleMapOwner styleKeeper, boolean flag) {
        setStyleValue(styleKeeper, blockOperationsVisibility, Boolean.toString(flag));
    }

    public static boolean isBlockOperationsVisible(IStyleMapOwner styleKeeper) {
        return getBooleanStyle(styleKeeper, blockOperationsVisibility);
    }

    public static void setBlockPartsVisible(IStyleMapOwner styleKeeper, boolean flag) {
        setStyleValue(styleKeeper, blockPartsVisibility, Boolean.toString(flag));
    }

    public static boolean isBlockPartsVisible(IStyleMapOwner styleKeeper) {
        return getBooleanStyle(styleKeeper, blockPartsVisibility);
    }

    public static void setBlockReferencesVisible(IStyleMapOwner styleKeeper, boolean flag) {
        setStyleValue(styleKeeper, blockReferencesVisibility, Boolean.toString(flag));
    }

    public static boolean isBlockReferencesVisible(IStyleMapOwner styleKeeper) {
        return getBooleanStyle(styleKeeper, blockReferencesVisibility);
    }
    
    public static void setBlockValuesVisible(IStyleMapOwner styleKeeper, boolean flag) {
        setStyleValue(styleKeeper, blockValuesVisibility, Boolean.toString(flag));
    }
    
    public static boolean isBlockValuesVisible(IStyleMapOwner styleKeeper) {
        return getBooleanStyle(styleKeeper, blockValuesVisibility);
    }

    public static void setBlockPortsVisible(IStyleMapOwner styleKeeper, boolean flag) {
        setStyleValue(styleKeeper, blockPortsVisibility, Boolean.toString(flag));
    }

    public static boolean isBlockPortsVisible(IStyleMapOwner styleKeeper) {
        return getBooleanStyle(styleKeeper, blockPortsVisibility);
    }
    
    /**
     * Full and proxy ports have their own keys, independent of the general ports flag.
     */
    public static void setBlockFullPortsVisible(IStyleMapOwner styleKeeper, boolean flag) {
        setStyleValue(styleKeeper, blockFullPortsVisibility, Boolean.toString(flag));
    }

    public static boolean isBlockFullPortsVisible(IStyleMapOwner styleKeeper) {
        return getBooleanStyle(styleKeeper, blockFullPortsVisibility);
    }

    public static void setBlockProxyPortsVisible(IStyleMapOwner styleKeeper, boolean flag) {
        setStyleValue(styleKeeper, blockProxyPortsVisibility, Boolean.toString(flag));
    }

    public static boolean isBlockProxyPortsVisible(IStyleMapOwner styleKeeper) {
        return getBooleanStyle(styleKeeper, blockProxyPortsVisibility);
    }

    public static void setBlockFlowsVisible(IStyleMapOwner styleKeeper, boolean flag) {
        setStyleValue(styleKeeper, blockFlowsVisibility, Boolean.toString(flag));
    }

    public static boolean isBlockFlowsVisible(IStyleMapOwner styleKeeper) {
        return getBooleanStyle(styleKeeper, blockFlowsVisibility);
    }

    public static void setBlockValueTypeVisible(IStyleMapOwner styleKeeper, boolean flag) {
        setStyleValue(styleKeeper, blockValueTypeVisibility, Boolean.toString(flag));
    }

    public static boolean isBlockValueTypeVisible(IStyleMapOwner styleKeeper) {
        return getBooleanStyle(styleKeeper, blockValueTypeVisibility);
    }
    
    public static void setBlockPropertiesVisible(IStyleMapOwner styleKeeper, boolean flag) {
        setStyleValue(styleKeeper, blockPropertiesVisibility, Boolean.toString(flag));
    }
    
    public static boolean isBlockPropertiesVisible(IStyleMapOwner styleKeeper) {
        return getBooleanStyle(styleKeeper, blockPropertiesVisibility);
    }
    
    // IBD
    
    public static void setConstraintPropertyNameVisible(IStyleMapOwner styleKeeper, boolean flag) {
        // Constraint property and parameter flags follow the same pattern: absent means hidden.
        setStyleValue(styleKeeper, constraintPropertyNameVisibility, Boolean.toString(flag));
    }
    
    public static boolean isConstraintPropertyNameVisible(IStyleMapOwner styleKeeper) {
        return getBooleanStyle(styleKeeper, constraintPropertyNameVisibility);
    }

    public static void setConstraintPropertyTypeVisible(IStyleMapOwner styleKeeper, boolean flag) {
        setStyleValue(styleKeeper, constraintPropertyTypeVisibility, Boolean.toString(flag));
    }
    
    public static boolean isConstraintPropertyTypeVisible(IStyleMapOwner styleKeeper) {
        return getBooleanStyle(styleKeeper, constraintPropertyTypeVisibility);
    }

    public static void setConstraintPropertyConstraintsVisible(IStyleMapOwner styleKeeper, boolean flag) {
    	// String.valueOf of a boolean stores the same "true" or "false" as Boolean.toString.
    	setStyleValue(styleKeeper, constraintPropertyConstraintsVisibility, String.valueOf(flag));
    }

    public static boolean isConstraintPropertyConstraintsVisible(IStyleMapOwner styleKeeper) {
    	return getBooleanStyle(styleKeeper, constraintPropertyConstraintsVisibility);
    }

    public static void setConstraintParameterNameVisible(IStyleMapOwner styleKeeper, boolean flag) {
        setStyleValue(styleKeeper, constraintParameterNameVisibility, Boolean.toString(flag));
    }
    
    public static boolean isConstraintParameterNameVisible(IStyleMapOwner styleKeeper) {
        return getBooleanStyle(styleKeeper, constraintParameterNameVisibility);
    }

    public static void setConstraintParameterTypeVisible(IStyleMapOwner styleKeeper, boolean flag) {
        setStyleValue(styleKeeper, constraintParameterTypeVisibility, Boolean.toString(flag));
    }

    public static boolean isConstraintParameterTypeVisible(IStyleMapOwner styleKeeper) {
        return getBooleanStyle(styleKeeper, constraintParameterTypeVisibility);
    }
    
    public static void setConstraintParameterMultiplicityVisible(IStyleMapOwner styleKeeper, boolean flag) {
        setStyleValue(styleKeeper, constraintParameterMultiplicityVisibility, Boolean.toString(flag));
    }

    public static boolean isConstraintParameterMultiplicityVisible(IStyleMapOwner styleKeeper) {
        return getBooleanStyle(styleKeeper, constraintParameterMultiplicityVisibility);
    }

    /**
     * Parametric value property flags also read false when absent.
     */
    public static void setParametricValuePropertyNameVisible(IStyleMapOwner styleKeeper, boolean flag) {
    	setStyleValue(styleKeeper, parametricValuePropertyNameVisibility, Boolean.toString(flag));
    }

    public static boolean isParametricValuePropertyNameVisible(IStyleMapOwner styleKeeper) {
    	return getBooleanStyle(styleKeeper, parametricValuePropertyNameVisibility);
    }

    public static void setParametricValuePropertyTypeVisible(IStyleMapOwner styleKeeper, boolean flag) {
    	setStyleValue(styleKeeper, parametricValuePropertyTypeVisibility, Boolean.toString(flag));
    }

    public static boolean isParametricValuePropertyTypeVisible(IStyleMapOwner styleKeeper) {
    	return getBooleanStyle(styleKeeper, parametricValuePropertyTypeVisibility);
    }

    public static boolean isParametricValuePropertyInitialValueVisible(IStyleMapOwner styleKeeper) {
    	return getBooleanStyle(styleKeeper, parametricValuePropertyInitialValueVisibility);
    }

    public static void setParametricValuePropertyInitialValueVisible(IStyleMapOwner styleKeeper, boolean flag) {
    	setStyleValue(styleKeeper, parametricValuePropertyInitialValueVisibility, Boolean.toString(flag));
    }

	// To draw a diagram of SysML diagram

	public static void setPartStereotypeVisible(IStyleMapOwner styleKeeper, boolean flag) {
		// Part and port stereotype visibility have setters only here, with no matching getter in
		// this class.
		setStyleValue(styleKeeper, partStereotypeVisibility, Boolean.toString(flag));
	}

	public static void setPartNameVisible(IStyleMapOwner styleKeeper, boolean flag) {
		setStyleValue(styleKeeper, partNameVisibility, Boolean.toString(flag));
	}

	/**
	 * Absent means hidden, via getBooleanStyle.
	 */
	public static boolean isPartNameVisible(IStyleMapOwner styleKeeper) {
		return getBooleanStyle(styleKeeper, partNameVisibility);
	}

	public static void setPartTypeVisible(IStyleMapOwner styleKeeper, boolean flag) {
		setStyleValue(styleKeeper, partTypeVisibility, Boolean.toString(flag));
	}

	public static boolean isPartTypeVisible(IStyleMapOwner styleKeeper) {
		return getBooleanStyle(styleKeeper, partTypeVisibility);
	}

	public static void setPartMultiplicityVisible(IStyleMapOwner styleKeeper, boolean flag) {
		setStyleValue(styleKeeper, partMultiplicityVisibility, Boolean.toString(flag));
	}

	public static boolean isPartMultiplicityVisible(IStyleMapOwner styleKeeper) {
		return getBooleanStyle(styleKeeper, partMultiplicityVisibility);
	}

	public static void setPortStereotypeVisible(IStyleMapOwner styleKeeper, boolean flag) {
		setStyleValue(styleKeeper, portStereotypeVisibility, Boolean.toString(flag));
	}

	public static void setPortNameVisible(IStyleMapOwner styleKeeper, boolean flag) {
		setStyleValue(styleKeeper, portNameVisibility, Boolean.toString(flag));
	}

	/**
	 * Port flags read false when absent, like the part flags.
	 */
	public static boolean isPortNameVisible(IStyleMapOwner styleKeeper) {
		return getBooleanStyle(styleKeeper, portNameVisibility);
	}

	public static void setPortTypeVisible(IStyleMapOwner styleKeeper, boolean flag) {
		setStyleValue(styleKeeper, portTypeVisibility, Boolean.toString(flag));
	}

	public static boolean isPortTypeVisible(IStyleMapOwner styleKeeper) {
		return getBooleanStyle(styleKeeper, portTypeVisibility);
	}

	public static void setPortMultiplicityVisible(IStyleMapOwner styleKeeper, boolean flag) {
		setStyleValue(styleKeeper, portMultiplicityVisibility, Boolean.toString(flag));
	}

	public static boolean isPortMultiplicityVisible(IStyleMapOwner styleKeeper) {
		return getBooleanStyle(styleKeeper, portMultiplicityVisibility);
	}

	/**
	 * Stored as "true" or "false"; isCenterPointMode reads it with its own rule.
	 */
	public static void setCenterPointMode(IStyleMapOwner styleKeeper, boolean flag) {
		setStyleValue(styleKeeper, centerPointMode, Boolean.toString(flag));
	}
	
	/**
	 * Only the exact lowercase "false" disables the mode; "FALSE", unlike in getBooleanStyle,
	 * keeps it on.
	 */
	public static boolean isCenterPointMode(IStyleMapOwner styleKeeper) {
		String value = getStringStyle(styleKeeper, centerPointMode);
		if (Boolean.toString(false).equals(value)) {
			return false;
		}
		// if value equals null or others, treates center mode
		return true;
	}

	/**
	 * -1 when absent, read through getValueStringWithAuto, unlike getIconPadding, which reads the
	 * raw entry.
	 */
	public static double getPresentationIconPadding(Presentation presentation) {
        return getPresentationDoubleStyle(presentation, iconPadding);
    }

    /**
     * Comparisons use exact double equality. [5, 5] and [3, 3] give dash1; [10, 5] and [20, 10]
     * give dash2; [60, 30] gives dash3. Any other ratio or list length, e.g. [5, 10] or three
     * entries, gives "line".
     */
    public static String getDashStyleFromPattern(List<Double> pattern) {
		if (pattern.size() == 2) {
			double ds = pattern.get(0);
			double gap = pattern.get(1);
			if (ds == gap) {
				return dash1;
			} else if (ds == gap * 2) {
				if (ds == dash3Pattern[0]) {
					return dash3;
				} else {
					return dash2;
				}
			}
		}
		return straightLine;
	}

	/**
	 * @param style line kind style
	 * @return DashPattern if style is not equals as straightLine returns empty list.
	 */
	public static List<Double> getDashPattern(String style) {
		List<Double> ret;
		if (dash1.equals(style)) {
			ret = Arrays.asList(dash1Pattern);
		} else if (dash2.equals(style)) {
			ret = Arrays.asList(dash2Pattern);
		} else if (dash3.equals(style)) {
			ret = Arrays.asList(dash3Pattern);
		} else {
			ret = Collections.emptyList();
		}
		return ret;
	}

	/**
	 * Elements that are not MarkedElements give null. Otherwise the four arrow values come from
	 * whether the start and end markers match the ids "Arrowhead-Start" and "Arrowhead-End".
	 */
	public static String getArrowheadStyle(GraphicalElement graphicalElement) {
		if (graphicalElement instanceof MarkedElement) {
			MarkedElement markedElement = (MarkedElement) graphicalElement;
			boolean start = hasArrowhead(markedElement.getStartMarker(), "Arrowhead-Start");
			boolean end = hasArrowhead(markedElement.getEndMarker(), "Arrowhead-End");
			if (start && end) {
				return bothArrow;
			} else if (start) {
				return startArrow;
			} else if (end) {
				return endArrow;
			} else {
				return noArrow;
			}
		}
		return null;
	}

	/**
	 * Returns {start, end} values for an EMF SetCommand. SetCommand.UNSET_VALUE clears the marker
	 * feature, while arrowhead values come from MarkerFinder lookups on eobj. A null style and any
	 * unknown text clear both ends, as noArrow does.
	 */
	public static Object[] buildArrowheadCommandValues(String style, EObject eobj) {
		Object start;
		Object end;
		if (style != null) {
			switch (style) {
				case StyleMapUtil.startArrow:
					start = getStartArrowheadValue(eobj);
					end = SetCommand.UNSET_VALUE;
					break;
				case StyleMapUtil.endArrow:
					start = SetCommand.UNSET_VALUE;
					end = getEndArrowheadValue(eobj);
					break;
				case StyleMapUtil.bothArrow:
					start = getStartArrowheadValue(eobj);
					end = getEndArrowheadValue(eobj);
					break;
				case StyleMapUtil.noArrow:
				default:
					start = SetCommand.UNSET_VALUE;
					end = SetCommand.UNSET_VALUE;
					break;
			}
		} else {
			start = SetCommand.UNSET_VALUE;
			end = SetCommand.UNSET_VALUE;
		}
		return new Object[]{start, end};

	}

	/**
	 * True only when looking up id from this marker returns this same instance, compared by
	 * identity; a null marker has no arrowhead.
	 */
	protected static boolean hasArrowhead(Marker marker, String id) {
		if (marker == null) {
			return false;
		}
		if (marker == MarkerFinder.find(marker, id)) {
			return true;
		}
		return false;
	}

	/**
	 * The start and end lookups differ only in the id string, which must match the ids
	 * hasArrowhead checks.
	 */
	protected static Object getStartArrowheadValue(EObject graphicalElement) {
		return MarkerFinder.find(graphicalElement, "Arrowhead-Start");
	}

	protected static Object getEndArrowheadValue(EObject graphicalElement) {
		return MarkerFinder.find(graphicalElement, "Arrowhead-End");
	}
}
