/*
 * Builds a text dump of an object by reflecting on its public fields, and reads nested values
 * along dotted paths of public fields and no-argument methods. toString recurses into arrays and
 * field values. evaluate and evaluateToObject share one path parser: the first returns the final
 * value's text, the second its class. Both print errors instead of throwing, and the
 * three-argument evaluate substitutes a default for an empty result.
 */
package com.jalrazo.util;

import com.jalrazo.interes.Helper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 *	This class will create a text represenation of an object
 */
public class ClassInfo {

   /** Counts the number of non-static public fields in this object. */
   private static int nonStaticFields(Object obj) {
	  // getFields returns only public fields, inherited ones included, so a result of 0 makes
	  // toString print the object's own toString instead of expanding it.
	  int nonStatics = 0;
	  Field[] fields = obj.getClass().getFields();
	
	  for(int i = 0 ; i < fields.length ; i++) {
		 int modifiers = fields[i].getModifiers();
		 if(!Modifier.isStatic(modifiers)) {
			nonStatics++;
		 }
	  }
	  return nonStatics;
   }

   /**
	 *	Generate an indentation line of spaces.
	 *		@param level indentation level
    */
   private static StringBuffer indent(int level) {
	  // Three spaces per level: level 2 gives six spaces, and level 0 or below gives an empty
	  // buffer.
	  StringBuffer sb = new StringBuffer();
	  for(int i = 0 ; i < level ; i++) 
		 sb.append("   ");
	  return sb;
   }

   /** Converts any object to a detailed text string. */
   public static String toString(Object obj, int indent) throws Throwable {
	  // Only array nesting raises the level, so this guard caps nested arrays: reaching level 11
	  // aborts the whole dump with a Throwable.
	  if(indent > 10) throw new Throwable("error");
	  StringBuffer sb = new StringBuffer();
	  if(obj == null) {
		 sb.append("NULL");
		 return new String(sb);
	  }
	  boolean isArray = obj.getClass().isArray();
	  if(isArray) {
		 sb.append(" { ");
		 int length = 0;
		 try {
			   // The cast succeeds for any reference-type array. Primitive arrays throw
			   // ClassCastException and are rendered element by element in the catch, which leaves
			   // length at 0 so the Object loop below is skipped.
			   length = ((Object[]) obj).length;
		 } catch( ClassCastException e) {
			//ok  - may be array of primitive types
			String type = obj.getClass().getComponentType().getName();
	
			if(type.equals("int")) {
			   int[] array = (int[]) obj;
			   for(int i = 0 ; i < array.length ; i++) {
				  sb.append(ClassInfo.toString(String.valueOf(array[i]),indent + 1) + "\n");
			   }
			} else if(type.equals("long")) {
			   long[] array = (long[]) obj;
			   for(int i = 0 ; i < array.length ; i++) {
				  sb.append(ClassInfo.toString(String.valueOf(array[i]), indent+1) + "\n");
			   }
			} else if(type.equals("double")) {
			   double[] array = (double[]) obj;
			   for(int i = 0 ; i < array.length ; i++) {
				  sb.append(ClassInfo.toString(String.valueOf(array[i]), indent+1) + "\n");
			   }
			} else if(type.equals("float")) {
			   float[] array = (float[]) obj;
			   for(int i = 0 ; i < array.length ; i++) {
				  sb.append(ClassInfo.toString(String.valueOf(array[i]), indent+1) + "\n");
			   }
			} else if(type.equals("boolean")) {
			   boolean[] array = (boolean[]) obj;
			   for(int i = 0 ; i < array.length ; i++) {
				  sb.append(ClassInfo.toString(String.valueOf(array[i]), indent+1) + "\n");
			   }
			} else if(type.equals("char")) {
			   char[] array = (char[]) obj;
			   for(int i = 0 ; i < array.length ; i++) {
				  sb.append(ClassInfo.toString(String.valueOf(array[i]), indent+1) + "\n");
			   }
			} else if(type.equals("byte")) {
			   byte[] array = (byte[]) obj;
			   for(int i = 0 ; i < array.length ; i++) {
				  sb.append(ClassInfo.toString(String.valueOf(array[i]), indent+1) + "\n");
			   }
			} else {
			   sb.append("Primitive Type Array-" + type + " not implemented in ClassInfo");
			}
		 }
		 if(length >  0)
			sb.append("\n");
		 for(int i = 0 ; i < length ; i++) {
			sb.append(ClassInfo.toString(((Object[]) obj)[i], indent+1) + "\n");
		 }
		 sb.append("} ");
	  } else if(nonStaticFields(obj) == 0) {
		  sb.append(indent(indent));
		  sb.append(obj);
	  } else {
		  Field[] fields = obj.getClass().getFields();
		  
		  for(int i = 0 ; i < fields.length ; i++) {
			 sb.append(fields[i].getName() + " = ");
			 // Field.get boxes primitive values, so an int field whose name ends in Date arrives
			 // as an Integer and passes the cast below.
			 Object o = fields[i].get(obj);
			 boolean printed = true;
			 
			 try {
				// Fields named ...Date or ...Time that hold an Integer are formatted by Helper;
				// any other value type, or null, falls through to the generic rendering.
				if(fields[i].getName().endsWith("Date")) {
				   sb.append(Helper.exportDate(((Integer) o).intValue()) + "\n");
				} else if(fields[i].getName().endsWith("Time")) {
				   sb.append(Helper.exportTime(((Integer) o).intValue()) + "\n");
				} else {
				   printed = false;
				}
			 } catch (ClassCastException | NullPointerException e) {
				printed = false;
			 }
			 if(!printed)
				sb.append(ClassInfo.toString(fields[i].get(obj), indent) + "\n");
		  }
	  }
	  return new String(sb);
   }

   /**
    * Follows a dotted path such as "a.b().c" from obj. A segment ending in () calls that public
    * no-argument method, and any other segment reads that public field. The final value's toString
    * is returned. A null anywhere on the path, or a null final value, yields an empty string;
    * other failures are printed and also yield an empty string.
    */
   public static String evaluate(Object obj, String evalParam) {
	  if(evalParam == null) return "";
	  String ret = "";
	  String paramName = evalParam;
	  try {
		 while(!paramName.equals("")) {
			String attribute = paramName;
			// Only the first dot splits, so "a.b.c" takes "a" on this pass and leaves "b.c". A
			// trailing dot leaves an empty remainder, which ends the loop after this segment.
			int index = paramName.indexOf(".");
			
			if(index > 0) { // a dot was found
			   attribute = paramName.substring(0, index);
			   paramName = paramName.substring(index+1);
			} else if(index == 0) {
			   System.out.println("Invalid evalParam=" + evalParam); // dot rooted
			   return "";
			} else { // no dots found
			   paramName = "";
			}
			if(attribute.endsWith("()")) { // check for method call
			   try {
				  attribute = attribute.substring(0, attribute.length()-2);
				  Method m = obj.getClass().getMethod(attribute);
				  obj = m.invoke(obj);
			   } catch(InvocationTargetException e) {
				  System.out.println("Error processing evalParam = " + evalParam);
				  System.out.println("    Attribute = " + attribute);
				  System.out.println("    ParamName = " + paramName);
				  if(obj == null) System.out.println("    obj was null");
				  System.out.println("    Error may happen on subsequent calls to itself where previous result was null.");
				  e.printStackTrace();
				  // Rethrows the invoked method's own exception, which the outer catches then turn
				  // into an empty result.
				  throw e.getTargetException();
			   }
			} else { // not a method call, treat as a field name
			   Field f = obj.getClass().getField(attribute);
			   obj = f.get(obj);
			}
		 }
		 ret = obj.toString();
	  } catch(NullPointerException e) {
		 ret = "";
	  } catch(Throwable e) {
		 System.out.println("invalid evalParam=" + evalParam);
		 e.printStackTrace();
	  }
	  return ret;
   }

   /**
    * Walks the same dotted path as evaluate but returns the runtime class of the final value. It
    * returns null when the path is null, malformed or fails, or when it ends on a null value.
    */
   public static Class evaluateToObject(Object obj, String evalParam) {
	  Class ret = null;
	  if(evalParam == null) return ret;
	  String paramName = evalParam;
	  try {
		 while(!paramName.equals("")) {
			String attribute = paramName;
			int index = paramName.indexOf(".");
			
			if(index > 0) {
			   attribute = paramName.substring(0, index);
			   paramName = paramName.substring(index+1);
			} else if(index == 0) {
			   System.out.println("Invalid evalParam=" + evalParam);
			   return null;
			} else { // no dots found
			   paramName = "";
			}
			if(attribute.endsWith("()")) {
			   attribute = attribute.substring(0, attribute.length()-2);
			   Method m = obj.getClass().getMethod(attribute);
			   obj = m.invoke(obj);
			} else {
			   Field f = obj.getClass().getField(attribute);
			   obj = f.get(obj);
			}
		 }
		 if(obj != null) ret = obj.getClass();
	  } catch(Throwable e) {
		 System.out.println("invalid evalParam=" + evalParam);
		 e.printStackTrace();
	  }
	  return ret;
   }

   /**
    * An empty result covers a genuinely empty value and also a failed or null path, so the default
    * replaces all of these; a null default becomes an empty string.
    */
   public static String evaluate(Object obj, String evalParam, String defValue) {
	  String ret = evaluate(obj, evalParam);
	  if(ret == null || ret.equals("")) {
		 ret = (defValue == null) ? "" : defValue;
	  }
	  return ret;
   }

   public static void main(String args[]) {

	  class MyClass {
		 public String[] myArray = {"The","cat","sat","on","the","mat"};
		 public String[] empty = {};
		 public Object[] objArray = {"fred", new Boolean(true), new Double(-5.0)};
		 public int intVal = 5;
		 public double dVal = 10.0;
		 public Double DVal = new Double(100.0);
		 public String nullString = null;
		 public boolean b = false;
		 public Boolean B = new Boolean(true);
		 MyClass() {
		 }
	  }
	  try {
		 System.out.println(ClassInfo.toString(new MyClass(), 0));
	  } catch(Throwable e) {
		 e.printStackTrace();
	  }
   }
}
