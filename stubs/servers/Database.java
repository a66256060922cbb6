// Stand-in support: the JDBC database that the business-server stand-ins answer from (settings
// db.url, db.user, db.password of the stand-in settings file; schema stubs/standin-schema.sql).
package servers;

import com.inprise.vbroker.orb.ORB;
import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.exceptions.idl.ErrorObject;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

final class Database {
    static Connection connect() throws SQLException {
        return DriverManager.getConnection(ORB.setting("db.url"), ORB.setting("db.user"), ORB.setting("db.password"));
    }

    static Datasource failure(SQLException e) {
        return new Datasource(new ErrorObject(e.getMessage(), e.getErrorCode(), (short) 1, "standin", e.toString()));
    }

    /** The rows of a query, each column as a string. */
    static List<String[]> rows(String sql, Object... params) throws Datasource {
        try (Connection connection = connect(); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            List<String[]> rows = new ArrayList<String[]>();
            try (ResultSet rs = statement.executeQuery()) {
                int columns = rs.getMetaData().getColumnCount();
                while (rs.next()) {
                    String[] row = new String[columns];
                    for (int i = 0; i < columns; i++) {
                        row[i] = rs.getString(i + 1);
                    }
                    rows.add(row);
                }
            }
            return rows;
        } catch (SQLException e) {
            throw failure(e);
        }
    }

    /** Runs an insert, update or delete; the number of rows it changed. */
    static int update(String sql, Object... params) throws Datasource {
        try (Connection connection = connect(); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            return statement.executeUpdate();
        } catch (SQLException e) {
            throw failure(e);
        }
    }
}
