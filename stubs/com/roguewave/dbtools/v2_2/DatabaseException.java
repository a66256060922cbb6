// Stand-in for RogueWave DBTools.J's DatabaseException: a failed database operation.
package com.roguewave.dbtools.v2_2;

public class DatabaseException extends Exception {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
