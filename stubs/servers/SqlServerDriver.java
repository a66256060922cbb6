// Stand-in for SQL Server and its JDBC driver (the member database): a JDBC driver for URLs
// jdbc:sqlserver-standin:PATH[;H2 settings] that opens the H2 database jdbc:h2:PATH in its
// MSSQLServer mode. It hands H2 the T-SQL forms that mode does not read in H2's forms (a quoted
// alias AS 'id' as AS "id", @@identity as SCOPE_IDENTITY()), and getString of a DATETIME value
// gives the text of SQL Server's driver (java.sql.Timestamp's, e.g. 2024-05-01 23:40:00.0).
package servers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Properties;
import java.util.logging.Logger;

public final class SqlServerDriver implements Driver {
    private static final String PREFIX = "jdbc:sqlserver-standin:";

    static {
        try {
            DriverManager.registerDriver(new SqlServerDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        Connection h2 = DriverManager.getConnection("jdbc:h2:" + url.substring(PREFIX.length()) + ";MODE=MSSQLServer", info);
        return (Connection) wrap(h2, Connection.class);
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    /**
     * This stub lists no connection properties, while SQL Server's JDBC driver describes the
     * properties it supports.
     */
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    /**
     * Reports false, unlike SQL Server's JDBC driver, which reports itself JDBC compliant.
     */
    public boolean jdbcCompliant() {
        return false;
    }

    /**
     * Always throws in this stub, where SQL Server's JDBC driver returns its own logger.
     */
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    /** The T-SQL text in the forms H2 reads. */
    static String tsql(String sql) {
        return sql.replaceAll("(?i)\\bAS\\s+'([^']*)'", "AS \"$1\"").replaceAll("(?i)@@identity", "SCOPE_IDENTITY()");
    }

    private static Object wrap(final Object target, Class<?> type) {
        return Proxy.newProxyInstance(SqlServerDriver.class.getClassLoader(), new Class<?>[] { type }, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                String name = method.getName();
                if (args != null && args[0] instanceof String && name.matches("prepare.*|execute.*|addBatch")) {
                    args[0] = tsql((String) args[0]);
                }
                if (target instanceof ResultSet && name.equals("getString")) {
                    ResultSet rs = (ResultSet) target;
                    int column = args[0] instanceof String ? rs.findColumn((String) args[0]) : (Integer) args[0];
                    if (rs.getMetaData().getColumnType(column) == Types.TIMESTAMP) {
                        Timestamp value = rs.getTimestamp(column);
                        return value == null ? null : value.toString();
                    }
                }
                Object result;
                try {
                    result = method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (result instanceof ResultSet) {
                    return wrap(result, ResultSet.class);
                }
                if (result instanceof Statement) {
                    return wrap(result, result instanceof CallableStatement ? CallableStatement.class
                            : result instanceof PreparedStatement ? PreparedStatement.class : Statement.class);
                }
                return result;
            }
        });
    }
}
