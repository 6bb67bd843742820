/*
 * Actions that run only when the caster is an AjoutClient. Each one asks the Commander for its
 * shared database connection, which Commander opens on the first call and reuses afterwards.
 */
package controler;

import commander.Commander;

import java.sql.Connection;

import view.vueAjoutClient.AjoutClient;

public class ControlerConnection {
	public static final Message reveil = new Message(){
		public void trigger(Object caster) throws Exception{
			if(! (caster instanceof AjoutClient) )
				return ;
			AjoutClient vue = (AjoutClient) caster;
			
			Connection connection = Commander.getInstance().getConnectionBD();
		}
	};

	public static final Message Connect = new Message(){
		public void trigger(Object caster) throws Exception{
			if(! (caster instanceof AjoutClient) )
				return ;
			AjoutClient vue = (AjoutClient) caster;
			
			Connection connection = Commander.getInstance().getConnectionBD();
		}
	};
}
