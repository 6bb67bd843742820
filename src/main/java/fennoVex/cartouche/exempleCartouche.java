/*
 * An empty public class with no fields or methods.
 */
package fennoVex.cartouche;

public class exempleCartouche {
}
