/*
 * Runs a sign-in check for one host from the command line: args[0] goes to IBE.init, the -HA or
 * -HG flag picks an Apollo or Galileo object, and checkEverySignIn writes to the log file named
 * after -F.
 */
package com.jalrazo.util;

import interes.Apollo;
import interes.ApolloCommon;
import interes.Galileo;
import interes.IBE;

/**
 *  Simple driver class for running checkEverySignIn()
 *  for a Host from a command line routine.
 *
*/
public class HostSigninUtil
{
    
    public static void main(String args[])
    {
        // Needs at least three arguments: -HA or -HG, and an args[2] starting with -F.
        if(args.length >= 3  && args[1].length()==3 && 
            (args[1].equals("-HA") || args[1].equals("-HG")) && args[2].startsWith("-F") )
        {
            try
            {
                IBE.init(args[0]);
                
                Object obj;
                if(args[1].equals("-HA"))
                    obj = new Apollo("Apollo");
                else
                    obj = new Galileo("Galileo");
                    
                // Drops the -F prefix, so -Fout.log gives out.log.
                String logFileName = args[2].substring(2);
                
                // Only a fourth argument equal to -DEBUG sets level 2; any other fourth argument
                // leaves the level unchanged, and three arguments set level 0.
                if(args.length==4)
                {
                    if(args[3].equals("-DEBUG"))
                        interes.Debug.setLevel(2);
                }
                else
                {
                    interes.Debug.setLevel(0);
                    
                }
                
                ((ApolloCommon)obj).checkEverySignIn(logFileName);
            }
            catch(Throwable e)
            {
                // Any Throwable from setup or the check is printed here, not rethrown.
                e.printStackTrace();
            }
        }
        else
        {
            System.out.println("");
            System.out.println("usage- java com.jalrazo.Util.HostSigninUtil <path To InteRes config files> -H<Host Type> -F<logFile name and path>");
            System.out.println("");
            System.out.println("Valid Host Types");
            System.out.println("A-Apollo");
            System.out.println("G-Galileo");
            
        }
        
    }

}
