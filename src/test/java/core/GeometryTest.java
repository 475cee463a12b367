package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GeometryTest {

    @Test
    public void givesTheCrossingAlongTheSecondSegmentOrAMiss() {
        // the edge (0,0)-(10,0) crossed a quarter of the way along (5,-2)-(5,6)
        assertEquals(0.25, Geometry.segmentIntersection(0, 0, 10, 0, 5, -2, 5, 6), 1e-9);
        // the second segment ends before it reaches the edge
        double shortOfIt = Geometry.segmentIntersection(0, 0, 10, 0, 5, -2, 5, -1);
        assertTrue(shortOfIt < 0 || shortOfIt > 1);
        // it would cross the edge's line, but beside the edge
        double beside = Geometry.segmentIntersection(0, 0, 10, 0, 15, -2, 15, 6);
        assertTrue(beside < 0 || beside > 1);
        double parallel = Geometry.segmentIntersection(0, 0, 10, 0, 0, 1, 10, 1);
        assertTrue(parallel < 0 || parallel > 1);
    }
}
