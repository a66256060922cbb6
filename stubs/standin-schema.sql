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
-- Information: customer requests (status: Unprocessed, Processed, EmailedToClub,
-- EmailedAndProcessed), surveys with their contacts, sitemap content.
CREATE TABLE IF NOT EXISTS customer_request (assoc_cd VARCHAR(10), club_id INT, request_type VARCHAR(10),
    status VARCHAR(30));
CREATE TABLE IF NOT EXISTS survey (id VARCHAR(40) PRIMARY KEY, status VARCHAR(10), survey_type VARCHAR(10),
    request_sent INT DEFAULT 0, last_upd_usr VARCHAR(40) DEFAULT '', assoc_cd VARCHAR(10) DEFAULT '',
    clb_id VARCHAR(10) DEFAULT '', ofc_id VARCHAR(10) DEFAULT '', email_addr VARCHAR(200) DEFAULT '',
    send_request_dt TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
CREATE TABLE IF NOT EXISTS member_discount (merchant_id VARCHAR(40), city_code VARCHAR(10));
CREATE TABLE IF NOT EXISTS travel_dest (dest_id VARCHAR(40), dest_type VARCHAR(20));
CREATE TABLE IF NOT EXISTS travel_guide_location (loc_cd VARCHAR(20), loc_type_cd VARCHAR(20));
CREATE TABLE IF NOT EXISTS tourbook_header (loc_cd VARCHAR(20), loc_type_cd VARCHAR(20), lang_cd VARCHAR(10),
    text_type_cd VARCHAR(20), text_level INT, has_text BOOLEAN);
-- ContentManager: club configuration values, WebObjects pages.
CREATE TABLE IF NOT EXISTS club_config (assoc_cd VARCHAR(10), club_id INT, office_id INT, config_key INT,
    sub_key INT, config_value VARCHAR(4000));
CREATE TABLE IF NOT EXISTS wo_page (page VARCHAR(200), category VARCHAR(40), description VARCHAR(200));
-- Security and Profile: users with their passwords and profiles.
CREATE TABLE IF NOT EXISTS customer_profile (userid VARCHAR(60) PRIMARY KEY, password VARCHAR(60),
    rolename VARCHAR(20), assoc_cd VARCHAR(10), club_code INT, office_id INT, memberid VARCHAR(40),
    email VARCHAR(200), allowemail BOOLEAN);
