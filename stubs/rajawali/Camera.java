/* Stand-in for the Rajawali 3D engine: the camera, an object placed in the scene. */
package rajawali;

public class Camera extends BaseObject3D {
}
