/*
 * Works out the default width and height a new rectangular diagram shape should get, and whether
 * that default applies. The constructor sorts the presentation by its type and by the kind of
 * diagram it sits on, and picks one property key. loadDefaultSize then reads the width, height and
 * use values for that key from ApplicationSettings.MessageBundle, checks them against the shape's
 * minimum size and upper caps, and stores the results in static fields. The getters read those
 * static fields, so they report the result of the most recently constructed instance. The
 * protected select and is methods let a subclass change how keys are chosen.
 */
package net.dalvavo.jomt.jutil;

import validation.ApplicationSettings;
import validation.ElementReferenceFinder;
import validation.FlowChartChecker;
import validation.MessageCleanup;
import validation.SessionState;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.jmodel.AcceptEventActionPresentation;
import net.dalvavo.jmodel.ActionPresentation;
import net.dalvavo.jmodel.ActivityFinalNodePresentation;
import net.dalvavo.jmodel.ActivityParameterNodePresentation;
import net.dalvavo.jmodel.ActivityPartitionPresentation;
import net.dalvavo.jmodel.ArtifactPresentation;
import net.dalvavo.jmodel.AssociationClassPresentation;
import net.dalvavo.jmodel.CallBehaviorActionPresentation;
import net.dalvavo.jmodel.ChoicePresentation;
import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.ComponentInstancePresentation;
import net.dalvavo.jmodel.ComponentPresentation;
import net.dalvavo.jmodel.DecisionNodePresentation;
import net.dalvavo.jmodel.DeepHistoryPresentation;
import net.dalvavo.jmodel.FinalStatePresentation;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.ImagePresentation;
import net.dalvavo.jmodel.InitialNodePresentation;
import net.dalvavo.jmodel.InitialStatePresentation;
import net.dalvavo.jmodel.InstanceSpecificationPresentation;
import net.dalvavo.jmodel.JunctionPointPresentation;
import net.dalvavo.jmodel.LifelinePresentation;
import net.dalvavo.jmodel.MergeNodePresentation;
import net.dalvavo.jmodel.ModelPresentation;
import net.dalvavo.jmodel.NodeInstancePresentation;
import net.dalvavo.jmodel.NodePresentation;
import net.dalvavo.jmodel.NotePresentation;
import net.dalvavo.jmodel.ObjectNodePresentation;
import net.dalvavo.jmodel.ObjectPresentation;
import net.dalvavo.jmodel.PackagePresentation;
import net.dalvavo.jmodel.PartPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.SendSignalActionPresentation;
import net.dalvavo.jmodel.ShallowHistoryPresentation;
import net.dalvavo.jmodel.StateInvariantPresentation;
import net.dalvavo.jmodel.StatePresentation;
import net.dalvavo.jmodel.SubmachineStatePresentation;
import net.dalvavo.jmodel.TextPresentation;
import net.dalvavo.jmodel.UMLActivityDiagram;
import net.dalvavo.jmodel.UMLClassDiagram;
import net.dalvavo.jmodel.UMLCommunicationDiagram;
import net.dalvavo.jmodel.UMLCompositeStructureDiagram;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLObjectDiagram;
import net.dalvavo.jmodel.UMLSequenceDiagram;
import net.dalvavo.jmodel.UMLStateChartDiagram;
import net.dalvavo.jmodel.UMLUseCaseDiagram;
import net.dalvavo.jmodel.UseCasePresentation;
import net.dalvavo.jmodel.DiagramHolder;

import org.eclipse.uml2.uml.Activity;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.StateMachine;

public class JomtDefaultSizeUtilities {
    /**
     * Caps used when a configured default falls outside the accepted range: ordinary shapes are
     * held to 500 on each side and frames to 1000 (see loadDefaultSize).
     */
    private static final double MAX_HEIGHT = 500;
    private static final double MAX_WIDTH = 500;
    private static final double MAX_FRAME_HEIGHT = 1000;
    private static final double MAX_FRAME_WIDTH = 1000;
    /**
     * Suffixes are appended to a key to form property names, e.g. CLASS_KEY plus WIDTH_SUFFIX
     * gives "default_size.class.default_width".
     */
    protected final String HEIGHT_SUFFIX = ".default_height";
    protected final String WIDTH_SUFFIX = ".default_width";
    protected final String USE_SUFFIX = ".default_use";
    /**
     * Results are shared by every instance: each loadDefaultSize call overwrites them, and the
     * getters return whatever the latest call left.
     */
    protected static double width;
    protected static double height;
    protected static boolean useDefault;
    /**
     * These hold the minimum size of the presentation being sized. They are captured before
     * loadDefaultSize runs so that the range checks can compare the configured value against them.
     */
    private static double presentationWidth;
    private static double presentationHeight;
    /**
     * Base names of the size properties. The flow-chart and state-chart variants let one shape
     * type take a different size depending on the diagram kind.
     */
    private static final String PARTITION_KEY = "default_size.partition";
    private static final String PARTITION_FLOW_KEY = "default_size.partition.flow.chart";
    private static final String ACTION_STATE_KEY = "default_size.action_state";
    private static final String PROCESS_KEY = "default_size.process";
    private static final String SIGNAL_SENDING_KEY = "default_size.signal_sending";
    private static final String SIGNAL_RECEIPT_KEY = "default_size.signal_receipt";
    private static final String ACTIVITY_KEY = "default_size.activity";
    private static final String STATEMACHINE_KEY = "default_size.statemachine";
    private static final String SUB_ACTIVITY_KEY = "default_size.sub_activity";
    private static final String PROCESSBOX_KEY = "default_size.processbox";
    private static final String INITIAL_STATE_KEY = "default_size.initial_state";
    private static final String INITIAL_STATE_FLOW_KEY = "default_size.initial_state.flow.chart";
    private static final String INITIAL_STATE_STATE_KEY = "default_size.initial_state.state.chart";
    private static final String FINAL_STATE_KEY = "default_size.final_state";
    private static final String FINAL_STATE_FLOW_KEY = "default_size.final_state.flow.chart";
    private static final String FINAL_STATE_STATE_KEY = "default_size.final_state.state.chart";
    private static final String MERGE_KEY = "default_size.merge";
    private static final String MERGE_FLOW_KEY = "default_size.merge.flow.chart";
    private static final String OBJECT_FLOW_STATE_KEY = "default_size.object_flow_state";
    private static final String ACTIVITY_PARAMETER_NODE_KEY = "default_size.activity_parameter_node";
    private static final String EXTERNAL_ENTITY_KEY = "default_size.external_entity";
    private static final String DATASTORE_KEY = "default_size.datastore";
    protected static final String CLASS_KEY = "default_size.class";
    private static final String OBJECT_KEY = "default_size.object";
    protected static final String INTERFACE_KEY = "default_size.interface";
    private static final String ASSOCIATION_CLASS_KEY = "default_size.associationclass";
    protected static final String ENTITY_KEY = "default_size.entity";
    protected static final String BOUNDARY_KEY = "default_size.boundary";
    protected static final String CONTROL_KEY = "default_size.control";
    private static final String PACKAGE_KEY = "default_size.package";
    private static final String SUBSYSTEM_KEY = "default_size.subSystem";
    private static final String MODEL_KEY = "default_size.model";
    protected static final String ACTOR_KEY = "default_size.actor";
    private static final String USECASE_KEY = "default_size.usecase";
    private static final String STATE_KEY = "default_size.state";
    private static final String SHALLOW_HISTORY_KEY = "default_size.shallow_history";
    private static final String DEEP_HISTORY_KEY = "default_size.deep_history";
    private static final String JUNCTION_POINT_KEY = "default_size.junction_point";
    private static final String CHOICE_KEY = "default_size.choice";
    private static final String SUBMACHINE_STATE_KEY = "default_size.submachine_state";
    private static final String LIFELINE_KEY = "default_size.lifeline";
    private static final String STATE_INVARIANT_KEY = "default_size.state_invariant";
    private static final String COMPONENT_KEY = "default_size.component";
    private static final String ARTIFACT_KEY = "default_size.artifact";
    private static final String NODE_KEY = "default_size.node";
    private static final String NODE_INSTANCE_KEY = "default_size.node_instance";
    private static final String COMPONENT_INSTANCE_KEY = "default_size.component_instance";
    protected static final String STRUCTURED_CLASS_KEY = "default_size.structured_class";
    protected static final String PART_KEY = "default_size.part";
    private static final String ANCHOR_KEY = "default_size.anchor";
    private static final String REQUIREMENT_KEY = "default_size.requirement";
    private static final String TESTCASE_KEY = "default_size.testcase";
    private static final String FRAME_KEY = "default_size.frame";
    private static final String NOTE_KEY = "default_size.note";
    private static final String TEXT_KEY = "default_size.text";
    private static final String IMAGE_KEY = "default_size.image";

    /**
     * Key chosen for the current presentation; it stays null when no branch matches, which turns
     * the default off.
     */
    protected String currentKey;

    /**
     * Sizing is decided entirely at construction; the getters only read what it stored.
     */
    public JomtDefaultSizeUtilities(Presentation presentation) {
        selectSizeKey(presentation);
    }


    /**
     * Only RectPresentation instances are handled; anything else leaves currentKey null and the
     * static results untouched. Type checks run in order and the first match wins, so a type must
     * be tested before any of its supertypes to get its own key.
     */
    protected void selectSizeKey(Presentation pre) {
        // The session's current diagram is used only for the partition flow-chart test; every
        // other diagram-kind test asks the presentation for its own diagram.
        DiagramHolder diagramHolder = SessionState.currentDiagram;
        Diagram diagram = null;
        if (diagramHolder != null) {
            diagram = diagramHolder.getDiagram();
        }
 
        if (pre instanceof RectPresentation) {
            if (pre instanceof ActivityPartitionPresentation) {
                if(isFlowChart(diagram)){
                    currentKey = PARTITION_FLOW_KEY;
                }else{
                    currentKey = PARTITION_KEY;
                }
            } else {
                // Signal send and receipt shapes record their minimum size and load straight away,
                // returning before the shared tail; their keys are never null, so the null check
                // there is not needed.
                if (pre instanceof SendSignalActionPresentation) {
                    currentKey = SIGNAL_SENDING_KEY;
                    presentationWidth = ((RectPresentation) pre).getMinWidth();
                    presentationHeight = ((RectPresentation) pre).getMinHeight();
                    loadDefaultSize();
                    return;
                } else if (pre instanceof AcceptEventActionPresentation) {
                    currentKey = SIGNAL_RECEIPT_KEY;
                    presentationWidth = ((RectPresentation) pre).getMinWidth();
                    presentationHeight = ((RectPresentation) pre).getMinHeight();
                    loadDefaultSize();
                    return;

                } else if (pre instanceof ActionPresentation) {
                    pre.getModelElement();
                    currentKey = ACTION_STATE_KEY;
                } else if (pre instanceof CallBehaviorActionPresentation) {
                    currentKey = SUB_ACTIVITY_KEY;
                } else if (pre instanceof InitialStatePresentation) {
                    // An initial state gets a key only on a state chart; elsewhere currentKey
                    // stays null and useDefault ends up false.
                    if (pre.getDiagram() instanceof UMLStateChartDiagram) {
                        currentKey = INITIAL_STATE_STATE_KEY;
                    }
                } else if (pre instanceof InitialNodePresentation) {
                    // Initial nodes on activity diagrams are split further by whether the diagram
                    // is a flow chart, so the same node type can have a separate flow-chart size.
                    if (pre.getDiagram() instanceof UMLActivityDiagram) {
                        if(isFlowChart(pre.getDiagram())){

                            currentKey = INITIAL_STATE_FLOW_KEY;
                        }else{
                            currentKey = INITIAL_STATE_KEY;
                        }
                    }
                } else if (pre instanceof FinalStatePresentation) {
                    if (pre.getDiagram() instanceof UMLStateChartDiagram) {
                        currentKey = FINAL_STATE_STATE_KEY;
                    }
                } else if (pre instanceof ActivityFinalNodePresentation) {
                    if (pre.getDiagram() instanceof UMLActivityDiagram) {
                        if(isFlowChart(pre.getDiagram())){
                            currentKey = FINAL_STATE_FLOW_KEY;
                        }else{
                            currentKey = FINAL_STATE_KEY;
                        }
                    }
                } else if (pre instanceof MergeNodePresentation || pre instanceof DecisionNodePresentation) {
                    if (pre.getDiagram() instanceof UMLActivityDiagram) {
                        if(isFlowChart(pre.getDiagram())){
                            currentKey = MERGE_FLOW_KEY;
                        }else{
                            currentKey = MERGE_KEY;
                        }

                    }
                } else if (pre instanceof ActivityParameterNodePresentation) {
                    currentKey = ACTIVITY_PARAMETER_NODE_KEY;
                } else if (pre instanceof ObjectNodePresentation) {
                    if (pre.getDiagram() instanceof UMLActivityDiagram) {
                        currentKey = OBJECT_FLOW_STATE_KEY;
                    }
                } else if (pre instanceof ClassifierPresentation) {
                    // Classifiers go through selectClassifierKey, which leaves currentKey null
                    // when the diagram is not class-like.
                    selectClassifierKey(pre);
                } else if (pre instanceof InstanceSpecificationPresentation) {
                    if (pre.getDiagram() instanceof UMLClassDiagram
                            || pre.getDiagram() instanceof UMLObjectDiagram) {
                        currentKey = OBJECT_KEY;
                    }
                } else if (pre instanceof PackagePresentation) {
                    selectPackageKey(pre);
                } else if (pre instanceof StatePresentation) {
                    if (pre instanceof SubmachineStatePresentation) {
                        currentKey = SUBMACHINE_STATE_KEY;
                    } else if (pre.getDiagram() instanceof UMLStateChartDiagram) {
                        currentKey = STATE_KEY;
                    }
                } else if (pre instanceof ShallowHistoryPresentation) {
                    if (pre.getDiagram() instanceof UMLStateChartDiagram) {
                        currentKey = SHALLOW_HISTORY_KEY;
                    }
                } else if (pre instanceof DeepHistoryPresentation) {
                    if (pre.getDiagram() instanceof UMLStateChartDiagram) {
                        currentKey = DEEP_HISTORY_KEY;
                    }
                } else if (pre instanceof JunctionPointPresentation) {
                    if (pre.getDiagram() instanceof UMLStateChartDiagram) {
                        currentKey = JUNCTION_POINT_KEY;
                    }
                } else if (pre instanceof ChoicePresentation) {
                    if (pre.getDiagram() instanceof UMLStateChartDiagram) {
                        currentKey = CHOICE_KEY;
                    }
                } else if (pre instanceof LifelinePresentation) {
                    if (pre.getDiagram() instanceof UMLSequenceDiagram) {
                        currentKey = LIFELINE_KEY;
                    }
                } else if (pre instanceof StateInvariantPresentation) {
                    if (pre.getDiagram() instanceof UMLSequenceDiagram) {
                        currentKey = STATE_INVARIANT_KEY;
                    }
                } else if (pre instanceof ObjectPresentation) {
                    // On a communication diagram an object shape reuses the lifeline size key.
                    if (pre.getDiagram() instanceof UMLCommunicationDiagram) {
                        currentKey = LIFELINE_KEY;
                    }
                } else if (pre instanceof NodeInstancePresentation) {
                    // TODO 今は変化なし
                } else if (pre instanceof ComponentInstancePresentation) {
                    // TODO 今は変化なし
                } else if (pre instanceof PartPresentation) {
                    // Parts are keyed only on composite structure diagrams, via selectPartKey.
                    selectPartKey(pre);
                } else if (pre instanceof FramePresentation) {
                    currentKey = FRAME_KEY;
                } else if (pre instanceof NotePresentation) {
                    currentKey = NOTE_KEY;
                } else if (pre instanceof TextPresentation) {
                    currentKey = TEXT_KEY;
                } else if (pre instanceof ImagePresentation) {
                    currentKey = IMAGE_KEY;
                } 
            }

            // Every RectPresentation except the signal shapes reaches this point. The minimum size
            // must be stored before loadDefaultSize, because its range checks read it.
            presentationWidth = ((RectPresentation) pre).getMinWidth();
            presentationHeight = ((RectPresentation) pre).getMinHeight();
            if (currentKey != null) {
                loadDefaultSize();
            } else {
                // Without a key nothing is read: only useDefault is cleared, and the static width
                // and height keep their previous values.
                useDefault = false;
            }

        }
    }

    /**
     * ModelPresentation is tested first so a model gets MODEL_KEY. Every other package goes
     * through setPackageKey, which a subclass can override to pick another key.
     */
    protected void selectPackageKey(Presentation pres) {
        if (pres instanceof ModelPresentation) {
            currentKey = MODEL_KEY;
        } else {
            setPackageKey(pres);
        }
    }

    protected void setPackageKey(Presentation pres) {
        currentKey = PACKAGE_KEY;
    }

    /**
     * A part gets PART_KEY only on a composite structure diagram; otherwise currentKey is left
     * unchanged.
     */
    protected void selectPartKey(Presentation pres) {
        if (isCompositeDiagram(pres)) {
            currentKey = PART_KEY;
        }
    }

    /**
     * Classifier keys apply only on class, use case and composite structure diagrams. Presentation
     * subtypes are tested first, then the type of the referenced model element (Activity, then
     * StateMachine), and anything left falls to selectClassifierSubKey.
     */
    protected void selectClassifierKey(Presentation pres) {
        if (isClassLikeDiagram(pres)) {
            if (pres instanceof AssociationClassPresentation) {
                currentKey = ASSOCIATION_CLASS_KEY;
            } else if (pres instanceof UseCasePresentation) {
                currentKey = USECASE_KEY;
            } else if (pres instanceof ComponentPresentation) {
                currentKey = COMPONENT_KEY;
            } else if (pres instanceof ArtifactPresentation) {
                currentKey = ARTIFACT_KEY;
            } else if (pres instanceof NodePresentation) {
                currentKey = NODE_KEY;
            } else if (ElementReferenceFinder.isModelInstanceOf((DiagramElement) pres, Activity.class)) {
                currentKey = ACTIVITY_KEY;
            } else if (ElementReferenceFinder.isModelInstanceOf((DiagramElement) pres, StateMachine.class)) {
                currentKey = STATEMACHINE_KEY;
            } else {
                selectClassifierSubKey(pres);
            }
        }
    }

    /**
     * A notation type of 1 takes STRUCTURED_CLASS_KEY without looking at the model element.
     * Otherwise the element is cast to Classifier and tested in a fixed order: interface, entity,
     * boundary, control, actor, then plain class. An interface that carries the entity stereotype
     * therefore still gets INTERFACE_KEY.
     */
    protected void selectClassifierSubKey(Presentation pres) {
        ClassifierPresentation classPres = (ClassifierPresentation) pres;
        if (1 == classPres.getNotationType()) {
            currentKey = STRUCTURED_CLASS_KEY;
        } else {
            Classifier classifier = (Classifier) classPres.getModelElement();
            if (isInterface(classifier)) {
                currentKey = INTERFACE_KEY;
            } else if (isEntity(classifier)) {
                currentKey = ENTITY_KEY;
            } else if (isBoundary(classifier)) {
                currentKey = BOUNDARY_KEY;
            } else if (isControl(classifier)) {
                currentKey = CONTROL_KEY;
            } else if (isActor(classifier)) {
                currentKey = ACTOR_KEY;
            } else {
                currentKey = CLASS_KEY;
            }
        }
    }

    /**
     * Returns true for class, use case and composite structure diagrams, and false for any other
     * kind, including a null diagram.
     */
    protected boolean isClassLikeDiagram(Presentation pres) {
        UMLDiagram parent = pres.getDiagram();
        if (!(parent instanceof UMLClassDiagram) && !(parent instanceof UMLUseCaseDiagram)
                && !(parent instanceof UMLCompositeStructureDiagram)) {
            return false;
        }
        return true;
    }

    /**
     * Returns true only for composite structure diagrams; a null diagram gives false.
     */
    protected boolean isCompositeDiagram(Presentation pres) {

        if (!(pres.getDiagram() instanceof UMLCompositeStructureDiagram)) {
            return false;
        }
        return true;
    }


    /*
     * load default size.
     */
    protected void loadDefaultSize() {
        // For the keys listed here the width is read from the height property, so both sides take
        // the same configured value and the shape comes out square.
        String widthStr = null;
        if (INITIAL_STATE_KEY.equals(currentKey) || INITIAL_STATE_FLOW_KEY.equals(currentKey)
                || INITIAL_STATE_STATE_KEY.equals(currentKey) || FINAL_STATE_KEY.equals(currentKey)
                || FINAL_STATE_FLOW_KEY.equals(currentKey)  || FINAL_STATE_STATE_KEY.equals(currentKey)
                || SHALLOW_HISTORY_KEY.equals(currentKey) || DEEP_HISTORY_KEY.equals(currentKey)
                || JUNCTION_POINT_KEY.equals(currentKey) || CHOICE_KEY.equals(currentKey)
                || PROCESSBOX_KEY.equals(currentKey) || ANCHOR_KEY.equals(currentKey)) {
            widthStr =  ApplicationSettings.MessageBundle.getString(currentKey + HEIGHT_SUFFIX);
        } else {
            widthStr =  ApplicationSettings.MessageBundle.getString(currentKey + WIDTH_SUFFIX);
        }

        String heightStr = ApplicationSettings.MessageBundle.getString(currentKey + HEIGHT_SUFFIX);
        String useStr = ApplicationSettings.MessageBundle.getString(currentKey + USE_SUFFIX);


        // Width rules: a non-numeric value falls back to the minimum width, and a value between
        // the minimum and MAX_WIDTH is used as is. Otherwise the minimum wins if it is larger,
        // frames are held to MAX_FRAME_WIDTH and other shapes to MAX_WIDTH. With a minimum of 80:
        // "120" gives 120, "50" gives 80 and "800" gives 500; for a frame, "800" gives 800 and
        // "1500" gives 1000.
        if (!isNumeric(widthStr)) {
            width = presentationWidth;
        } else if (isWidthInRange(widthStr)) {
            width = Double.parseDouble(widthStr);
        } else {
            double defaultWidth = Double.parseDouble(widthStr);
            if (presentationWidth > defaultWidth) {
                width = presentationWidth;
            } else if (FRAME_KEY.equals(currentKey)) {
                width = Math.min(defaultWidth, MAX_FRAME_WIDTH);
            } else if (MAX_WIDTH < defaultWidth) {
                width = MAX_WIDTH;
            }
        }

        // Height follows the same rules, using presentationHeight, MAX_HEIGHT and
        // MAX_FRAME_HEIGHT.
        if (!isNumeric(heightStr)) {
            height = presentationHeight;
        } else if (isHeightInRange(heightStr)) {
            height = Double.parseDouble(heightStr);
        } else {
            double defaultHeight = Double.parseDouble(heightStr);
            if (presentationHeight > defaultHeight) {
                height = presentationHeight;
            } else if (FRAME_KEY.equals(currentKey)) {
                height = Math.min(defaultHeight, MAX_FRAME_HEIGHT);
            } else if (MAX_HEIGHT < defaultHeight) {
                height = MAX_HEIGHT;
            }
        }

        // Boolean.valueOf is true only for "true" in any letter case; null or any other text
        // disables the default.
        useDefault = Boolean.valueOf(useStr);
    }

    /**
     * True when widthStr is numeric and lies between the presentation's minimum width and
     * MAX_WIDTH, both ends included.
     */
    private boolean isWidthInRange(String widthStr) {

        if (isNumeric(widthStr)) {
            double defaultWidth = Double.parseDouble(widthStr);
            if (presentationWidth <= defaultWidth && defaultWidth <= MAX_WIDTH) {
                return true;

            }
            return false;

        }
        return false;
    }

    /**
     * True when heightStr is numeric and lies between the minimum height and MAX_HEIGHT, both ends
     * included.
     */
    private boolean isHeightInRange(String heightStr) {

        if (isNumeric(heightStr)) {
            double defaultHeight = Double.parseDouble(heightStr);
            if (presentationHeight <= defaultHeight && defaultHeight <= MAX_HEIGHT) {
                return true;

            }
            return false;

        }
        return false;
    }

    /**
     * Accepts positive integers without a leading zero ("12") and positive decimals with a point
     * ("12.5", "12.", "0.25"). It rejects null, "0", "0.0", "012", signs and exponents, so
     * Double.parseDouble is only reached with plain positive numbers.
     */
    private boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }

        Pattern pre = Pattern.compile("^[1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*$");
        Matcher mat = pre.matcher(str);

        Pattern num = Pattern.compile("^[1-9]\\d*$");
        Matcher nummat = num.matcher(str);
        // matches() requires the whole string to fit one alternative, so text with trailing
        // characters such as "1.5x" fails.
        if (mat.matches() || nummat.matches()) {
            return true;
        }
        return false;
    }

    /**
     * These getters return the static results of the most recent loadDefaultSize, not values tied
     * to this instance.
     */
    public double getDefaultHeight() {
        return height;
    }

    public double getDefaultWidth() {
        return width;
    }

    public boolean isUseDefault() {
        return useDefault;
    }

    protected boolean isInterface(Classifier clas) {
        return clas instanceof Interface;
    }

    /**
     * Stereotype tests delegate to MessageCleanup.hasStereotype with the lower-case names shown.
     */
    protected boolean isBoundary(Classifier clas) {
        return MessageCleanup.hasStereotype(clas, "boundary");
    }

    protected boolean isEntity(Classifier clas) {
        return MessageCleanup.hasStereotype(clas, "entity");
    }

    protected boolean isControl(Classifier clas) {
        return MessageCleanup.hasStereotype(clas, "control");
    }

    protected boolean isActor(Classifier clas) {
        return clas instanceof Actor;
    }
    
    /**
     * Flow-chart detection is delegated to FlowChartChecker. It receives the session diagram for
     * partitions and the presentation's own diagram everywhere else.
     */
    private boolean isFlowChart(Diagram target) {
        return FlowChartChecker.isFlowChartDiagram(target);
    }
}
