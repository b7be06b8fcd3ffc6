/*
 * Turns phone-state broadcasts into call events for subclasses to handle. An outgoing-call
 * broadcast only stores the dialed number. A state broadcast is mapped to a TelephonyManager
 * state, compared with lastCallState, and routed through the switch to one of the empty hook
 * methods. The static fields carry direction, number and start time from one broadcast to the
 * next.
 */
package app.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Date;

public class CallStateReceiver extends BroadcastReceiver {

    //The receiver will be recreated whenever android feels like it.  We need a static variable to remember data between instantiations

    public static int lastCallState = TelephonyManager.CALL_STATE_IDLE;
    /**
     * Set true on ringing and on a ringing-to-offhook step, and false on an offhook that did not
     * follow ringing; at idle it decides which end hook runs.
     */
    public static boolean isIncomingCall;
    /**
     * Holds either the dialed number from the outgoing broadcast or the incoming number from
     * ringing; the offhook and idle hooks pass this stored value, not the current broadcast's
     * extra.
     */
    public static String phoneNumber;
    /**
     * Reset on ringing and again on offhook, so for an answered call the end hook gets the pickup
     * time, not the first ring time.
     */
    public static Date callStartDate;


    @Override
    public void onReceive(Context context, Intent intent)
    {

        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL"))
        {

            // Only the number is stored; lastCallState is left as it was, so the following offhook
            // broadcast still compares against the earlier state.
            phoneNumber = intent.getExtras().getString("android.intent.extra.PHONE_NUMBER");

        }

        else


        {

            String stateStr = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);


            String number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);




            int state = 0;

            if (stateStr.equals(TelephonyManager.EXTRA_STATE_IDLE)){

                state = TelephonyManager.CALL_STATE_IDLE;

            }

            else if (stateStr.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)){

                state = TelephonyManager.CALL_STATE_OFFHOOK;

            }

            else if (stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING)){

                state = TelephonyManager.CALL_STATE_RINGING;

            }



            //Deals with actual events
            if(lastCallState == state){

                //No change, debounce extras

                return;

            }

            // Example: an answered call arrives as RINGING (onIncomingCallStarted), then OFFHOOK
            // after RINGING (onCallAnswered), then IDLE with isIncomingCall true
            // (onIncomingCallEnded). A dialed call goes from IDLE to OFFHOOK
            // (onOutgoingCallStarted), then back to IDLE (onOutgoingCallEnded).
            switch (state) {

                case TelephonyManager.CALL_STATE_RINGING:

                    isIncomingCall = true;

                    callStartDate = new Date();

                    phoneNumber = number;

                    onIncomingCallStarted(context, number, callStartDate);

                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK:

                    //Transition of ringing->offhook is the pickup of an incoming call

                    if(lastCallState != TelephonyManager.CALL_STATE_RINGING){

                        isIncomingCall = false;

                        callStartDate = new Date();

                        onOutgoingCallStarted(context, phoneNumber, callStartDate);

                    }

                    else

                    {

                        isIncomingCall = true;

                        callStartDate = new Date();

                        onCallAnswered(context, phoneNumber, callStartDate);

                    }

                    break;

                case TelephonyManager.CALL_STATE_IDLE:

                    //Went to idle-  this is the end of a call.  What type depends on previous state(s)

                    if(lastCallState == TelephonyManager.CALL_STATE_RINGING){

                        //Ring but no pickup-  a miss

                        onMissedCall(context, phoneNumber, callStartDate);

                    }

                    else if(isIncomingCall){

                        onIncomingCallEnded(context, phoneNumber, callStartDate, new Date());

                    }

                    else{

                        onOutgoingCallEnded(context, phoneNumber, callStartDate, new Date());

                    }

                    break;

            }

            // Updated only after dispatch, so each case above can still compare against the
            // previous state; the early return for an unchanged state skips this update.
            lastCallState = state;

        }

    }

    //Derived classes should override these to respond to specific events of interest
    public void onIncomingCallStarted(Context ctx, String number, Date start){}
    public void onOutgoingCallStarted(Context ctx, String number, Date start){}
    public void onIncomingCallEnded(Context ctx, String number, Date start, Date end){}
    public void onOutgoingCallEnded(Context ctx, String number, Date start, Date end){}
    /**
     * Gets the ring time as start and no end date, because the call never went offhook.
     */
    public void onMissedCall(Context ctx, String number, Date start){}
    public void onCallAnswered(Context context, String number, Date date)
    {
    }

}
