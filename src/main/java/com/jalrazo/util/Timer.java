/*
 * Daemon thread that sleeps and then calls alarm on its Timed target, again and again until it is
 * halted. In Specified mode it sleeps a fixed number of milliseconds; in Daily mode it sleeps
 * until the next midnight. Both public constructors start the thread themselves, so calling start
 * again would throw IllegalThreadStateException. The target gets timerStarted once, alarm after
 * every sleep, and timerStopped once the loop ends.
 */
package com.jalrazo.util;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class Timer extends Thread{

    private Timed timed;
    private long alarmTime;
    private FrequencyType frequencyType;
    private boolean keepRunning = true;

    private Timer(Timed timedInput, FrequencyType type, long alarmTimeInput){
        // As a daemon, the thread does not keep the JVM alive while it sleeps.
        super.setDaemon(true);
        timed              = timedInput;
        frequencyType      = type;
        alarmTime          = alarmTimeInput;
    }

    public Timer(Timed timed, long alarmTime){
        this(timed, FrequencyType.Specified, alarmTime);
        super.start();
    }

    public Timer(Timed timed, FrequencyType type){
        this(timed, type, 0L);
        setupAlarm();
        super.start();
    }

    /**
     * Sets alarmTime to the time left until the next midnight; run calls it again before each
     * daily sleep.
     */
    private void setupAlarm(){
        Calendar current = new GregorianCalendar();
        Calendar alarm   = new GregorianCalendar();
        // The lenient calendar rolls hour 24 over to 00 of the next day. Seconds and milliseconds
        // keep their current values, so at 23:30:45 the result is 1,800,000 ms.
        alarm.set(Calendar.HOUR_OF_DAY, 24);
        alarm.set(Calendar.MINUTE, 0);

        alarmTime = alarm.getTime().getTime() - current.getTime().getTime();
    }

    public void run(){
        timed.timerStarted(this);
        while(keepRunning){
            try{
                // The gap to midnight changes from day to day, so Daily mode recomputes it before
                // every sleep.
                if(frequencyType == FrequencyType.Daily) setupAlarm();
                DecimalFormat df = new DecimalFormat();
                df.setMaximumFractionDigits(2);
                df.setMinimumFractionDigits(2);
                df.setDecimalSeparatorAlwaysShown(true);
                // The delay is shown in minutes with two decimals, so 90000 ms prints as 1.50.
                System.out.println(new java.util.Date()+": Next scheduled alarm for timer "+frequencyType.toString()+" is in "+df.format(alarmTime/60000.0)+" minutes or "+alarmTime+" milliseconds");
                Thread.sleep(alarmTime);
                sendAlarm();
            }catch(Exception e){
                e.printStackTrace();
                sendAlarm();
            }
        }
        timed.timerStopped(this);
    }

    private void sendAlarm(){
        timed.alarm(this);
    }

    public FrequencyType getFrequencyType(){
        return frequencyType;
    }

    public void haltGracefully(){
        try{
            // The flag is cleared before the interrupt, so the loop ends after the catch block
            // sends its alarm.
            keepRunning = false;
            super.interrupt();
        }catch(Exception e){
            ;
        }
    }

}
