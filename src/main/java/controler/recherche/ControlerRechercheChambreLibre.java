/*
 * Fills a room-search view. On each search it lists the free rooms that match the view's filters
 * and dates. It also rebuilds the floor and bed-count choices from every room. reveil only runs
 * recherche. main opens the view alone in a window, wires it to the Controler instance and calls
 * reveil once so the lists start filled.
 */
package controler.recherche;

import commander.Commander;

import controler.Controler;
import controler.Message;

import database.crud.ChambreCrud;
import database.dataset.Chambre;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JFrame;

import language.Francais;

import view.vueRechercheChambre.VueRechercheChambre;

public class ControlerRechercheChambreLibre
{
    private ControlerRechercheChambreLibre() {}

	public static final Message recherche = new Message()
	{
		@Override
		public void trigger(Object caster) throws Exception
		{
			if( ! (caster instanceof VueRechercheChambre)) return;
			VueRechercheChambre vue = (VueRechercheChambre) caster;
			
			ChambreCrud chambreCrud = new ChambreCrud(Commander.getInstance().getConnectionBD());
			
			// The free-room query reads the filters before the combo boxes are rebuilt, so the
			// result matches what was picked before this call.
			List<Chambre> chambresLibre = chambreCrud.readAllLike(vue.getSelectedLits(), vue.getSelectedAvantArriere(), vue.getSelectedEtage(),
															vue.getDateArrivee(), vue.getDateDepart());
			List<Chambre> chambres = chambreCrud.readAll();
			
			// The current floor and bed choices are saved here because the boxes are cleared next;
			// they are set back once the choices are rebuilt.
			String temporaireEtage = vue.getSelectedEtage();
			String temporaireLits = vue.getSelectedLits();
			
			vue.clearEtage();
			vue.clearNombredeLits();
			
			// Keys carry an "etage" or "lit" prefix so the same number can sit in both lists: a
			// room on floor 2 with 2 beds gives "etage2" and "lit2", and neither blocks the other.
			// The empty entry is added first to each box.
			Set<Object> dejaAjouter = new HashSet<>();
			dejaAjouter.add("");
			vue.addEtage("");
			vue.addNombredeLits("");
			
			for(Chambre chambre : chambres)
			{
				if( ! dejaAjouter.contains("etage"+chambre.getChambre_nombreEtage())){
					dejaAjouter.add("etage"+chambre.getChambre_nombreEtage());
					vue.addEtage(chambre.getChambre_nombreEtage()+"");
				}
				if( ! dejaAjouter.contains("lit"+chambre.getChambre_nombredelits())){
					dejaAjouter.add("lit"+chambre.getChambre_nombredelits());
					vue.addNombredeLits(chambre.getChambre_nombredelits()+"");
				}
			}
			vue.setSelectedEtage(temporaireEtage);
			vue.setSelectedLits(temporaireLits);
			// The table is rebuilt from the filtered free rooms only, while the combo boxes above
			// come from every room.
			vue.clearChambre();
			for(Chambre ChambreLibre : chambresLibre)
			{
					vue.addLineToTableChambre( ChambreLibre.getChambre_numero(),
							ChambreLibre.getChambre_nombreEtage(),
							ChambreLibre.isChambre_devantlhotel(),
							ChambreLibre.getChambre_nombredelits(),
							ChambreLibre.getChambre_description());
			}
		}
	};
		

	public static final Message reveil = new Message()
	{		
		@Override
		public void trigger(Object caster) throws Exception
		{
			// Waking the view runs the same search, so it refreshes both the choices and the
			// table.
			recherche.trigger(caster);
		}
	};
	
	public static void main(String... arg) throws Exception
	{
		JFrame frame = new JFrame("window");
		frame.setLayout(new GridBagLayout());
		GridBagConstraints contraint = new GridBagConstraints();
		contraint.fill = GridBagConstraints.BOTH;
		contraint.weightx = 1; contraint.weighty= 1;
		contraint.gridx = 0; contraint.gridy=0;
		
		VueRechercheChambre vue = new VueRechercheChambre(Francais.getInstance(), null);
		frame.add(vue, contraint);
		
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
		
		// The view's observable reports to the shared Controler before reveil fills the view for
		// the first time.
		vue.getObservable().addObserver(Controler.getInstance());
		
		reveil.trigger(vue);
		
	}
}
