package app.editing;

import org.eclipse.uml2.uml.ActivityPartition;

/**
 * The partition of each orientation that a drop onto an activity diagram puts its nodes into.
 */
public class PartitionHolder {

    private ActivityPartition horizontal;
    private ActivityPartition vertical;

    public ActivityPartition getPartition(boolean isHorizontal) {
        return isHorizontal ? horizontal : vertical;
    }

    public void setPartition(ActivityPartition partition, boolean isHorizontal) {
        if (isHorizontal) {
            horizontal = partition;
        } else {
            vertical = partition;
        }
    }
}
