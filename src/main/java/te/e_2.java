/*
 * Extends pe.a_2 with b, which returns an array of pe.a_2.
 */
package te;

public interface e_2 extends pe.a_2 {
    pe.a_2[] b();
}
