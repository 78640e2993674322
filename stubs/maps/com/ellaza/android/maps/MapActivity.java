/* Stand-in for the map SDK (a renderer, which can't be had): the activity a map lives in. */
package com.ellaza.android.maps;

import android.app.Activity;

public class MapActivity extends Activity {
}
