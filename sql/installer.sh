#!/bin/bash
# Installe la base de donnees de l'hotel sur le MariaDB de Debian. A lancer en root.
# Demarre MariaDB s'il ne tourne pas, cree la base et l'utilisateur hotel (mot de passe hotel),
# puis efface et recharge la structure (schema.sql) et les donnees de reference (donnees.sql).
# Peut etre relance autant de fois que voulu : la base est refaite a neuf.
#
# Usage : bash sql/installer.sh [base] [--schema-seul]
#   base           nom de la base (hotel par defaut) ; l'utilisateur hotel a les droits sur
#                  hotel et hotel_*
#   --schema-seul  charge seulement la structure, sans donnees (base pour la migration)
set -e

dossier=$(cd "$(dirname "$0")" && pwd)
base=hotel
schema_seul=non

for argument in "$@"; do
	case "$argument" in
		--schema-seul) schema_seul=oui ;;
		-*) echo "option inconnue : $argument" >&2; exit 1 ;;
		*) base=$argument ;;
	esac
done

case "$base" in
	hotel | hotel_*) ;;
	*) echo "nom de base refuse : $base (hotel ou hotel_...)" >&2; exit 1 ;;
esac
if [[ ! "$base" =~ ^[A-Za-z0-9_]+$ ]]; then
	echo "nom de base refuse : $base (lettres, chiffres et _ seulement)" >&2
	exit 1
fi

# Le code ecrit parfois le texte 'null' dans des colonnes numeriques ou dates (valeurs mises
# entre guillemets) et la migration corrige ensuite les dates '0000-00-00' qui en resultent :
# le serveur doit etre en mode SQL non strict. Ce fichier vaut pour les prochains demarrages,
# le SET GLOBAL plus bas pour le serveur deja lance.
cat > /etc/mysql/mariadb.conf.d/90-hotel.cnf <<'FIN'
# Ecrit par sql/installer.sh (hotel) : mode SQL non strict.
[mysqld]
sql_mode = NO_ENGINE_SUBSTITUTION
FIN

if ! mysqladmin ping --silent >/dev/null 2>&1; then
	echo "demarrage de MariaDB"
	service mariadb start || true
	for i in $(seq 1 60); do
		mysqladmin ping --silent >/dev/null 2>&1 && break
		sleep 1
	done
fi
if ! mysqladmin ping --silent >/dev/null 2>&1; then
	echo "MariaDB ne repond pas" >&2
	exit 1
fi

echo "base $base"
mariadb -uroot <<FIN
SET GLOBAL sql_mode = 'NO_ENGINE_SUBSTITUTION';
DROP DATABASE IF EXISTS \`$base\`;
CREATE DATABASE \`$base\` CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE USER IF NOT EXISTS 'hotel'@'localhost' IDENTIFIED BY 'hotel';
GRANT ALL ON \`hotel%\`.* TO 'hotel'@'localhost';
FIN

mariadb -uroot "$base" < "$dossier/schema.sql"
if [ "$schema_seul" = non ]; then
	mariadb -uroot "$base" < "$dossier/donnees.sql"
fi
echo "base $base prete"
