/*
 * Presents a UML message on a communication diagram as a short arrow drawn beside a connector,
 * with a main text label and one extra label per stereotype applied to the message. The arrow's
 * place comes from walking the connector's bend points to the fraction pointRatio of the path's
 * length (pointAlongPath and computeAngleOf), then moving perpendicular to that segment; direction
 * picks the side and the orientation. refresh reroutes the arrow and then rebuilds the main label.
 * handleNotification runs refresh and then also resyncs the stereotype labels, so the main label
 * exists before stereotype labels are linked to it. The rest is EMF plumbing: notifying setters,
 * containment of labels, an inverse reference to the connector, and reflective
 * eGet/eSet/eUnset/eIsSet/eInvoke keyed by feature ids 91 to 111 and operation ids 70 to 76.
 */
package net.dalvavo.jmodel.impl;

import validation.Check;
import validation.ApplicationSettings;
import validation.AliasResolver;
import validation.CommunicationMessageOrder;
import validation.MultiplicityUtil;
import validation.TextUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.Geom2DFactory;
import net.dalvavo.golf.geom2D.Geom2DPackage;
import net.dalvavo.golf.geom2D.GeomPointBase;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.model.IStyleMapOwner;
import net.dalvavo.jmodel.CommunicationMessagePresentation;
import net.dalvavo.jmodel.ConnectorPresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.ParameterVisibilityChangeable;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.ReturnValueVariableVisibilityChangeable;
import net.dalvavo.jmodel.ReturnValueVisibilityChangeable;
import net.dalvavo.jmodel.StyleMapUtil;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLInteractionDiagram;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageSort;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterDirectionKind;
import org.eclipse.uml2.uml.Stereotype;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommunicationMessagePresentationImpl
extends LabelPresentationImpl
implements CommunicationMessagePresentation {

  /**
   * Feature 91: whether getName shows the argument list in parentheses. It defaults to true, so
   * eIsSet reports it as set only when it is false.
   */
  protected static final boolean DEFAULT_PARAMETER_VISIBILITY = true;
  protected boolean parameterVisibility = DEFAULT_PARAMETER_VISIBILITY;
  /**
   * Feature 92: whether describeParameter appends ':' and the formatted type of each parameter.
   */
  protected static final boolean DEFAULT_PARAMETER_TYPE_VISIBILITY = true;
  protected boolean parameterTypeVisibility = DEFAULT_PARAMETER_TYPE_VISIBILITY;

  protected static final boolean DEFAULT_HIDDEN = false;

  /**
   * Feature 94, exposed through isReturnValueVisible and compared by isSameAs.
   */
  protected static final boolean DEFAULT_RETURN_VALUE_VISIBILITY = true;
  protected boolean returnValueVisibility = DEFAULT_RETURN_VALUE_VISIBILITY;

  /**
   * Feature 95, handled the same way as feature 94.
   */
  protected static final boolean DEFAULT_RETURN_VALUE_VARIABLE_VISIBILITY = true;
  protected boolean returnValueVariableVisibility = DEFAULT_RETURN_VALUE_VARIABLE_VISIBILITY;

  /**
   * Feature 96: the main text label, held by containment. getLabel2 and updateLabels create it on
   * demand, and every stereotype label is also added to its linked presentations.
   */
  protected LabelPresentation labelPresentation = null;

  /**
   * Feature 97: the message's sequence index text. When it is not null and the interaction diagram
   * shows message indices, getName puts it and ': ' in front of the message text.
   */
  protected static final String DEFAULT_INDEX = null;
  protected String index = DEFAULT_INDEX;

  /**
   * Feature 98: position along the connector as a fraction of its total bend-point path length. 0
   * is the first bend point and 1 the last.
   */
  protected static final double DEFAULT_POINT_RATIO = 0.0;
  protected double pointRatio = DEFAULT_POINT_RATIO;

  /**
   * Feature 99: true puts the arrow and its head on the side reached by subtracting the
   * perpendicular offset. false puts them on the opposite side, with the two arrow ends swapped.
   */
  protected static final boolean DEFAULT_DIRECTION = true;
  protected boolean direction = DEFAULT_DIRECTION;

  /**
   * Feature 100: the connector this message is drawn along. The connector holds the opposite end
   * as its feature 105, and isValid requires this field to be set.
   */
  protected ConnectorPresentation connectorPresentation = null;

  /**
   * Two points at the origin, parsed through the geometry factory. Until setMessageCLPoints
   * replaces it, every new instance refers to this same static array, so changing its elements in
   * place would affect all of those instances.
   */
  protected static final Point2[] DEFAULT_MESSAGE_CL_POINTS = (Point2[]) Geom2DFactory.INSTANCE
      .createFromString(Geom2DPackage.eINSTANCE.getPnt2dArrayType(),
          "{0.0,0.0 0.0,0.0}");
  protected Point2[] messageCLPoints = DEFAULT_MESSAGE_CL_POINTS;

  /**
   * The defaults for the computed features 102 to 105 are null, so eIsSet reports those values as
   * set whenever they are non-null.
   */
  protected static final Point2 DEFAULT_ARROW_HEAD = null;

  protected static final Point2 DEFAULT_ARROW_BARB = null;

  protected static final Point2[] DEFAULT_OFFSET_POINTS = null;

  protected static final Point2 DEFAULT_LINK_MIDPOINT = null;

  protected static final boolean DEFAULT_STEREOTYPE_VISIBLE = false;

  protected static final boolean DEFAULT_LABEL_VISIBLE = false;

  protected static final boolean DEFAULT_NAME_VISIBLE = false;

  protected static final boolean DEFAULT_LINK_VISIBLE = false;

  /**
   * Feature 111: the stereotype labels. After syncStereotypeLabels has run there is one label per
   * stereotype applied to the message. getLabelPresentations creates the list lazily.
   */
  protected EList<LabelPresentation> labelPresentations = null;

  /**
   * computeArrowHead multiplies this by the factor 10, so the head sits 45 units from the link
   * midpoint, perpendicular to the link.
   */
  protected static final double DEFAULT_OFFSET = 4.5;
  private static final Logger logger = LoggerFactory.getLogger(CommunicationMessagePresentationImpl.class);

  /**
   * Requires the superclass checks and a connector, because the geometry methods walk the
   * connector's bend points.
   */
  @Override
  public boolean isValid() {
    if (!super.isValid()) {
      return false;
    }
    if (getConnectorPresentation() == null) {
      return false;
    }

    return true;
  }

  protected CommunicationMessagePresentationImpl() {
    super();
  }


  /**
   * Builds the message text first and then inserts the index in front. For example, index "1.2"
   * with text "op()" gives "1.2: op()". Without a message the name is empty, and computeNameAnchor
   * then skips its vertical shift.
   */
  @Override
  public String getName() {
    if (getMessage() == null) {
      return "";
    } else {
      StringBuilder fullName = new StringBuilder();
      appendMessageText(fullName);
      appendIndexPrefix(fullName);
      return fullName.toString();
    }
  }

  private String echoName(String value) {
    return value;
  }

  private String echoText(String value) {
    return value;
  }

  /**
   * Takes the name from the message's operation, resolved through AliasResolver, when
   * CommunicationMessageOrder finds one; otherwise it uses the message's own name, or an empty
   * string. Parentheses are added only when the message has a name set and parameters are visible.
   * Inside them goes the message's argument text if it has arguments, otherwise the operation's
   * declared parameters unless the message is a reply. A reply without arguments therefore shows
   * empty parentheses.
   */
  private void appendMessageText(StringBuilder fullName) {
    Message msg = getMessage();
    Operation operation = CommunicationMessageOrder.getOperation(msg);
    if (operation != null) {
      fullName.append(AliasResolver.resolveName(operation));
    } else {
      fullName.append(msg.isSetName() ? Objects.toString(msg.getName(), "") : "");
    }
    if (msg.isSetName() && getParameterVisibility()) {
      fullName.append("(");
      if (!msg.getArguments().isEmpty()) {
        String arguments = CommunicationMessageOrder.getArgumentsText(msg);
        if (!arguments.isEmpty()) {
          fullName.append(arguments);
        }
      } else if (operation != null && msg.getMessageSort() != MessageSort.REPLY_LITERAL) {
        appendOperationParameters(operation, fullName);
      }
      fullName.append(")");
    }
  }

  /**
   * Joins every non-return parameter with ', '. The flag first becomes true after the first
   * parameter is written, so the separator goes before each later parameter. For parameters a, a
   * return value r and b, the output is the description of a, then ", ", then the description of
   * b.
   */
  private void appendOperationParameters(Operation operation, StringBuilder fullName) {
    EList<Parameter> parameters = operation.getOwnedParameters();
    boolean first = false;
    for (Parameter parameter : parameters) {
      if (parameter.getDirection() == ParameterDirectionKind.RETURN_LITERAL) {
        continue;
      }
      if (first) {
        fullName.append(", ");
      } else {
        first = true;
      }
      fullName.append(describeParameter(parameter));
    }
  }

  private String echoValue(String value) {
    return value;
  }

  /**
   * The diagram is cast to UMLInteractionDiagram, so this presentation must only sit on
   * interaction diagrams. ': ' is inserted at position 0 before the index is, so the index ends up
   * first.
   */
  private void appendIndexPrefix(StringBuilder fullName) {
    UMLInteractionDiagram diagram = (UMLInteractionDiagram) getDiagram();
    if (diagram != null && diagram.isMessageIndexVisible() && getIndex() != null) {
      fullName.insert(0, ": ");
      fullName.insert(0, getIndex());
    }
  }

  @Override
  protected EClass eStaticClass() {
    return JmodelPackage.Literals.COMMUNICATION_MESSAGE_PRESENTATION;
  }

  protected boolean getParameterVisibility() {
    return parameterVisibility;
  }

  /**
   * Each protected setter stores the value and then sends a SET notification with the old and new
   * values under its feature id, even when the two are equal. The public set...Visible methods
   * skip the call when nothing changes.
   */
  protected void setParameterVisibility(boolean newParameterVisibility) {
    boolean oldParameterVisibility = parameterVisibility;
    parameterVisibility = newParameterVisibility;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 91, oldParameterVisibility, parameterVisibility));
  }

  protected boolean getParameterTypeVisibility() {
    return parameterTypeVisibility;
  }

  protected void setParameterTypeVisibility(boolean newParameterTypeVisibility) {
    boolean oldParameterTypeVisibility = parameterTypeVisibility;
    parameterTypeVisibility = newParameterTypeVisibility;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 92, oldParameterTypeVisibility, parameterTypeVisibility));
  }

  /**
   * Feature 93 has no field. Its value lives in this presentation's style map.
   */
  protected boolean isNotation14Enabled() {
    return StyleMapUtil.isParameterDirectionKindVisible(this);
  }

  /**
   * Writes to the style map only when the requested value differs from the current one, which is
   * read back through isNameChangeable. Repeated calls with the same value leave the style map
   * untouched.
   */
  protected void applyParameterDirectionVisible(boolean visible) {
    if (isNameChangeable() != visible) {
      StyleMapUtil.setParameterDirectionKindVisible((IStyleMapOwner) this, visible);
    }
  }

  protected boolean getReturnValueVisibility() {
    return returnValueVisibility;
  }

  protected void setReturnValueVisibility(boolean newReturnValueVisibility) {
    boolean oldReturnValueVisibility = returnValueVisibility;
    returnValueVisibility = newReturnValueVisibility;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 94, oldReturnValueVisibility, returnValueVisibility));
  }

  protected boolean getReturnValueVariableVisibility() {
    return returnValueVariableVisibility;
  }

  protected void setReturnValueVariableVisibility(boolean newReturnValueVariableVisibility) {
    boolean oldReturnValueVariableVisibility = returnValueVariableVisibility;
    returnValueVariableVisibility = newReturnValueVariableVisibility;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 95, oldReturnValueVariableVisibility, returnValueVariableVisibility));
  }

  protected LabelPresentation getLabelPresentation() {
    return labelPresentation;
  }

  /**
   * Sets the field without touching the label's container. The SET notification is added to msgs,
   * or starts a new chain when msgs is null, and the caller dispatches it. Called by
   * setLabelPresentation, and by eInverseRemove when the label leaves.
   */
  public NotificationChain basicSetLabelPresentation(LabelPresentation newLabelPresentation, NotificationChain msgs) {
    LabelPresentation oldLabelPresentation = labelPresentation;
    labelPresentation = newLabelPresentation;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 96, oldLabelPresentation, newLabelPresentation);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  /**
   * Uses the EMF convention for a containment without an opposite. EOPPOSITE_FEATURE_BASE - 96
   * tells the old label it is no longer contained here and makes this object the new label's
   * container. Only then does the field change, and all notifications are sent together. Setting
   * the same label again sends a single SET whose old and new values are identical.
   */
  protected void setLabelPresentation(LabelPresentation newLabelPresentation) {
    if (newLabelPresentation != labelPresentation) {
      NotificationChain msgs = null;
      if (labelPresentation != null)
        msgs = ((InternalEObject)labelPresentation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 96, null, msgs);
      if (newLabelPresentation != null)
        msgs = ((InternalEObject)newLabelPresentation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 96, null, msgs);
      msgs = basicSetLabelPresentation(newLabelPresentation, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 96, newLabelPresentation, newLabelPresentation));
  }

  protected String getIndexText() {
    return index;
  }

  @Override
  public void setIndex(String newIndex) {
    setIndexText(newIndex);
  }

  /**
   * Creates and contains a new main label on first access, so callers never get null. getBounds
   * relies on this.
   */
  @Override
  public  LabelPresentation getLabel2() {
    if (getLabelPresentation() == null) {
      setLabel2(JmodelFactory.INSTANCE.createLabelPresentation());
    }

    return getLabelPresentation();
  }

  @Override
  public  void setLabel2(LabelPresentation newLabelPresentation) {
    setLabelPresentation(newLabelPresentation);
  }

  @Override
  public String getIndex() {
    return getIndexText();
  }

  protected void setIndexText(String newIndexText) {
    String oldIndexText = index;
    index = newIndexText;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 97, oldIndexText, index));
  }

  protected double getPointRatio() {
    return pointRatio;
  }

  @Override
  public  void setPointRatioValue(double newRatio) {
    setPointRatio(newRatio);
  }

  /**
   * Parses with Double.parseDouble. A null string throws NullPointerException and a non-numeric
   * string throws NumberFormatException; in both cases the ratio stays unchanged.
   */
  public  void setPointRatioFromString(String _multiplicity) {
    setPointRatioValue(Double.parseDouble(_multiplicity));
  }

  @Override
  public double getPointRatioValue() {
    return getPointRatio();
  }

  protected void setPointRatio(double newPointRatio) {
    double oldPointRatio = pointRatio;
    pointRatio = newPointRatio;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 98, oldPointRatio, pointRatio));
  }

  protected boolean getDirection() {
    return direction;
  }

  @Override
  public  void setDirectionValue(boolean newDirection) {
    setDirection(newDirection);
  }

  @Override
  public boolean isDirectionValue() {
    return getDirection();
  }

  protected void setDirection(boolean newDirection) {
    boolean oldDirection = direction;
    direction = newDirection;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 99, oldDirection, direction));
  }

  @Override
  public ConnectorPresentation getLinkPresentation() {
    return  getConnectorPresentation();
  }

  protected ConnectorPresentation getConnectorPresentation() {
    return connectorPresentation;
  }

  @Override
  public  void setLinkPresentation(ConnectorPresentation newConnectorPresentation) {
    setConnectorPresentation(newConnectorPresentation);
  }

  /**
   * Field-only counterpart of setConnectorPresentation. eInverseAdd and eInverseRemove use it when
   * the connector side starts the change, and it does not update the connector's opposite end.
   */
  public NotificationChain basicSetConnectorPresentation(ConnectorPresentation newConnectorPresentation, NotificationChain msgs) {
    ConnectorPresentation oldConnectorPresentation = connectorPresentation;
    connectorPresentation = newConnectorPresentation;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 100, oldConnectorPresentation, newConnectorPresentation);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  /**
   * When parameter direction is visible, the direction literal and a space come first, e.g. "in ".
   * Then comes the alias-resolved name. When types are visible, ':' follows, then the type
   * formatted with the parameter's multiplicity by AliasResolver.
   */
  private String describeParameter(Parameter parameter) {
    String fullParamName = "";

    if (isNameChangeable()) {
      fullParamName += parameter.getDirection();
      fullParamName += " ";
    }

    fullParamName += AliasResolver.resolveName(parameter);

    if (getParameterTypeVisibility()) {
      String umlDocumentURI = "";
      String multiplicity = MultiplicityUtil.getMultiplicity(parameter);
      fullParamName += ":" + AliasResolver.formatTypedName(parameter.getType(), umlDocumentURI, multiplicity);
    }
    return fullParamName;
  }

  /**
   * Only UML messages are accepted as the model element, which lets getMessageRef cast without a
   * check.
   */
  @Override
  public boolean isObjectValid(EObject obj) {
    if (obj instanceof Message
        && super.isObjectValid(obj)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Ignores events while invalid, for example when there is no connector. refresh runs first
   * because it creates the main label that refreshLabels links stereotype labels to. The
   * superclass is then called with a null feature, whatever feature actually changed.
   */
  @Override
  public void handleNotification(Notifier notifiler, Object feature) {
    if (isValid()) {
      refresh();
      refreshLabels();
      super.handleNotification(notifiler, (Object) null);
    }
  }

  /**
   * Keeps the bidirectional reference consistent. The old connector drops this message from its
   * feature 105 and the new connector adds it; only then is the field set, and all notifications
   * are dispatched together. validateLinkPresentation checks the result through the connector's
   * getCommunicationMessages.
   */
  protected void setConnectorPresentation(ConnectorPresentation newConnectorPresentation) {
    if (newConnectorPresentation != connectorPresentation) {
      NotificationChain msgs = null;
      if (connectorPresentation != null)
        msgs = ((InternalEObject)connectorPresentation).eInverseRemove(this, 105, ConnectorPresentation.class, msgs);
      if (newConnectorPresentation != null)
        msgs = ((InternalEObject)newConnectorPresentation).eInverseAdd(this, 105, ConnectorPresentation.class, msgs);
      msgs = basicSetConnectorPresentation(newConnectorPresentation, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 100, newConnectorPresentation, newConnectorPresentation));
  }

  protected Point2[] getMessageCLPoints() {
    return messageCLPoints;
  }

  protected void setMessageCLPoints(Point2[] newMessageCLPoints) {
    Point2[] oldMessageCLPoints = messageCLPoints;
    messageCLPoints = newMessageCLPoints;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 101, oldMessageCLPoints, messageCLPoints));
  }

  /**
   * Takes a fresh midpoint and moves it 45 units (4.5 × 10) along the direction given by the link
   * angle plus π/2: against that direction when direction is true, with it when false. For a link
   * at angle 0 the perpendicular is (0,1), so a midpoint (100,50) becomes (100,5), or (100,95)
   * when direction is false. Returns null when the midpoint is null.
   */
  protected Point2 computeArrowHead() {

    Point2 endPoint = getLinkMidpoint();

    if (endPoint == null) {
      return null;
    } else {
      double angle = computeLinkAngle() + Math.PI / 2;
      double offset = 10.0;
      if (!getDirection()) {
        offset *= -1;
      }

      endPoint.x -= DEFAULT_OFFSET * offset * Math.cos(angle);
      endPoint.y -= DEFAULT_OFFSET * offset * Math.sin(angle);

      return endPoint;
    }
  }

  /**
   * Uses the same perpendicular as computeArrowHead, but 20 units from the midpoint. For angle 0
   * and midpoint (100,50) the result is (100,30) when direction is true and (100,70) otherwise.
   */
  protected Point2 computeArrowBarb() {
    Point2 startPoint = new Point2();
    double angle = computeLinkAngle() + Math.PI / 2;
    Point2 linkMidPoint = computeLinkMidpoint();
    if (getDirection()) {
      startPoint.x = linkMidPoint.x - 20.0 * Math.cos(angle);
      startPoint.y = linkMidPoint.y - 20.0 * Math.sin(angle);
    } else {
      startPoint.x = linkMidPoint.x + 20.0 * Math.cos(angle);
      startPoint.y = linkMidPoint.y + 20.0 * Math.sin(angle);
    }
    return startPoint;
  }

  /**
   * Returns new Point2 objects built from the two stored arrow points and shifted by the local
   * movement, leaving the stored array as it is. Needs at least two stored points, which reroute
   * and the default both provide.
   */
  protected Point2[] computeOffsetArrowPoints() {
    Point2[] points = new Point2[2];
    points[0] = new Point2(getMessageCLPoints()[0]);
    points[1] = new Point2(getMessageCLPoints()[1]);

    points[0].x += basicGetLocalMovement().x;
    points[1].x += basicGetLocalMovement().x;
    points[0].y += basicGetLocalMovement().y;
    points[1].y += basicGetLocalMovement().y;


    return points;
  }

  /**
   * Converts the connector's bend points to an array and returns the point at pointRatio along
   * that path, using pointAlongPath. Requires a connector, because the connector is dereferenced
   * directly.
   */
  protected Point2 computeLinkMidpoint() {
    Point2[] points = null;
    ConnectorPresentation linkPresentation = getLinkPresentation();
    List<Point2> bendPoin2 = linkPresentation.getBendPoints();
    points = bendPoin2.toArray(new Point2[0]);
    if (points == null) {
      return new Point2((GeomPointBase) linkPresentation.getSegments().get(0));
    } else {
      return pointAlongPath(points);
    }
  }

  @Override
  public Message getMessage() {
    return resolveMessage();
  }

  /**
   * Resolves a proxy message through EMF. eGet with resolve set to false skips this step by
   * calling getMessageRef.
   */
  protected Message resolveMessage() {
    Message msg = getMessageRef();
    if (msg != null && msg.eIsProxy()) {
      return (Message) eResolveProxy((InternalEObject) msg);
    } else {
      return msg;
    }
  }

  /**
   * This check and the two sort checks below return false when there is no message.
   */
  protected boolean isReplyMessage() {
    Message msg = getMessage();
    if (msg != null
        && msg.getMessageSort() == MessageSort.REPLY_LITERAL) {
      return true;
    } else {
      return false;
    }
  }

  public boolean isCreateMessage() {
    Message msg = getMessage();
    if (msg != null
        && msg.getMessageSort() == MessageSort.CREATE_MESSAGE_LITERAL) {
      return true;
    } else {
      return false;
    }
  }

  public boolean isDeleteMessage() {
    Message msg = getMessage();
    if (msg != null
        && msg.getMessageSort() == MessageSort.DELETE_MESSAGE_LITERAL) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * True when both ends of the connector are the same presentation, i.e. a link from an element to
   * itself. False when there is no connector.
   */
  protected boolean isZeroLengthLink() {
    ConnectorPresentation linkPs = getLinkPresentation();
    if (linkPs != null
        && linkPs.getSourcePresentation() == linkPs.getTargetPresentation()) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * The list is created lazily for feature 111. A label added to it becomes contained by this
   * object, and eInverseRemove case 111 drops a label from the list when it is moved elsewhere.
   */
  protected List<LabelPresentation> getLabelPresentations() {
    if (labelPresentations == null) {
      labelPresentations = (EList<LabelPresentation>) new EObjectContainmentEList<LabelPresentation>(LabelPresentation.class, this, 111);
    }
    return labelPresentations;
  }

  /**
   * Recomputes the stored arrow points, then the main label's text, size and position.
   */
  @Override
  public void refresh() {
    reroute();
    updateLabels();
  }

  /**
   * Rebuilds the stored arrow points from the current connector, its midpoint at pointRatio, and a
   * fixed offset of 20 units.
   */
  @Override
  public void reroute() {
    setMessageCLPoints(computeArrowPoints(getLinkPresentation(), computeLinkMidpoint(), 20.0));
  }

  @Override
  public Point2[] getBendPoints() {
    return getMessageCLPoints();
  }

  /**
   * The argument is not stored. The points are always recomputed from the connector by reroute.
   */
  @Override
  public void setBendPoints(Point2[] points) {
    reroute();
  }

  /**
   * Creates the main label if needed and sets its text to the name, or to an empty string when
   * there is no model element. Its bounds are updated before layoutLabel reads its width and
   * height.
   */
  @Override
  public void updateLabels() {
    if (getLabelPresentation() == null) {
      setLabelPresentation(JmodelFactory.INSTANCE.createLabelPresentation());
    }

    if (getModelElement() == null) {
      getLabelPresentation().setLabel("");
    } else {
      getLabelPresentation().setLabel(getName());
    }

    getLabelPresentation().updateBounds();
    layoutLabel();
  }



  /**
   * Places the main label near the arrow head. When the link angle plus π/2 exceeds 2, i.e. the
   * angle exceeds about 0.43, horizOffset is a fifth of the label width (direction true) or the
   * width minus 10 (false), and vertOffset is 20 minus half the height. Otherwise both are half
   * the label size, which centres the label on the head. Both offsets are subtracted from the
   * head's coordinates, so a 60 × 16 label with direction true moves by 12 and 12. The local
   * movement is added, and nothing is placed when the head is null.
   */
  private void layoutLabel() {
    Point2 endPoint = getEndPoint();
    double vertOffset = 0.0;
    double horizOffset = 0.0;
    if (computeLinkAngle() + Math.PI / 2.0 > 2) {
      if (getDirection()) {
        horizOffset = getLabelPresentation().getWidth() / 5.0;
        vertOffset = 20.0 - getLabelPresentation().getHeight() / 2.0;
      } else {
        horizOffset = getLabelPresentation().getWidth() - 10.0;
        vertOffset = 20.0 - getLabelPresentation().getHeight() / 2.0;
      }
    } else {
      horizOffset = getLabelPresentation().getWidth() / 2.0;
      vertOffset = getLabelPresentation().getHeight() / 2.0;
    }

    if (endPoint != null) {
      endPoint.setLocation(endPoint.x + basicGetLocalMovement().x - horizOffset, endPoint.y + basicGetLocalMovement().y - vertOffset);
      getLabelPresentation().setLocation2(endPoint);
    }
  }

  @Override
  public  Point2 getEndPoint() {
    return computeArrowHead();
  }

  @Override
  public  Point2 getStartPoint() {
    return computeArrowBarb();
  }

  @Override
  public  Point2[] getOffsetArrowPoints() {
    return computeOffsetArrowPoints();
  }

  /**
   * Builds a 40-unit segment parallel to the connector segment at labelAnchor, moved offset units
   * along the perpendicular. Example: link angle 0, anchor (100,50), offset 20. direction true
   * gives (80,30) and (120,30); false gives (120,70) and (80,70), so the false case lies on the
   * other side and runs the other way.
   */
  @Override
  public Point2[] computeArrowPoints(ConnectorPresentation connectorPs, Point2 labelAnchor, double offset) {
    double angle = computeAngleOf(connectorPs) + Math.PI / 2;
    Point2[] points = new Point2[2];

    points[0] = new Point2();
    points[1] = new Point2();

    if (direction) {
      points[0].x = labelAnchor.x - offset * Math.cos(angle) - 20.0 * Math.sin(angle);
      points[1].x = labelAnchor.x - offset * Math.cos(angle) + 20.0 * Math.sin(angle);
      points[0].y = labelAnchor.y - offset * Math.sin(angle) + 20.0 * Math.cos(angle);
      points[1].y = labelAnchor.y - offset * Math.sin(angle) - 20.0 * Math.cos(angle);
    } else {
      points[0].x = labelAnchor.x + offset * Math.cos(angle) + 20.0 * Math.sin(angle);
      points[1].x = labelAnchor.x + offset * Math.cos(angle) - 20.0 * Math.sin(angle);
      points[0].y = labelAnchor.y + offset * Math.sin(angle) - 20.0 * Math.cos(angle);
      points[1].y = labelAnchor.y + offset * Math.sin(angle) + 20.0 * Math.cos(angle);
    }

    return points;
  }

  @Override
  public  Point2 getLinkMidpoint() {
    return computeLinkMidpoint();
  }

  /**
   * Finds the point at pointRatio of the polyline's total length. Each segment's length is
   * subtracted from the target distance. In the segment where the remainder stops being positive,
   * the distance left before that segment divided by the segment's length gives the fraction to
   * interpolate at. For (0,0),(10,0),(10,10) and ratio 0.75: the length is 20 and the target 15;
   * the first segment leaves 5, and the second gives 5/10 = 0.5. Segments shorter than 0.0001 use
   * fraction 0. With fewer than two points, or a ratio above 1, no segment matches and a new
   * default Point2 is returned.
   */
  private Point2 pointAlongPath(Point2[] points) {
    double distance = 0.0;
    double oldDistance = 0.0;
    double pathLength = 0.0;
    double segRatio = getPointRatio();
    Point2 toReturn = new Point2();

    for (int i = 0; i < (points.length - 1); i++) {
      pathLength += points[i].distance(points[i + 1]);
    }

    distance = (pathLength * getPointRatio());
    oldDistance = distance;

    for (int i = 0; i < (points.length - 1); i++) {
      double lineLen = points[i].distance(points[i + 1]);
      distance -= lineLen;
      if (distance > 0) {
        oldDistance = distance;
      } else {
        segRatio = ((lineLen > 0.0001) ? ((oldDistance) / lineLen) : 0);
        toReturn.interpolate(points[i], points[i + 1], segRatio);
        break;
      }
      distance = oldDistance;
    }

    return toReturn;
  }

  private double computeLinkAngle() {
    return computeAngleOf(getLinkPresentation());
  }

  /**
   * Walks the path the same way as pointAlongPath and returns the angleTo of the segment
   * containing the pointRatio position, so the arrow follows the local direction of a bent
   * connector. Returns 0.0 with fewer than two bend points or a ratio above 1.
   */
  private double computeAngleOf(ConnectorPresentation connectorPs) {
    List<Point2> bendPoin2 = connectorPs.getBendPoints();
    Point2[] points = bendPoin2.toArray(new Point2[0]);
    double angle = 0.0;

    if (points != null) {
      double distance;
      double lineLen = 0.0;
      double oldDistance = 0.0;

      for (int i = 0; i < (points.length - 1); i++) {
        lineLen += points[i].distance(points[i + 1]);
      }

      distance = lineLen * getPointRatio();

      for (int i = 0; i < (points.length - 1); i++) {
        distance -= points[i].distance(points[i + 1]);
        if (!(distance > 0)) {
          angle = points[i].angleTo(points[i + 1]);
          break;
        }
      }
    }

    return angle;
  }

  /**
   * Returns the unresolved model element. isObjectValid accepts only messages, so the cast holds
   * for accepted elements.
   */
  public Message getMessageRef() {
    return (Message) getModelElement();
  }

  public static double getDefaultWidth() {
    return 40.0;
  }

  public static double getDefaultHeight() {
    return 30.0;
  }

  public static double getDefaultOffset() {
    return 20.0;
  }

  @Override
  public boolean isReplyMessageValue() {
    return isReplyMessage();
  }

  @Override
  public boolean isCreateMessageValue() {
    return isCreateMessage();
  }

  @Override
  public boolean isDeleteMessageValue() {
    return isDeleteMessage();
  }

  @Override
  public boolean isZeroLengthLinkValue() {
    return isZeroLengthLink();
  }

  /**
   * The public visibility setters compare first, so setting the current value sends no
   * notification, unlike the protected setters.
   */
  @Override
  public void setParameterVisible(boolean newVisibilityChangeable) {
    if (getParameterVisibility() != newVisibilityChangeable) {
      setParameterVisibility(newVisibilityChangeable);
    }
  }

  @Override
  public void setParameterTypeVisible(boolean newDirectionChangeable) {
    if (getParameterTypeVisibility() != newDirectionChangeable) {
      setParameterTypeVisibility(newDirectionChangeable);
    }
  }

  @Override
  public void setReturnValueVisible(boolean newReturnValueVisible) {
    if (getReturnValueVisibility() != newReturnValueVisible) {
      setReturnValueVisibility(newReturnValueVisible);
    }
  }

  @Override
  public boolean isParameterVisible() {
    return getParameterVisibility();
  }

  @Override
  public boolean isParameterTypeVisible() {
    return getParameterTypeVisibility();
  }

  @Override
  public boolean isReturnValueVisible() {
    return getReturnValueVisibility();
  }

  /**
   * Takes the box of the two arrow points shifted by the local movement, then grows it to include
   * the main label and every stereotype label; getLabel2 creates the main label if it is missing.
   * Arrow points (80,30) and (120,30) with movement (5,5) give x 85, y 35, width 40 and height 0
   * before the labels are added.
   */
  @Override
  public GeomRectangle getBounds() {
    GeomRectangle bounds = new GeomRectangle(Math.min(getMessageCLPoints()[0].x, getMessageCLPoints()[1].x) + getLocalMovement().x, Math.min(getMessageCLPoints()[0].y, getMessageCLPoints()[1].y) + getLocalMovement().y, Math.max(getMessageCLPoints()[0].x, getMessageCLPoints()[1].x) - Math.min(getMessageCLPoints()[0].x, getMessageCLPoints()[1].x), Math.max(getMessageCLPoints()[0].y, getMessageCLPoints()[1].y) - Math.min(getMessageCLPoints()[0].y, getMessageCLPoints()[1].y));
    bounds.add(getLabel2().getBounds());

    for (int loop = 0; loop < getLabelPresentations().size(); loop++) {
      LabelPresentation labelPresentation = getLabelPresentations().get(loop);

      bounds.add(labelPresentation.getBounds());
    }

    return bounds;
  }

  /**
   * Checks this presentation's own references, reporting problems through reportMissingEntity and
   * reportNotInverse, and then delegates to the superclass.
   */
  @Override
  public void validate(ProjectModelAccess modelProvider) {

    logger.debug("### validateMessageCLPs() : {}", this);

    validateDiagram(modelProvider);
    validateLinkPresentation(modelProvider);
    validateLabels(modelProvider);

    super.validate(modelProvider);
  }

  /**
   * A diagram must be known to the model provider and must list this presentation among its
   * presentations. Each of the two checks is reported separately.
   */
  private void validateDiagram(ProjectModelAccess modelProvider) {
    UMLDiagram diagram = getDiagram();
    if (diagram != null) {
      if(!modelProvider.contains(diagram)) {
        reportMissingEntity(this, "diagram");
      }

      boolean isValidReference = true;
      List<?> messages = diagram.getPresentations();
      if (!messages.contains(this)){
        isValidReference = false;
      }
      if(!isValidReference){
        reportNotInverse(this, "diagram");
      }
    }
  }

  /**
   * Runs the same two checks for the connector. Its getCommunicationMessages list is the opposite
   * end kept by setConnectorPresentation.
   */
  private void validateLinkPresentation(ProjectModelAccess modelProvider) {
    ConnectorPresentation targetElem = getLinkPresentation();
    if (targetElem != null) {
      if( ! modelProvider.contains(targetElem) ) {
        reportMissingEntity(this, "linkPs");
      }

      boolean isValidReference = true;
      List<?> messages = targetElem.getCommunicationMessages();
      if (!messages.contains(this)){
        isValidReference = false;
      }
      if(! isValidReference ) {
        reportNotInverse(this, "linkPs");
      }
    }
  }

  private void validateLabels(ProjectModelAccess modelProvider) {


  }

  /**
   * Asking for the index one past the end first runs refreshLabels, which may create stereotype
   * labels up to the number of applied stereotypes. Any other index goes straight to get.
   */
  @Override
  public LabelPresentation getLabelAt(int index) {
    if (getLabelPresentations().size() == index) {
      refreshLabels();
    }
    return (LabelPresentation) getLabelPresentations().get(index);
  }

  /**
   * Replaces within range and appends at exactly the size. Any other index is reported through
   * Check.report.
   */
  public void setLabelPresentationAt(int index, LabelPresentation labelPs) {
    if ((index >= 0) && (index < getLabelPresentations().size())) {
      getLabelPresentation().getAllLinkedPresentations().add(labelPs);
      getLabelPresentations().set(index, labelPs);
    } else {
      if (index == getLabelPresentations().size()) {
        getLabelPresentation().getAllLinkedPresentations().add(labelPs);
        getLabelPresentations().add(labelPs);
      } else {
        Check.report("label index out of range: " + index);
      }
    }
  }

  /**
   * Out-of-range indices are ignored. The label text comes from the reference map key at the same
   * position. Labels are stacked above computeLabelAnchor with offset = (stereotype count − index
   * − 1) × text height: with 3 stereotypes and height 12, the labels at indices 0, 1 and 2 rise by
   * 24, 12 and 0. Each label is centred horizontally on the anchor.
   */
  public void updateLabelAt(int index) {
    if ((index < 0)
        || (index >= getLabelPresentations().size())) {
      return;
    }

    LabelPresentation label = getLabelPresentations().get(index);
    String labelName = new ArrayList<String>(getReferenceMap().keySet()).get(index);
    label.setLabel(formatName(labelName));
    label.updateBounds();
    Point2 nameAnchor = computeLabelAnchor();
    if (nameAnchor != null) {
      double labelHeight = FontUtils.measureTextHeight(label.getFont(), label.getLabel());

      double offset = (getModelElement() == null) ? 0.0 : (TextUtil
          .getStereotypes(getModelElement()).size() - index - 1) * labelHeight;
      
      double x = nameAnchor.x - label.getWidth() / 2.0;
      double y = nameAnchor.y - label.getHeight() / 2.0 - offset;

      label.setLocation(x, y);
    }
  }


  /**
   * Returns the top centre of the main label, including its local movement, raised by 9. The main
   * label must exist.
   */
  public Point2 computeLabelAnchor() {


    double x = getLabelPresentation().getLocation2().x + getLabelPresentation().getLocalMovement().x;
    double y = getLabelPresentation().getLocation2().y + getLabelPresentation().getLocalMovement().y;
    Point2 anchor = new Point2(x + getLabelPresentation().getWidth() / 2.0, y );
    anchor.y -= 9.0;


    return anchor;
  }

  /**
   * Returns the arrow head raised by 18 (6 × 3.0) when the name is not empty, and null when the
   * head cannot be computed.
   */
  public Point2 computeNameAnchor() {
    Point2 anchor = getEndPoint();

    if (anchor == null) {
      return null;
    } else {
      if (!getName().equals("")) {
        anchor.y -= 6 * 3.0;
      }
      return anchor;
    }
  }

  /**
   * Links the label to the main label before containing it here, so the main label must already
   * exist.
   */
  @Override
  public void addLabelPresentation(LabelPresentation labelPs) {
    getLabelPresentation().getAllLinkedPresentations().add(labelPs);
    getLabelPresentations().add(labelPs);
  }

  /**
   * Resyncs the label count with the applied stereotypes before updating, so updateLabelAt sees
   * one label per stereotype.
   */
  private void refreshLabels() {
    syncStereotypeLabels();
    for (int index = 0; index < getLabelPresentations().size(); index++) {
      updateLabelAt(index);
    }
  }

  /**
   * Trims surplus labels from the end, unlinking each one from the main label, then appends new
   * labels until the counts match. With 3 labels and 1 stereotype it removes index 2 and then
   * index 1; with 0 labels and 2 stereotypes it adds two. Does nothing when there is no message.
   */
  protected void syncStereotypeLabels() {
    Message msg = getMessage();
    if (msg == null) {
      return;
    }
    EList<Stereotype> stereotypes = msg.getAppliedStereotypes();
    int labelSize = getLabelPresentations().size();
    if (stereotypes.size() < labelSize) {
      for (int loop = 0; loop < (labelSize - stereotypes.size()); loop++) {
        LabelPresentation labelPs = (LabelPresentation) getLabelPresentations().get((labelSize - 1)
            - loop);
        getLabelPresentation().getAllLinkedPresentations().remove(labelPs);
        getLabelPresentations().remove((labelSize - 1) - loop);
      }
    }

    while (getLabelPresentations().size() < stereotypes.size()) {
      addLabelPresentation(JmodelFactory.INSTANCE.createLabelPresentation());
    }

  }

  @Override
  public List<LabelPresentation> getLabels() {
    return getLabelPresentations();
  }

  /**
   * Links every new label to the main label, then replaces the list contents, which places the new
   * labels under this object's containment.
   */
  @Override
  public void setLabels(List<LabelPresentation> newLabels) {
    for (int loop = 0; loop < newLabels.size(); loop++) {
      getLabelPresentation().getAllLinkedPresentations().add(newLabels.get(loop));
    }

    getLabelPresentations().clear();
    getLabelPresentations().addAll(newLabels);
  }

  /**
   * Called when the connector side adds this message. It first detaches from the previous
   * connector, so the message belongs to one connector at a time, then sets the field without
   * calling back.
   */
  @Override
  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 100:
        if (connectorPresentation != null)
          msgs = ((InternalEObject)connectorPresentation).eInverseRemove(this, 105, ConnectorPresentation.class, msgs);
        return basicSetConnectorPresentation((ConnectorPresentation)otherEnd, msgs);
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
  }

  @Override
  public  void setReturnValueVariableVisible(boolean newReturnValueVariableVisible) {
    if (getReturnValueVariableVisibility() != newReturnValueVariableVisible) {
      setReturnValueVariableVisibility(newReturnValueVariableVisible);
    }
  }

  @Override
  public void setParameterDirectionVisible(boolean notation14) {
    applyParameterDirectionVisible(notation14);
  }

  @Override
  public boolean isNameChangeable() {
    return isNotation14Enabled();
  }

  private boolean isUml14NotationDisabled() {
    if (!ApplicationSettings.MessageBundle.getBoolean("basic.show_with_uml14_notation")) {
      return true;
    }
    return false;
  }


  @Override
  public boolean isReturnValueVariableVisible() {
    return getReturnValueVariableVisibility();
  }

  /**
   * Equal only when the four visibility flags match and the main labels compare equal. Two missing
   * main labels count as equal, and the remaining checks are left to the superclass. After the
   * interface check, the argument is cast to this class.
   */
  @Override
  public boolean isSameAs(Presentation presentation) {
    if (!(presentation instanceof CommunicationMessagePresentation)) {
      return false;
    }
    CommunicationMessagePresentationImpl cmp = (CommunicationMessagePresentationImpl) presentation;
    if (cmp.getParameterTypeVisibility() != this.getParameterTypeVisibility()) {
      return false;
    }
    if (cmp.getParameterVisibility() != this.getParameterVisibility()) {
      return false;
    }
    if (cmp.getReturnValueVariableVisibility() != this.getReturnValueVariableVisibility()) {
      return false;
    }
    if (cmp.getReturnValueVisibility() != this.getReturnValueVisibility()) {
      return false;
    }
    LabelPresentationImpl lpLeft = (LabelPresentationImpl) this.getLabelPresentation();
    LabelPresentationImpl lpRight = (LabelPresentationImpl) cmp.getLabelPresentation();
    if (lpLeft == null && lpRight != null) {
      return false;
    }
    if (lpLeft != null && !lpLeft.isSameAs(lpRight)) {
      return false;
    }

    return super.isSameAs(cmp);
  }

  /**
   * Clears the matching end when the other object detaches: the main label (96), the connector
   * (100), or a stereotype label in the list (111).
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 96:
        return basicSetLabelPresentation(null, msgs);
      case 100:
        return basicSetConnectorPresentation(null, msgs);
      case 111:
        return ((InternalEList<?>)getLabels()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * Reflective read by feature id. Ids 102 to 105 and 107 to 110 are recomputed on each call, 93
   * comes from the style map, and 106 resolves a proxy only when resolve is true.
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 91:
        return getParameterVisibility();
      case 92:
        return getParameterTypeVisibility();
      case 93:
        return isNotation14Enabled();
      case 94:
        return getReturnValueVisibility();
      case 95:
        return getReturnValueVariableVisibility();
      case 96:
        return getLabelPresentation();
      case 97:
        return getIndexText();
      case 98:
        return getPointRatio();
      case 99:
        return getDirection();
      case 100:
        return getConnectorPresentation();
      case 101:
        return getMessageCLPoints();
      case 102:
        return computeArrowHead();
      case 103:
        return computeArrowBarb();
      case 104:
        return computeOffsetArrowPoints();
      case 105:
        return computeLinkMidpoint();
      case 106:
        if (resolve) return resolveMessage();
        return getMessageRef();
      case 107:
        return isReplyMessage();
      case 108:
        return isCreateMessage();
      case 109:
        return isDeleteMessage();
      case 110:
        return isZeroLengthLink();
      case 111:
        return getLabelPresentations();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * Only stored features and 93 can be set; the computed ids fall through to the superclass. Id
   * 111 replaces the whole list. Boolean and double values are unboxed, so a null value throws
   * NullPointerException.
   */
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 91:
        setParameterVisibility((Boolean)newValue);
        return;
      case 92:
        setParameterTypeVisibility((Boolean)newValue);
        return;
      case 93:
        applyParameterDirectionVisible((Boolean)newValue);
        return;
      case 94:
        setReturnValueVisibility((Boolean)newValue);
        return;
      case 95:
        setReturnValueVariableVisibility((Boolean)newValue);
        return;
      case 96:
        setLabelPresentation((LabelPresentation)newValue);
        return;
      case 97:
        setIndexText((String)newValue);
        return;
      case 98:
        setPointRatio((Double)newValue);
        return;
      case 99:
        setDirection((Boolean)newValue);
        return;
      case 100:
        setConnectorPresentation((ConnectorPresentation)newValue);
        return;
      case 101:
        setMessageCLPoints((Point2[])newValue);
        return;
      case 111:
        getLabelPresentations().clear();
        getLabelPresentations().addAll((Collection<? extends LabelPresentation>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * Restores each default. Id 93 switches parameter direction display off in the style map, and id
   * 111 empties the list.
   */
  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 91:
        setParameterVisibility(DEFAULT_PARAMETER_VISIBILITY);
        return;
      case 92:
        setParameterTypeVisibility(DEFAULT_PARAMETER_TYPE_VISIBILITY);
        return;
      case 93:
        applyParameterDirectionVisible(false);
        return;
      case 94:
        setReturnValueVisibility(DEFAULT_RETURN_VALUE_VISIBILITY);
        return;
      case 95:
        setReturnValueVariableVisibility(DEFAULT_RETURN_VALUE_VARIABLE_VISIBILITY);
        return;
      case 96:
        setLabelPresentation((LabelPresentation)null);
        return;
      case 97:
        setIndexText(DEFAULT_INDEX);
        return;
      case 98:
        setPointRatio(DEFAULT_POINT_RATIO);
        return;
      case 99:
        setDirection(DEFAULT_DIRECTION);
        return;
      case 100:
        setConnectorPresentation((ConnectorPresentation)null);
        return;
      case 101:
        setMessageCLPoints(DEFAULT_MESSAGE_CL_POINTS);
        return;
      case 111:
        getLabelPresentations().clear();
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * A feature counts as set when it differs from its default. For the computed ids this means
   * evaluating them: 102 to 105 are set when non-null and 107 to 110 when true, so calling eIsSet
   * on them runs the geometry or message lookups.
   */
  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 91:
        return parameterVisibility != DEFAULT_PARAMETER_VISIBILITY;
      case 92:
        return parameterTypeVisibility != DEFAULT_PARAMETER_TYPE_VISIBILITY;
      case 93:
        return isNameChangeable();
      case 94:
        return returnValueVisibility != DEFAULT_RETURN_VALUE_VISIBILITY;
      case 95:
        return returnValueVariableVisibility != DEFAULT_RETURN_VALUE_VARIABLE_VISIBILITY;
      case 96:
        return labelPresentation != null;
      case 97:
        return DEFAULT_INDEX == null ? index != null : !DEFAULT_INDEX.equals(index);
      case 98:
        return pointRatio != DEFAULT_POINT_RATIO;
      case 99:
        return direction != DEFAULT_DIRECTION;
      case 100:
        return connectorPresentation != null;
      case 101:
        return DEFAULT_MESSAGE_CL_POINTS == null ? messageCLPoints != null : !DEFAULT_MESSAGE_CL_POINTS.equals(messageCLPoints);
      case 102:
        return DEFAULT_ARROW_HEAD == null ? getEndPoint() != null : !DEFAULT_ARROW_HEAD.equals(getEndPoint());
      case 103:
        return DEFAULT_ARROW_BARB == null ? getStartPoint() != null : !DEFAULT_ARROW_BARB.equals(getStartPoint());
      case 104:
        return DEFAULT_OFFSET_POINTS == null ? getOffsetArrowPoints() != null : !DEFAULT_OFFSET_POINTS.equals(getOffsetArrowPoints());
      case 105:
        return DEFAULT_LINK_MIDPOINT == null ? getLinkMidpoint() != null : !DEFAULT_LINK_MIDPOINT.equals(getLinkMidpoint());
      case 106:
        return getMessageRef() != null;
      case 107:
        return isReplyMessageValue() != false;
      case 108:
        return isCreateMessageValue() != false;
      case 109:
        return isDeleteMessageValue() != false;
      case 110:
        return isZeroLengthLinkValue() != false;
      case 111:
        return labelPresentations != null && !labelPresentations.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  /**
   * Maps this class's feature ids to the local ids of the three visibility interfaces (91–93 to
   * 0–2, 94 to 0, 95 to 0). eDerivedStructuralFeatureID must stay its exact inverse.
   */
  @Override
  public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
    if (baseClass == ParameterVisibilityChangeable.class) {
      switch (derivedFeatureID) {
        case 91: return 0;
        case 92: return 1;
        case 93: return 2;
        default: return -1;
      }
    }
    if (baseClass == ReturnValueVisibilityChangeable.class) {
      switch (derivedFeatureID) {
        case 94: return 0;
        default: return -1;
      }
    }
    if (baseClass == ReturnValueVariableVisibilityChangeable.class) {
      switch (derivedFeatureID) {
        case 95: return 0;
        default: return -1;
      }
    }
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
  }

  /**
   * Inverse of eBaseStructuralFeatureID. -1 means the interface has no such feature.
   */
  @Override
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
    if (baseClass == ParameterVisibilityChangeable.class) {
      switch (baseFeatureID) {
        case 0: return 91;
        case 1: return 92;
        case 2: return 93;
        default: return -1;
      }
    }
    if (baseClass == ReturnValueVisibilityChangeable.class) {
      switch (baseFeatureID) {
        case 0: return 94;
        default: return -1;
      }
    }
    if (baseClass == ReturnValueVariableVisibilityChangeable.class) {
      switch (baseFeatureID) {
        case 0: return 95;
        default: return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  /**
   * Reflective operations 70 to 76 dispatch to the matching public methods. Their arguments are
   * cast and unboxed in declared order, so a wrong type or a null number throws.
   */
  @Override
  public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
    switch (operationID) {
      case 70:
        refresh();
        return null;
      case 71:
        reroute();
        return null;
      case 72:
        updateLabels();
        return null;
      case 73:
        return computeArrowPoints((ConnectorPresentation)arguments.get(0), (Point2)arguments.get(1), (Double)arguments.get(2));
      case 74:
        addLabelPresentation((LabelPresentation)arguments.get(0));
        return null;
      case 75:
        return getLabelAt((Integer)arguments.get(0));
      case 76:
        setLabels((List<LabelPresentation>)arguments.get(0));
        return null;
    }
    return super.eInvoke(operationID, arguments);
  }

  @Override
  public String toString() {
    // A proxy prints only the superclass text, and its fields are not read.
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (parameterVisibility: ");
    result.append(parameterVisibility);
    result.append(", parameterTypeVisibility: ");
    result.append(parameterTypeVisibility);
    result.append(", returnValueVisibility: ");
    result.append(returnValueVisibility);
    result.append(", returnValueVariableVisibility: ");
    result.append(returnValueVariableVisibility);
    result.append(", index: ");
    result.append(index);
    result.append(", pointRatio: ");
    result.append(pointRatio);
    result.append(", direction: ");
    result.append(direction);
    result.append(", messageCLPoints: ");
    result.append(messageCLPoints);
    result.append(')');
    return result.toString();
  }

  /**
   * getServerFeatures returns this array as it is, so every caller shares it. Its last entry is
   * the link reference.
   */
  private static final EStructuralFeature[] structuralFeatures = {
      JmodelPackage.ClassRegistry.SECONDARY_FEATURE_1,
      JmodelPackage.ClassRegistry.SECONDARY_FEATURE_2,
      JmodelPackage.Literals.COMMUNICATION_MESSAGE_PRESENTATION__LINK_PS
  };

  /**
   * The servers, group and link references of this presentation.
   */
  @Override
  protected EStructuralFeature[] getServerFeatures() {
    return structuralFeatures;
  }

  @Override
  public boolean isAnchored() {
    return getLinkPresentation() != null;
  }

  /**
   * Only detaching has an effect: false clears the connector, and true leaves it unchanged.
   */
  @Override
  public void setAnchored(boolean anchored) {
    if (!anchored) {
      setLinkPresentation(null);
    }
  }

  /**
   * This check and isSynchronous both return false when there is no message.
   */
  @Override
  public boolean isFound() {
    return getMessage() != null && getMessage().getMessageKind() == org.eclipse.uml2.uml.MessageKind.FOUND_LITERAL;
  }

  @Override
  public boolean isSynchronous() {
    return getMessage() != null && getMessage().getMessageSort() == MessageSort.SYNCH_CALL_LITERAL;
  }

  @Override
  public void layoutLabels() {
    layoutLabel();
  }

  @Override
  public void setLabel(LabelPresentation label) {
    setLabel2(label);
  }
}
