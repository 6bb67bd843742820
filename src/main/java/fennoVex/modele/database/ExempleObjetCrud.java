package fennoVex.modele.database;

import database.Crud;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * Permet d'effectuer des opérations avec la base de données.
 */
public class ExempleObjetCrud implements Crud<ExempleDataset> {
	
    //Connexion à la base de donnée
    private final Connection connection;
    
    /**
     * Initialise la connexion à la base de données.
     * @param connection SGBD connexion.
     */
    public ExempleObjetCrud(Connection connection) {
        // The connection is kept as given and stays owned by the caller. Nothing in this class
        // opens or closes it.
        this.connection = connection;
    }

	@Override
	public int create(ExempleDataset objet) {
		return 0;
	}

	@Override
	public ExempleDataset readById(int id) {
		return null;
	}

	@Override
	public List<ExempleDataset> readAll() {
		return null;
	}

	@Override
	public boolean update(ExempleDataset objet) throws SQLException {
		return false;
	}

	@Override
	public boolean destroy(ExempleDataset objet) throws SQLException {
		return false;
	}

	@Override
	public int getNewSequenceId() throws SQLException {
		return 0;
	}
}
