package tool.iterator;

/**
 * T and V may differ, so each implementation decides what counts as contained.
 */
public interface Inside<T, V> {

	/**
	 * 
	 * @param t
	 *            parcourable
	 * @param v
	 *            element que l'on veut tester pour savoir s'il est ou non dans
	 *            t
	 * @return true si v et dans t, false sinon
	 */
	public boolean have(Iterable<T> t, V v);

}
