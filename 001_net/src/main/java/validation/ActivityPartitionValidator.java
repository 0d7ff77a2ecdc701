/*
 * Checks the order links among the subpartitions of an expandable partition presentation. The
 * subpartitions are sorted by coordinate along the partition's orientation. After sorting, only
 * the first may lack a super-partition link and only the last may lack a sub-partition link. Each
 * breach records an error diagnostic with code 2 and makes the method return false.
 */
package validation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.dalvavo.jmodel.ActivityPartitionPresentation;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.uml2.uml.ActivityPartition;

public class ActivityPartitionValidator {

  /**
   * Non-expandable partitions pass without checks. Each subpartition's presentation is looked up
   * through ActivityPartitionUtil and cast, and then sorted in place.
   */
  public static boolean isSubpartitionOrderValid(
      final ActivityPartitionPresentation c,
      final DiagnosticChain diagnostics,
      final Map<Object, Object> context) {
    boolean result = true;
    if (c.isExpandable()) {
      final List<ActivityPartition> subPartitions = ((ActivityPartition) c.getModelElement()).getSubpartitions();
      final List<ActivityPartitionPresentation> subPartitionPresentations = new ArrayList<>();
      for (ActivityPartition subPartition : subPartitions) {
        subPartitionPresentations.add((ActivityPartitionPresentation) ActivityPartitionUtil.getPresentation(subPartition));
      }
      ActivityPartitionUtil.sortByCoordinate(subPartitionPresentations, c.isHorizontal());
      for (ActivityPartitionPresentation subPartitionPresentation : subPartitionPresentations) {
        // Example with sorted A, B, C: A needs a null super link and a non-null sub link, B needs
        // both non-null, and C needs a non-null super link and a null sub link. A presentation
        // failing both checks is reported twice.
        int index = subPartitionPresentations.indexOf(subPartitionPresentation);
        if (subPartitionPresentation.getSuperPartition2() != null && index == 0) {
          result = false;
          reportSubpartitionOrder(subPartitionPresentation, diagnostics, context);
        } else if (subPartitionPresentation.getSuperPartition2() == null && index != 0) {
          result = false;
          reportSubpartitionOrder(subPartitionPresentation, diagnostics, context);
        }

        if (subPartitionPresentation.getSubPartition() == null && index != subPartitionPresentations.size() - 1) {
          result = false;
          reportSubpartitionOrder(subPartitionPresentation, diagnostics, context);
        } else if (subPartitionPresentation.getSubPartition() != null && index == subPartitionPresentations.size() - 1) {
          result = false;
          reportSubpartitionOrder(subPartitionPresentation, diagnostics, context);
        }
      }
    }
    return result;
  }

  private static void reportSubpartitionOrder(
      final ActivityPartitionPresentation c,
      final DiagnosticChain diagnostics,
      final Map<Object, Object> context) {
    // Without a diagnostic chain, only the returned false signals the problem.
    if (diagnostics != null) {
      diagnostics
        .add(DiagnosticFactory
          .createDiagnostic(
            Diagnostic.ERROR,
            "net.dalvavo.jmodel",
            2,
            EcorePlugin.INSTANCE
              .getString(
                "_UI_GenericInvariant_diagnostic",
                new Object[]{"validateSubpartitionOrder", EObjectValidator.getObjectLabel(c, context)}),
            new Object[]{c},
            context));
    }
  }
}
