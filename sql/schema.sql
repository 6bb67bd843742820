-- Structure de la base de l'hotel (MariaDB) : tables, fonction get_next_sequence_id et vues.
-- Aucune donnee ici : les donnees de reference sont dans donnees.sql, pour que la migration
-- puisse remplir une base qui ne contient que cette structure.
-- Se charge en root dans une base vide : bash sql/installer.sh [base] [--schema-seul]
--
-- Conventions du code Java : cle primaire <table>_p_id, cle etrangere <cible>_fk_id (sauf
-- status_fk_id et categorie_fk_id), sous-type <table>_p_fk_id ; les booleens sont 'V' / 'F' ;
-- les ids sont toujours donnes par l'appelant (get_next_sequence_id), jamais auto-incrementes.

-- ---------------------------------------------------------------------------
-- Tables
-- ---------------------------------------------------------------------------

CREATE TABLE taxe (
	taxe_p_id INT NOT NULL,
	taxe_tps DECIMAL(10,5) NULL,
	taxe_tvq DECIMAL(10,5) NULL,
	taxe_hebergement DECIMAL(10,2) NULL,
	taxe_changement DATE NULL,
	PRIMARY KEY (taxe_p_id)
);

CREATE TABLE chambre (
	chambre_p_id INT NOT NULL,
	chambre_nombredelits INT NULL,
	chambre_devantlhotel CHAR(1) NOT NULL DEFAULT 'F',
	chambre_nombreEtage INT NULL,
	chambre_numero INT NULL,
	chambre_description VARCHAR(255) NULL,
	PRIMARY KEY (chambre_p_id)
);

CREATE TABLE categorie_article (
	categorie_article_p_id INT NOT NULL,
	categorie_article_description VARCHAR(255) NULL,
	PRIMARY KEY (categorie_article_p_id)
);

CREATE TABLE article (
	article_p_id INT NOT NULL,
	article_code VARCHAR(255) NULL,
	article_description VARCHAR(255) NULL,
	article_taxable CHAR(1) NOT NULL DEFAULT 'F',
	article_actif CHAR(1) NOT NULL DEFAULT 'F',
	categorie_fk_id INT NOT NULL,
	PRIMARY KEY (article_p_id),
	FOREIGN KEY (categorie_fk_id) REFERENCES categorie_article (categorie_article_p_id)
);

CREATE TABLE ville (
	ville_p_id INT NOT NULL,
	ville_nom VARCHAR(255) NULL,
	ville_province VARCHAR(255) NULL,
	ville_pays VARCHAR(255) NULL,
	PRIMARY KEY (ville_p_id)
);

CREATE TABLE adresse (
	adresse_p_id INT NOT NULL,
	adresse_no_rue_app VARCHAR(255) NULL,
	adresse_codepostal VARCHAR(255) NULL,
	ville_fk_id INT NOT NULL,
	PRIMARY KEY (adresse_p_id),
	FOREIGN KEY (ville_fk_id) REFERENCES ville (ville_p_id)
);

CREATE TABLE client (
	client_p_id INT NOT NULL,
	client_nom VARCHAR(255) NULL,
	client_prenom VARCHAR(255) NULL,
	adresse_fk_id INT NOT NULL,
	client_commentaire TEXT NULL,
	PRIMARY KEY (client_p_id),
	FOREIGN KEY (adresse_fk_id) REFERENCES adresse (adresse_p_id)
);

-- groupe d'un client (reservations de groupe)
CREATE TABLE groupe (
	groupe_p_id INT NOT NULL,
	groupe_nom VARCHAR(255) NULL,
	client_fk_id INT NOT NULL,
	PRIMARY KEY (groupe_p_id),
	FOREIGN KEY (client_fk_id) REFERENCES client (client_p_id)
);

-- groupe de droits d'un utilisateur : ADMINISTRATEUR, RECEPTION, SPECTATEUR
CREATE TABLE groupe_utilisateur (
	groupe_utilisateur_p_id INT NOT NULL,
	groupe_utilisateur_nom VARCHAR(255) NULL,
	PRIMARY KEY (groupe_utilisateur_p_id)
);

-- le mot de passe est le texte chiffre par AES (Base64), compare en respectant la casse ;
-- '' = pas encore de mot de passe
CREATE TABLE utilisateur (
	utilisateur_p_id INT NOT NULL,
	utilisateur_nom VARCHAR(255) NULL,
	utilisateur_motdepasse VARCHAR(255) COLLATE utf8mb4_bin NULL,
	utilisateur_actif CHAR(1) NOT NULL DEFAULT 'F',
	groupe_utilisateur_fk_id INT NOT NULL,
	PRIMARY KEY (utilisateur_p_id),
	FOREIGN KEY (groupe_utilisateur_fk_id) REFERENCES groupe_utilisateur (groupe_utilisateur_p_id)
);

CREATE TABLE employe (
	employe_p_id INT NOT NULL,
	employe_prenom VARCHAR(255) NULL,
	employe_nom VARCHAR(255) NULL,
	utilisateur_fk_id INT NOT NULL,
	employe_commentaire TEXT NULL,
	PRIMARY KEY (employe_p_id),
	FOREIGN KEY (utilisateur_fk_id) REFERENCES utilisateur (utilisateur_p_id)
);

CREATE TABLE depot (
	depot_p_id INT NOT NULL,
	depot_date DATE NULL,
	depot_montant DECIMAL(12,2) NULL,
	employe_fk_id INT NOT NULL,
	PRIMARY KEY (depot_p_id),
	FOREIGN KEY (employe_fk_id) REFERENCES employe (employe_p_id)
);

CREATE TABLE fermeture (
	fermeture_p_id INT NOT NULL,
	fermeture_jour DATE NULL,
	employe_fk_id INT NOT NULL,
	depot_fk_id INT NOT NULL,
	fermeture_commentaire TEXT NULL,
	PRIMARY KEY (fermeture_p_id),
	FOREIGN KEY (employe_fk_id) REFERENCES employe (employe_p_id),
	FOREIGN KEY (depot_fk_id) REFERENCES depot (depot_p_id)
);

CREATE TABLE facture (
	facture_p_id INT NOT NULL,
	facture_jour DATE NULL,
	facture_heure TIME NULL,
	facture_depense DECIMAL(12,2) NULL,
	facture_commentaire TEXT NULL,
	client_fk_id INT NOT NULL,
	fermeture_fk_id INT NOT NULL,
	taxe_fk_id INT NOT NULL,
	PRIMARY KEY (facture_p_id),
	FOREIGN KEY (client_fk_id) REFERENCES client (client_p_id),
	FOREIGN KEY (fermeture_fk_id) REFERENCES fermeture (fermeture_p_id),
	FOREIGN KEY (taxe_fk_id) REFERENCES taxe (taxe_p_id)
);

-- vente : une ligne de facture ; ses sous-types vente_article (quantite) et location_chambre
-- (reservation) partagent sa cle
CREATE TABLE vente (
	vente_p_id INT NOT NULL,
	vente_jour DATE NULL,
	vente_heure TIME NULL,
	vente_prix DECIMAL(12,2) NULL,
	facture_fk_id INT NOT NULL,
	article_fk_id INT NOT NULL,
	PRIMARY KEY (vente_p_id),
	FOREIGN KEY (facture_fk_id) REFERENCES facture (facture_p_id),
	FOREIGN KEY (article_fk_id) REFERENCES article (article_p_id)
);

CREATE TABLE vente_article (
	vente_article_p_fk_id INT NOT NULL,
	vente_article_quantite INT NULL,
	PRIMARY KEY (vente_article_p_fk_id),
	FOREIGN KEY (vente_article_p_fk_id) REFERENCES vente (vente_p_id)
);

CREATE TABLE telephone_type (
	telephone_type_p_id INT NOT NULL,
	telephone_type_nom VARCHAR(255) NULL,
	PRIMARY KEY (telephone_type_p_id)
);

CREATE TABLE telephone (
	telephone_p_id INT NOT NULL,
	telephone_numero VARCHAR(255) NULL,
	telephone_type_fk_id INT NOT NULL,
	client_fk_id INT NOT NULL,
	PRIMARY KEY (telephone_p_id),
	FOREIGN KEY (telephone_type_fk_id) REFERENCES telephone_type (telephone_type_p_id),
	FOREIGN KEY (client_fk_id) REFERENCES client (client_p_id)
);

CREATE TABLE status_chambre (
	status_chambre_p_id INT NOT NULL,
	status_chambre_description VARCHAR(255) NULL,
	PRIMARY KEY (status_chambre_p_id)
);

-- L'ordre des colonnes compte : ReservationCrud insere par position (VALUES(?,?,?,?,?,?)).
-- Sous-types reservation_individu et reservation_groupe, inseres aussi par position
-- (ControlerFacture) : (cle, client) et (cle, groupe).
CREATE TABLE reservation (
	reservation_p_id INT NOT NULL,
	reservation_debut DATE NULL,
	reservation_fin DATE NULL,
	status_fk_id INT NOT NULL,
	chambre_fk_id INT NOT NULL,
	reservation_commentaire TEXT NULL,
	PRIMARY KEY (reservation_p_id),
	FOREIGN KEY (status_fk_id) REFERENCES status_chambre (status_chambre_p_id),
	FOREIGN KEY (chambre_fk_id) REFERENCES chambre (chambre_p_id)
);

CREATE TABLE reservation_individu (
	reservation_individu_p_fk_id INT NOT NULL,
	client_fk_id INT NOT NULL,
	PRIMARY KEY (reservation_individu_p_fk_id),
	FOREIGN KEY (reservation_individu_p_fk_id) REFERENCES reservation (reservation_p_id),
	FOREIGN KEY (client_fk_id) REFERENCES client (client_p_id)
);

CREATE TABLE reservation_groupe (
	reservation_groupe_p_fk_id INT NOT NULL,
	groupe_fk_id INT NOT NULL,
	PRIMARY KEY (reservation_groupe_p_fk_id),
	FOREIGN KEY (reservation_groupe_p_fk_id) REFERENCES reservation (reservation_p_id),
	FOREIGN KEY (groupe_fk_id) REFERENCES groupe (groupe_p_id)
);

CREATE TABLE modedepaiement (
	modedepaiement_p_id INT NOT NULL,
	modedepaiement_nom VARCHAR(255) NULL,
	PRIMARY KEY (modedepaiement_p_id)
);

CREATE TABLE location_chambre (
	location_chambre_p_fk_id INT NOT NULL,
	reservation_fk_id INT NOT NULL,
	PRIMARY KEY (location_chambre_p_fk_id),
	FOREIGN KEY (location_chambre_p_fk_id) REFERENCES vente (vente_p_id),
	FOREIGN KEY (reservation_fk_id) REFERENCES reservation (reservation_p_id)
);

CREATE TABLE encaissement (
	encaissement_p_id INT NOT NULL,
	encaissement_montant DECIMAL(12,2) NULL,
	facture_fk_id INT NOT NULL,
	modedepaiement_fk_id INT NOT NULL,
	PRIMARY KEY (encaissement_p_id),
	FOREIGN KEY (facture_fk_id) REFERENCES facture (facture_p_id),
	FOREIGN KEY (modedepaiement_fk_id) REFERENCES modedepaiement (modedepaiement_p_id)
);

-- une seule ligne, id 1, lue et modifiee par la gestion
CREATE TABLE constante (
	constante_p_id INT NOT NULL,
	constante_noTps VARCHAR(255) NULL,
	constante_noTvq VARCHAR(255) NULL,
	constante_neq VARCHAR(255) NULL,
	constante_messagefacture TEXT NULL,
	PRIMARY KEY (constante_p_id)
);

-- dernier id donne par get_next_sequence_id, par nom de table
CREATE TABLE `sequence` (
	sequence_nomtable VARCHAR(64) NOT NULL,
	sequence_dernierid INT NOT NULL,
	PRIMARY KEY (sequence_nomtable)
);

-- ---------------------------------------------------------------------------
-- get_next_sequence_id(nom) : rend un nouvel id pour la table nommee, et avance a chaque appel.
-- Le nouvel id depasse le dernier id donne et aussi le plus grand id de la table, pour ne
-- jamais redonner un id insere directement (donnees de reference, migration).
-- Les sous-types prennent l'id de leur table mere ('vente', 'reservation').
-- ---------------------------------------------------------------------------

DELIMITER //
CREATE FUNCTION get_next_sequence_id(nom_table VARCHAR(64)) RETURNS INT
MODIFIES SQL DATA
BEGIN
	DECLARE id_max INT DEFAULT NULL;
	CASE nom_table
		WHEN 'adresse' THEN SELECT MAX(adresse_p_id) INTO id_max FROM adresse;
		WHEN 'article' THEN SELECT MAX(article_p_id) INTO id_max FROM article;
		WHEN 'categorie_article' THEN SELECT MAX(categorie_article_p_id) INTO id_max FROM categorie_article;
		WHEN 'chambre' THEN SELECT MAX(chambre_p_id) INTO id_max FROM chambre;
		WHEN 'client' THEN SELECT MAX(client_p_id) INTO id_max FROM client;
		WHEN 'constante' THEN SELECT MAX(constante_p_id) INTO id_max FROM constante;
		WHEN 'depot' THEN SELECT MAX(depot_p_id) INTO id_max FROM depot;
		WHEN 'employe' THEN SELECT MAX(employe_p_id) INTO id_max FROM employe;
		WHEN 'encaissement' THEN SELECT MAX(encaissement_p_id) INTO id_max FROM encaissement;
		WHEN 'facture' THEN SELECT MAX(facture_p_id) INTO id_max FROM facture;
		WHEN 'fermeture' THEN SELECT MAX(fermeture_p_id) INTO id_max FROM fermeture;
		WHEN 'groupe' THEN SELECT MAX(groupe_p_id) INTO id_max FROM groupe;
		WHEN 'groupe_utilisateur' THEN SELECT MAX(groupe_utilisateur_p_id) INTO id_max FROM groupe_utilisateur;
		WHEN 'modedepaiement' THEN SELECT MAX(modedepaiement_p_id) INTO id_max FROM modedepaiement;
		WHEN 'reservation' THEN SELECT MAX(reservation_p_id) INTO id_max FROM reservation;
		WHEN 'status_chambre' THEN SELECT MAX(status_chambre_p_id) INTO id_max FROM status_chambre;
		WHEN 'taxe' THEN SELECT MAX(taxe_p_id) INTO id_max FROM taxe;
		WHEN 'telephone' THEN SELECT MAX(telephone_p_id) INTO id_max FROM telephone;
		WHEN 'telephone_type' THEN SELECT MAX(telephone_type_p_id) INTO id_max FROM telephone_type;
		WHEN 'utilisateur' THEN SELECT MAX(utilisateur_p_id) INTO id_max FROM utilisateur;
		WHEN 'vente' THEN SELECT MAX(vente_p_id) INTO id_max FROM vente;
		WHEN 'ville' THEN SELECT MAX(ville_p_id) INTO id_max FROM ville;
		ELSE SET id_max = NULL;
	END CASE;
	INSERT INTO `sequence` (sequence_nomtable, sequence_dernierid)
		VALUES (nom_table, COALESCE(id_max, 0) + 1)
		ON DUPLICATE KEY UPDATE sequence_dernierid = GREATEST(sequence_dernierid, COALESCE(id_max, 0)) + 1;
	RETURN (SELECT sequence_dernierid FROM `sequence` WHERE sequence_nomtable = nom_table);
END //
DELIMITER ;

-- ---------------------------------------------------------------------------
-- Vues (lues seulement). Les noms de colonnes sont ceux que lit le code Java ; les jointures du
-- code utilisent des noms de colonnes sans table, d'ou l'absence de certaines colonnes.
-- Les booleens lus par getBoolean() sont rendus 1 / 0.
-- ---------------------------------------------------------------------------

CREATE VIEW view_client AS
SELECT client_p_id, client_nom, client_prenom, client_commentaire,
	adresse_p_id, adresse_no_rue_app, adresse_codepostal,
	ville_p_id, ville_nom, ville_province AS province, ville_pays AS pays
FROM client
INNER JOIN adresse ON adresse_p_id = adresse_fk_id
INNER JOIN ville ON ville_p_id = ville_fk_id;

CREATE VIEW view_groupe AS
SELECT client_p_id, client_nom, client_prenom, client_commentaire,
	adresse_p_id, adresse_no_rue_app, adresse_codepostal,
	ville_p_id, ville_nom, ville_province AS province, ville_pays AS pays,
	groupe_p_id, groupe_nom
FROM groupe
INNER JOIN client ON client_p_id = client_fk_id
INNER JOIN adresse ON adresse_p_id = adresse_fk_id
INNER JOIN ville ON ville_p_id = ville_fk_id;

CREATE VIEW view_telephone AS
SELECT client_p_id, client_nom, client_prenom, client_commentaire,
	adresse_p_id, adresse_no_rue_app, adresse_codepostal,
	ville_p_id, ville_nom, ville_province AS province, ville_pays AS pays,
	telephone_p_id, telephone_numero, telephone_type_p_id, telephone_type_nom
FROM telephone
INNER JOIN telephone_type ON telephone_type_p_id = telephone_type_fk_id
INNER JOIN client ON client_p_id = client_fk_id
INNER JOIN adresse ON adresse_p_id = adresse_fk_id
INNER JOIN ville ON ville_p_id = ville_fk_id;

CREATE VIEW view_facture AS
SELECT client_p_id, client_nom, client_prenom, client_commentaire,
	adresse_p_id, adresse_no_rue_app, adresse_codepostal,
	ville_p_id, ville_nom, ville_province AS province, ville_pays AS pays,
	facture_p_id, facture_jour, facture_heure, facture_depense, facture_commentaire,
	fermeture_fk_id, taxe_p_id, taxe_tps, taxe_tvq, taxe_hebergement
FROM facture
INNER JOIN client ON client_p_id = client_fk_id
INNER JOIN adresse ON adresse_p_id = adresse_fk_id
INNER JOIN ville ON ville_p_id = ville_fk_id
INNER JOIN taxe ON taxe_p_id = taxe_fk_id;

CREATE VIEW view_encaissement AS
SELECT encaissement_p_id, encaissement_montant, facture_fk_id,
	modedepaiement_p_id, modedepaiement_nom
FROM encaissement
INNER JOIN modedepaiement ON modedepaiement_p_id = modedepaiement_fk_id;

-- la taxe en vigueur : la derniere creee (comme TaxeCrud.readLast)
CREATE VIEW view_last_taxe AS
SELECT taxe_p_id, taxe_tps, taxe_tvq, taxe_hebergement, taxe_changement
FROM taxe
ORDER BY taxe_p_id DESC
LIMIT 1;

-- Le client d'une reservation de groupe est celui du groupe. Les noms absents valent '' pour
-- que la recherche des reservations (LIKE '%...%') les trouve.
CREATE VIEW view_reservation AS
SELECT reservation_p_id, reservation_debut, reservation_fin, reservation_commentaire,
	status_chambre_p_id, status_chambre_description,
	chambre_p_id, chambre_nombredelits, (chambre_devantlhotel = 'V') AS chambre_devantlhotel,
	chambre_nombreEtage, chambre_numero, chambre_description,
	groupe_p_id, COALESCE(groupe_nom, '') AS groupe_nom,
	client_p_id, COALESCE(client_nom, '') AS client_nom, COALESCE(client_prenom, '') AS client_prenom
FROM reservation
INNER JOIN status_chambre ON status_chambre_p_id = status_fk_id
INNER JOIN chambre ON chambre_p_id = chambre_fk_id
LEFT JOIN reservation_groupe ON reservation_groupe_p_fk_id = reservation_p_id
LEFT JOIN groupe ON groupe_p_id = groupe_fk_id
LEFT JOIN reservation_individu ON reservation_individu_p_fk_id = reservation_p_id
LEFT JOIN client ON client_p_id = COALESCE(reservation_individu.client_fk_id, groupe.client_fk_id);

-- Sert a la connexion. Un utilisateur sans employe n'y est pas.
CREATE VIEW view_utilisateur AS
SELECT utilisateur_p_id, utilisateur_nom, utilisateur_motdepasse,
	(utilisateur_actif = 'V') AS utilisateur_actif,
	groupe_utilisateur_p_id, groupe_utilisateur_nom,
	employe_p_id, employe_prenom, employe_nom, employe_commentaire
FROM utilisateur
INNER JOIN groupe_utilisateur ON groupe_utilisateur_p_id = groupe_utilisateur_fk_id
INNER JOIN employe ON utilisateur_fk_id = utilisateur_p_id;

-- Une ligne par vente. quantite vaut 1 pour une vente sans vente_article (location de chambre)
-- et sort en BIGINT (lue en Long). taxe_tps et taxe_tvq sont les taux de la facture ;
-- herbergement (ainsi nomme dans le code) est le montant de la taxe d'hebergement d'une
-- location de chambre, un montant en dollars (champ monetaire de Gestion > Taxes).
CREATE VIEW view_vente AS
SELECT vente_p_id, vente_jour, vente_heure, vente_prix, facture_fk_id,
	article_p_id, article_code, article_description,
	(article_taxable = 'V') AS article_taxable, (article_actif = 'V') AS article_actif,
	categorie_article_description,
	reservation_fk_id,
	CAST(COALESCE(vente_article_quantite, 1) AS SIGNED) AS quantite,
	taxe_tps, taxe_tvq,
	CASE WHEN location_chambre_p_fk_id IS NULL THEN 0 ELSE taxe_hebergement END AS herbergement
FROM vente
INNER JOIN article ON article_p_id = article_fk_id
INNER JOIN categorie_article ON categorie_article_p_id = categorie_fk_id
INNER JOIN facture ON facture_p_id = facture_fk_id
INNER JOIN taxe ON taxe_p_id = taxe_fk_id
LEFT JOIN vente_article ON vente_article_p_fk_id = vente_p_id
LEFT JOIN location_chambre ON location_chambre_p_fk_id = vente_p_id;

-- Montants de chaque vente, comme les calcule ControlerFacture : TPS sur le sous-total, TVQ sur
-- le sous-total plus la TPS ; taxes arrondies au cent. Valeurs DECIMAL exactes.
CREATE VIEW view_vente_total AS
SELECT facture_fk_id,
	vente_prix * quantite AS sous_total,
	ROUND(vente_prix * quantite * taxe_tps, 2) AS tps,
	ROUND((vente_prix * quantite + vente_prix * quantite * taxe_tps) * taxe_tvq, 2) AS tvq,
	herbergement AS hebergement
FROM view_vente;

-- Un encaissement par ligne, son montant reparti dans la colonne de son mode de paiement
-- (d'apres le nom du mode) ; autres = les modes qui ne sont dans aucune autre colonne.
CREATE VIEW view_encaissement_modedepaiement AS
SELECT fermeture_fk_id,
	encaissement_montant AS total,
	CASE WHEN modedepaiement_nom LIKE '%ARGENT%' THEN encaissement_montant ELSE 0 END AS comptant,
	CASE WHEN modedepaiement_nom LIKE '%CHEQUE%' THEN encaissement_montant ELSE 0 END AS cheque,
	CASE WHEN modedepaiement_nom LIKE '%VISA%' THEN encaissement_montant ELSE 0 END AS visa,
	CASE WHEN modedepaiement_nom LIKE '%MASTERCARD%' THEN encaissement_montant ELSE 0 END AS mastercard,
	CASE WHEN modedepaiement_nom LIKE '%AMEX%' THEN encaissement_montant ELSE 0 END AS amex,
	CASE WHEN modedepaiement_nom LIKE '%INTERAC%' THEN encaissement_montant ELSE 0 END AS interac,
	CASE WHEN modedepaiement_nom LIKE '%ARGENT%'
		OR modedepaiement_nom LIKE '%CHEQUE%'
		OR modedepaiement_nom LIKE '%VISA%'
		OR modedepaiement_nom LIKE '%MASTERCARD%'
		OR modedepaiement_nom LIKE '%AMEX%'
		OR modedepaiement_nom LIKE '%INTERAC%'
		THEN 0 ELSE encaissement_montant END AS autres
FROM encaissement
INNER JOIN facture ON facture_p_id = facture_fk_id
INNER JOIN modedepaiement ON modedepaiement_p_id = modedepaiement_fk_id;

-- Les fermetures, avec le montant encaisse sur leurs factures.
CREATE VIEW view_fermeture AS
SELECT fermeture_p_id, fermeture_jour,
	COALESCE((SELECT SUM(encaissement_montant)
		FROM encaissement
		INNER JOIN facture ON facture_p_id = facture_fk_id
		WHERE facture.fermeture_fk_id = fermeture.fermeture_p_id), 0) AS montant
FROM fermeture;

-- Une ligne par facture : total de ses ventes (taxes comprises) et total de ses encaissements.
CREATE VIEW view_facture_encaissement_vente_rapport AS
SELECT facture_p_id, facture_jour, fermeture_fk_id,
	COALESCE((SELECT SUM(sous_total + tps + tvq + hebergement)
		FROM view_vente_total
		WHERE view_vente_total.facture_fk_id = facture.facture_p_id), 0) AS vente,
	COALESCE((SELECT SUM(encaissement_montant)
		FROM encaissement
		WHERE encaissement.facture_fk_id = facture.facture_p_id), 0) AS encaissement
FROM facture;
