/*
 * Declares getters and setters for the two string parts of a name.
 */
package fennoVex.designpattern.visitor;

public interface Nom {
	public String getNom();
	public String getPrenom();
	public void setNom(String arg);
	public void setPrenom(String arg);
}
