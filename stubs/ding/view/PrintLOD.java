/*
 * Stand-in for the graph renderer's print level of detail. The renderer is not part of this project;
 * this holds only the member that CyGraphAllLOD overrides.
 */
package ding.view;

public class PrintLOD {

    /**
     * Printing renders text as shapes.
     */
    public boolean textAsShape(int renderNodeCount, int renderEdgeCount) {
        return true;
    }
}
