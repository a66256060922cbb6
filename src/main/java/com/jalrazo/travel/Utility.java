package com.jalrazo.travel;

import com.jalrazo.travel.idl.CarData;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

/** Null-safe clones of the travel records, so none of their fields is null on the wire. */
public class Utility
{
	/**
	 * A copy of original (an empty CarData when it is null) in which every null String is "",
	 * every null array is empty and every null record is a new one.
	 */
	public static CarData cloneCarData(CarData original) {
		CarData clone = new CarData();

		if (original == null)
			original = new CarData();

		try {
			for (Field field : CarData.class.getFields()) {
				Class<?> type = field.getType();
				Object value = field.get(original);
				if (value == null && type == String.class)
					value = "";
				else if (value == null && type.isArray())
					value = Array.newInstance(type.getComponentType(), 0);
				else if (value == null)
					value = type.getDeclaredConstructor().newInstance();
				field.set(clone, value);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return clone;
	}
}
