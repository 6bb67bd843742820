/*
 * Demonstrates java.util observers. ExempleObservable.yo marks itself changed and notifies, and
 * each registered ExempleObserver prints a fixed line.
 */
package fennoVex.vue.swing;

import java.util.Observable;
import java.util.Observer;

public class ObserverPattern {
	
	public static class ExempleObservable extends Observable {
		public void yo() {
			// Without setChanged, notifyObservers returns without calling any observer.
			setChanged();
			notifyObservers(null);
		}
	}
	
	public static class ExempleObserver implements Observer {
		@Override
		public void update(Observable o, Object arg) {
			System.out.println("yo");
		}
	}
	
	public static void main(String... args) {
		ExempleObservable observable = new ExempleObservable();
		ExempleObserver observerA = new ExempleObserver();
		ExempleObserver observerB = new ExempleObserver();
		
		observable.addObserver(observerA);
		// Only observerA is registered, so one "yo" is printed before "yeah".
		observable.yo();
		
		System.out.println("yeah");
	}
}
