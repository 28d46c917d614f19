/*
 * An activity with no code of its own; the shop card starts it.
 */
package cupon.dgo.basicclub;

import android.app.Activity;

public class productos extends Activity {
    public static Class<?> getObject() {
		return productos.class;
	}
}
