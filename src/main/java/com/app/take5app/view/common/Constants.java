package com.app.take5app.view.common;

/**
 * App-wide settings.
 */
public class Constants {
    /**
     * Name of the SharedPreferences file that AppController opens.
     */
    public static final String SHARED_PREFERENCE_BASE = "take5app_prefs";
    /**
     * Backend address: the backend stand-in (stubs/backend) listens here on this machine.
     */
    public static final String BASE_URL = "http://localhost:8085/";
}
