#!/bin/bash
# Charge la base ancienne de remplacement (ancienne_base.sql, a cote) dans la base hotel_ancienne,
# et refait la base hotel_migration avec la seule structure (sql/installer.sh --schema-seul) :
# les deux bases dont se servent PreMigration et Migration lances depuis le dossier migration/.
# A lancer en root, apres sql/installer.sh (qui cree l'utilisateur hotel, avec ses droits sur
# hotel_*). Peut etre relance autant de fois que voulu : les deux bases sont refaites a neuf.
set -e

dossier=$(cd "$(dirname "$0")" && pwd)
racine=$(cd "$dossier/../.." && pwd)

bash "$racine/sql/installer.sh" hotel_migration --schema-seul

echo "base hotel_ancienne"
mariadb -uroot <<FIN
DROP DATABASE IF EXISTS hotel_ancienne;
CREATE DATABASE hotel_ancienne CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
FIN
mariadb -uroot hotel_ancienne < "$dossier/ancienne_base.sql"
echo "base hotel_ancienne prete"
