package net.dalvavo.jmodel;

import java.util.List;

/**
 * Interface for MindMap topic presentation.
 * 
 *
 */
public interface MMTopicPresentation extends MindMapElementPresentation, TextPresentation {

    /**
     * Alignment values are plain lowercase strings, so string comparisons must use exactly these
     * spellings.
     */
    static final String ALIGN_RIGHT = "right";
    static final String ALIGN_LEFT = "left";
    static final String ALIGN_CENTER = "center";

    /**
     * @return level
     */
    int getLevel();
    /**
     * The level is settable here, and setLevelOffset below takes a level as well.
     */
    void setLevel(int level);

    /**
     * @return root
     */
    boolean isRoot();

    /**
     * The folded state is separate from isBranchVisible.
     */
    boolean isFolded();

    boolean isBranchVisible();

    /**
     * The left and right counts are kept separately, matching getLeftChildren and
     * getRightChildren.
     */
    int getLeftChildCount();

    int getRightChildCount();

    int getSubtreeSize();

    /**
     * @return line style
     */
    int getBranchLineStyle();

    /**
     * The side is an int code, set independently of the child lists.
     */
    void setSide(int side);

    /**
     * Offsets and margins are read-only here.
     */
    double getOffsetX();
    double getOffsetY();
    double getMarginX();
    double getMarginY();

    /**
     * @return parent topic
     */
    MMTopicPresentation getParentTopic();

    /**
     * @return first child topic
     */
    MMTopicPresentation getFirstChild();

    /**
     * @return last child topic
     */
    MMTopicPresentation getLastChild();

    /**
     * @return previous sibling topic
     */
    MMTopicPresentation getPreviousSibling();

    /**
     * @param p child topic to add
     */
    void addChild(MMTopicPresentation p);

    /**
     * @return children topic
     */
    List<MMTopicPresentation> getChildTopics();
    /**
     * The left and right children are subsets of getChildTopics, split by side.
     */
    List<MMTopicPresentation> getLeftChildren();
    List<MMTopicPresentation> getRightChildren();

    /**
     * @return next sibling topic
     */
    MMTopicPresentation getNextSibling();

    /**
     * @return top sibling topic
     */
    MMTopicPresentation getTopSibling();

    /**
     * @return bottom sibling topic
     */
    MMTopicPresentation getBottomSibling();

    /**
     * @return root topic
     */
    MMTopicPresentation getRootTopic();

    /**
     * @return sibling topics
     */
    List<MMTopicPresentation> getSiblings();

    /**
     * @return descendant topics
     */
    List<MMTopicPresentation> getDescendants();

    /**
     * @return note text
     */
    String getNote();
    /**
     * The note text is stored separately from the topic text. isNoteVisible controls only its
     * display.
     */
    void setNote(String text);

    /**
     * @return true if note is visible
     */
    boolean isNoteVisible();

    /**
     * @return true if topic has children
     */
    boolean hasChildren();

    /**
     * @return true if topic has siblings
     */
    boolean hasSiblings();

    /**
     * The preferred size is set explicitly, separate from the layout in updateLayout.
     */
    double getPreferredTopicWidth();
    void setPreferredTopicWidth(double width);

    double getPreferredTopicHeight();
    void setPreferredTopicHeight(double height);

    /**
     * The multi-line setting is a stored flag.
     */
    boolean isMultiLine();
    void setMultiLine(boolean multiLine);

    /**
     * @return boolean value if font is italic
     */
    boolean isItalic();

    /**
     * @return boolean value if font is underlined
     */
    boolean isUnderlined();

    /**
     * @return boolean value if font is strike
     */
    boolean isStrikethrough();

    /**
     * @return boolean value if the topic is locked
     */
    boolean isLocked();
    /**
     * The lock state is readable through isLocked and settable here.
     */
    void setLocked(boolean locked);

    /**
     * @return hyperlink
     */
    String getHyperlink();
    void setHyperlink(String link);

    /**
     * @return edge
     */
    MMEdgePresentation getEdge();
    void setEdge(MMEdgePresentation edge);

    /**
     * @return keywords
     */
    List<String> getKeywords();

    /**
     * @return image presentation
     */
    ImagePresentation getImagePresentation();
    void setImagePresentation(ImagePresentation presentation);

    /**
     * @return boundary presentation
     */
    MMBoundaryPresentation getBoundary();
    void setBoundary(MMBoundaryPresentation p);

    /**
     * Position of this topic among its siblings. getChildAt and getSiblingAt take indexes in the
     * same form.
     */
    int getChildIndex();
    MMTopicPresentation getChildAt(int index);

    MMTopicPresentation getSiblingAt(int index);

    /**
     * @param children child topics
     */
    void setChildTopics(List<MMTopicPresentation> children);

    /**
     * Searches by the given expression and returns the matching topics as a list.
     */
    List<MMTopicPresentation> findTopicsByText(String expr);

    /**
     * The second overload also takes the text for the inserted topic.
     */
    void insertChild(MMTopicPresentation p, int index);
    void insertChild(MMTopicPresentation p, int index, String text);

    /**
     * setText replaces the text, while appendText adds to the existing text.
     */
    void setText(String text);
    void appendText(String text);

    String getTopicLabelAt(int index);
    /**
     * Lays out the child topics of this topic. updateLayout is a separate call.
     */
    void layoutChildren();

    void setTitle(String text);

    void setLevelOffset(int level);

    void updateLayout();


    void setParentTopic(MMTopicPresentation parentTopic);

    boolean isDetached();
}
