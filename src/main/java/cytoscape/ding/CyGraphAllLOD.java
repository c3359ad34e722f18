package cytoscape.ding;

import ding.view.PrintLOD;

/**
 * Class that contains the LOD for printing.
 * This one never renders text as shapes.
 */
public class CyGraphAllLOD extends PrintLOD {
	/**
	 * Returns false for any node and edge counts, so printed labels stay text.
	 */
	public boolean textAsShape(int nodeCount, int edgeCount){
		return false;
	}
}
