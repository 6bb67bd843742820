/*
 * Observer that prints the normalised text of the GridBagNorme received as the notification
 * argument.
 */
package fennoVex.vue.swing;

import java.util.Observable;
import java.util.Observer;

public class Controleur implements Observer {

	@Override
	public void update(Observable obs, Object parametre) {
		System.out.println(((GridBagNorme)parametre).getText());
	}
	
	public static void main(String[] args) {
	}
}
