/*
 * Singleton observer that passes each notification whose argument is a Message to that message,
 * with the notifier as caster.
 */
package controler;

import tool.observable.EasyObserver;

public class Controler implements EasyObserver{
	
	private Controler(){}
	private static final Controler instance = new Controler();
	public static Controler getInstance(){ return instance; }
	
	
	public void update(Object o, Object arg) throws Exception {
		if(arg instanceof Message)
			((Message)arg).trigger(o);
		
	}
	
}
