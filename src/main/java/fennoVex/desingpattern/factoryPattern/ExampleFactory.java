package fennoVex.desingpattern.factoryPattern;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

//Factory Pattern
/**
 * List factory.
 */
public class ExampleFactory<T> {
	/**
	 * Create an object ArrayList.
	 * 
	 * @return A List object.
	 */
	public List<T> tableau() {
		// Every call returns a new, empty list that is not shared with other callers.
		return new ArrayList<>();
	}
	
	/**
	 * Create an object LinkedList.
	 * 
	 * @return A List object.
	 */
	public List<T> file() {
		return new LinkedList<T>();
	}
	
	/**
	 * Create an object Stack.
	 * 
	 * @return A List object.
	 */
	public List<T> pile() {
		// Stack is also a List, so callers see only List methods, not push or pop.
		return new Stack<T>();
	}
}
