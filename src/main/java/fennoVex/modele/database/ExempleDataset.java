package fennoVex.modele.database;

/**
 * Un objet exemple, manipulé par ExempleObjetCrud.
 */
public class ExempleDataset {
}
