-- The member database of the extracts, the error counter and the process log (SQL Server; H2
-- reads it in its MSSQLServer mode). Create it with org.h2.tools.RunScript (see README).

-- Registered customers; appl_user_pw holds the password encrypted with BlowfishEasy.
CREATE TABLE cust (
    custKey INT IDENTITY PRIMARY KEY,
    appl_user_id VARCHAR(50) NOT NULL,
    appl_user_pw VARCHAR(100),
    fst_nm VARCHAR(30),
    mid_init CHAR(1),
    lst_nm VARCHAR(30),
    nm_sufx VARCHAR(10),
    nm_prfx VARCHAR(10),
    cntry_nm VARCHAR(30),
    slct_ind CHAR(1),
    pw_reminder VARCHAR(50),
    email_addr VARCHAR(100),
    mbr_id VARCHAR(16),
    zip_cd VARCHAR(10),
    tmp_mbr_id_dt DATETIME,
    rec_crt_dt DATETIME NOT NULL,
    assoc_cd CHAR(3),
    clb_id INT NOT NULL,
    appl_sec_role_nm VARCHAR(30),
    Sys_gen_acct CHAR(1),
    ofc_id INT,
    last_login_dt DATETIME,
    pw_question VARCHAR(100),
    ret_cdx_mbr_id VARCHAR(16),
    last_update_dt DATETIME
);

CREATE VIEW v_marketing_extract AS
    SELECT clb_id, appl_user_id, nm_prfx, fst_nm, mid_init, lst_nm, nm_sufx, email_addr, mbr_id,
           zip_cd, rec_crt_dt, slct_ind, custKey, ret_cdx_mbr_id, last_login_dt, last_update_dt
    FROM cust;

-- New members and renewals to notify; each club reads its own view v_mbrs_notice_<club>, the club
-- as the CORBA settings list it, e.g. for 004 of [AAA] in conf/corba.cfg:
-- CREATE VIEW v_mbrs_notice_004 AS SELECT * FROM mbrs_notice WHERE clb_id = 4;
CREATE TABLE mbrs_notice (
    clb_id INT NOT NULL,
    mbr_id VARCHAR(16) NOT NULL,
    mbr_notice_sts CHAR(1) NOT NULL,
    renewal CHAR(1)
);

CREATE TABLE errorcounts (
    errornumber INT NOT NULL,
    errorcount INT NOT NULL,
    recordedhour DATETIME NOT NULL
);

CREATE TABLE process_log (
    process_id UNIQUEIDENTIFIER PRIMARY KEY,
    process_nm VARCHAR(50) NOT NULL,
    start_tm DATETIME,
    end_tm DATETIME,
    num_recs INT
);
