/*
 * Adds REAL conflicts to an EMF Compare comparison. Each conflict pairs a frame presentation's
 * flag being changed to false with additions, made on the other side, of certain child
 * presentations under the same parent match. getFrameChanges picks the flag attribute changes,
 * detectConflicts scans the differences attached to each one's parent Match, and
 * isConflictingPresentation decides which added presentations count. Each frame change yields at
 * most one Conflict, which groups it with every qualifying addition.
 */
package app.editing;

import java.util.stream.Stream;

import net.dalvavo.jmodel.ActivityParameterNodePresentation;
import net.dalvavo.jmodel.EntryPointPresentation;
import net.dalvavo.jmodel.ExitPointPresentation;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.Presentation;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.CompareFactory;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Conflict;
import org.eclipse.emf.compare.ConflictKind;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.compare.conflict.IConflictDetector;
import org.eclipse.emf.compare.utils.MatchUtil;

/**
 * フレームの属性が false に変更された差分と, 同じ親に追加された表現の差分との競合を検出する.
 */
public class FrameConflictDetector implements IConflictDetector {

    @Override
    public void detect(Comparison comparison, Monitor monitor) {
        detectConflicts(comparison);
    }

    protected void detectConflicts(Comparison comparison) {
        // 値が false に変更されたフレームの属性変更
        var modifiedframes = getFrameChanges(comparison).filter(v -> v.getValue() instanceof Boolean b && !b).toList();
        // Only changes whose value is Boolean false reach this loop; true and non-Boolean values
        // were dropped by the filter above.
        for (var framechange : modifiedframes) {
            var match = framechange.getMatch();
            var parentMatch = match != null ? match.eContainer() : null;
            // Frame changes whose match has no containing Match are skipped, because the candidate
            // additions are read from the parent match's differences.
            if (!(parentMatch instanceof Match parentMatchImpl)) {
                continue;
            }
            Conflict conflict = null;
            for (var diff : parentMatchImpl.getDifferences()) {
                // A difference from the same side, left or right, as the frame change cannot
                // conflict with it, so only the opposite side is examined.
                if (diff.getSource() == framechange.getSource()) {
                    continue;
                }
                if (diff.getKind() != DifferenceKind.ADD) {
                    continue;
                }
                if (diff instanceof ReferenceChange referenceChange) {
                    // Only additions to a presentation's children reference are considered, and
                    // the added value is cast to Presentation.
                    if (referenceChange.getReference() == JmodelPackage.FeatureIds.PRESENTATION__CHILDREN) {
                        var difpe = (Presentation) referenceChange.getValue();
                        if (isConflictingPresentation(difpe, match)) {
                            // The Conflict is created on the first qualifying addition and
                            // registered with the comparison once; later additions join it, and a
                            // frame change with none leaves the comparison untouched.
                            if(conflict == null) {
                                conflict = CompareFactory.eINSTANCE.createConflict();
                                conflict.setKind(ConflictKind.REAL);
                                conflict.getDifferences().add(framechange);
                                comparison.getConflicts().add(conflict);
                            }
                            conflict.getDifferences().add(diff);
                        }
                    }
                }
            }
        }
    }

    public static Stream<AttributeChange> getFrameChanges(Comparison comparison) {
        var changes = comparison.getDifferences(JmodelPackage.FeatureIds.FRAME_PRESENTATION__FLAG);
        return changes.stream().filter(AttributeChange.class::isInstance).map(AttributeChange.class::cast)
                .filter(v -> (v.getAttribute() == JmodelPackage.FeatureIds.FRAME_PRESENTATION__FLAG
                        && MatchUtil.getContainer(comparison, v) instanceof FramePresentation));
    }

    public static boolean isConflictingPresentation(Presentation notLeafPresentation, Match sibling) {
        // Presentation types without a case here make the switch return null, which is read as
        // false. Activity parameter nodes always qualify, and entry and exit points qualify only
        // when their parent presentation is a frame.
        var isConflictingPresentation = new PresentationSwitch<Boolean>() {
            @Override
            public Boolean caseActivityParameterNodePresentation(ActivityParameterNodePresentation object) {
                return true;
            }

            @Override
            public Boolean caseEntryPointPresentation(EntryPointPresentation object) {
                return object.getParentPresentation() instanceof FramePresentation;
            }

            @Override
            public Boolean caseExitPointPresentation(ExitPointPresentation object) {
                return object.getParentPresentation() instanceof FramePresentation;
            }
        }.doSwitch(notLeafPresentation);
        return isConflictingPresentation != null && isConflictingPresentation;
    }
}
