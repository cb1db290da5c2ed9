/*
 * Lua-callable function that passes one user attribute to Tapjoy. It reads a key, an optional
 * value and an optional group number from the Lua stack. It then makes the Tapjoy call on an
 * AsyncTask, and invoke returns 0 at once without pushing anything.
 */
package com.velneria.games.common;

import android.os.AsyncTask;
import android.util.Log;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;
import com.tapjoy.Tapjoy;

public class TJSetUserInfo implements NamedJavaFunction
{
    private static final String LOG_TAG = "TJSetUserInfo";
    /**
     * These persist between calls on the same object, so leaving out argument 2 or 3 reuses the
     * last value given, or "" and 1 the first time.
     */
    private String key = "";
    private String value = "";
    private int groupId = 1;

    @Override
    public String getName()
    {
        return "TJSetUserInfo";
    }

    @Override
    public int invoke( LuaState luaState )
    {
        try
        {
            // Without a string key, nothing is stored and no task starts.
            if ( !luaState.isString( 1 ) )
                return 0;

            key = luaState.toString( 1 );

            if ( luaState.isString( 2 ) )
                value = luaState.toString( 2 );

            if ( luaState.isNumber( 3 ) )
                groupId = (int) luaState.toNumber( 3 );

        }
        catch ( Exception e )
        {
            Log.d( LOG_TAG, "Exception in parsing TJSetUserInfo params" );
            e.printStackTrace( );
        }

        // The final copies give the background task a snapshot that a later invoke cannot change
        // while the task runs.
        final String key = this.key;
        final String value = this.value;
        final int groupId = this.groupId;
        new AsyncTask< Void, Void, Boolean >( )
        {
            @Override
            protected Boolean doInBackground( Void... params )
            {
                // Keys match case-insensitively, and an unrecognized key does nothing; for UserID
                // the group number goes to cohort variable 1.
                if ( "UserID".equalsIgnoreCase( key ) )
                {
                    Log.d( LOG_TAG, "set UserID" );
                    Tapjoy.setUserID( value );
                    Tapjoy.setUserCohortVariable(1, String.valueOf(groupId));
                }
                else if ( "Level".equalsIgnoreCase( key ) )
                {
                    int level = -1;
                    try
                    {
                        level = Integer.parseInt( value );
                    }
                    catch ( Throwable t )
                    {
                        Log.e( LOG_TAG, "Parse user level error:" + t.toString( ) );
                    }

                    // "12" sets level 12; text that is not a number leaves -1, and negative
                    // numbers are skipped too.
                    if ( level > -1 )
                    {
                        Tapjoy.setUserLevel( level );
                    }
                }
                else if ( "Stamina".equalsIgnoreCase( key ) )
                {
                    Tapjoy.setUserCohortVariable(2, value);
                }
                else  if ( "MaxStamina".equalsIgnoreCase( key ) )
                {
                    Tapjoy.setUserCohortVariable(3, value);
                }

                return true;
            }
        }.execute();

        return 0;
    }
}
