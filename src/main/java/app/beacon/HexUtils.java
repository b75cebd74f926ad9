/*
 * Holds the sixteen upper-case hexadecimal digit characters, where index i gives the digit for
 * value i.
 */
package app.beacon;

public abstract class HexUtils {
    public static final char[] hexDigits = "0123456789ABCDEF".toCharArray();
}
