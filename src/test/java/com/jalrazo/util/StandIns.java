/*
 * Builds one isolated directory per instance. Its settings point db.url at a new H2 file database
 * inside it, and its copy of conf/corba.cfg points the data paths and the shutdown config into the
 * same place. The constructor publishes the settings path first, then runs the schema script and
 * then each given SQL string in order, so later rows can rely on the tables. write and sql stay
 * usable afterwards for extra files and statements.
 */
package com.jalrazo.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import org.h2.tools.RunScript;

/**
 * Test helper: a fresh directory with the stand-in settings (an H2 database made from
 * stubs/standin-schema.sql plus the given rows) and a CORBA settings file naming the shipped
 * instances. Call it before the first ORB use of the test JVM.
 */
public class StandIns {
    public final File dir;
    public final String corbaConfig;
    public final String dbUrl;

    public StandIns(String... rows) throws Exception {
        dir = Files.createTempDirectory("standin").toFile();
        // H2 creates the file database on the first connection to this URL.
        dbUrl = "jdbc:h2:" + new File(dir, "standin").getAbsolutePath();
        String settings = new String(Files.readAllBytes(new File("conf/standin.properties").toPath()), "UTF-8")
                .replaceAll("(?m)^db\\.url=.*$", "db.url=" + dbUrl.replace("\\", "\\\\"));
        write("standin.properties", settings);
        // This is a JVM-wide property, so the last StandIns built in a JVM is the one every later
        // reader of standin.config sees.
        System.setProperty("standin.config", new File(dir, "standin.properties").getPath());
        String corba = new String(Files.readAllBytes(new File("conf/corba.cfg").toPath()), "UTF-8")
                .replace("DirectoryLocation=data", "DirectoryLocation=" + dir.getPath())
                .replace("FileLocation=data/", "FileLocation=" + dir.getPath() + File.separator)
                .replace("Config=conf/shutdown.cfg", "Config=" + new File(dir, "shutdown.cfg").getPath());
        corbaConfig = write("corba.cfg", corba);
        // The schema runs first, then the caller's rows, each as its own script.
        sql(new String(Files.readAllBytes(new File("stubs/standin-schema.sql").toPath()), "UTF-8"));
        for (String row : rows) {
            sql(row);
        }
    }

    public void sql(String statements) throws Exception {
        // A new connection is opened for each call and closed by try-with-resources. The file
        // database keeps the data between calls.
        try (Connection c = DriverManager.getConnection(dbUrl, "sa", "")) {
            RunScript.execute(c, new StringReader(statements));
        }
    }

    public String write(String name, String text) throws IOException {
        File file = new File(dir, name);
        try (FileWriter w = new FileWriter(file)) {
            w.write(text);
        }
        // Returns the full path, so callers can pass it straight to a program as an argument.
        return file.getPath();
    }
}
