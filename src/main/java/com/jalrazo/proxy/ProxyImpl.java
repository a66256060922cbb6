/*
 * Turns a file of IORs into typed references to the business servers. The constructor resolves the
 * file path from the CORBA settings, parses each repositoryId=IOR line into an Attr and keeps them
 * in file order. Each getter passes its interface's repository id to getObject, which finds the
 * matching line, converts the IOR with the ORB and returns a reference the getter narrows to the
 * interface. Nothing is cached beyond the parsed lines, so each getter call converts the IOR
 * again.
 */
package com.jalrazo.proxy;

import com.jalrazo.basesystem.IBusinessServiceProvider;
import com.jalrazo.contentmanager.idl.ContentManagerInterface;
import com.jalrazo.contentmanager.idl.ContentManagerInterfaceHelper;
import com.jalrazo.information.idl.InformationSearch;
import com.jalrazo.information.idl.InformationSearchHelper;
import com.jalrazo.information.idl.Lookup;
import com.jalrazo.information.idl.LookupHelper;
import com.jalrazo.profile.idl.ProfileInterface;
import com.jalrazo.profile.idl.ProfileInterfaceHelper;
import com.jalrazo.security.idl.SecurityInterface;
import com.jalrazo.security.idl.SecurityInterfaceHelper;
import com.jalrazo.types.idl.Attr;
import com.jalrazo.util.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

import org.omg.CORBA.ORB;

/**
 * Client side of the business servers: reads the IOR file that "Recache -p" writes (lines
 * repositoryId=IOR, '#' comments), named in the CORBA settings file by [IOR] DirectoryLocation
 * and FileName, and turns each IOR into its server's interface.
 */
public class ProxyImpl implements IBusinessServiceProvider
{
	private ORB _orb = null;
	private Attr[] _iors = null;

	public ProxyImpl( String corbaConfigFile, ORB orb ) throws IOException
	{
		_orb = orb;
		Config config = new Config( corbaConfigFile );
		String fileName = config.getValue( "IOR", "DirectoryLocation" ) + File.separator
				+ config.getValue( "IOR", "FileName" );
		Vector<Attr> iors = new Vector<Attr>();
		// The file is read once, here; an unreadable file throws IOException out of the
		// constructor, which Helper.getProxy reports as a CORBA INITIALIZE.
		BufferedReader reader = new BufferedReader( new FileReader( fileName ) );
		try
		{
			String line;
			while ( ( line = reader.readLine() ) != null )
			{
				line = line.trim();
				// Split at the first '=' only, so an IOR containing '=' stays whole; a line such
				// as "IDL:Profile/ProfileInterface:1.0=IOR:..." gives that repository id as the
				// name and everything after the first '=' as the value.
				int index = line.indexOf( '=' );
				// The trim comes first, so indented '#' comments are skipped too; blank lines and
				// lines without '=' are skipped as well.
				if ( line.startsWith( "#" ) || index < 0 )
					continue;
				iors.addElement( new Attr( line.substring( 0, index ), line.substring( index + 1 ) ) );
			}
		}
		finally
		{
			reader.close();
		}
		_iors = new Attr[iors.size()];
		iors.copyInto( _iors );
	}

	/**
	 * @return one Attr per line of the IOR file: the repository id and the IOR.
	 */
	public Attr[] getAll()
	{
		// The stored array itself is returned, so changing one of its elements changes what later
		// lookups find.
		return _iors;
	}

	public Lookup getLookup()
	{
		return LookupHelper.narrow( getObject( "IDL:Information/Lookup:1.0" ) );
	}

	public InformationSearch getInformation()
	{
		return InformationSearchHelper.narrow( getObject( "IDL:Information/InformationSearch:1.0" ) );
	}

	public ContentManagerInterface getContentManager()
	{
		return ContentManagerInterfaceHelper.narrow( getObject( "IDL:ContentManager/ContentManagerInterface:1.0" ) );
	}

	public SecurityInterface getSecurity()
	{
		return SecurityInterfaceHelper.narrow( getObject( "IDL:Security/SecurityInterface:1.0" ) );
	}

	public ProfileInterface getProfile()
	{
		return ProfileInterfaceHelper.narrow( getObject( "IDL:Profile/ProfileInterface:1.0" ) );
	}

	private org.omg.CORBA.Object getObject( String repositoryId )
	{
		// Linear search in file order; when a repository id appears on two lines, the first line
		// wins.
		for ( int i = 0; i < _iors.length; i++ )
		{
			if ( _iors[i].name.equals( repositoryId ) )
				return _orb.string_to_object( _iors[i].value );
		}
		// A missing id raises OBJECT_NOT_EXIST instead of returning null, so no getter ever
		// narrows a null coming from here.
		throw new org.omg.CORBA.OBJECT_NOT_EXIST( repositoryId + " is not in the IOR file" );
	}
}
