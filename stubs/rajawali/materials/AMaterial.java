/* Stand-in for the Rajawali 3D engine: the base of the materials (no shaders here). */
package rajawali.materials;

public abstract class AMaterial {
}
