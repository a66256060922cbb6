// Stand-in for RogueWave DBTools.J's Connection: one JDBC connection to the database that a
// settings section names. returnToPool() gives it up (this stand-in keeps no pool and closes it).
package com.roguewave.dbtools.v2_2;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

public class Connection {
    private final java.sql.Connection connection;

    public Connection(String driver, String url, String user, String password) throws DatabaseException, LoginFailureException {
        try {
            Class.forName(driver);
        } catch (ClassNotFoundException e) {
            throw new DatabaseException("no JDBC driver " + driver, e);
        }
        try {
            connection = DriverManager.getConnection(url, user, password);
        } catch (SQLException e) {
            throw new LoginFailureException("cannot connect to " + url + ": " + e.getMessage(), e);
        }
    }

    java.sql.Connection jdbc() {
        return connection;
    }

    /** Runs one statement as written. */
    public Result executeSql(String sql) throws DatabaseException {
        try {
            Statement statement = connection.createStatement();
            return new Result(statement.execute(sql) ? statement.getResultSet() : null);
        } catch (SQLException e) {
            throw new DatabaseException(e.getMessage(), e);
        }
    }

    public void returnToPool() throws DatabaseException {
        try {
            connection.close();
        } catch (SQLException e) {
            throw new DatabaseException(e.getMessage(), e);
        }
    }
}
