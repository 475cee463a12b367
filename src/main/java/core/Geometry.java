package core;

public final class Geometry {

    /**
     * Where the segment (x3, y3)-(x4, y4) crosses the segment (x1, y1)-(x2, y2): the parameter
     * along the second segment, 0 at its start and 1 at its end. A miss, parallel segments
     * included, gives -1.
     */
    public static double segmentIntersection(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4) {
        double denominator = (x2 - x1) * (y4 - y3) - (y2 - y1) * (x4 - x3);
        if (denominator == 0) {
            return -1;
        }
        double alongFirst = ((x3 - x1) * (y4 - y3) - (y3 - y1) * (x4 - x3)) / denominator;
        if (alongFirst < 0 || alongFirst > 1) {
            return -1;
        }
        return ((x3 - x1) * (y2 - y1) - (y3 - y1) * (x2 - x1)) / denominator;
    }
}
