-- Donnees de reference pour un premier demarrage de l'hotel, a charger apres schema.sql.
-- Le code Java s'appuie sur ces ids (groupes, status, articles 1 et 20, categories 1 a 5,
-- constante 1, ...). La migration n'en a pas besoin : elle remplit une base qui n'a que la
-- structure (bash sql/installer.sh hotel_migration --schema-seul).
-- Premiere connexion : utilisateur ADMIN, mot de passe vide ; l'application demande alors
-- d'en choisir un.

-- groupes d'utilisateurs (la connexion choisit l'ecran d'apres ces noms)
INSERT INTO groupe_utilisateur (groupe_utilisateur_p_id, groupe_utilisateur_nom) VALUES
	(1, 'ADMINISTRATEUR'),
	(2, 'RECEPTION'),
	(3, 'SPECTATEUR');

-- status des chambres (couleurs du plan : ChambrePanel) ; 1 libre, 2 reservee, 3 checkin
INSERT INTO status_chambre (status_chambre_p_id, status_chambre_description) VALUES
	(1, 'LIBRE'),
	(2, 'RESERVEE'),
	(3, 'CHECKIN'),
	(4, 'CHECKOUT'),
	(5, 'ANNULEE'),
	(6, 'A NETTOYER'),
	(8, 'BLOQUEE'),
	(10, 'EN REPARATION'),
	(11, 'CACHE');

-- modes de paiement (noms cherches par les rapports de fermeture et de depot)
INSERT INTO modedepaiement (modedepaiement_p_id, modedepaiement_nom) VALUES
	(1, 'ARGENT'),
	(2, 'INTERAC'),
	(3, 'CHEQUE'),
	(4, 'AMEX'),
	(5, 'VISA'),
	(6, 'MASTERCARD'),
	(7, 'AUTRE');

-- types de telephone (un nouveau telephone prend le type 1)
INSERT INTO telephone_type (telephone_type_p_id, telephone_type_nom) VALUES
	(1, 'MAISON'),
	(2, 'TRAVAIL'),
	(3, 'MOBILE'),
	(4, 'VOIP');

-- categories d'articles : 1 et 2 sont les chambres (individu, groupe)
INSERT INTO categorie_article (categorie_article_p_id, categorie_article_description) VALUES
	(1, 'CHAMBRE'),
	(2, 'GROUPE'),
	(3, 'DEPANNEUR'),
	(4, 'RESTAURANT'),
	(5, 'ADMINISTRATION');

-- article 1 : toute nouvelle location de chambre ; article 20 : toute nouvelle ligne de vente
INSERT INTO article (article_p_id, article_code, article_description, article_taxable, article_actif, categorie_fk_id) VALUES
	(1, 'CHAMBRE', 'Chambre', 'V', 'V', 1),
	(2, 'GROUPE', 'Chambre groupe', 'V', 'V', 2),
	(20, 'DIVERS', 'Divers', 'V', 'V', 5);

-- la seule ligne de constantes
INSERT INTO constante (constante_p_id, constante_noTps, constante_noTvq, constante_neq, constante_messagefacture) VALUES
	(1, '', '', '', 'Merci de votre visite');

-- taxe en vigueur : TPS 5 %, TVQ 9,975 %, pas de taxe d'hebergement
INSERT INTO taxe (taxe_p_id, taxe_tps, taxe_tvq, taxe_hebergement, taxe_changement) VALUES
	(1, 0.05000, 0.09975, 0.00000, CURDATE());

-- quelques chambres ; l'id d'une chambre est son numero, comme dans la migration
INSERT INTO chambre (chambre_p_id, chambre_nombredelits, chambre_devantlhotel, chambre_nombreEtage, chambre_numero, chambre_description) VALUES
	(101, 1, 'V', 1, 101, '1 lit'),
	(102, 2, 'V', 1, 102, '2 lits'),
	(103, 2, 'F', 1, 103, '2 lits'),
	(201, 1, 'V', 2, 201, '1 lit'),
	(202, 2, 'V', 2, 202, '2 lits'),
	(203, 2, 'F', 2, 203, '2 lits');

-- l'administrateur : mot de passe vide, a choisir a la premiere connexion
INSERT INTO utilisateur (utilisateur_p_id, utilisateur_nom, utilisateur_motdepasse, utilisateur_actif, groupe_utilisateur_fk_id) VALUES
	(1, 'ADMIN', '', 'V', 1);

INSERT INTO employe (employe_p_id, employe_prenom, employe_nom, utilisateur_fk_id, employe_commentaire) VALUES
	(1, 'Admin', 'ADMIN', 1, '');

-- premier depot et premiere fermeture : une nouvelle facture va a la derniere fermeture
INSERT INTO depot (depot_p_id, depot_date, depot_montant, employe_fk_id) VALUES
	(1, CURDATE(), 0.00, 1);

INSERT INTO fermeture (fermeture_p_id, fermeture_jour, employe_fk_id, depot_fk_id, fermeture_commentaire) VALUES
	(1, CURDATE(), 1, 1, '');
