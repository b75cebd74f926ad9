/*
 * Holds key algorithm parameters privately; its companion object has no members.
 */
package keystore

public class CipherConfig(
    private val algorithmParameters: KeyAlgorithmParameters,
) {
    public companion object {

    }
}
