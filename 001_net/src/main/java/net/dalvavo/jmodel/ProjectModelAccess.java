package net.dalvavo.jmodel;

import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import net.dalvavo.golf.model.ModelRoot;
import net.dalvavo.golf.model.ModelSaveException;
import net.dalvavo.golf.model.ProjectSaveException;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Operation;

/**
 * Methods for acccess the dalvavo model object.
 */
public interface ProjectModelAccess extends ModelRoot {
    /**
     * Default name for the use case diagram.
     */
    String DEFAULT_USE_CASE_DIAGRAM_NAME = "DefaultUseCaseDiagram";

    /**
     * Must stay equal to the literal that ModelLookup.getProjectModel looks up. Changing only one
     * of them breaks project model lookup.
     */
    public static final String PROJECT_MODEL_NAME = "ProjectModel";
    /**
     * Name under which the model version is kept.
     */
    public static final String MODEL_VERSION_NAME = "ModelVersion";

    /**
     * Whether project is read-only.
     *
     */
    public static final String READONLY_KEY = "readonly";

    /**
     * Interface fields are implicitly public, so this constant is as visible as the others despite
     * the missing modifier.
     */
    static final String DEFAULT_PACKAGE_NAME = "DefaultPackage";

    /**
     * Set readonly flag.
     *
     * @param readonly
     */
    public void setReadOnly(boolean readonly);

    /**
     * Check if the model is read-only.
     *
     * @return
     */
    public boolean isReadOnly();

    /**
     * Check if package is part of the model
     *
     * @param name The name of the package to be searched
     * @return true if the package is part of the model.
     */
    public boolean hasPackage(String name);

    /**
     * Get Project name.
     *
     * @return the project name.
     */
    public String getProjectName();

    /**
     * get all the classifiers whose name is the param.
     *
     * @param name
     *            name of the classifier
     * @return all the classifiers whose name is the param.
     */
    @Deprecated
    public Iterator<Classifier> findClassifiersNamed(String name);

    /**
     * get classifiers in this model.<br/>
     *
     * @return classifiers
     */
    @Deprecated
    public List<Classifier> getClassifiers();

    /**
     * get top-level classifiers in this model.<br/>
     *
     * @return classifiers in the model
     */
    @Deprecated
    public List<Classifier> getTopLevelClassifiers();

    /**
     * @param obj owner
     * @return owned classifiers
     */
    @Deprecated
    public List<Classifier> getClassifiersOf(Element obj);

    /**
     * get statechartdiagrams in this model.<br/>
     *
     * @return statechart diagrams
     */
    @Deprecated
    public List<UMLStateChartDiagram> getStateChartDiagrams();

    /**
     * Get operations from the model.
     *
     * @return list of operations
     */
    @Deprecated
    public List<Operation> getOperations();

    /**
     * get name for a classifier
     *
     * @param classifier
     * @return
     */
    @Deprecated
    public String getClassifierName(Classifier classifier);

    /**
     * Save the current Project
     */
    public void save();

    /**
     * Set the dirty flag of the current Project
     *
     * @param isDirty
     */
    public void setDirty(boolean isDirty);

    /**
     * Save this project as the designated file.
     *
     * @param fileName the designated file.
     * @throws ModelSaveException
     * @throws ProjectSaveException
     * @throws IOException
     */
    public void saveAs(String fileName) throws IOException, ModelSaveException, ProjectSaveException;

    /**
     * Save this project as the designated file.
     *
     * @param fileName the designated file.
     * @throws ModelSaveException
     * @throws ProjectSaveException
     * @throws IOException
     */
    public void saveTo(String fileName, boolean saveAs) throws IOException, ModelSaveException, ProjectSaveException;

    /**
     * @return the rootObject
     */
    public DocumentUndoManager getProjectRoot();

    /**
     * @param rootObject the rootObject to set
     */
    public abstract void setProjectRoot(DocumentUndoManager rootObject);

    public void removeProjectRoot(DocumentUndoManager rootObject);

    boolean contains(Object object);

    void addPropertyChangeListener(String propertyName, PropertyChangeListener listener);

    void removePropertyChangeListener(String propertyName, PropertyChangeListener listener);
}
