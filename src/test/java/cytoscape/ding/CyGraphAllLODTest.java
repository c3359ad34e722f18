package cytoscape.ding;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

public class CyGraphAllLODTest {

    @Test
    public void printingNeverRendersTextAsShapes() {
        // Overrides PrintLOD, whose textAsShape always returns true.
        assertFalse(new CyGraphAllLOD().textAsShape(100, 100));
    }
}
