/*
 * Reads the caller's class name from a fresh stack trace. Frame 0 is the method itself, so frame 1
 * is whoever called it.
 */
package com.jalrazo.util;

/**
 * This class dynamically determines the class, package, etc name in stack trace.
 */
public class ClassName {
    
    public static String getName() {
         return new Exception().getStackTrace()[1].getClassName();
    }

    public static Object getCanonicalName() {
       String qualifiedClassName =  new Exception().getStackTrace()[1].getClassName();
       // Keeps the text after the last dot; with no dot, lastIndexOf gives -1 and the whole name
       // is kept.
       return qualifiedClassName.substring(qualifiedClassName.lastIndexOf('.')+1, qualifiedClassName.length());
    }

    public static Object getPackageName() {
       String qualifiedClassName =  new Exception().getStackTrace()[1].getClassName();
       return qualifiedClassName.substring(0, qualifiedClassName.lastIndexOf('.'));
    }
}
