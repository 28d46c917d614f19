/*
 * An activity with no code of its own; the second tab's icon starts it.
 */
package cupon.dgo.basicclub;

import android.app.Activity;

public class qrlector extends Activity {
}
