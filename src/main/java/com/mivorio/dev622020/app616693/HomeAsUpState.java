/*
 * Decides once per instance whether the home button should act as up, and caches that answer.
 */
package com.mivorio.dev622020.app616693;

import android.app.Activity;

public final class HomeAsUpState
{
    private boolean initialized;
    private boolean upEnabled;
    
    public HomeAsUpState() {
       super();
    }
    
    /**
     * Up is on for any mode other than "none"; with "none" it is still on if ActionBarHelper finds
     * an up target. Calling equals on the literal lets a null mode count as not "none". Later
     * calls return the first answer even if the arguments change.
     */
    public final boolean shouldUseHomeAsUp(Activity activity, String upMode) {
        if(!this.initialized) {
            boolean upEnabled;
            if(!"none".equals(upMode)) {
                upEnabled = true;
            }
            else if(ActionBarHelper.getUpTarget(activity) != null) {
                upEnabled = true;
            }
            else {
                upEnabled = false;
            }

            this.upEnabled = upEnabled;
            this.initialized = true;
        }

        return this.upEnabled;
    }
}
