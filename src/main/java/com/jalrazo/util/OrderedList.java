package com.jalrazo.util;

import java.util.Vector;

/**
	A simple first in, first out (FIFO) data structure that only
	allows a limited number of objects to be held in the list.
	Once this size is reached, new objects replace the oldest
	object in the list.
*/
public class OrderedList
{
	private Vector		_list;

	private int			_maxSize					= 20;		//Default max size for list.

	/**
	The position in the list where the last element
	was added.	We need this because we do not shift
	the elements to maintain the first in, first out
	attribute of the data structure.
	*/
	private int			_lastPosition;



	public OrderedList()
	{
		initialize();
	}


	/**
	@param maxSize	The maximum size of the underlying data structure.
					This can not be less than 1.
	*/
	public OrderedList( int maxSize )
	{
		setMaxSize( maxSize );

		initialize();
	}


	/**
	Add an object to the end of the list.
	@param object	A reference to the Object that is to be added
					to the list.
	*/
	public void addObject( Object object )
	{
		//Need to increment this by one since we always
		//get the last position and increment it here.
		if ( _lastPosition < (_maxSize - 1) )
			_lastPosition++;

		else
		{
			// Wraps to slot 0 once the last slot is used, so the next write overwrites the oldest
			// entry.
			_lastPosition = 0;
		}

		// Slots are appended until the Vector reaches _maxSize, then reused. With max size 3,
		// adding A, B, C, D leaves [D, B, C] with _lastPosition 0.
		if ( _lastPosition > (_list.size() - 1) )
			_list.addElement( object );

		else
			_list.setElementAt( object, _lastPosition );
	}


	private void initialize()
	{
		_list = new Vector();

		// -1 means empty; the first add moves it to 0.
		_lastPosition = -1;
	}


	/**
	Set the maximum size of the list; values below 1 fall back to 10.
	@param maxSize		The new maximum size of the underlying
						data structure.
	*/
	public void setMaxSize( int maxSize )
	{
		_maxSize = (maxSize > 0) ? maxSize : 10;
	}


	public int getMaxSize()
	{
		return _maxSize;
	}


	/**
	Get a copy of all objects currently stored in the list.
	*/
	public Vector getList()
	{
		Vector retVector = new Vector();

		// Returns the oldest first: the slots after _lastPosition, then slots 0 through
		// _lastPosition. For [D, B, C] with _lastPosition 0 that gives B, C, D. Before the list
		// wraps, the first loop adds nothing.
		if ( (_lastPosition < _list.size() - 1) && (_list.size() > 1) )
			for ( int x = _lastPosition + 1; x < _list.size(); x++ )
				retVector.addElement( _list.elementAt(x) );

		for ( int i = 0; i <= _lastPosition; i++ )
		{
			retVector.addElement( _list.elementAt(i) );
		}

		return retVector;
	}


	public static void main( String[] args )
	{
		System.out.println( "OrderedList main start." );
		String ns = "";
		for (int x = 0; x < 15; x++ )
		{
			System.out.println( "\n\n\tBEGIN TEST #" + String.valueOf(x) );

			OrderedList orderedList = new OrderedList();
			// Size 0 falls back to 10, so the run with x at 0 keeps all ten items.
			orderedList.setMaxSize(x);

			ns = new String("Item 1");
			orderedList.addObject( ns );

			ns = new String("Item 2");
			orderedList.addObject( ns );

			ns = new String("Item 3");
			orderedList.addObject( ns );

			ns = new String("Item 4");
			orderedList.addObject( ns );

			ns = new String("Item 5");
			orderedList.addObject( ns );


			ns = new String("Item 6");
			orderedList.addObject( ns );

			ns = new String("Item 7");
			orderedList.addObject( ns );

			ns = new String("Item 8");
			orderedList.addObject( ns );

			ns = new String("Item 9");
			orderedList.addObject( ns );

			ns = new String("Item 10");
			orderedList.addObject( ns );

			System.out.println( "Added all objects." );

			Vector list = orderedList.getList();

			System.out.println( "Got list..." );
			for ( int i = 0; i < list.size(); i++ )
			{
				ns = (String)list.elementAt( i );

				System.out.println(ns);
			}
		}
		System.out.println( "OrderedList main end." );
	}


}
