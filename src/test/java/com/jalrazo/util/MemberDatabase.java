package com.jalrazo.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import org.h2.tools.RunScript;

/**
 * Test helper: a member database in a fresh directory, opened through the SQL Server stand-in as
 * the shipped settings name it, made from the shipped schema, and the shipped settings files
 * pointed at it.
 */
public class MemberDatabase {
    public final File dir;
    public final String url;

    public MemberDatabase() throws Exception {
        dir = Files.createTempDirectory("member").toFile();
        url = "jdbc:sqlserver-standin:" + new File(dir, "member").getAbsolutePath();
        Class.forName("servers.SqlServerDriver");
        try (Connection c = connect(); FileReader schema = new FileReader("src/main/resources/member-schema.sql")) {
            RunScript.execute(c, schema);
        }
    }

    public Connection connect() throws Exception {
        return DriverManager.getConnection(url, "sa", "");
    }

    /** A customer of the club, the password stored as BlowfishEasy encrypts it with key. */
    public void customer(String user, String password, String key, int club, String created) throws Exception {
        update("INSERT INTO cust (appl_user_id, appl_user_pw, fst_nm, lst_nm, mbr_id, rec_crt_dt, assoc_cd, clb_id, slct_ind)"
                + " VALUES (?, ?, 'F" + user + "', 'L" + user + "', ?, ?, 'AAA', ?, 'Y')",
                user, new BlowfishEasy(key).encryptString(password), club + "0001", created, club);
    }

    public void update(String sql, Object... params) throws Exception {
        try (Connection c = connect(); PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                s.setObject(i + 1, params[i]);
            }
            s.executeUpdate();
        }
    }

    /** The rows of a query, columns joined with '|'. */
    public List<String> rows(String sql) throws Exception {
        List<String> rows = new ArrayList<String>();
        try (Connection c = connect(); ResultSet rs = c.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                StringBuilder row = new StringBuilder();
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    row.append(i > 1 ? "|" : "").append(rs.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /** The shipped settings file conf/name, its database URLs pointed at this database. */
    public String settings(String name) throws Exception {
        String text = new String(Files.readAllBytes(new File("conf", name).toPath()), "UTF-8")
                .replaceAll("(?m)^JDBCDB=.*$", "JDBCDB=" + url.replace("\\", "\\\\"));
        File file = new File(dir, name);
        try (FileWriter w = new FileWriter(file)) {
            w.write(text);
        }
        return file.getPath();
    }

    public interface Body {
        void run() throws Exception;
    }

    /** What body writes to System.out. */
    public static String stdout(Body body) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            body.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }
}
