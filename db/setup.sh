#!/usr/bin/env bash
# Installs MariaDB when missing, starts it (no systemd needed), creates the TDM database and
# user named in 001_torque/src/main/resources/database.properties, and loads the schema and
# master data from 001_torque/src/main/resources/tdm.sql, so every run starts from the same data.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v mariadbd >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  [ -d /var/lib/mysql/mysql ] || mariadb-install-db --user=mysql >/dev/null
  (mysqld_safe --user=mysql >/dev/null 2>&1 &)
  for _ in $(seq 1 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb <<'SQL'
DROP DATABASE IF EXISTS tdm;
CREATE DATABASE tdm CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'tdm'@'localhost' IDENTIFIED BY 'tdm';
GRANT ALL PRIVILEGES ON tdm.* TO 'tdm'@'localhost';
SQL
mariadb tdm < 001_torque/src/main/resources/tdm.sql
echo "TDM database ready"
