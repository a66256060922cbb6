-- Schema of the database that the business-server stand-ins in stubs/servers answer from.
CREATE TABLE IF NOT EXISTS membership_club (club_code INT PRIMARY KEY);
CREATE TABLE IF NOT EXISTS city (city_code VARCHAR(10) PRIMARY KEY, state_province VARCHAR(10),
    country_code VARCHAR(10), continent_code VARCHAR(10));
CREATE TABLE IF NOT EXISTS airport (airport_code VARCHAR(10) PRIMARY KEY, city_code VARCHAR(10),
    bsp_region VARCHAR(10));
CREATE TABLE IF NOT EXISTS host_replace_word (svc_type VARCHAR(40), seq INT, word VARCHAR(100),
    replacement VARCHAR(100));
CREATE TABLE IF NOT EXISTS host_upper_word (svc_type VARCHAR(40), word VARCHAR(100));
CREATE TABLE IF NOT EXISTS lookup_type (type_code VARCHAR(40), sub_type VARCHAR(40), code VARCHAR(20));
