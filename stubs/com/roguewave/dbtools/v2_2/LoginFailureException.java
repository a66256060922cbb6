// Stand-in for RogueWave DBTools.J's LoginFailureException: the database refused the connection.
// Not a DatabaseException: callers catch the two apart.
package com.roguewave.dbtools.v2_2;

public class LoginFailureException extends Exception {
    public LoginFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
