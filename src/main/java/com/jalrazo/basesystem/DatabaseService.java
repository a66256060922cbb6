package com.jalrazo.basesystem;

import com.jalrazo.exceptions.idl.RunTime;
import com.jalrazo.management.idl.ServerAction;
import com.jalrazo.proxy.ProxyImpl;
import com.jalrazo.sql.JDCConnection;
import com.jalrazo.util.Config;
import com.roguewave.dbtools.v2_2.Connection;
import com.roguewave.dbtools.v2_2.DatabaseException;
import com.roguewave.dbtools.v2_2.LoginFailureException;

import java.io.IOException;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.omg.CORBA.ORB;

/**
 * Base of the batch programs: their settings file, message manager and databases. A database is a
 * section of the settings file:
 * <pre>
 * [CLUB0]
 * JDBCDriver=servers.SqlServerDriver
 * JDBCDB=jdbc:sqlserver-standin:./data/member;AUTO_SERVER=TRUE
 * JDBCUser=sa
 * JDBCPW=
 * </pre>
 * [Application] DebugLevel sets the level of the debug messages written (default 0).
 * Subclasses that call the business servers set _orb and _proxy.
 */
public class DatabaseService
{
    protected Config _configInfo = null;
    protected MessageManagerImpl _messageManager = null;
    protected boolean _initCompleted = false;
    protected ORB _orb = null;
    protected ProxyImpl _proxy = null;

    public DatabaseService( String serviceName, String configFile ) throws RunTime, Exception
    {
        _configInfo = new Config( configFile );
        _messageManager = new MessageManagerImpl( serviceName,
                ( short ) _configInfo.getIntValue( "Application", "DebugLevel", 0 ) );
        initializeServer();
    }

    public void initializeServer()
    {
        setInitializationComplete( true );
    }

    public void setInitializationComplete( boolean state )
    {
        _initCompleted = state;
    }

    /**
     * Reads the settings file again.
     */
    public void reInitializeConfiguration()
    {
        try
        {
            _configInfo.reload();
        }
        catch ( IOException e )
        {
            _messageManager.writeDebugMsg( "cannot reload the settings: " + e, ( short ) 0 );
        }
    }

    /**
     * recache reads the settings file again.
     * @return no answers
     */
    public String[] sendServerAction( ServerAction action, String[] args )
    {
        if ( action.value() == ServerAction._recache )
            reInitializeConfiguration();
        return new String[0];
    }

    /**
     * @return a DBTools connection to the database of section name
     */
    public Connection getDBConnection( String name ) throws DatabaseException, LoginFailureException
    {
        _messageManager.writeDebugMsg( "connecting to " + name, ( short ) 4 );
        return new Connection( _configInfo.getValue( name, "JDBCDriver" ), _configInfo.getValue( name, "JDBCDB" ),
                _configInfo.getValue( name, "JDBCUser" ), _configInfo.getValue( name, "JDBCPW" ) );
    }

    /**
     * @return a DBTools connection to the club's database: section name.assocclub (e.g.
     * [NewMember.AAA4]) where there is one, else section name
     */
    public Connection getClubConnection( String assoc, int club, String name ) throws DatabaseException, LoginFailureException
    {
        String section = name + "." + assoc + club;
        return getDBConnection( _configInfo.getValue( section, "JDBCDB" ).length() > 0 ? section : name );
    }

    /**
     * @return a JDBC connection to the database of section name
     */
    public JDCConnection getDataBaseConnection( String name ) throws ClassNotFoundException, SQLException
    {
        _messageManager.writeDebugMsg( "connecting to " + name, ( short ) 4 );
        Class.forName( _configInfo.getValue( name, "JDBCDriver" ) );
        return new JDCConnection( DriverManager.getConnection( _configInfo.getValue( name, "JDBCDB" ),
                _configInfo.getValue( name, "JDBCUser" ), _configInfo.getValue( name, "JDBCPW" ) ) );
    }
}
