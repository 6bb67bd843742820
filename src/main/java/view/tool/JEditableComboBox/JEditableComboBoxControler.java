/*
 * Observer that runs any Runnable it receives as a notification message and ignores other values.
 * Its two Runnables read the popup's data array when run and print it to standard output,
 * space-separated for plus and run together for moin. Each prints the stack trace of any exception
 * instead of passing it on.
 */
package view.tool.JEditableComboBox;

import tool.observable.EasyObserver;

import view.vuePopup.JObservablePopup;

public class JEditableComboBoxControler implements EasyObserver{
	
	private JObservablePopup pane;
	
	public Runnable plus=new Runnable(){
		
			@Override
			public void run(){
					try {
						String[] data=JEditableComboBoxControler.this.pane.getData();
						for(int i=0;i<data.length;i++){
							System.out.print(data[i]+" ");
						}
						System.out.println("");
					} catch (final Exception e) {
						e.printStackTrace();
					}
		}
	};

	public Runnable moin=new Runnable(){
		
		@Override
		public void run(){
				try {
					final String[] data=JEditableComboBoxControler.this.pane.getData();
					for(int i=0;i<data.length;i++){
						System.out.print(data[i]);
					}
					System.out.println("");
				} catch (final Exception e) {
					e.printStackTrace();
				}
	}
};

	
	public JEditableComboBoxControler(final JObservablePopup pane){
		this.pane=pane;
	}

	@Override
	public void update(final Object obs, final Object e) {
		if(e instanceof Runnable){
			((Runnable)e).run();
		}
	}
	
}
