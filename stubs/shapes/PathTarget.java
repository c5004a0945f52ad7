package shapes;

import com.google.android.material.shape.ShapePath;

/**
 * Stand-in for Material's ShapePath, the path an edge treatment draws into.
 */
public class PathTarget extends ShapePath {
}
