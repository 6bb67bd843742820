/*
 * Implements Nom by storing a given name, a family part and a title separately. getNom joins the
 * title and family part with a space, and setNom splits a string at its first space back into
 * those two parts.
 */
package fennoVex.designpattern.visitor;

public class NomOriental implements Nom {
	private String prenom;
	private String famille;
	private String titre;
	
	public NomOriental(String prenom, String famille, String titre){
		this.prenom = prenom;
		this.famille = famille;
		this.titre = titre;
	}
	
	@Override
	public String getNom() {
		// If titre is empty, the result begins with a single space.
		return new StringBuilder()
			.append(titre)
			.append(" ")
			.append(famille)
			.toString();
	}

	@Override
	public String getPrenom() {
		return prenom;
	}

	@Override
	public void setNom(String nom) {
		// Example: "Dr Wang Li" gives titre "Dr" and famille "Wang Li". A null argument throws
		// NullPointerException on contains.
		if(nom.contains(" ")){
			titre = nom.substring(0, nom.indexOf(' '));
			famille = nom.substring(nom.indexOf(' ') + 1);
		} else {
			famille = nom;
			titre = "";
		}
	}

	@Override
	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}
}
