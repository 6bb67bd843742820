-- Base ancienne de remplacement (stand-in) : PAS la vraie base de l'ancien logiciel de l'hotel,
-- mais une petite base MariaDB qui en a les douze tables, avec les colonnes que lisent
-- database.migration.PreMigration, les lecteurs (Read*) et la suite aldeNia.database.migration,
-- et quelques lignes inventees qui font passer chaque lecteur et chaque etape de nettoyage de
-- PreMigration. Sert a essayer PreMigration puis Migration sur cette machine.
-- Se charge avec : bash stubs/ancienne_base/charger.sh (base hotel_ancienne).
-- Rechargeable : chaque table est effacee puis refaite.
--
-- Conventions de l'ancienne base reprises ici : 0 veut dire « aucun » dans les colonnes ID_*
-- (PreMigration les pointe sur les lignes BIDON) ; les taux de taxe sont du texte a virgule ;
-- encaissement.methode tient l'ID d'une methode_encaissement ; ventes.date est 'aaaa-mm-jj' ;
-- les statuts 10 et 11 sont laisses libres (la migration les ajoute).

-- les dates nulles '0000-00-00' de l'ancienne base (chambre.dateND) demandent un mode non strict
SET SESSION sql_mode = 'NO_ENGINE_SUBSTITUTION';

DROP TABLE IF EXISTS ventes, encaissement, facture, fermeture, depots, client, chambre, stock,
	permanente, statut, methode_encaissement, categorie;

CREATE TABLE categorie (
	ID INT NOT NULL,
	categorie VARCHAR(64) NULL,
	PRIMARY KEY (ID)
);

CREATE TABLE methode_encaissement (
	ID INT NOT NULL,
	methode VARCHAR(64) NULL,
	PRIMARY KEY (ID)
);

CREATE TABLE statut (
	ID INT NOT NULL,
	statut VARCHAR(64) NULL,
	PRIMARY KEY (ID)
);

-- une seule ligne lue ; les deux dernieres colonnes ne sont lues par aucun code
CREATE TABLE permanente (
	ID INT NOT NULL,
	logo VARCHAR(255) NULL,
	noDeTps VARCHAR(64) NULL,
	noDeTvq VARCHAR(64) NULL,
	messageFacture TEXT NULL,
	autre1 VARCHAR(255) NULL,
	autre2 VARCHAR(255) NULL,
	PRIMARY KEY (ID)
);

CREATE TABLE stock (
	ID INT NOT NULL,
	code VARCHAR(32) NULL,
	description VARCHAR(255) NULL,
	taxe INT NULL,
	ID_categorie INT NULL,
	actif INT NULL,
	PRIMARY KEY (ID)
);

CREATE TABLE chambre (
	ID INT NOT NULL,
	etage INT NULL,
	lits VARCHAR(64) NULL,
	avant TINYINT(1) NULL,
	commentaire VARCHAR(255) NULL,
	indisponible TINYINT(1) NULL,
	dateND DATE NULL,
	PRIMARY KEY (ID)
);

CREATE TABLE client (
	ID INT NOT NULL,
	nom VARCHAR(64) NULL,
	prenom VARCHAR(64) NULL,
	Adresse VARCHAR(255) NULL,
	ville VARCHAR(64) NULL,
	province VARCHAR(32) NULL,
	codePostal VARCHAR(16) NULL,
	telephoneMaison VARCHAR(32) NULL,
	telephoneTravail VARCHAR(32) NULL,
	commentaire TEXT NULL,
	nomDuGroupe VARCHAR(64) NULL,
	PRIMARY KEY (ID)
);

CREATE TABLE depots (
	ID INT NOT NULL,
	date DATE NULL,
	employe VARCHAR(64) NULL,
	PRIMARY KEY (ID)
);

CREATE TABLE fermeture (
	ID INT NOT NULL,
	ID_depots INT NULL,
	date DATE NULL,
	employe VARCHAR(64) NULL,
	PRIMARY KEY (ID)
);

-- les deux dernieres colonnes ne sont lues par aucun code
CREATE TABLE facture (
	ID INT NOT NULL,
	ID_statut INT NULL,
	ID_client INT NULL,
	ID_fermeture INT NULL,
	commentaire TEXT NULL,
	taux_TPS VARCHAR(16) NULL,
	taux_TVQ VARCHAR(16) NULL,
	verifier INT NULL,
	autre1 VARCHAR(255) NULL,
	autre2 VARCHAR(255) NULL,
	PRIMARY KEY (ID)
);

CREATE TABLE encaissement (
	ID INT NOT NULL,
	ID_facture INT NULL,
	methode INT NULL,
	montant DECIMAL(10,2) NULL,
	PRIMARY KEY (ID)
);

CREATE TABLE ventes (
	ID INT NOT NULL,
	ID_facture INT NULL,
	ID_stock INT NULL,
	ID_chambre INT NULL,
	quantite INT NULL,
	prix DECIMAL(10,2) NULL,
	date VARCHAR(10) NULL,
	PRIMARY KEY (ID)
);

-- les categories de chambre sont reconnues par leur libelle normalise : CHAMBRE et GROUPE
INSERT INTO categorie VALUES
	(1, 'Chambre'),
	(2, 'Groupe'),
	(3, 'Dépanneur'),
	(4, 'Restaurant'),
	(5, 'Administration');

INSERT INTO methode_encaissement VALUES
	(1, 'ARGENT'),
	(2, 'INTERAC'),
	(3, 'VISA'),
	(4, 'MASTERCARD'),
	(5, 'CHEQUE'),
	(6, 'AMEX'),
	(7, 'AUTRE');

-- OCCUPEE devient CHECKIN (PreMigration)
INSERT INTO statut VALUES
	(1, 'LIBRE'),
	(2, 'RESERVEE'),
	(3, 'OCCUPEE'),
	(4, 'PARTIE');

INSERT INTO permanente VALUES
	(1, 'logo.png', '123456789 RT0001', '1234567890 TQ0001', 'Merci de votre visite !', NULL, NULL);

-- l'article 4 est inactif, l'article 20 n'est pas taxable
INSERT INTO stock VALUES
	(1, 'CH', 'Chambre', 1, 1, 1),
	(2, 'GR', 'Chambre de groupe', 1, 2, 1),
	(3, 'CHIPS', 'Croustilles', 1, 3, 1),
	(4, 'DEJ', 'Déjeuner', 1, 4, 0),
	(20, 'DIVERS', 'Vente diverse', 0, 5, 1);

-- 0 : chambre fictive (effacee) ; 201 : date nulle (devient NULL) ; 202 : indisponible
INSERT INTO chambre VALUES
	(0, 0, NULL, 0, 'chambre fictive', 1, '0000-00-00'),
	(101, 1, '1 lit double', 1, NULL, 0, NULL),
	(102, 1, '2 lits simples', 0, NULL, 0, NULL),
	(201, 2, '2 lits doubles', 1, 'Vue sur le lac', 0, '0000-00-00'),
	(202, 2, '1 lit queen', 0, 'Dégât d''eau', 1, '2012-11-05');

-- villes ecrites comme PreMigration les nettoie (resultat attendu en commentaire)
INSERT INTO client VALUES
	(1, 'Tremblay', 'Jean', '12 rue Principale', 'MTL-NORD, QC', 'QC', 'H1G 2A3',
		'514-555-0101', '514-555-0102', NULL, NULL),                       -- MONTREAL
	(2, 'Gagnon', 'Marie-Ève', '45 chemin du Lac', 'CANTON DE ORFORD', 'QC', 'J1X 3W2',
		'819-555-0201', NULL, 'Client fidèle', NULL),                       -- ORFORD
	(3, 'Roy', 'Luc', '8 rue des Érables', 'VILLE DE LAVAL #2', 'QC', 'H7A 1B2',
		NULL, '450-555-0302', NULL, 'Club de ski Orford'),                  -- LAVAL
	(4, 'Côté', 'Anne', '3 rang Sud', 'N D DES BOIS', 'QC', 'J0B 2E0',
		'819-555-0401', NULL, NULL, NULL),                                  -- NOTRE DAME DES BOIS
	(5, 'Bouchard', 'Paul', '77 rue King', 'ST/ CATHERINE DE HATLEY', 'QC', 'J0B 1W0',
		NULL, NULL, NULL, NULL),                                            -- STE CATHERINE DE HATLEY
	(6, 'Morin', 'Julie', '9 rue Merry', 'MAGOG, CANTON', 'QC', 'J1X 2E7',
		'819-555-0601', '819-555-0602', NULL, 'Famille Morin'),             -- MAGOG
	(7, 'Pelletier', 'Marc', '20 rue Lindsay', 'DRUMMONDVILLE', 'QC', 'J2B 1G8',
		NULL, NULL, NULL, NULL);                                            -- DRUMMONDVILLE

-- l'ID 1 est laisse libre : Migration y met le depot et la fermeture « DONNE EFFACE »
INSERT INTO depots VALUES
	(2, '2012-10-01', 'Marie'),
	(3, '2012-10-15', 'Pierre');

-- ID_depots 0 : aucun depot (pointe sur le depot BIDON) ; « marie t. » est renommee MARIE par
-- migration/importation_changement_nom_employe_utilisateur.xml ; la premiere fermeture
-- (SOPHIE) donne l'employe 1 que Migration attache a la fermeture 1
INSERT INTO fermeture VALUES
	(2, 2, '2012-09-30', 'Sophie'),
	(3, 2, '2012-10-01', 'marie t.'),
	(4, 0, '2012-10-14', 'Pierre');

-- facture 2 : statut 3 avec une vente passee (devient 4) ; 3 : sans fermeture, TVQ '5%' (0) ;
-- 4 : client 99 inexistant (client BIDON), TPS vide (0), statut 3 avec une vente future
INSERT INTO facture VALUES
	(1, 4, 1, 2, 'Séjour Tremblay', '0,05', '0,09975', 1, NULL, NULL),
	(2, 3, 3, 3, 'Groupe de ski', '0,05', '0,09975', 0, NULL, NULL),
	(3, 2, 2, 0, NULL, '0.05', '5%', 0, NULL, NULL),
	(4, 3, 99, 4, 'Client disparu', '', '0,075', 0, NULL, NULL),
	(5, 1, 4, 2, 'Aucune vente', '0,05', '0,09975', 0, NULL, NULL);

-- ID_facture 0 : aucune facture (facture BIDON)
INSERT INTO encaissement VALUES
	(1, 1, 3, 120.00),
	(2, 1, 1, 15.50),
	(3, 2, 2, 300.00),
	(4, 0, 5, 10.00);

-- 1, 5 : location de chambre (CHAMBRE) ; 3, 4 : location de groupe (GROUPE) ; 2 : article ;
-- 6 : ID_stock 0 (stock BIDON) ; 7 : ID_facture 0 (facture BIDON)
INSERT INTO ventes VALUES
	(1, 1, 1, 101, 1, 95.00, '2012-10-01'),
	(2, 1, 3, 0, 2, 2.50, '2012-10-01'),
	(3, 2, 2, 101, 1, 80.00, '2012-10-14'),
	(4, 2, 2, 102, 1, 80.00, '2012-10-14'),
	(5, 3, 1, 201, 1, 110.00, '2099-07-01'),
	(6, 4, 0, 0, 1, 5.00, '2099-12-31'),
	(7, 0, 20, 0, 1, 12.00, '2012-10-20');
