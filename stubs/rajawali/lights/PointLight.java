/* Stand-in for the Rajawali 3D engine: a light shining from one point. */
package rajawali.lights;

public class PointLight extends ALight {
}
