/* Stand-in for the Rajawali 3D engine: an unlit material. */
package rajawali.materials;

public class SimpleMaterial extends AMaterial {
}
