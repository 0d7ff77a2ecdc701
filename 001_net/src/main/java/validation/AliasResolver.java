/*
 * Builds display names for model elements, presentations and diagrams from a project's indicator
 * template, and reads and writes the alias values that those templates refer to.
 * resolveTemplateText and templateParameterName parse a template made of the tokens ALIAS1, ALIAS2
 * and NAME, the fallback marker > and literal characters. They pull the token values from
 * getAlias1, getAlias2 and getRawName. getAliasValue reads alias labels only when hasAliasProperty
 * finds an extension alias descriptor, and otherwise asks a presentation to translate the key.
 * isAliasGroupEnabled maps a target to a settings key that switches its alias group on or off.
 */
package validation;

import com.google.common.base.Strings;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.jmodel.AssociationPresentation;
import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.DependencyPresentation;
import net.dalvavo.jmodel.ExtendPresentation;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.GeneralizationPresentation;
import net.dalvavo.jmodel.IncludePresentation;
import net.dalvavo.jmodel.InstanceSpecificationLinkPresentation;
import net.dalvavo.jmodel.InstanceSpecificationPresentation;
import net.dalvavo.jmodel.MMTopicPresentation;
import net.dalvavo.jmodel.ModelLookup;
import net.dalvavo.jmodel.ModelPresentation;
import net.dalvavo.jmodel.NotePresentation;
import net.dalvavo.jmodel.PackagePresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.RealizationPresentation;
import net.dalvavo.jmodel.TextPresentation;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLInteractionDiagram;
import net.dalvavo.jmodel.UMLStateChartDiagram;
import net.dalvavo.jmodel.UsagePresentation;
import net.dalvavo.jmodel.UseCasePresentation;
import net.dalvavo.matrix.UMatrixDiagram;
import net.dalvavo.model.extension.ExtensionUtil;
import net.dalvavo.project.Project;
import net.dalvavo.project.ProjectUtil;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Extend;
import org.eclipse.uml2.uml.ExtensionPoint;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Include;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterableElement;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Slot;
import org.eclipse.uml2.uml.TemplateParameter;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.Usage;
import org.eclipse.uml2.uml.UseCase;

/**
 * エイリアス関連のユーティリティクラスです。
 */
public class AliasResolver {
    /** エイリアス ${ALIAS1} プロパティ */
    private static final String ALIAS1_PROPERTY = "jude.multi_language.alias1";
    
    /** エイリアス ${ALIAS2} プロパティ */
    private static final String ALIAS2_PROPERTY = "jude.multi_language.alias2";
    
    /** インジケータープロパティ */
    public static final String INDICATOR_PROPERTY = "jude.multi_language.indicatory";
    
    /**
     * 表示名を取得します。
     * 
     * @param nameTarget 表示名を取得したいオブジェクト
     * @return 表示名
     */
    public static String resolveName(Object nameTarget) {
        return resolveTemplateText(nameTarget, true);
    }

    /**
     * インジケーターのテンプレートに従って表示名を組み立てます。
     * 
     * @param nameTarget 表示名を取得したいオブジェクト
     * @param usePrimitiveAlias 未使用
     * @return 表示名
     */
    public static String resolveTemplateText(Object nameTarget, boolean usePrimitiveAlias) {
        // A null target yields an empty name before any project lookup.
        if (nameTarget == null) {
            return "";
        }
        
        // テンプレートの取得
        String templateString = getIndicator(nameTarget);
        // Only templates that start with ALIAS1 or ALIAS2 are kept, so an indicator such as
        // NAME>ALIAS1 is also replaced by plain NAME.
        if (templateString.equals("") || !isAliasFormat(templateString)) {
            // インジケーターが未設定・不正の場合は NAME をテンプレートとする
            templateString = "NAME";
        }
        // builder collects finished groups and temp holds the value of the current group. useTemp
        // records that a non-empty value was found before a >, so later tokens in the same group
        // are skipped.
        StringBuilder builder = new StringBuilder();
        String temp = "";
        boolean useTemp = false;
        
        // Worked example with template ALIAS1(NAME), alias1 "A" and name "Foo": ALIAS1 sets temp
        // to "A", and the literal ( is appended and ends the group, giving "A(". The next pass
        // reads NAME as "Foo", appends ) and ends, so the result is "A(Foo)".
        while (templateString.length() > 0) {
            // The inner loop handles one group, reading tokens up to the first literal character.
            // That character is appended, and the loop breaks so that the outer loop can flush
            // temp.
            while (templateString.length() > 0) {
                if (templateString.startsWith("ALIAS1")) {
                    templateString = templateString.substring("ALIAS1".length());
                    // Each token overwrites temp rather than appending to it, so within a group
                    // only the last token read before a successful > survives.
                    if (useTemp == false) {
                        // For a presentation, the aliases are read from its model element when it
                        // has one, otherwise from the presentation itself.
                        if (nameTarget instanceof Presentation) {
                            if (((Presentation)nameTarget).getModelElement() != null) {
                                temp = getAlias1(((Presentation)nameTarget).getModelElement());
                            } else {
                                temp = getAlias1(nameTarget);
                            }
                        } else {
                            temp = getAlias1(nameTarget);
                        }
                    }
                } else if (templateString.startsWith("ALIAS2")) {
                    templateString = templateString.substring("ALIAS2".length());
                    if (useTemp == false) {
                        if (nameTarget instanceof Presentation) {
                            if (((Presentation)nameTarget).getModelElement() != null) {
                                temp = getAlias2(((Presentation)nameTarget).getModelElement());
                            } else {
                                temp = getAlias2(nameTarget);
                            }
                        } else {
                            temp = getAlias2(nameTarget);
                        }
                    }
                } else if (templateString.startsWith("NAME")) {
                    templateString = templateString.substring("NAME".length());
                    if (useTemp == false) {
                        // getRawName already resolves a generic presentation to its model
                        // element's name, so NAME needs no presentation branch here.
                        temp = Strings.nullToEmpty(getRawName(nameTarget));
                    }
                } else if (templateString.startsWith(">")) {
                    // 値が得られていれば以降の候補は使わない
                    templateString = templateString.substring(">".length());
                    // With template ALIAS1>NAME and an empty alias1, temp stays empty here,
                    // useTemp stays false, and NAME then fills temp. With alias1 "A", the NAME
                    // token is skipped and "A" is kept.
                    if (temp.length() > 0) {
                        useTemp = true;
                    }
                } else {
                    // Any character that does not start a token is literal text. It joins the
                    // current value and closes the group, which also ends any > fallback chain.
                    temp += templateString.substring(0, 1);
                    templateString = templateString.substring(1);
                    break;
                }
            }
            if (temp != null) {
                builder.append(temp);
            }
            // Resetting after each group lets the next group start its own fallback chain.
            temp = "";
            useTemp = false;
        }
        return builder.toString();
    }
    
    /**
     * Renders the name of a template parameter's owned parametered element with the same template
     * grammar as resolveTemplateText. Here the indicator comes from the current project, and the
     * aliases are always read from the element itself.
     */
    public static String templateParameterName(TemplateParameter nameTarget) {
        if (nameTarget == null) {
            return "";
        }
        
        ParameterableElement element = nameTarget.getOwnedParameteredElement();
        // A template parameter that owns no element has nothing to name, so it yields an empty
        // string.
        if (element == null) {
            return "";
        }
        
        // テンプレートの取得
        String templateString = getCurrentIndicator();
        if (templateString.equals("") || !isAliasFormat(templateString)) {
            // インジケーターが未設定・不正の場合は NAME をテンプレートとする
            templateString = "NAME";
        }
        String builder = "";
        String temp = "";
        boolean useTemp = false;
        
        while (templateString.length() > 0) {
            while (templateString.length() > 0) {
                if (templateString.startsWith("ALIAS1")) {
                    templateString = templateString.substring("ALIAS1".length());
                    if (useTemp == false) {
                        temp = getAlias1(element);
                    }
                } else if (templateString.startsWith("ALIAS2")) {
                    templateString = templateString.substring("ALIAS2".length());
                    if (useTemp == false) {
                        temp = getAlias2(element);
                    }
                } else if (templateString.startsWith("NAME")) {
                    templateString = templateString.substring("NAME".length());
                    if (useTemp == false) {
                        temp = getRawName(element);
                    }
                } else if (templateString.startsWith(">")) {
                    templateString = templateString.substring(">".length());
                    if (temp.length() > 0) {
                        useTemp = true;
                    }
                } else {
                    temp += templateString.substring(0, 1);
                    templateString = templateString.substring(1);
                    break;
                }
            }
            builder += temp;
            temp = "";
            useTemp = false;
        }
        return builder;
    }
    
    public static String getObjectName(EObject object, UMatrixDiagram diagram) {
    	return resolveName(object);
    }
    
    /**
     * A template is usable only when it begins with an alias token; the callers treat anything
     * else, including a template that starts with NAME, as invalid.
     */
    private static boolean isAliasFormat(String indicator) {
        if (indicator.startsWith("ALIAS1")
                || indicator.startsWith("ALIAS2")
                || indicator.equals("")) {
            return true;
        }
        return false;
    }

    /**
     * 現在のプロジェクトのインジケーターを取得します。
     * 
     * @return インジケーター
     */
    public static String getCurrentIndicator() {
        // The project is found through ModelLookup's current project model, so the result follows
        // whichever project that reports as current.
        return getIndicator(ModelLookup.getCurrentProjectModel());
    }

    /**
     * Returns the indicator stored in the preferences of the project that owns target. It returns
     * an empty string when target is not a Notifier, has no project, or has the preference unset.
     */
    public static String getIndicator(Object target) {
        if (!(target instanceof Notifier)) {
            return "";
        }
        Project project = ProjectUtil.getProject((Notifier) target);
        if (project != null) {
            String indicator = project.getPreferences().getString(INDICATOR_PROPERTY);
            if (indicator != null) {
                return indicator;
            }
        }
        return "";
    }

    /**
     * Chooses the name source by type in a fixed order: TextPresentation is tested before
     * NamedElement, and the generic Presentation is tested last, so the more specific cases win.
     */
    public static String getRawName(Object nameTarget) {
        if (nameTarget instanceof TextPresentation) {
            return ((TextPresentation) nameTarget).getText();
        } else if (nameTarget instanceof NamedElement) {
            NamedElement element = (NamedElement) nameTarget;
            // Classifiers accepted by TypeMatcher get the text built by SuffixGenerator instead of
            // their stored name.
            if (element instanceof Classifier && TypeMatcher.matches((Classifier)element)) {
                String generate = SuffixGenerator.generate((Classifier)nameTarget);
                return generate;
            }
            String name = element.getName();
            // A NamedElement without a name gives an empty string rather than null.
            if (name == null) {
                return "";
            } else {
                return name;
            }
        } else if (nameTarget instanceof Comment) {
            return ((Comment) nameTarget).getBody();
        } else if (nameTarget instanceof Diagram) {
            Diagram diagram = (Diagram) nameTarget;
            return diagram.getName();
        } else if (nameTarget instanceof Presentation) {
            Presentation pre = (Presentation) nameTarget;
            // Any other presentation gives the name of its model element. A missing element falls
            // through to "".
            EObject element = pre.getModelElement();
            if (element != null) {
                return getRawName(element);
            }
        }
        return "";
    }

    /**
     * The key picks the source: the two alias property keys read labels through LabelProvider, and
     * any other key is translated by a presentation. Because the branches are chained with
     * else-if, an alias key on a target without the alias property returns an empty string without
     * trying translateKey.
     */
    private static String getAliasValue(Object target, String aliasKey) {
        if (ALIAS1_PROPERTY.equals(aliasKey)) {
            // Without an extension alias descriptor, the alias1 value is the empty string.
            if (hasAliasProperty(target)) {
                String alias = LabelProvider.getLabelValue(target, AliasKeys.forName("alias1"));
                alias = Strings.nullToEmpty(alias);
                return alias;
            }
        } else if (ALIAS2_PROPERTY.equals(aliasKey)) {
            // This uses the same hasAliasProperty gate, and that gate looks up only the alias1
            // descriptor.
            if (hasAliasProperty(target)) {
                String alias = LabelProvider.getLabelValue(target, AliasKeys.forName("alias2"));
                alias = Strings.nullToEmpty(alias);
                return alias;
            }
        } else if (target instanceof Presentation) {
            Presentation presentation = (Presentation) target;
            String value = presentation.translateKey(aliasKey);
            if (value != null) {
                return value;
            }
        }
        return "";
    }
    
    /**
     * ${ALIAS1} を取得します。
     * 
     * @param target 取得対象
     * @return エイリアス ${ALIAS1}
     */
    public static String getAlias1(Object target) {
        return getAliasValue(target, ALIAS1_PROPERTY);
    }

    /**
     * ${ALIAS2} を取得します。
     * 
     * @param target 取得対象
     * @return エイリアス ${ALIAS2}
     */
    public static String getAlias2(Object target) {
        return getAliasValue(target, ALIAS2_PROPERTY);
    }

    /**
     * ${ALIAS3} を取得します。
     * 
     * @param target 取得対象
     * @return エイリアス ${ALIAS3}
     */
    public static String getAlias3(Object target) {
        // The key alias3 matches neither alias property constant, so only presentations produce a
        // value, through translateKey; every other target gets an empty string.
        return getAliasValue(target, "alias3");
    }
  
    /**
     * Stores the value on the presentation first and only then calls handleNotification with null
     * arguments, so whatever that call reads already sees the new property.
     */
    private static void setPresentationProperty(Presentation activePresentation, String propertyName, String value) {
        activePresentation.setProperty(propertyName, value);
        activePresentation.handleNotification(null, null);
    }
    
    public static void setAlias1(Presentation activePresentation, String value) {
        setPresentationProperty(activePresentation, ALIAS1_PROPERTY, value);
    }

    public static void setAlias2(Presentation activePresentation, String value) {
        setPresentationProperty(activePresentation, ALIAS2_PROPERTY, value);
    }
    
    public static void setElementAlias1(Element element, String value) {
        throw new UnsupportedOperationException("\u672a\u5bfe\u5fdc");
    }

    public static void setElementAlias2(Element element, String value) {
        throw new UnsupportedOperationException("\u672a\u5bfe\u5fdc");
    }
    
    
    /**
     * ルートまでの親のラベルを "::" で連結した名前を作成します。
     * @param eobj
     * @return 修飾名
     */
    public static String getQualifiedName(EObject eobj) {
        // A null eobj has no container, so the loop is skipped and resolveName(null) makes the
        // whole result empty.
        EObject container = eobj == null ? null : eobj.eContainer();
        StringBuilder qname = new StringBuilder();
        // Walks upward, prepending each container's label followed by ::, and stops before the
        // root so that the root never appears. For a class C in package P directly under the root,
        // the result is P::C.
        while (container != null && !ModelElements.isRoot(container)) {
            // Containers are shown by their label, while only the last segment goes through the
            // alias template.
            qname.insert(0, LabelProvider.getLabel(container) + "::");
            container = container.eContainer();
        }
        qname.append(resolveName(eobj));
        return qname.toString();
    }

    /**
     * 型名、名前、[value] を連結します。
     * @param type
     * @param name
     * @param value 空なら [] を付けない
     * @return 連結した文字列
     */
    public static String formatTypedName(Type type, String name, String value) {
        // The bracket part is added only for a non-empty value: value 5 gives [5], and a null or
        // empty value gives nothing.
        String typeString = Strings.isNullOrEmpty(value) ? "" : "[" + value + "]";
        // No separator is inserted. A type that resolves to int, name " a" and value 5 give "int
        // a[5]", and a null type contributes an empty string.
        return resolveTemplateText(type, false) + name + typeString;
    }
    
    /**
     * 対象のエイリアスグループが有効かを判定します。
     * 
     * @param target 判定したいオブジェクト
     * @return 有効なら true
     */
    public static boolean isAliasGroupEnabled(Object target) {
        // The frame and dependency check runs first, so an unsupported target is disabled whatever
        // its settings key says.
        if (!isFrameSupported(target)) {
            return false;
        }
        // Targets with no mapped key count as enabled; mapped targets read a boolean from the
        // application message bundle.
        String key = getAliasGroupKey(target);
        if (key != null) {
            return ApplicationSettings.MessageBundle.getBoolean(key);
        } else {
            return true;
        }
    }
    /**
     * The order of the checks decides the key for objects that match several. UseCase is tested
     * before Classifier, and InterfaceRealization and Usage before Dependency, because in UML2
     * these are subtypes. A property that is an attribute gets the attribute key before the
     * association-end test is reached.
     */
    private static String getAliasGroupKey(Object target) {
        if (target instanceof ModelPresentation) {
            return "ui.alias.group.basic.model";
        }
        if (target instanceof PackagePresentation) {
            return "ui.alias.group.basic.package";
        }
        if (target instanceof UMLDiagram) {
            return "ui.alias.group.basic.diagram";
        }
        
        if (target instanceof UseCase || target instanceof UseCasePresentation) {
            return "ui.alias.group.basic.usecase";
        }
        
        if (target instanceof Classifier || target instanceof ClassifierPresentation) {
            return "ui.alias.group.basic.class";
        }
        if (target instanceof Property && AttributeFilters.isAttribute((Property)target)) {
            return "ui.alias.group.basic.attribute";
        }
        if (target instanceof Operation) {
            return "ui.alias.group.basic.operation";
        }
        if (target instanceof Parameter) {
            return "ui.alias.group.basic.parameter";
        }
        if (target instanceof Association || target instanceof AssociationPresentation) {
            return "ui.alias.group.basic.association";
        }
        if (target instanceof Generalization || target instanceof GeneralizationPresentation) {
            return "ui.alias.group.basic.generalization";
        }
        if (target instanceof InterfaceRealization || target instanceof RealizationPresentation) {
            return "ui.alias.group.basic.realization";
        }
        if (target instanceof Usage || target instanceof UsagePresentation) {
            return "ui.alias.group.basic.usage";
        }
        if (target instanceof Dependency || target instanceof DependencyPresentation) {
            return "ui.alias.group.basic.dependency";
        }
        
        if (target instanceof Property && ((Property)target).getAssociation() != null) {
            return "ui.alias.group.basic.roll";
        }
        if (target instanceof Property && AttributeFilters.isQualifier((Property)target)) {
            return "ui.alias.group.basic.qualifier";
        }
        
        if (target instanceof Constraint) {
            return "ui.alias.group.basic.constraint";
        }
        
        // Instance specifications are split by SlotListUtil.isLink into the object and link
        // groups, while presentations of each kind map directly.
        if (target instanceof InstanceSpecification && !SlotListUtil.isLink((InstanceSpecification)target) 
                || target instanceof InstanceSpecificationPresentation) {
            return "ui.alias.group.basic.object";
        }
        if (target instanceof InstanceSpecification && SlotListUtil.isLink((InstanceSpecification)target) 
                || target instanceof InstanceSpecificationLinkPresentation) {
            return "ui.alias.group.basic.link";
        }
        if (target instanceof Slot && SlotListUtil.hasLinkRole((Slot)target)) {
            return "ui.alias.group.basic.link_roll_name";
        }
        
        if (target instanceof Comment || target instanceof NotePresentation) {
            return "ui.alias.group.basic.note";
        }
        if (target instanceof MMTopicPresentation) {
            return "ui.alias.group.basic.topic";
        }
        
        if (target instanceof Extend || target instanceof ExtendPresentation) {
            return "ui.alias.group.basic.extend";
        }
        if (target instanceof Include || target instanceof IncludePresentation) {
            return "ui.alias.group.basic.include";
        }
        if (target instanceof ExtensionPoint) {
            return "ui.alias.group.basic.extension_point";
        }
        
        return null;
    }
    private static boolean isFrameSupported(Object target) {
        // Frames on interaction or state chart diagrams never get alias groups.
        if (target instanceof FramePresentation) {
            UMLDiagram diagram = ((FramePresentation) target).getDiagram();
            if (diagram instanceof UMLInteractionDiagram || diagram instanceof UMLStateChartDiagram) {
                return false;
            }
        } else if (target instanceof Dependency || target instanceof DependencyPresentation) {
            if (isHiddenDependency(target)) {
                return false;
            }
        } 
        return true;
    }
    private static boolean isHiddenDependency(Object target) {
        Object object = target;
        if (target instanceof Presentation) {
            Object elem = ((Presentation)target).getModelElement();
        }
        return false;
    }
    
    
    /**
     * ${ALIAS1} と ${ALIAS2} のプロパティを持っているかを確認します。
     * 
     * @param target 取得対象
     * @return プロパティの有無（true：あり）
     */
    public static boolean hasAliasProperty(Object target) {
    	// Every step of this chain must pass: an ItemDescriptorProvider adapter, a descriptor for
    	// the target, an extension feature behind that descriptor, and finally a descriptor
    	// registered under the alias1 key built from the descriptor's id. Failing any step gives
    	// false.
    	DescriptorProvider descriptorProvider = (DescriptorProvider)AdapterLookup.adapt(target, DescriptorProvider.class);
    	if(descriptorProvider instanceof ItemDescriptorProvider == false) {
    		return false;
    	}
    	
    	IItemPropertyDescriptor descriptor = ((ItemDescriptorProvider)descriptorProvider).getDescriptor(target);
    	if(descriptor == null) {
        	return false;
    	}
    	
        Object feature = descriptor.getFeature(target);
        if (!ExtensionUtil.isExtensionFeature(feature)) {
    		return false;
        }
    	
        String id = descriptor.getId(target);    	
        String alias1 = AliasKeys.forName("alias1").withId(id).toString();
        // The same adapter is cast to ItemProviderAdapter for this lookup, so it is expected to be
        // both kinds; otherwise the cast throws ClassCastException.
        IItemPropertyDescriptor aliasDescriptor = ((ItemProviderAdapter)(Object)descriptorProvider).getPropertyDescriptor(target, alias1);
        if (aliasDescriptor == null) {
            return false;
        }
        
        return true;
    }
}
